/*
 * Binds the fragment_installation_overview layout, whose root is a LinearLayout, to twenty-nine
 * typed child views. The inflate overloads load the layout and pass its root to bind. bind looks
 * up each view by id in a fixed order, and stops at the first one missing, throwing a
 * NullPointerException that names it. Only when all of them are found does bind call the private
 * constructor, which stores each view in a final field. A binding that exists therefore holds
 * non-null references to every listed view, and getRoot returns the LinearLayout it was built
 * from.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

/**
 * Title text views, rows and their value text views, a save button and the shared tab and
 * navigation bars are all exposed as public final fields. Only navigation_bar takes its id from
 * the R class of another package.
 */
public final class FragmentInstallationOverviewBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it must be a LinearLayout for bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandTitleTextView;

  @NonNull
  public final TextView firmwareTitleTextView;

  /**
   * A LinearLayout row, unlike most of the other rows, which are ConstraintLayouts.
   */
  @NonNull
  public final LinearLayout installationOverviewFeaturesRow;

  @NonNull
  public final TextView installationOverviewFirmwareTextview;

  /**
   * Several rows come in pairs: lockstart, remote brand, remote selection, smartstart, system
   * type, tempsense and transmission each have a ConstraintLayout row field and a same-named
   * TextView field, and bind looks up the row first in each pair.
   */
  @NonNull
  public final ConstraintLayout installationOverviewLockstartRow;

  @NonNull
  public final TextView installationOverviewLockstartTextview;

  @NonNull
  public final ConstraintLayout installationOverviewRemoteBrandRow;

  @NonNull
  public final TextView installationOverviewRemoteBrandTextview;

  @NonNull
  public final ConstraintLayout installationOverviewRemoteSelectionRow;

  @NonNull
  public final TextView installationOverviewRemoteSelectionTextview;

  /**
   * The only Button in this binding; the click handling is left to whoever holds the binding.
   */
  @NonNull
  public final Button installationOverviewSaveButton;

  @NonNull
  public final ConstraintLayout installationOverviewSmartstartRow;

  @NonNull
  public final TextView installationOverviewSmartstartTextview;

  @NonNull
  public final ConstraintLayout installationOverviewSystemTypeRow;

  @NonNull
  public final TextView installationOverviewSystemTypeTextview;

  @NonNull
  public final ConstraintLayout installationOverviewTempsenseRow;

  @NonNull
  public final TextView installationOverviewTempsenseTextview;

  /**
   * The transmission row has a separate label view in addition to its row and text view, unlike
   * the other paired rows.
   */
  @NonNull
  public final TextView installationOverviewTransmissionLabel;

  @NonNull
  public final ConstraintLayout installationOverviewTransmissionRow;

  @NonNull
  public final TextView installationOverviewTransmissionTextview;

  @NonNull
  public final TextView lockStartTitleTextView;

  /**
   * Bound from R.id.main_menu_tab_bar, the same id the main menu binding uses. Each binding
   * searches only beneath its own root, so the two do not clash.
   */
  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final TextView portsTitleTextView;

  /**
   * Found through its own id, primary_installation_overview_firmware_row, which is separate from
   * installation_overview_firmware_textview.
   */
  @NonNull
  public final ConstraintLayout primaryInstallationOverviewFirmwareRow;

  @NonNull
  public final TextView remoteSelectionTitleTextView;

  @NonNull
  public final TextView senseTitleTextView;

  @NonNull
  public final TextView systemTypeTitleTextView;

  /**
   * A second LinearLayout found beneath the root, held apart from the transmission row fields.
   */
  @NonNull
  public final LinearLayout transmissionMainRow;

  /**
   * Private, so instances exist only after bind has found every view. Arguments follow the same
   * order as the fields and the lookups.
   */
  private FragmentInstallationOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brandTitleTextView, @NonNull TextView firmwareTitleTextView,
      @NonNull LinearLayout installationOverviewFeaturesRow,
      @NonNull TextView installationOverviewFirmwareTextview,
      @NonNull ConstraintLayout installationOverviewLockstartRow,
      @NonNull TextView installationOverviewLockstartTextview,
      @NonNull ConstraintLayout installationOverviewRemoteBrandRow,
      @NonNull TextView installationOverviewRemoteBrandTextview,
      @NonNull ConstraintLayout installationOverviewRemoteSelectionRow,
      @NonNull TextView installationOverviewRemoteSelectionTextview,
      @NonNull Button installationOverviewSaveButton,
      @NonNull ConstraintLayout installationOverviewSmartstartRow,
      @NonNull TextView installationOverviewSmartstartTextview,
      @NonNull ConstraintLayout installationOverviewSystemTypeRow,
      @NonNull TextView installationOverviewSystemTypeTextview,
      @NonNull ConstraintLayout installationOverviewTempsenseRow,
      @NonNull TextView installationOverviewTempsenseTextview,
      @NonNull TextView installationOverviewTransmissionLabel,
      @NonNull ConstraintLayout installationOverviewTransmissionRow,
      @NonNull TextView installationOverviewTransmissionTextview,
      @NonNull TextView lockStartTitleTextView, @NonNull TabBar mainMenuTabBar,
      @NonNull NavigationBar navigationBar, @NonNull TextView portsTitleTextView,
      @NonNull ConstraintLayout primaryInstallationOverviewFirmwareRow,
      @NonNull TextView remoteSelectionTitleTextView, @NonNull TextView senseTitleTextView,
      @NonNull TextView systemTypeTitleTextView, @NonNull LinearLayout transmissionMainRow) {
    this.rootView = rootView;
    this.brandTitleTextView = brandTitleTextView;
    this.firmwareTitleTextView = firmwareTitleTextView;
    this.installationOverviewFeaturesRow = installationOverviewFeaturesRow;
    this.installationOverviewFirmwareTextview = installationOverviewFirmwareTextview;
    this.installationOverviewLockstartRow = installationOverviewLockstartRow;
    this.installationOverviewLockstartTextview = installationOverviewLockstartTextview;
    this.installationOverviewRemoteBrandRow = installationOverviewRemoteBrandRow;
    this.installationOverviewRemoteBrandTextview = installationOverviewRemoteBrandTextview;
    this.installationOverviewRemoteSelectionRow = installationOverviewRemoteSelectionRow;
    this.installationOverviewRemoteSelectionTextview = installationOverviewRemoteSelectionTextview;
    this.installationOverviewSaveButton = installationOverviewSaveButton;
    this.installationOverviewSmartstartRow = installationOverviewSmartstartRow;
    this.installationOverviewSmartstartTextview = installationOverviewSmartstartTextview;
    this.installationOverviewSystemTypeRow = installationOverviewSystemTypeRow;
    this.installationOverviewSystemTypeTextview = installationOverviewSystemTypeTextview;
    this.installationOverviewTempsenseRow = installationOverviewTempsenseRow;
    this.installationOverviewTempsenseTextview = installationOverviewTempsenseTextview;
    this.installationOverviewTransmissionLabel = installationOverviewTransmissionLabel;
    this.installationOverviewTransmissionRow = installationOverviewTransmissionRow;
    this.installationOverviewTransmissionTextview = installationOverviewTransmissionTextview;
    this.lockStartTitleTextView = lockStartTitleTextView;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
    this.portsTitleTextView = portsTitleTextView;
    this.primaryInstallationOverviewFirmwareRow = primaryInstallationOverviewFirmwareRow;
    this.remoteSelectionTitleTextView = remoteSelectionTitleTextView;
    this.senseTitleTextView = senseTitleTextView;
    this.systemTypeTitleTextView = systemTypeTitleTextView;
    this.transmissionMainRow = transmissionMainRow;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, and returns the exact view given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallationOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallationOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so that the call returns the layout root that
    // bind expects instead of parent. Passing parent still lets the root take layout parameters
    // from it.
    View root = inflater.inflate(R.layout.fragment_installation_overview, parent, false);
    // Attaching is done by hand after inflating; parent must then be non-null, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the same root is bound, so the binding's getRoot is
    // the inflated layout, never parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInstallationOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of field name, so when several views are missing, the one
    // reported is the first in that order. For example, if the first ten succeed and the save
    // button is missing, id holds R.id.installation_overview_save_button at the break, and no
    // later lookup runs.
    missingId: {
      id = R.id.brandTitleTextView;
      TextView brandTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandTitleTextView == null) {
        break missingId;
      }

      id = R.id.firmwareTitleTextView;
      TextView firmwareTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (firmwareTitleTextView == null) {
        break missingId;
      }

      // The result is typed as LinearLayout, so the view with this id must be a LinearLayout for
      // the assignment to hold.
      id = R.id.installation_overview_features_row;
      LinearLayout installationOverviewFeaturesRow = ViewBindings.findChildViewById(rootView, id);
      if (installationOverviewFeaturesRow == null) {
        break missingId;
      }

      id = R.id.installation_overview_firmware_textview;
      TextView installationOverviewFirmwareTextview = ViewBindings.findChildViewById(rootView, id);
      if (installationOverviewFirmwareTextview == null) {
        break missingId;
      }

      id = R.id.installation_overview_lockstart_row;
      ConstraintLayout installationOverviewLockstartRow = ViewBindings.findChildViewById(rootView, id);
      if (installationOverviewLockstartRow == null) {
        break missingId;
      }

      id = R.id.installation_overview_lockstart_textview;
      TextView installationOverviewLockstartTextview = ViewBindings.findChildViewById(rootView, id);
      if (installationOverviewLockstartTextview == null) {
        break missingId;
      }

      id = R.id.installation_overview_remote_brand_row;
      ConstraintLayout installationOverviewRemoteBrandRow = ViewBindings.findChildViewById(rootView, id);
      if (installationOverviewRemoteBrandRow == null) {
        break missingId;
      }

      id = R.id.installation_overview_remote_brand_textview;
      TextView installationOverviewRemoteBrandTextview = ViewBindings.findChildViewById(rootView, id);
      if (installationOverviewRemoteBrandTextview == null) {
        break missingId;
      }

      id = R.id.installation_overview_remote_selection_row;
      ConstraintLayout installationOverviewRemoteSelectionRow = ViewBindings.findChildViewById(rootView, id);
      if (installationOverviewRemoteSelectionRow == null) {
        break missingId;
      }

      id = R.id.installation_overview_remote_selection_textview;
      TextView installationOverviewRemoteSelectionTextview = ViewBindings.findChildViewById(rootView, id);
      if (installationOverviewRemoteSelectionTextview == null) {
        break missingId;
      }

      // Eleventh lookup; a null here skips the remaining eighteen and reports this id.
      id = R.id.installation_overview_save_button;
      Button installationOverviewSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (installationOverviewSaveButton == null) {
        break missingId;
      }

      id = R.id.installation_overview_smartstart_row;
      ConstraintLayout installationOverviewSmartstartRow = ViewBindings.findChildViewById(rootView, id);
      if (installationOverviewSmartstartRow == null) {
        break missingId;
      }

      id = R.id.installation_overview_smartstart_textview;
      TextView installationOverviewSmartstartTextview = ViewBindings.findChildViewById(rootView, id);
      if (installationOverviewSmartstartTextview == null) {
        break missingId;
      }

      id = R.id.installation_overview_system_type_row;
      ConstraintLayout installationOverviewSystemTypeRow = ViewBindings.findChildViewById(rootView, id);
      if (installationOverviewSystemTypeRow == null) {
        break missingId;
      }

      id = R.id.installation_overview_system_type_textview;
      TextView installationOverviewSystemTypeTextview = ViewBindings.findChildViewById(rootView, id);
      if (installationOverviewSystemTypeTextview == null) {
        break missingId;
      }

      id = R.id.installation_overview_tempsense_row;
      ConstraintLayout installationOverviewTempsenseRow = ViewBindings.findChildViewById(rootView, id);
      if (installationOverviewTempsenseRow == null) {
        break missingId;
      }

      id = R.id.installation_overview_tempsense_textview;
      TextView installationOverviewTempsenseTextview = ViewBindings.findChildViewById(rootView, id);
      if (installationOverviewTempsenseTextview == null) {
        break missingId;
      }

      id = R.id.installation_overview_transmission_label;
      TextView installationOverviewTransmissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (installationOverviewTransmissionLabel == null) {
        break missingId;
      }

      id = R.id.installation_overview_transmission_row;
      ConstraintLayout installationOverviewTransmissionRow = ViewBindings.findChildViewById(rootView, id);
      if (installationOverviewTransmissionRow == null) {
        break missingId;
      }

      id = R.id.installation_overview_transmission_textview;
      TextView installationOverviewTransmissionTextview = ViewBindings.findChildViewById(rootView, id);
      if (installationOverviewTransmissionTextview == null) {
        break missingId;
      }

      id = R.id.lockStartTitleTextView;
      TextView lockStartTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (lockStartTitleTextView == null) {
        break missingId;
      }

      // Same id and widget type as the tab bar in the main menu binding.
      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // Only this lookup takes its id from the other package's R class; every other id here comes
      // from this module's R.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.portsTitleTextView;
      TextView portsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (portsTitleTextView == null) {
        break missingId;
      }

      // A ConstraintLayout, looked up after the ports title.
      id = R.id.primary_installation_overview_firmware_row;
      ConstraintLayout primaryInstallationOverviewFirmwareRow = ViewBindings.findChildViewById(rootView, id);
      if (primaryInstallationOverviewFirmwareRow == null) {
        break missingId;
      }

      id = R.id.remoteSelectionTitleTextView;
      TextView remoteSelectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (remoteSelectionTitleTextView == null) {
        break missingId;
      }

      id = R.id.senseTitleTextView;
      TextView senseTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (senseTitleTextView == null) {
        break missingId;
      }

      id = R.id.systemTypeTitleTextView;
      TextView systemTypeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (systemTypeTitleTextView == null) {
        break missingId;
      }

      // Last of the twenty-nine lookups; passing it means every required view was found.
      id = R.id.transmissionMainRow;
      LinearLayout transmissionMainRow = ViewBindings.findChildViewById(rootView, id);
      if (transmissionMainRow == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout; any other root type throws
      // ClassCastException even after all lookups succeed.
      return new FragmentInstallationOverviewBinding((LinearLayout) rootView, brandTitleTextView,
          firmwareTitleTextView, installationOverviewFeaturesRow,
          installationOverviewFirmwareTextview, installationOverviewLockstartRow,
          installationOverviewLockstartTextview, installationOverviewRemoteBrandRow,
          installationOverviewRemoteBrandTextview, installationOverviewRemoteSelectionRow,
          installationOverviewRemoteSelectionTextview, installationOverviewSaveButton,
          installationOverviewSmartstartRow, installationOverviewSmartstartTextview,
          installationOverviewSystemTypeRow, installationOverviewSystemTypeTextview,
          installationOverviewTempsenseRow, installationOverviewTempsenseTextview,
          installationOverviewTransmissionLabel, installationOverviewTransmissionRow,
          installationOverviewTransmissionTextview, lockStartTitleTextView, mainMenuTabBar,
          navigationBar, portsTitleTextView, primaryInstallationOverviewFirmwareRow,
          remoteSelectionTitleTextView, senseTitleTextView, systemTypeTitleTextView,
          transmissionMainRow);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // id that was not found, and that name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
