package co.renrorio.directed.directlink.presentation.view.utils;

import android.view.View;

/**
 * Utility class for views.
 */
public final class Views
{





    private Views()
    {
        // Intentionally empty.
    }


    /**
     * Makes a view GONE.
     *
     * @param view
     *     View to make GONE.
     */
    public static void gone(final View view)
    {
        // GONE takes the view out of layout, and a null view throws NullPointerException.
        view.setVisibility(View.GONE);
    }


    /**
     * Makes a view VISIBLE.
     *
     * @param view
     *     View to make VISIBLE.
     */
    public static void visible(final View view)
    {
        view.setVisibility(View.VISIBLE);
    }


    /**
     * Makes a view INVISIBLE.
     *
     * @param view
     *     View to make INVISIBLE.
     */
    public static void invisible(final View view)
    {
        // INVISIBLE hides the view but keeps its layout space.
        view.setVisibility(View.INVISIBLE);
    }





    /**
     * Indicates if a view is visible or not.
     *
     * @param view
     *     View to verify.
     * @return
     *     True is the view is visible, false otherwise.
     */
    public static boolean isVisible(final View view)
    {
        // Reads only this view's own flag, so a view inside a hidden parent still counts as
        // visible.
        return view.getVisibility() == View.VISIBLE;
    }


    /**
     * Indicates if a view is invisible or not.
     *
     * @param view
     *     View to verify.
     * @return
     *     True is the view is invisible, false otherwise.
     */
    public static boolean isInvisible(final View view)
    {
        return view.getVisibility() == View.INVISIBLE;
    }


    /**
     * Indicates if a view is gone or not.
     *
     * @param view
     *     View to verify.
     * @return
     *     True is the view is gone, false otherwise.
     */
    public static boolean isGone(final View view)
    {
        return view.getVisibility() == View.GONE;
    }





}
