/*
 * Wraps the pairing list item card layout in typed references to its image and two text views.
 * Both inflate overloads expand the layout and pass its root to bind. bind looks each child up by
 * id and builds the binding, or throws a NullPointerException that names the first id it could not
 * find.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ViewVehiclePairingWithVinListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgAndroid;

  @NonNull
  public final TextView tvVehicleIdentifier;

  @NonNull
  public final TextView tvVehicleYearMakeModel;

  private ViewVehiclePairingWithVinListItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imgAndroid, @NonNull TextView tvVehicleIdentifier,
      @NonNull TextView tvVehicleYearMakeModel) {
    this.rootView = rootView;
    this.imgAndroid = imgAndroid;
    this.tvVehicleIdentifier = tvVehicleIdentifier;
    this.tvVehicleYearMakeModel = tvVehicleYearMakeModel;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVehiclePairingWithVinListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVehiclePairingWithVinListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so parent only supplies layout params; when
    // attachToParent is true, addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.view_vehicle_pairing_with_vin_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVehiclePairingWithVinListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the missing view's id.
    // Success returns from inside the block, which means the code after it runs only on failure.
    missingId: {
      id = R.id.img_android;
      ImageView imgAndroid = ViewBindings.findChildViewById(rootView, id);
      if (imgAndroid == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_identifier;
      TextView tvVehicleIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleIdentifier == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_year_make_model;
      TextView tvVehicleYearMakeModel = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleYearMakeModel == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a CardView; any other root type throws
      // ClassCastException here.
      return new ViewVehiclePairingWithVinListItemBinding((CardView) rootView, imgAndroid,
          tvVehicleIdentifier, tvVehicleYearMakeModel);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
