/*
 * Wraps the view_vehicle_key_image layout, a ConstraintLayout with one ImageView exposed as
 * vehicleKeyImage. The inflate overloads create the tree and call bind. bind finds the image by id
 * and throws with its resource name if it is absent.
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

public final class ViewVehicleKeyImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is non-null after every successful bind, since bind throws rather than store a
   * missing view.
   */
  @NonNull
  public final ImageView vehicleKeyImage;

  private ViewVehicleKeyImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView vehicleKeyImage) {
    this.rootView = rootView;
    this.vehicleKeyImage = vehicleKeyImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVehicleKeyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVehicleKeyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is a separate step so that the returned
    // root is the inflated view, not the parent.
    View root = inflater.inflate(R.layout.view_vehicle_key_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVehicleKeyImageBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // This block holds a single lookup. Leaving it always means vehicle_key_image was not found,
    // so the message always names that id.
    missingId: {
      id = R.id.vehicle_key_image;
      ImageView vehicleKeyImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleKeyImage == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewVehicleKeyImageBinding((ConstraintLayout) rootView, vehicleKeyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
