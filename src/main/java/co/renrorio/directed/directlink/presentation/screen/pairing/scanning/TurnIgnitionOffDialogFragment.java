/*
 * Shows a cancelable alert asking the user to turn the ignition off. Pressing OK reports back to
 * the target VehicleScanningFragment, and the dialog dismisses itself whenever it pauses.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import co.renrorio.directed.directlink.presentation.R;

public class TurnIgnitionOffDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The target fragment must be set to a VehicleScanningFragment before this dialog is
        // shown, because any other type fails this cast.
        VehicleScanningFragment vehicleScanningFragments = (VehicleScanningFragment)getTargetFragment();
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
                    vehicleScanningFragments.turnIgnitionOffDialogAccepted();
                })
                    .setMessage(R.string.vehicle_scanning_turn_off_ignition)
                .create();
        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        dismiss();
    }
}
