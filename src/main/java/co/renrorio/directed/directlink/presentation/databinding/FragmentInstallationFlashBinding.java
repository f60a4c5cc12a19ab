/*
 * Inflates or wraps the fragment_installation_flash layout and resolves its seventeen required
 * child views into final fields, so callers reach them without repeated lookups. The constructor
 * is private, so bind is the only way to get an instance, and both inflate overloads end in it.
 * bind looks up each id in a fixed order. It either returns a binding with every field set or
 * throws naming the first id it could not find, so a returned object never holds a null view. The
 * layout root must be a LinearLayout, because bind casts it to one.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

public final class FragmentInstallationFlashBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The configuration views are two ProgressBars, a row LinearLayout, a status ImageView and a
   * title TextView; the firmware views further down have the same five kinds.
   */
  @NonNull
  public final ProgressBar installationFlashConfigurationHorizontalProgress;

  @NonNull
  public final ProgressBar installationFlashConfigurationProgress;

  @NonNull
  public final LinearLayout installationFlashConfigurationProgressRowLinearLayout;

  @NonNull
  public final ImageView installationFlashConfigurationStatus;

  @NonNull
  public final TextView installationFlashConfigurationTitleTextView;

  /**
   * The features and saving views each come as two ProgressBars and a status ImageView, with no
   * row layout or title view.
   */
  @NonNull
  public final ProgressBar installationFlashFeaturesHorizontalProgress;

  @NonNull
  public final ProgressBar installationFlashFeaturesProgress;

  @NonNull
  public final ImageView installationFlashFeaturesStatus;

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

  @NonNull
  public final ProgressBar installationFlashSavingHorizontalProgress;

  @NonNull
  public final ProgressBar installationFlashSavingProgress;

  @NonNull
  public final ImageView installationFlashSavingStatus;

  /**
   * Its id comes from an R class in another package rather than the layout's own R, unlike every
   * other view in this binding.
   */
  @NonNull
  public final NavigationBar navigationBar;

  /**
   * Reached only from bind, which passes views already checked for null, in the same order as
   * these parameters.
   */
  private FragmentInstallationFlashBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar installationFlashConfigurationHorizontalProgress,
      @NonNull ProgressBar installationFlashConfigurationProgress,
      @NonNull LinearLayout installationFlashConfigurationProgressRowLinearLayout,
      @NonNull ImageView installationFlashConfigurationStatus,
      @NonNull TextView installationFlashConfigurationTitleTextView,
      @NonNull ProgressBar installationFlashFeaturesHorizontalProgress,
      @NonNull ProgressBar installationFlashFeaturesProgress,
      @NonNull ImageView installationFlashFeaturesStatus,
      @NonNull ProgressBar installationFlashFirmwareHorizontalProgress,
      @NonNull ProgressBar installationFlashFirmwareProgress,
      @NonNull LinearLayout installationFlashFirmwareProgressRowLinearLayout,
      @NonNull ImageView installationFlashFirmwareStatus,
      @NonNull TextView installationFlashFirmwareTitleTextView,
      @NonNull ProgressBar installationFlashSavingHorizontalProgress,
      @NonNull ProgressBar installationFlashSavingProgress,
      @NonNull ImageView installationFlashSavingStatus, @NonNull NavigationBar navigationBar) {
    this.rootView = rootView;
    this.installationFlashConfigurationHorizontalProgress = installationFlashConfigurationHorizontalProgress;
    this.installationFlashConfigurationProgress = installationFlashConfigurationProgress;
    this.installationFlashConfigurationProgressRowLinearLayout = installationFlashConfigurationProgressRowLinearLayout;
    this.installationFlashConfigurationStatus = installationFlashConfigurationStatus;
    this.installationFlashConfigurationTitleTextView = installationFlashConfigurationTitleTextView;
    this.installationFlashFeaturesHorizontalProgress = installationFlashFeaturesHorizontalProgress;
    this.installationFlashFeaturesProgress = installationFlashFeaturesProgress;
    this.installationFlashFeaturesStatus = installationFlashFeaturesStatus;
    this.installationFlashFirmwareHorizontalProgress = installationFlashFirmwareHorizontalProgress;
    this.installationFlashFirmwareProgress = installationFlashFirmwareProgress;
    this.installationFlashFirmwareProgressRowLinearLayout = installationFlashFirmwareProgressRowLinearLayout;
    this.installationFlashFirmwareStatus = installationFlashFirmwareStatus;
    this.installationFlashFirmwareTitleTextView = installationFlashFirmwareTitleTextView;
    this.installationFlashSavingHorizontalProgress = installationFlashSavingHorizontalProgress;
    this.installationFlashSavingProgress = installationFlashSavingProgress;
    this.installationFlashSavingStatus = installationFlashSavingStatus;
    this.navigationBar = navigationBar;
  }

  /**
   * Returns the narrower LinearLayout type, so callers can use layout-specific methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallationFlashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallationFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that inflate returns the layout's own root rather than the
    // parent; attaching, when asked for, is done by hand just below, and bind then runs on the
    // layout root in both cases.
    View root = inflater.inflate(R.layout.fragment_installation_flash, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view that already holds this layout but was inflated elsewhere, for example
   * by a fragment or a list row.
   */
  @NonNull
  public static FragmentInstallationFlashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, while id still holds the
    // value that was not found. Only the first missing view is reported, even when later ones are
    // also absent.
    missingId: {
      id = R.id.installation_flash_configuration_horizontal_progress;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view carries the id.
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

      // The navigation bar is looked up last, so its absence is reported only when all sixteen
      // earlier views were found.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new FragmentInstallationFlashBinding((LinearLayout) rootView,
          installationFlashConfigurationHorizontalProgress, installationFlashConfigurationProgress,
          installationFlashConfigurationProgressRowLinearLayout, installationFlashConfigurationStatus,
          installationFlashConfigurationTitleTextView, installationFlashFeaturesHorizontalProgress,
          installationFlashFeaturesProgress, installationFlashFeaturesStatus,
          installationFlashFirmwareHorizontalProgress, installationFlashFirmwareProgress,
          installationFlashFirmwareProgressRowLinearLayout, installationFlashFirmwareStatus,
          installationFlashFirmwareTitleTextView, installationFlashSavingHorizontalProgress,
          installationFlashSavingProgress, installationFlashSavingStatus, navigationBar);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, if only
    // installation_flash_features_status is absent, id still holds that value at this point and
    // the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on every normal exit from
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
