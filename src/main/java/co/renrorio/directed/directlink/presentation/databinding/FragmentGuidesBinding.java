/*
 * Binds the fragment_guides layout, whose ConstraintLayout root holds an app bar with a toolbar,
 * vehicle and firmware labels with their values, a configuration warning, an installation guide
 * button, a next button and a fetching progress bar. Callers either inflate the layout, which then
 * passes the new tree to bind, or call bind on a tree they already hold. bind resolves eleven
 * child ids in order. It either returns an instance holding all of them or throws, naming the
 * first that is absent.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Fields are final and filled once in the private constructor; nothing here changes them later, so
 * they keep pointing at the views of the tree bind received.
 */
public final class FragmentGuidesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView firmwareLabel;

  @NonNull
  public final TextView firmwareName;

  @NonNull
  public final TextView guidesConfigurationWarning;

  @NonNull
  public final Button installationGuide;

  @NonNull
  public final MaterialToolbar navigationTopBar;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final ProgressBar progressBarFetching;

  @NonNull
  public final ConstraintLayout vehicleInfo;

  @NonNull
  public final TextView vehicleLabel;

  @NonNull
  public final TextView vehicleName;

  /**
   * Arguments are stored without checks; bind is the only caller and has already rejected null for
   * each child.
   */
  private FragmentGuidesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView firmwareLabel,
      @NonNull TextView firmwareName, @NonNull TextView guidesConfigurationWarning,
      @NonNull Button installationGuide, @NonNull MaterialToolbar navigationTopBar,
      @NonNull Button nextBtn, @NonNull ProgressBar progressBarFetching,
      @NonNull ConstraintLayout vehicleInfo, @NonNull TextView vehicleLabel,
      @NonNull TextView vehicleName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.firmwareLabel = firmwareLabel;
    this.firmwareName = firmwareName;
    this.guidesConfigurationWarning = guidesConfigurationWarning;
    this.installationGuide = installationGuide;
    this.navigationTopBar = navigationTopBar;
    this.nextBtn = nextBtn;
    this.progressBarFetching = progressBarFetching;
    this.vehicleInfo = vehicleInfo;
    this.vehicleLabel = vehicleLabel;
    this.vehicleName = vehicleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; with true the inflater would return parent
    // instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_guides, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidesBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, reported below.
    int id;
    // In this labelled block, each failed lookup breaks out with id set to that child, and falling
    // out of the block is the only way to reach the throw.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.firmware_label;
      TextView firmwareLabel = ViewBindings.findChildViewById(rootView, id);
      if (firmwareLabel == null) {
        break missingId;
      }

      id = R.id.firmware_name;
      TextView firmwareName = ViewBindings.findChildViewById(rootView, id);
      if (firmwareName == null) {
        break missingId;
      }

      id = R.id.guides_configuration_warning;
      TextView guidesConfigurationWarning = ViewBindings.findChildViewById(rootView, id);
      if (guidesConfigurationWarning == null) {
        break missingId;
      }

      id = R.id.installation_guide;
      Button installationGuide = ViewBindings.findChildViewById(rootView, id);
      if (installationGuide == null) {
        break missingId;
      }

      // Suppose appBarLayout through installation_guide are found but navigation_top_bar is
      // absent. Then id is R.id.navigation_top_bar at the break, the message names it, and the
      // remaining four lookups are skipped.
      id = R.id.navigation_top_bar;
      MaterialToolbar navigationTopBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationTopBar == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.progressBarFetching;
      ProgressBar progressBarFetching = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFetching == null) {
        break missingId;
      }

      id = R.id.vehicle_info;
      ConstraintLayout vehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfo == null) {
        break missingId;
      }

      id = R.id.vehicle_label;
      TextView vehicleLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLabel == null) {
        break missingId;
      }

      id = R.id.vehicle_name;
      TextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the layout's root is another
      // type.
      return new FragmentGuidesBinding((ConstraintLayout) rootView, appBarLayout, firmwareLabel,
          firmwareName, guidesConfigurationWarning, installationGuide, navigationTopBar, nextBtn,
          progressBarFetching, vehicleInfo, vehicleLabel, vehicleName);
    }
    // The message joins a fixed prefix with the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
