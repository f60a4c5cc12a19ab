package co.renrorio.directed.directlink.presentation.view.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Utility class for progress bars.
 */
public final class ProgressBars
{





    private ProgressBars()
    {
        // Intentionally empty.
    }


    /**
     * Starts the indeterminate progress bar.
     *
     * @param progressBar
     *     Indeterminate progress bar to start.
     * @param status
     *     Image view displaying a status.
     */
    public static void startIndeterminateProgressBar(final ProgressBar progressBar, final ImageView status) {
        // The status image is removed from layout while the spinner runs.
        Views.gone(status);
        Views.visible(progressBar);
    }


    /**
     * Starts the determinate progress bar.
     *
     * @param progressBar
     *     Determinate progress bar to start.
     * @param status
     *     Image view displaying a status.
     */
    public static void startDeterminateProgressBar(final ProgressBar progressBar, final ImageView status) {
        // INVISIBLE keeps the status image's space, while GONE lets the bar's space collapse.
        Views.gone(progressBar);
        Views.invisible(status);
    }


    /**
     * Marks a success based on the parameters for an indeterminate progress bar.
     *
     * @param progressBar Progress bar to stop.
     * @param status Image view displaying a status.
     * @param successDrawable Drawable representing a success.
     */
    public static void showSuccessForIndeterminateProgressBar(final ProgressBar progressBar,
                                                              final ImageView status,
                                                              final Drawable successDrawable) {
        // Success and error go through the same helper and differ only by the drawable.
        showResultForDeterminateProgressBar(progressBar, status, successDrawable);
    }


    /**
     * Marks an error based on the parameters for an indeterminate progress bar.
     *
     * @param progressBar Progress bar to stop.
     * @param status Image view displaying a status.
     * @param errorDrawable Drawable representing an error.
     */
    public static void showErrorForIndeterminateProgressBar(final ProgressBar progressBar,
                                                            final ImageView status,
                                                            final Drawable errorDrawable) {
        showResultForDeterminateProgressBar(progressBar, status, errorDrawable);
    }


    private static void showResultForDeterminateProgressBar(final ProgressBar progressBar,
                                                            final ImageView status,
                                                            final Drawable drawable) {
        // Hides the bar, then shows the result image in its place.
        Views.gone(progressBar);

        status.setImageDrawable(drawable);
        Views.visible(status);
    }


    /**
     * Resets a horizontal progress bar.
     *
     * @param progressBar
     *  Progress bar to reset.
     */
    public static void resetHorizontalProgressBar(final ProgressBar progressBar) {
        // Only the progress value returns to 0; max and visibility are unchanged.
        progressBar.setProgress(0);
    }




}
