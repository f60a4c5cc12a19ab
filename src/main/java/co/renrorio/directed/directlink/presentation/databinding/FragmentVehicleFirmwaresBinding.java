/*
 * Gives typed access to the views of the vehicle firmwares screen layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree from that layout and pass it to bind.
 * bind finds each required child by id in a fixed order and creates an instance only when all are
 * present. The first child not found stops binding with a NullPointerException that names its id.
 * The empty-list section is held as its own binding object instead of a raw View.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

public final class FragmentVehicleFirmwaresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final RecyclerView vehicleFirmwaresList;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final ViewEmptyListBinding viewEmpty;

  private FragmentVehicleFirmwaresBinding(@NonNull LinearLayout rootView,
      @NonNull TabBar mainMenuTabBar, @NonNull NavigationBar navigationBar,
      @NonNull RecyclerView vehicleFirmwaresList, @NonNull LinearLayout viewContent,
      @NonNull ViewEmptyListBinding viewEmpty) {
    this.rootView = rootView;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
    this.vehicleFirmwaresList = vehicleFirmwaresList;
    this.viewContent = viewContent;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleFirmwaresBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleFirmwaresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build fitting layout params, and attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vehicle_firmwares, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleFirmwaresBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // This id is taken from a different resource class than the rest, so the layout's navigation
      // bar must carry that id.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.vehicle_firmwares_list;
      RecyclerView vehicleFirmwaresList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFirmwaresList == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // The included empty-list layout is found by its root view and then wrapped in its own
      // binding.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      ViewEmptyListBinding binding_viewEmpty = ViewEmptyListBinding.bind(viewEmpty);

      return new FragmentVehicleFirmwaresBinding((LinearLayout) rootView, mainMenuTabBar,
          navigationBar, vehicleFirmwaresList, viewContent, binding_viewEmpty);
    }
    // Only a break gets here, so id holds the first id that was not found. For example, with the
    // tab bar present and the navigation bar absent, the message names the navigation bar's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
