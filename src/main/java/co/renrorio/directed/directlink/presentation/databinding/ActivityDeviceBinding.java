/*
 * Gives typed access to the views of the device screen: four menu buttons, a TabBar and a
 * NavigationBar from this module's own widgets, under a LinearLayout root. inflate builds the
 * activity_device layout and passes its root to bind. bind resolves each view by id in a fixed
 * order. It returns one object holding all six views, or throws an exception naming the first id
 * with no view behind it.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

public final class ActivityDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bleDebugMainMenuDirectedToolingButton;

  @NonNull
  public final Button bleDebugMainMenuDiscoveryButton;

  @NonNull
  public final Button bleDebugMainMenuKey2GoButton;

  @NonNull
  public final Button bleDebugMainMenuVirtualClusterButton;

  /**
   * A TabBar from the project's own widget package. ViewBindings.findChildViewById returns it
   * typed without a cast, so a view of another class under this id would fail where the value is
   * assigned.
   */
  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  private ActivityDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull Button bleDebugMainMenuDirectedToolingButton,
      @NonNull Button bleDebugMainMenuDiscoveryButton,
      @NonNull Button bleDebugMainMenuKey2GoButton,
      @NonNull Button bleDebugMainMenuVirtualClusterButton, @NonNull TabBar mainMenuTabBar,
      @NonNull NavigationBar navigationBar) {
    this.rootView = rootView;
    this.bleDebugMainMenuDirectedToolingButton = bleDebugMainMenuDirectedToolingButton;
    this.bleDebugMainMenuDiscoveryButton = bleDebugMainMenuDiscoveryButton;
    this.bleDebugMainMenuKey2GoButton = bleDebugMainMenuKey2GoButton;
    this.bleDebugMainMenuVirtualClusterButton = bleDebugMainMenuVirtualClusterButton;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind; parent must be non-null if
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // Every lookup writes its id first, so a break leaves id naming the view that was missing.
    missingId: {
      id = R.id.ble_debug_main_menu_directed_tooling_button;
      Button bleDebugMainMenuDirectedToolingButton = ViewBindings.findChildViewById(rootView, id);
      if (bleDebugMainMenuDirectedToolingButton == null) {
        break missingId;
      }

      id = R.id.ble_debug_main_menu_discovery_button;
      Button bleDebugMainMenuDiscoveryButton = ViewBindings.findChildViewById(rootView, id);
      if (bleDebugMainMenuDiscoveryButton == null) {
        break missingId;
      }

      id = R.id.ble_debug_main_menu_key_2_go_button;
      Button bleDebugMainMenuKey2GoButton = ViewBindings.findChildViewById(rootView, id);
      if (bleDebugMainMenuKey2GoButton == null) {
        break missingId;
      }

      id = R.id.ble_debug_main_menu_virtual_cluster_button;
      Button bleDebugMainMenuVirtualClusterButton = ViewBindings.findChildViewById(rootView, id);
      if (bleDebugMainMenuVirtualClusterButton == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // navigation_bar is resolved through another module's R class, while the other ids use this
      // package's R.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityDeviceBinding((LinearLayout) rootView,
          bleDebugMainMenuDirectedToolingButton, bleDebugMainMenuDiscoveryButton,
          bleDebugMainMenuKey2GoButton, bleDebugMainMenuVirtualClusterButton, mainMenuTabBar,
          navigationBar);
    }
    // If main_menu_tab_bar is missing but the four buttons were found, those buttons are dropped
    // and the message ends with a name such as package:id/main_menu_tab_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
