/*
 * Binds the device card layout: a CardView root holding a device image, a name text and an
 * information text. inflate builds the layout and delegates to bind, which looks up the three
 * views in order. bind returns a binding only when all three are found. A failed lookup leaves the
 * block, and the exception names that view's id.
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

public final class ViewDeviceItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView deviceImageView;

  @NonNull
  public final TextView deviceInformationTextView;

  @NonNull
  public final TextView deviceNameTextView;

  private ViewDeviceItemBinding(@NonNull CardView rootView, @NonNull ImageView deviceImageView,
      @NonNull TextView deviceInformationTextView, @NonNull TextView deviceNameTextView) {
    this.rootView = rootView;
    this.deviceImageView = deviceImageView;
    this.deviceInformationTextView = deviceInformationTextView;
    this.deviceNameTextView = deviceNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; with attachToParent true it must not be null,
    // or addView throws.
    View root = inflater.inflate(R.layout.view_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The image and name ids come from com.norlera.android.directlink.retrax.R, while the
      // information id comes from this module's R. Each must match the id in the layout or its
      // lookup returns null.
      id = com.norlera.android.directlink.retrax.R.id.deviceImageView;
      // Cast to ImageView on assignment, so a view of another type under this id throws
      // ClassCastException.
      ImageView deviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceImageView == null) {
        break missingId;
      }

      // Reached only after the image view was found, so a failure here reports the information id
      // even if the name view is also missing.
      id = R.id.deviceInformationTextView;
      TextView deviceInformationTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceInformationTextView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.deviceNameTextView;
      TextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      // All three views were found; a root that is not a CardView throws ClassCastException.
      return new ViewDeviceItemBinding((CardView) rootView, deviceImageView,
          deviceInformationTextView, deviceNameTextView);
    }
    // Reports the last assigned id, which is the first one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
