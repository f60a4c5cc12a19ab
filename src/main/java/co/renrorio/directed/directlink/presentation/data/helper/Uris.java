package co.renrorio.directed.directlink.presentation.data.helper;

import android.net.Uri;

/**
 * Utility methods to ease {@link Uri} instances usage.
 *
 */
public final class Uris {

    /**
     * Encodes the given {@code Uri}, leaving {@code ':'} and {@code '/'} characters untouched so that the
     * scheme and path separators are kept.
     */
    public static Uri encode(Uri uri) {
        return Uri.parse(Uri.encode(uri.toString(), ":/"));
    }

    private Uris() {
    }
}
