package co.renrorio.directed.directlink.presentation.view;

import android.content.Context;

/**
 * Basic interface for displaying a message to the user. This is to be implemented by all UI
 * Elements of the Presentation Layer.
 */
public interface View
{





    /**
     * Show an error message.
     *
     * @param message
     *     A string representing an error.
     */
    void showError(String message);


    /**
     * Get an Android context.
     *
     * @return
     *     Application context.
     */
    Context context();





}
