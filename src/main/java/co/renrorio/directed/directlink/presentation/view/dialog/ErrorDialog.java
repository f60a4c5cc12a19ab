package co.renrorio.directed.directlink.presentation.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.annotation.StringRes;

import co.renrorio.directed.directlink.presentation.R;

import com.google.common.base.Preconditions;

/**
 * Utility class that aims to display alert dialogs.
 */
public final class ErrorDialog
{





    private ErrorDialog()
    {
        // Intentionally empty.
    }


    /**
     * Shows an error dialog with a specified message.
     *
     * @param context
     *     Activity where the dialog must be shown.
     * @param messageResId
     *     Message of the error.
     */
    public static void show(final Activity context, @StringRes final int messageResId)
    {
        // Checked first so a null activity fails with NullPointerException before getString is
        // called.
        Preconditions.checkNotNull(context, "Context must be set.");
        show(context, context.getString(messageResId));
    }


    /**
     * Shows an error dialog with a specified message.
     *
     * @param context
     *     Activity where the dialog must be shown.
     * @param message
     *     Message of the error.
     */
    public static void show(final Activity context, final String message)
    {
        Preconditions.checkNotNull(context, "Context must be set.");


        // An Activity is required, not an application context, because the dialog needs a window.
        // A null listener means OK only dismisses.
        new AlertDialog.Builder(context) //
                .setMessage(message) //
                .setPositiveButton(R.string.dialog_ok, null) //
                .show();
    }





}
