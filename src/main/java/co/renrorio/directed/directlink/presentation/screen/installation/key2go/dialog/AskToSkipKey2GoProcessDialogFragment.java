/*
 * Shows a confirmation with Skip and Cancel buttons before the Key2Go generation step is skipped;
 * Skip closes the dialog and calls back into the fragment that opened it, while Cancel only closes
 * it.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.key2go.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoFragment;

public class AskToSkipKey2GoProcessDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The target fragment must be set to a GenerateKey2GoFragment before this dialog is shown;
        // another type makes this cast throw, and a missing target makes the Skip callback throw.
        final GenerateKey2GoFragment targetFragment = (GenerateKey2GoFragment) getTargetFragment();
        return new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setPositiveButton(R.string.skip, (dialog, which) -> {
                    dialog.dismiss();
                    targetFragment.onSkipConfirmed();
                })
                .setNegativeButton(R.string.cancel, null)
                .setMessage(R.string.generate_key2go_skip_warning)
                .create();
    }
}
