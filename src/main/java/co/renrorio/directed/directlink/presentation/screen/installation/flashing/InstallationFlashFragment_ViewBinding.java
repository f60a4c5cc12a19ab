/*
 * Binds the flash fragment's views and drawables to its fields from the inflated layout and clears
 * them again on unbind. The constructor first lets the base binding fill the inherited fields,
 * then looks up each view by id, failing if one is missing or of the wrong type, and loads the two
 * status drawables through the view's context. unbind nulls every field and then calls the base
 * unbind, and it can succeed only once per binding.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashing;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationFlashFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  /**
   * Held only so the fields can be cleared later; null marks the binding as already released.
   */
  private InstallationFlashFragment target;

  public InstallationFlashFragment_ViewBinding(InstallationFlashFragment target, View source) {
    // Base-class fields are bound before this class's own fields.
    super(target, source);

    this.target = target;

    // The quoted text names the field for the error message if the id is absent from the layout or
    // the view has another type.
    target.mConfigurationHorizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.installation_flash_configuration_horizontal_progress, "field 'mConfigurationHorizontalProgressBar'", ProgressBar.class);
    target.mFeaturesHorizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.installation_flash_features_horizontal_progress, "field 'mFeaturesHorizontalProgressBar'", ProgressBar.class);
    target.mFirmwareHorizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.installation_flash_firmware_horizontal_progress, "field 'mFirmwareHorizontalProgressBar'", ProgressBar.class);
    target.mSavingHorizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.installation_flash_saving_horizontal_progress, "field 'mSavingHorizontalProgressBar'", ProgressBar.class);
    target.mConfigurationProgressBar = Utils.findRequiredViewAsType(source, R.id.installation_flash_configuration_progress, "field 'mConfigurationProgressBar'", ProgressBar.class);
    target.mFeaturesProgressBar = Utils.findRequiredViewAsType(source, R.id.installation_flash_features_progress, "field 'mFeaturesProgressBar'", ProgressBar.class);
    target.mFirmwareProgressBar = Utils.findRequiredViewAsType(source, R.id.installation_flash_firmware_progress, "field 'mFirmwareProgressBar'", ProgressBar.class);
    target.mSavingProgressBar = Utils.findRequiredViewAsType(source, R.id.installation_flash_saving_progress, "field 'mSavingProgressBar'", ProgressBar.class);
    target.mConfigurationStatusImageView = Utils.findRequiredViewAsType(source, R.id.installation_flash_configuration_status, "field 'mConfigurationStatusImageView'", ImageView.class);
    target.mFeaturesStatusImageView = Utils.findRequiredViewAsType(source, R.id.installation_flash_features_status, "field 'mFeaturesStatusImageView'", ImageView.class);
    target.mFirmwareStatusImageView = Utils.findRequiredViewAsType(source, R.id.installation_flash_firmware_status, "field 'mFirmwareStatusImageView'", ImageView.class);
    target.mSavingStatusImageView = Utils.findRequiredViewAsType(source, R.id.installation_flash_saving_status, "field 'mSavingStatusImageView'", ImageView.class);
    target.mConfigurationTitleTextView = Utils.findRequiredViewAsType(source, R.id.installation_flash_configuration_title_text_view, "field 'mConfigurationTitleTextView'", TextView.class);
    target.mFirmwareTitleTextView = Utils.findRequiredViewAsType(source, R.id.installation_flash_firmware_title_text_view, "field 'mFirmwareTitleTextView'", TextView.class);
    target.mConfigurationProgressRowLinearLayout = Utils.findRequiredViewAsType(source, R.id.installation_flash_configuration_progress_row_linear_layout, "field 'mConfigurationProgressRowLinearLayout'", LinearLayout.class);
    target.mFirmwareProgressRowLinearLayout = Utils.findRequiredViewAsType(source, R.id.installation_flash_firmware_progress_row_linear_layout, "field 'mFirmwareProgressRowLinearLayout'", LinearLayout.class);

    // The view's context is used so the drawables resolve with that context's resources and theme.
    Context context = source.getContext();
    // These two drawables are the icons the fragment hands to ProgressBars for the success and
    // error state of every step.
    target.mSuccessDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check_mark_orange);
    target.mErrorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_exclamation_mark);
  }

  @Override
  public void unbind() {
    InstallationFlashFragment target = this.target;
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    // Dropping the view references stops the retained fragment from holding on to views of a
    // destroyed layout.
    target.mConfigurationHorizontalProgressBar = null;
    target.mFeaturesHorizontalProgressBar = null;
    target.mFirmwareHorizontalProgressBar = null;
    target.mSavingHorizontalProgressBar = null;
    target.mConfigurationProgressBar = null;
    target.mFeaturesProgressBar = null;
    target.mFirmwareProgressBar = null;
    target.mSavingProgressBar = null;
    target.mConfigurationStatusImageView = null;
    target.mFeaturesStatusImageView = null;
    target.mFirmwareStatusImageView = null;
    target.mSavingStatusImageView = null;
    target.mConfigurationTitleTextView = null;
    target.mFirmwareTitleTextView = null;
    target.mConfigurationProgressRowLinearLayout = null;
    target.mFirmwareProgressRowLinearLayout = null;

    // The base unbind runs last, the reverse of the constructor, which binds the base first.
    super.unbind();
  }
}
