/*
 * Binds the vehicle selection row, a LinearLayout holding one MenuItem widget found by id. inflate
 * expands the layout and passes its root to bind. bind returns the binding, or throws a
 * NullPointerException naming the id if the MenuItem is not found.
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
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public final class ViewVehicleSelectionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItem vehicleSelectionAdapterItem;

  private ViewVehicleSelectionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItem vehicleSelectionAdapterItem) {
    this.rootView = rootView;
    this.vehicleSelectionAdapterItem = vehicleSelectionAdapterItem;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVehicleSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVehicleSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent supplies layout params and addView attaches only
    // when requested.
    View root = inflater.inflate(R.layout.view_vehicle_selection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVehicleSelectionListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets a failed lookup break out with id still set to the missing view's id;
    // reaching the code after the block always means failure.
    missingId: {
      id = R.id.vehicle_selection_adapter_item;
      MenuItem vehicleSelectionAdapterItem = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSelectionAdapterItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one or this throws
      // ClassCastException.
      return new ViewVehicleSelectionListItemBinding((LinearLayout) rootView,
          vehicleSelectionAdapterItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
