/*
 * Gives typed access to the views of the vehicle transmission screen layout: a tab bar, a
 * navigation bar and two buttons, vehicleTransmissionAutomatic and vehicleTransmissionManual,
 * under a LinearLayout root. The inflate overloads build the tree and pass it to bind, which looks
 * up the four children by id in order. bind constructs the binding only when all four exist. The
 * first absent child ends binding with a NullPointerException naming its id.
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

public final class FragmentVehicleTransmissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final Button vehicleTransmissionAutomatic;

  @NonNull
  public final Button vehicleTransmissionManual;

  /**
   * Private, so every instance comes from bind with all four views already checked non-null.
   */
  private FragmentVehicleTransmissionBinding(@NonNull LinearLayout rootView,
      @NonNull TabBar mainMenuTabBar, @NonNull NavigationBar navigationBar,
      @NonNull Button vehicleTransmissionAutomatic, @NonNull Button vehicleTransmissionManual) {
    this.rootView = rootView;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
    this.vehicleTransmissionAutomatic = vehicleTransmissionAutomatic;
    this.vehicleTransmissionManual = vehicleTransmissionManual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleTransmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleTransmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root for bind. Attaching is left to
    // addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vehicle_transmission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleTransmissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // This id comes from a separate resource class, unlike the other three lookups.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.vehicle_transmission_automatic;
      Button vehicleTransmissionAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTransmissionAutomatic == null) {
        break missingId;
      }

      id = R.id.vehicle_transmission_manual;
      Button vehicleTransmissionManual = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTransmissionManual == null) {
        break missingId;
      }

      return new FragmentVehicleTransmissionBinding((LinearLayout) rootView, mainMenuTabBar,
          navigationBar, vehicleTransmissionAutomatic, vehicleTransmissionManual);
    }
    // If both buttons are missing, only the automatic one is reported, since its lookup runs first
    // and breaks out with id still set to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
