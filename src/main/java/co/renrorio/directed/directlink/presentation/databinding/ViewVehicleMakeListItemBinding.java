/*
 * Wraps the view_vehicle_make_list_item layout, a ConstraintLayout holding one MenuItem widget
 * from the project's view.widgets.core package. inflate builds the tree and defers to bind. bind
 * finds the widget by id and throws if it is missing, so callers can use vehicleMakeMenuItem
 * without a null check.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public final class ViewVehicleMakeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This MenuItem is the type imported from view.widgets.core, not android.view.MenuItem.
   * findChildViewById returns it as that type without checking it first.
   */
  @NonNull
  public final MenuItem vehicleMakeMenuItem;

  private ViewVehicleMakeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuItem vehicleMakeMenuItem) {
    this.rootView = rootView;
    this.vehicleMakeMenuItem = vehicleMakeMenuItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVehicleMakeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVehicleMakeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the root unattached. The addView below attaches it
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vehicle_make_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVehicleMakeListItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Only vehicle_make_menu_item is checked, so reaching the error path always means that id is
    // absent from the tree.
    missingId: {
      id = R.id.vehicle_make_menu_item;
      MenuItem vehicleMakeMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMakeMenuItem == null) {
        break missingId;
      }

      return new ViewVehicleMakeListItemBinding((ConstraintLayout) rootView, vehicleMakeMenuItem);
    }
    // The message is built from the root's resources, so the resource name must resolve there, or
    // getResourceName throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
