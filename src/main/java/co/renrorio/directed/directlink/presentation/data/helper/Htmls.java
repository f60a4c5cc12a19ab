/*
 * Converts an HTML string to plain text, choosing the Html.fromHtml variant by platform level.
 */
package co.renrorio.directed.directlink.presentation.data.helper;

import android.os.Build;
import android.text.Html;

/**
 * Utility methods to ease HTML decoding.
 *
 */
public final class Htmls {

    /**
     * API 24 (N) and later need an explicit mode flag, and legacy mode matches the older
     * single-argument form; toString drops the styling spans and keeps only the text.
     */
    public static String decode(String html) {

        //noinspection deprecation
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
                : Html.fromHtml(html).toString();
    }

    private Htmls() {
    }
}
