/*
 * Holds typed references to the fragment_installation_advanced_options layout under a LinearLayout
 * root. These are three MainMenuItem entries for devices and remotes, sensors and virtual cluster,
 * plus a TabBar and a NavigationBar. inflate builds the tree and hands it to bind. bind looks up
 * the five children in order and returns an instance only when every one is found; otherwise it
 * throws with the first missing view's resource name.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

/**
 * The private constructor is reached only from bind, so each public field refers to a view that
 * was found in the bound tree.
 */
public final class FragmentInstallationAdvancedOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainMenuItem installationAdvancedOptionsDevicesAndRemotes;

  @NonNull
  public final MainMenuItem installationAdvancedOptionsSensors;

  @NonNull
  public final MainMenuItem installationAdvancedOptionsVirtualCluster;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  private FragmentInstallationAdvancedOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull MainMenuItem installationAdvancedOptionsDevicesAndRemotes,
      @NonNull MainMenuItem installationAdvancedOptionsSensors,
      @NonNull MainMenuItem installationAdvancedOptionsVirtualCluster,
      @NonNull TabBar mainMenuTabBar, @NonNull NavigationBar navigationBar) {
    this.rootView = rootView;
    this.installationAdvancedOptionsDevicesAndRemotes = installationAdvancedOptionsDevicesAndRemotes;
    this.installationAdvancedOptionsSensors = installationAdvancedOptionsSensors;
    this.installationAdvancedOptionsVirtualCluster = installationAdvancedOptionsVirtualCluster;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallationAdvancedOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallationAdvancedOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's own root for bind;
    // attaching to parent happens next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_installation_advanced_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallationAdvancedOptionsBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, reported below.
    int id;
    // On the first null lookup the break skips the rest and the return, leaving id set to that
    // child for the message below.
    missingId: {
      id = R.id.installation_advanced_options_devices_and_remotes;
      MainMenuItem installationAdvancedOptionsDevicesAndRemotes = ViewBindings.findChildViewById(rootView, id);
      if (installationAdvancedOptionsDevicesAndRemotes == null) {
        break missingId;
      }

      id = R.id.installation_advanced_options_sensors;
      MainMenuItem installationAdvancedOptionsSensors = ViewBindings.findChildViewById(rootView, id);
      if (installationAdvancedOptionsSensors == null) {
        break missingId;
      }

      id = R.id.installation_advanced_options_virtual_cluster;
      MainMenuItem installationAdvancedOptionsVirtualCluster = ViewBindings.findChildViewById(rootView, id);
      if (installationAdvancedOptionsVirtualCluster == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // The navigation bar id is taken from another package's R class rather than this module's,
      // so the view in this layout must carry that id for the lookup to succeed.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type makes this cast throw
      // ClassCastException.
      return new FragmentInstallationAdvancedOptionsBinding((LinearLayout) rootView,
          installationAdvancedOptionsDevicesAndRemotes, installationAdvancedOptionsSensors,
          installationAdvancedOptionsVirtualCluster, mainMenuTabBar, navigationBar);
    }
    // For example, when only the sensors item is absent, the thrown message ends with the resource
    // name of installation_advanced_options_sensors.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
