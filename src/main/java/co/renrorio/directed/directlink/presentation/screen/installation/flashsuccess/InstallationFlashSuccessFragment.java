/*
 * Drives the screen shown after a successful flash. The injected presenter decides what to show
 * and calls back into these view methods, while the favorite button, the done button and the
 * navigation bar's export button forward their clicks to it. Firmware offers appear as an
 * AlertDialog held in mCurrentAlertDialog, which the release notes panel, the back handler and
 * onDestroyView reuse or dismiss. Going to the main menu goes through a confirmation dialog
 * fragment, then releases the installation component, and the navigation drops the BLE connection
 * before starting the menu. Injection in onCreate must come before onViewCreated hands this view
 * to the presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ShareCompat;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.activities.ds4BleFirmwareUpdate.Ds4BleFirmwareUpdateActivity;
import co.renrorio.directed.directlink.presentation.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.OnBackPressedListener;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.norlera.android.directlink.retrax.R;
import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager;
import com.ixsafen.voxxware.directLink.api.res.ProductInfoResModel;

import javax.inject.Inject;

/**
 * This is the InstallationFlashSuccessView the presenter drives, and as an OnBackPressedListener
 * it takes back presses through onBackPressed.
 */
public class InstallationFlashSuccessFragment
  extends LoadDataBaseFragment<InstallationFlashSuccessPresenter>
  implements InstallationFlashSuccessView, OnBackPressedListener
{
  /**
   * Set by InstallationFlashSuccessFragment_MembersInjector during the inject call in onCreate.
   * getPresenter exposes it to the base class.
   */
  @Inject
  InstallationFlashSuccessPresenter mPresenter;
  @BindView(2131296871)
  RadioButton mUpdateFavoriteStateButton;
  @BindView(R.id.loadingLayout)
  ConstraintLayout mLoadingLayout;
  /**
   * The one firmware-update dialog this screen currently owns. It is kept after dismissal so that
   * closing the release notes can show it again, and only onDestroyView sets it back to null.
   */
  AlertDialog mCurrentAlertDialog;
  @BindView(R.id.releaseNotesLayout)
  public ConstraintLayout mReleaseNotesLayout;
  @BindView(2131296482)
  public TextView mCloseReleaseNotesTextView;
  @BindView(R.id.releaseNotesEditText)
  public EditText mReleaseNotesEditText;
  
  public InstallationFlashSuccessFragment()
  {
    // The retained instance keeps mPresenter across configuration changes instead of rebuilding
    // it.
    setRetainInstance(true);
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Must run before onViewCreated, which uses mPresenter; getComponent is inherited from the
    // base fragment.
    getComponent(InstallationComponent.class).inject(this);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(co.renrorio.directed.directlink.presentation.R.layout.fragment_installation_flash_success, container, false);
  }
  
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Runs after super.onViewCreated, once the view hierarchy exists, so the presenter's callbacks
    // can reach the views.
    mPresenter.onViewCreated(this);
  }
  
  public void onDestroyView()
  {
    // Dismiss before the view goes away, and null the reference so that onBackPressed and
    // onCloseReleaseNotesTextViewClick skip it afterwards instead of re-showing a dialog that
    // belonged to the destroyed view.
    if (mCurrentAlertDialog != null) {
      mCurrentAlertDialog.dismiss();
      mCurrentAlertDialog = null;
    }
    super.onDestroyView();
  }
  
  @OnClick({2131296871})
  public void onFavClick()
  {
    mPresenter.onUpdateFavoriteStateClicked();
  }
  
  @OnClick({2131296870})
  public void onDoneClick()
  {
    mPresenter.onDoneClicked();
  }
  
  public void onStart()
  {
    super.onStart();
  }
  
  /**
   * Supplies the injected presenter to LoadDataBaseFragment, matching its type parameter.
   */
  protected InstallationFlashSuccessPresenter getPresenter()
  {
    return mPresenter;
  }
  
  protected void setupNavigationBar(NavigationBar navigationBar)
  {
    super.setupNavigationBar(navigationBar);
    // Export taps are only forwarded to the presenter; no exporting happens here.
    navigationBar.setOnExportButtonClickListener(view -> getPresenter().onExportButtonClicked());
  }
  
  public void confirmNavigateToMainMenu()
  {
    ConfirmNavigateToMainMenuDialogFragment dialogFragment = new ConfirmNavigateToMainMenuDialogFragment();
    // The target fragment link is how the dialog finds this fragment and calls
    // onConfirmNavigateToMainMenuClick on yes. The dialog does not read request code 0.
    dialogFragment.setTargetFragment(this, 0);
    dialogFragment.show(getFragmentManager(), "ConfirmNavigateToMainMenuDialogFragment");
  }
  
  public void exportInstallationViaIntent(String installationAsText)
  {
    // Opens the system share chooser with the installation text as plain text, so the user picks
    // the receiving app.
    ShareCompat.IntentBuilder.from(getActivity()).setText(installationAsText).setType("text/plain").setChooserTitle(co.renrorio.directed.directlink.presentation.R.string.write_installation_export_title).startChooser();
  }
  
  public void navigateToMainMenu()
  {
    // The BLE link is dropped before the menu activity starts.
    forceDeviceDisconnection();
    // Start the menu in a new, cleared task
    navigate(builder -> builder.gotoMenuActivity().build().addFlags(268468224));
  }
  
  public void forceDeviceDisconnection()
  {
    // requireActivity throws if the fragment is detached, so this must run while the fragment is
    // attached.
    NgmmDeviceConnectionManager connectionManager = ((AndroidApplication)requireActivity().getApplication()).getApplicationComponent().ngmmDeviceConnectionManager();
    NgmmDeviceConnectionManager.ConnectionInfo connectionInfo = connectionManager.getMConnectionInfo();
    // Only a live connection is disconnected. unmanageAll still runs when there is no connection
    // info or when it is not connected.
    if ((connectionInfo != null) && (connectionInfo.getConnected())) {
      connectionInfo.getHandle().utilityOp().disconnect();
    }
    connectionManager.unmanageAll();
  }
  
  public void onConfirmNavigateToMainMenuClick()
  {
    Activity activity = getActivity();
    // The installation-scoped component is released only while attached. The presenter call below
    // runs either way, using the mPresenter that was already injected.
    if (activity != null) {
      ((AndroidApplication)activity.getApplication()).releaseInstallationComponent();
    }
    getPresenter().confirmedNavigateToMainMenu();
  }
  
  public void updateFavoriteStateButtonToCanAdd()
  {
    // The can-add state is unchecked with text style 0. The can-remove state below is checked with
    // style 1.
    updateFavoriteStateButton(co.renrorio.directed.directlink.presentation.R.string.installation_success_save_to_favorite, false, 0);
  }
  
  public void updateFavoriteStateButtonToCanRemove()
  {
    updateFavoriteStateButton(co.renrorio.directed.directlink.presentation.R.string.installation_success_saved_as_favorite, true, 1);
  }
  
  private void updateFavoriteStateButton(int text, boolean isChecked, int textStyle)
  {
    mUpdateFavoriteStateButton.setChecked(isChecked);
    mUpdateFavoriteStateButton.setTypeface(null, textStyle);
    mUpdateFavoriteStateButton.setText(text);
  }
  
  protected void configureLoadingDialog(String tag, MaterialDialog dialog)
  {
    // updateFavorite gets its own content and skips the default setup. default goes straight to
    // super. Any other tag is reported through ErrorReporter and then still gets the default
    // setup.
    if ("updateFavorite".equals(tag)) {
      configureUpdateFavoriteStateLoadingDialog(dialog);
      return;
    }
    if (!"default".equals(tag)) {
      ErrorReporter.illegalArgument(getClass(), "Don't know how to configure loading dialog for tag [%s].", tag);
    }
    super.configureLoadingDialog(tag, dialog);
  }
  
  private void configureUpdateFavoriteStateLoadingDialog(MaterialDialog dialog)
  {
    dialog.setContent(co.renrorio.directed.directlink.presentation.R.string.installation_success_loading_update_favorite);
  }
  
  public void hideLoadingLayout()
  {
    mLoadingLayout.setVisibility(8);
  }
  
  public void showLoadingLayout()
  {
    mLoadingLayout.setVisibility(0);
  }
  
  /**
   * Replaces any open dialog with a firmware offer. A mandatory update offers proceed or cancel,
   * and cancel finishes the activity. An optional update offers yes or no, and no only dismisses.
   */
  public void showUpdateBleCardMessage(ProductInfoResModel productInfoResModel)
  {
    hideLoadingLayout();
    // The old dialog is dismissed but not nulled; the field is overwritten below, so only the new
    // dialog stays reachable.
    if (mCurrentAlertDialog != null) {
      mCurrentAlertDialog.dismiss();
    }
    if (productInfoResModel.getNewFirmware().getMandatoryUpdate())
    {
      // A null server title falls back to a local string. For example, a mandatory update with a
      // null title shows the firmware_update_mandatory_available text.
      String updateConfirmationMessageTitle = productInfoResModel.getNewFirmware().getUpdateConfirmationMessageTitle() != null ? productInfoResModel.getNewFirmware().getUpdateConfirmationMessageTitle() : getString(co.renrorio.directed.directlink.presentation.R.string.firmware_update_mandatory_available);
      // The message is the server or fallback text followed by the current/new version line. The
      // new version is read from the presenter's mProductInfoResModel, not from this method's
      // argument, and the current version from the presenter's vehicle.
      String updateConfirmationMessageContent = (productInfoResModel.getNewFirmware().getUpdateConfirmationMessageContent() != null ? productInfoResModel.getNewFirmware().getUpdateConfirmationMessageContent() : getString(co.renrorio.directed.directlink.presentation.R.string.firmware_update_mandatory_available_message)) + getString(co.renrorio.directed.directlink.presentation.R.string.current_new_firmware, new Object[] { getOldSoftwareVersion(getPresenter().mVehicle.getGeneralInfo().getSoftwareVersion()), mPresenter.mProductInfoResModel.getNewFirmware().getFirmwareVersion() });
      
      // Not cancelable, so back or an outside tap cannot close it and one of the buttons must be
      // chosen.
      AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity()).setTitle(updateConfirmationMessageTitle).setMessage(updateConfirmationMessageContent).setCancelable(false).setPositiveButton(co.renrorio.directed.directlink.presentation.R.string.proceed, (dialog, which) -> {
        dialog.dismiss();
        navigateToBleCardFirmwareUpdate();
      }).setNegativeButton(co.renrorio.directed.directlink.presentation.R.string.cancel, (dialog, which) -> {
        dialog.dismiss();
        // Declining a mandatory update finishes the host activity.
        requireActivity().finish();
      });
      // getReleaseNotes must be non-null here. An empty string leaves out the release notes
      // button.
      if (!productInfoResModel.getNewFirmware().getReleaseNotes().isEmpty()) {
        builder.setNeutralButton(co.renrorio.directed.directlink.presentation.R.string.release_notes, (dialog, which) -> {
          dialog.dismiss();
          // The dialog is only dismissed and stays in mCurrentAlertDialog, so closing the notes
          // panel shows it again.
          showReleaseNotes(productInfoResModel.getNewFirmware().getReleaseNotes());
        });
      }
      mCurrentAlertDialog = builder.show();
    }
    else
    {
      String updateConfirmationMessageTitle = productInfoResModel.getNewFirmware().getUpdateConfirmationMessageTitle() != null ? productInfoResModel.getNewFirmware().getUpdateConfirmationMessageTitle() : getString(co.renrorio.directed.directlink.presentation.R.string.firmware_update_available);
      String updateConfirmationMessageContent = (productInfoResModel.getNewFirmware().getUpdateConfirmationMessageContent() != null ? productInfoResModel.getNewFirmware().getUpdateConfirmationMessageContent() : getString(co.renrorio.directed.directlink.presentation.R.string.firmware_update_available_message)) + getString(co.renrorio.directed.directlink.presentation.R.string.current_new_firmware, new Object[] { getOldSoftwareVersion(getPresenter().mVehicle.getGeneralInfo().getSoftwareVersion()), mPresenter.mProductInfoResModel.getNewFirmware().getFirmwareVersion() });
      
      AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity()).setTitle(updateConfirmationMessageTitle).setMessage(updateConfirmationMessageContent).setCancelable(false).setPositiveButton(co.renrorio.directed.directlink.presentation.R.string.yes, (dialog, which) -> {
        dialog.dismiss();
        navigateToBleCardFirmwareUpdate();
      }).setNegativeButton(co.renrorio.directed.directlink.presentation.R.string.no, (dialog, which) -> dialog.dismiss());
      if (!productInfoResModel.getNewFirmware().getReleaseNotes().isEmpty()) {
        builder.setNeutralButton(co.renrorio.directed.directlink.presentation.R.string.release_notes, (dialog, which) -> {
          dialog.dismiss();
          showReleaseNotes(productInfoResModel.getNewFirmware().getReleaseNotes());
        });
      }
      mCurrentAlertDialog = builder.show();
    }
  }
  
  /**
   * Maps a null or empty version to a placeholder string. An empty string gives the
   * old_software_version text, while "2.1" stays "2.1".
   */
  private String getOldSoftwareVersion(String returnedValue)
  {
    return TextUtils.isEmpty(returnedValue) ? getString(co.renrorio.directed.directlink.presentation.R.string.old_software_version) : returnedValue;
  }
  
  private void showReleaseNotes(String text)
  {
    mReleaseNotesEditText.setText(text);
    mReleaseNotesLayout.setVisibility(0);
  }
  
  public void navigateToBleCardFirmwareUpdate()
  {
    // Dismissed without nulling, so the back and release-notes handlers may still show it later.
    if (mCurrentAlertDialog != null) {
      mCurrentAlertDialog.dismiss();
    }
    hideLoadingLayout();
    // Nothing is launched when the presenter holds no new firmware, but the dialog is still
    // dismissed and the loading layout hidden.
    if (mPresenter.mProductInfoResModel.getNewFirmware() != null)
    {
      Intent intent = new Intent(getActivity(), Ds4BleFirmwareUpdateActivity.class);
      // Assumes the presenter's connection manager still has connection info with a device; if
      // either is null, this line throws.
      intent.putExtra("extra_device_name", mPresenter.mConnectionManager.getMConnectionInfo().getDevice().getBroadcastName());
      intent.putExtra("extra_mac_address", mPresenter.mConnectionManager.getMConnectionInfo().getDevice().getMacAddress());
      
      intent.putExtra("extra_download_file_url", mPresenter.mProductInfoResModel.getNewFirmware().getDownloadLink());
      intent.putExtra("extra_device_image_url", mPresenter.mProductInfoResModel.getProductImageUrl());
      intent.putExtra("extra_filename", mPresenter.mProductInfoResModel.getNewFirmware().getFirmwareDestinationFilename());
      // From this screen this extra is always true.
      intent.putExtra("extra_delete_nvfs", true);
      intent.putExtra("extra_firmware_version", mPresenter.mProductInfoResModel.getNewFirmware().getFirmwareVersion());
      // The installer and pairing flags come from the vehicle's device descriptor.
      intent.putExtra("extra_installer_allowed", mPresenter.mVehicle.getNgmmDeviceDescriptor().isInstallerAllowed());
      intent.putExtra("extra_pairing_mode", mPresenter.mVehicle.getNgmmDeviceDescriptor().isPairingMode());
      startActivity(intent);
    }
  }
  
  @OnClick({2131296482})
  public void onCloseReleaseNotesTextViewClick()
  {
    // Undoes showReleaseNotes and brings back the dialog that the release notes button dismissed.
    mReleaseNotesLayout.setVisibility(8);
    if (mCurrentAlertDialog != null) {
      mCurrentAlertDialog.show();
    }
  }
  
  public boolean onBackPressed()
  {
    // 0 is the visibility value showReleaseNotes sets, so an open notes panel is closed before
    // anything else.
    if (mReleaseNotesLayout.getVisibility() == 0)
    {
      mReleaseNotesLayout.setVisibility(8);
      if (mCurrentAlertDialog != null) {
        mCurrentAlertDialog.show();
      }
      return Boolean.valueOf(true);
    }
    // Otherwise a showing dialog is dismissed but stays referenced.
    if ((mCurrentAlertDialog != null) && (mCurrentAlertDialog.isShowing()))
    {
      mCurrentAlertDialog.dismiss();
      return Boolean.valueOf(true);
    }
    // Every path returns true, including the one where nothing was open.
    return Boolean.valueOf(true);
  }
}
