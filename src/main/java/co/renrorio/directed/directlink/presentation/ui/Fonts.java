/*
 * Returns the app's regular typeface from assets. When the context is null it logs an error and
 * falls back to the platform default. The asset is loaded again on every call.
 */
package co.renrorio.directed.directlink.presentation.ui;

import android.content.Context;
import android.graphics.Typeface;

import timber.log.Timber;

public final class Fonts {

    private static final String REGULAR = "fonts/metropolis_regular.otf";

    private Fonts() {
        // no instances
    }

    public static Typeface regular(Context context) {
        if (context == null) {
            Timber.e("Context is null, return default platform font.");
            return Typeface.DEFAULT;
        }
        return Typeface.createFromAsset(context.getAssets(), REGULAR);
    }
}
