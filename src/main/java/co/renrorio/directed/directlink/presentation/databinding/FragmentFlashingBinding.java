/*
 * Gives typed access to the fragment_flashing layout, whose LinearLayout root holds two buttons, a
 * button container, two message TextViews and four groups of installation_flash views named
 * configuration, features, firmware and saving. Each group has an error ImageView, a status
 * ImageView, a horizontal ProgressBar and a second ProgressBar; configuration and firmware also
 * have a row LinearLayout and a title TextView. The inflate methods hand the inflated root to
 * bind, which looks up all twenty-five children by id and passes them to the private constructor
 * in one call. A single missing child stops the build with a NullPointerException naming its
 * resource.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class FragmentFlashingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the LinearLayout that bind casts the given
   * view to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own id like every other field, so code can reach this container and the two
   * buttons independently.
   */
  @NonNull
  public final LinearLayout buttonsContainerLayout;

  /**
   * First of the two Buttons, looked up right after the container.
   */
  @NonNull
  public final Button cancelButton;

  /**
   * importantMessage and warningTv are the two TextViews outside the installation_flash groups;
   * each is found under its own id.
   */
  @NonNull
  public final TextView importantMessage;

  /**
   * First field of the configuration group. That group and the firmware group are the only ones
   * with six views; the other two have four.
   */
  @NonNull
  public final ImageView installationFlashConfigurationError;

  /**
   * Each group holds two ProgressBars, one named horizontal and one not, and bind requires both.
   */
  @NonNull
  public final ProgressBar installationFlashConfigurationHorizontalProgress;

  @NonNull
  public final ProgressBar installationFlashConfigurationProgress;

  /**
   * Row LinearLayout and title TextView exist only in the configuration and firmware groups, so
   * code treating all four groups alike cannot expect them for features or saving.
   */
  @NonNull
  public final LinearLayout installationFlashConfigurationProgressRowLinearLayout;

  /**
   * Status and error are separate ImageView fields in each group, and bind requires both to be
   * present.
   */
  @NonNull
  public final ImageView installationFlashConfigurationStatus;

  @NonNull
  public final TextView installationFlashConfigurationTitleTextView;

  /**
   * Features group: error, horizontal progress, progress and status, with no row layout or title.
   */
  @NonNull
  public final ImageView installationFlashFeaturesError;

  @NonNull
  public final ProgressBar installationFlashFeaturesHorizontalProgress;

  @NonNull
  public final ProgressBar installationFlashFeaturesProgress;

  @NonNull
  public final ImageView installationFlashFeaturesStatus;

  /**
   * Firmware group, shaped like the configuration group with six views.
   */
  @NonNull
  public final ImageView installationFlashFirmwareError;

  @NonNull
  public final ProgressBar installationFlashFirmwareHorizontalProgress;

  @NonNull
  public final ProgressBar installationFlashFirmwareProgress;

  @NonNull
  public final LinearLayout installationFlashFirmwareProgressRowLinearLayout;

  @NonNull
  public final ImageView installationFlashFirmwareStatus;

  @NonNull
  public final TextView installationFlashFirmwareTitleTextView;

  /**
   * Saving group, shaped like the features group with four views.
   */
  @NonNull
  public final ImageView installationFlashSavingError;

  @NonNull
  public final ProgressBar installationFlashSavingHorizontalProgress;

  @NonNull
  public final ProgressBar installationFlashSavingProgress;

  @NonNull
  public final ImageView installationFlashSavingStatus;

  /**
   * Second Button, found under retry_button after the last saving-group view.
   */
  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView warningTv;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null. The parameter order matches the alphabetical order of the ids.
   */
  private FragmentFlashingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsContainerLayout, @NonNull Button cancelButton,
      @NonNull TextView importantMessage, @NonNull ImageView installationFlashConfigurationError,
      @NonNull ProgressBar installationFlashConfigurationHorizontalProgress,
      @NonNull ProgressBar installationFlashConfigurationProgress,
      @NonNull LinearLayout installationFlashConfigurationProgressRowLinearLayout,
      @NonNull ImageView installationFlashConfigurationStatus,
      @NonNull TextView installationFlashConfigurationTitleTextView,
      @NonNull ImageView installationFlashFeaturesError,
      @NonNull ProgressBar installationFlashFeaturesHorizontalProgress,
      @NonNull ProgressBar installationFlashFeaturesProgress,
      @NonNull ImageView installationFlashFeaturesStatus,
      @NonNull ImageView installationFlashFirmwareError,
      @NonNull ProgressBar installationFlashFirmwareHorizontalProgress,
      @NonNull ProgressBar installationFlashFirmwareProgress,
      @NonNull LinearLayout installationFlashFirmwareProgressRowLinearLayout,
      @NonNull ImageView installationFlashFirmwareStatus,
      @NonNull TextView installationFlashFirmwareTitleTextView,
      @NonNull ImageView installationFlashSavingError,
      @NonNull ProgressBar installationFlashSavingHorizontalProgress,
      @NonNull ProgressBar installationFlashSavingProgress,
      @NonNull ImageView installationFlashSavingStatus, @NonNull Button retryButton,
      @NonNull TextView warningTv) {
    this.rootView = rootView;
    this.buttonsContainerLayout = buttonsContainerLayout;
    this.cancelButton = cancelButton;
    this.importantMessage = importantMessage;
    this.installationFlashConfigurationError = installationFlashConfigurationError;
    this.installationFlashConfigurationHorizontalProgress = installationFlashConfigurationHorizontalProgress;
    this.installationFlashConfigurationProgress = installationFlashConfigurationProgress;
    this.installationFlashConfigurationProgressRowLinearLayout = installationFlashConfigurationProgressRowLinearLayout;
    this.installationFlashConfigurationStatus = installationFlashConfigurationStatus;
    this.installationFlashConfigurationTitleTextView = installationFlashConfigurationTitleTextView;
    this.installationFlashFeaturesError = installationFlashFeaturesError;
    this.installationFlashFeaturesHorizontalProgress = installationFlashFeaturesHorizontalProgress;
    this.installationFlashFeaturesProgress = installationFlashFeaturesProgress;
    this.installationFlashFeaturesStatus = installationFlashFeaturesStatus;
    this.installationFlashFirmwareError = installationFlashFirmwareError;
    this.installationFlashFirmwareHorizontalProgress = installationFlashFirmwareHorizontalProgress;
    this.installationFlashFirmwareProgress = installationFlashFirmwareProgress;
    this.installationFlashFirmwareProgressRowLinearLayout = installationFlashFirmwareProgressRowLinearLayout;
    this.installationFlashFirmwareStatus = installationFlashFirmwareStatus;
    this.installationFlashFirmwareTitleTextView = installationFlashFirmwareTitleTextView;
    this.installationFlashSavingError = installationFlashSavingError;
    this.installationFlashSavingHorizontalProgress = installationFlashSavingHorizontalProgress;
    this.installationFlashSavingProgress = installationFlashSavingProgress;
    this.installationFlashSavingStatus = installationFlashSavingStatus;
    this.retryButton = retryButton;
    this.warningTv = warningTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, narrower than the View type that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentFlashingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root outside any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the result is the layout root itself. Attaching through
    // addView afterwards keeps bind working on that root, and it requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_flashing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the id names. id is set before each one, so a break
    // leaves it naming the first absent view in that order, and views after it are never checked.
    missingId: {
      id = R.id.buttons_container_layout;
      LinearLayout buttonsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainerLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.important_message;
      TextView importantMessage = ViewBindings.findChildViewById(rootView, id);
      if (importantMessage == null) {
        break missingId;
      }

      // Configuration group ids run error, horizontal_progress, progress,
      // progress_row_linear_layout, status and title_text_view; each null check breaks out before
      // the next id is searched.
      id = R.id.installation_flash_configuration_error;
      ImageView installationFlashConfigurationError = ViewBindings.findChildViewById(rootView, id);
      if (installationFlashConfigurationError == null) {
        break missingId;
      }

      id = R.id.installation_flash_configuration_horizontal_progress;
      ProgressBar installationFlashConfigurationHorizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (installationFlashConfigurationHorizontalProgress == null) {
        break missingId;
      }

      id = R.id.installation_flash_configuration_progress;
      ProgressBar installationFlashConfigurationProgress = ViewBindings.findChildViewById(rootView, id);
      if (installationFlashConfigurationProgress == null) {
        break missingId;
      }

      id = R.id.installation_flash_configuration_progress_row_linear_layout;
      LinearLayout installationFlashConfigurationProgressRowLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (installationFlashConfigurationProgressRowLinearLayout == null) {
        break missingId;
      }

      id = R.id.installation_flash_configuration_status;
      ImageView installationFlashConfigurationStatus = ViewBindings.findChildViewById(rootView, id);
      if (installationFlashConfigurationStatus == null) {
        break missingId;
      }

      id = R.id.installation_flash_configuration_title_text_view;
      TextView installationFlashConfigurationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (installationFlashConfigurationTitleTextView == null) {
        break missingId;
      }

      // Features ids are searched between the configuration and firmware groups, so a missing
      // features view is reported even when firmware views are missing too.
      id = R.id.installation_flash_features_error;
      ImageView installationFlashFeaturesError = ViewBindings.findChildViewById(rootView, id);
      if (installationFlashFeaturesError == null) {
        break missingId;
      }

      id = R.id.installation_flash_features_horizontal_progress;
      ProgressBar installationFlashFeaturesHorizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (installationFlashFeaturesHorizontalProgress == null) {
        break missingId;
      }

      id = R.id.installation_flash_features_progress;
      ProgressBar installationFlashFeaturesProgress = ViewBindings.findChildViewById(rootView, id);
      if (installationFlashFeaturesProgress == null) {
        break missingId;
      }

      id = R.id.installation_flash_features_status;
      ImageView installationFlashFeaturesStatus = ViewBindings.findChildViewById(rootView, id);
      if (installationFlashFeaturesStatus == null) {
        break missingId;
      }

      // Firmware group repeats the six-lookup pattern of the configuration group with its own ids.
      id = R.id.installation_flash_firmware_error;
      ImageView installationFlashFirmwareError = ViewBindings.findChildViewById(rootView, id);
      if (installationFlashFirmwareError == null) {
        break missingId;
      }

      id = R.id.installation_flash_firmware_horizontal_progress;
      ProgressBar installationFlashFirmwareHorizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (installationFlashFirmwareHorizontalProgress == null) {
        break missingId;
      }

      id = R.id.installation_flash_firmware_progress;
      ProgressBar installationFlashFirmwareProgress = ViewBindings.findChildViewById(rootView, id);
      if (installationFlashFirmwareProgress == null) {
        break missingId;
      }

      id = R.id.installation_flash_firmware_progress_row_linear_layout;
      LinearLayout installationFlashFirmwareProgressRowLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (installationFlashFirmwareProgressRowLinearLayout == null) {
        break missingId;
      }

      id = R.id.installation_flash_firmware_status;
      ImageView installationFlashFirmwareStatus = ViewBindings.findChildViewById(rootView, id);
      if (installationFlashFirmwareStatus == null) {
        break missingId;
      }

      id = R.id.installation_flash_firmware_title_text_view;
      TextView installationFlashFirmwareTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (installationFlashFirmwareTitleTextView == null) {
        break missingId;
      }

      // Saving group, the last of the four, needs only four lookups.
      id = R.id.installation_flash_saving_error;
      ImageView installationFlashSavingError = ViewBindings.findChildViewById(rootView, id);
      if (installationFlashSavingError == null) {
        break missingId;
      }

      id = R.id.installation_flash_saving_horizontal_progress;
      ProgressBar installationFlashSavingHorizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (installationFlashSavingHorizontalProgress == null) {
        break missingId;
      }

      id = R.id.installation_flash_saving_progress;
      ProgressBar installationFlashSavingProgress = ViewBindings.findChildViewById(rootView, id);
      if (installationFlashSavingProgress == null) {
        break missingId;
      }

      id = R.id.installation_flash_saving_status;
      ImageView installationFlashSavingStatus = ViewBindings.findChildViewById(rootView, id);
      if (installationFlashSavingStatus == null) {
        break missingId;
      }

      // retry_button and warning_tv sort after every installation_flash id, so they are checked
      // last.
      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Last lookup: a layout missing only this view still runs every earlier search before
      // failing.
      id = R.id.warning_tv;
      TextView warningTv = ViewBindings.findChildViewById(rootView, id);
      if (warningTv == null) {
        break missingId;
      }

      // All twenty-five children were found by this point. The only remaining failure is the cast,
      // which throws ClassCastException if the root is not a LinearLayout.
      return new FragmentFlashingBinding((LinearLayout) rootView, buttonsContainerLayout, cancelButton,
          importantMessage, installationFlashConfigurationError,
          installationFlashConfigurationHorizontalProgress, installationFlashConfigurationProgress,
          installationFlashConfigurationProgressRowLinearLayout,
          installationFlashConfigurationStatus, installationFlashConfigurationTitleTextView,
          installationFlashFeaturesError, installationFlashFeaturesHorizontalProgress,
          installationFlashFeaturesProgress, installationFlashFeaturesStatus,
          installationFlashFirmwareError, installationFlashFirmwareHorizontalProgress,
          installationFlashFirmwareProgress, installationFlashFirmwareProgressRowLinearLayout,
          installationFlashFirmwareStatus, installationFlashFirmwareTitleTextView,
          installationFlashSavingError, installationFlashSavingHorizontalProgress,
          installationFlashSavingProgress, installationFlashSavingStatus, retryButton, warningTv);
    }
    // getResourceName expands the numeric id left by the failed step into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though a layout view, not a reference, is what is
    // absent; callers catching it get the message with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
