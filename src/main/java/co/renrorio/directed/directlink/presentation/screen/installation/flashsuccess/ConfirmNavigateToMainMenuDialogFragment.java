/*
 * Shows a cancelable yes/no alert asking the user to confirm finishing the installation. A yes is
 * reported to the InstallationFlashSuccessFragment set as this dialog's target fragment.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import co.renrorio.directed.directlink.presentation.R;

public class ConfirmNavigateToMainMenuDialogFragment
  extends DialogFragment
{
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    // The cast assumes the caller set an InstallationFlashSuccessFragment as target, as
    // confirmNavigateToMainMenu does. The no button only dismisses.
    final InstallationFlashSuccessFragment targetFragment = (InstallationFlashSuccessFragment)getTargetFragment();
    return new AlertDialog.Builder(getActivity()).setCancelable(true).setPositiveButton(co.renrorio.directed.directlink.presentation.R.string.yes, (dialog, which) -> targetFragment.onConfirmNavigateToMainMenuClick()).setNegativeButton(co.renrorio.directed.directlink.presentation.R.string.no, (dialog, which) -> dialog.dismiss()).setMessage(co.renrorio.directed.directlink.presentation.R.string.installation_success_confirm_done).create();
  }
}
