package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.adapter;

import android.view.View;

/**
 * Callback for item clicks; position is the holder's adapter position when the click happens.
 */
public interface ItemClickListener {

    /**
     * Method called when a specific item from this adapter is clicked.
     *
     * @param view View clicked.
     * @param position Position in {@code mValuesDevices} of the item being clicked.
     */

         void onClick(View view, int position);

}
