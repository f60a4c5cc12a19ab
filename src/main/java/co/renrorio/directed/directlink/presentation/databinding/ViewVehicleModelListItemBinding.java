/*
 * Wraps the view_vehicle_model_list_item layout, a ConstraintLayout holding a key ImageView and a
 * MenuItem widget from view.widgets.core. The inflate overloads create the tree and hand it to
 * bind. bind resolves the image first and then the menu item, stopping at the first missing one
 * and naming it in a NullPointerException. On success both fields and the root are set once and
 * never change.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public final class ViewVehicleModelListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is resolved first in bind, so if it is missing, the menu item is never searched.
   */
  @NonNull
  public final ImageView vehicleKeyImageView;

  /**
   * This MenuItem is the type imported from view.widgets.core. A view with this id but of another
   * class would only fail later, at the point of use.
   */
  @NonNull
  public final MenuItem vehicleModelMenuItem;

  private ViewVehicleModelListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView vehicleKeyImageView, @NonNull MenuItem vehicleModelMenuItem) {
    this.rootView = rootView;
    this.vehicleKeyImageView = vehicleKeyImageView;
    this.vehicleModelMenuItem = vehicleModelMenuItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVehicleModelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVehicleModelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching is done by addView when asked, and bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.view_vehicle_model_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVehicleModelListItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // The order is vehicle_key_image_view, then vehicle_model_menu_item. For example, if both are
    // absent, id still holds the key image id at the break, and the message names that view.
    missingId: {
      id = R.id.vehicle_key_image_view;
      ImageView vehicleKeyImageView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleKeyImageView == null) {
        break missingId;
      }

      id = R.id.vehicle_model_menu_item;
      MenuItem vehicleModelMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelMenuItem == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children were found. A different root
      // type throws ClassCastException here.
      return new ViewVehicleModelListItemBinding((ConstraintLayout) rootView, vehicleKeyImageView,
          vehicleModelMenuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
