/*
 * Wraps the pairing list item card whose only bound child is a broadcast-name text view. inflate
 * expands the layout and passes the root to bind. bind finds that text view by id, or throws a
 * NullPointerException naming the id when it is absent.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ViewVehiclePairingWithoutVinListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvVehicleBroadcastName;

  private ViewVehiclePairingWithoutVinListItemBinding(@NonNull CardView rootView,
      @NonNull TextView tvVehicleBroadcastName) {
    this.rootView = rootView;
    this.tvVehicleBroadcastName = tvVehicleBroadcastName;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVehiclePairingWithoutVinListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVehiclePairingWithoutVinListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; parent only lends layout params. The optional
    // addView attaches it afterwards.
    View root = inflater.inflate(R.layout.view_vehicle_pairing_without_vin_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVehiclePairingWithoutVinListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before the lookup, so a break carries the missing id out of the block, while the
    // success path returns inside it.
    missingId: {
      id = R.id.tv_vehicle_broadcast_name;
      TextView tvVehicleBroadcastName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleBroadcastName == null) {
        break missingId;
      }

      // The root must be a CardView; a layout with a different root fails with ClassCastException.
      return new ViewVehiclePairingWithoutVinListItemBinding((CardView) rootView,
          tvVehicleBroadcastName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
