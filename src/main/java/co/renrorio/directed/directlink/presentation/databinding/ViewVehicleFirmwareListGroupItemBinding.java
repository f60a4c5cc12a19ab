/*
 * Wraps the view_vehicle_firmware_list_group_item layout, a LinearLayout with one TextView exposed
 * as titleTextView. The inflate overloads create the tree and pass it to bind. bind finds the
 * title by id and throws if it is absent. Unlike the other ids here, the title's id is taken from
 * a different R class than the layout.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ViewVehicleFirmwareListGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is found through the separately sourced id in bind, so it is non-null only when the
   * layout's text view uses that id.
   */
  @NonNull
  public final TextView titleTextView;

  private ViewVehicleFirmwareListGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVehicleFirmwareListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVehicleFirmwareListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind work on the layout's own root. Attaching happens
    // separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_vehicle_firmware_list_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVehicleFirmwareListGroupItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // This id comes from com.norlera.android.directlink.retrax.R, not the R used for the
      // layout, so the layout's child must carry that same id value.
      id = com.norlera.android.directlink.retrax.R.id.titleTextView;
      // findChildViewById searches the root's descendants. A null result sends control out of the
      // labelled block to the error path.
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewVehicleFirmwareListGroupItemBinding((LinearLayout) rootView, titleTextView);
    }
    // The name is resolved through the root's resources. If that id has no name in those
    // resources, getResourceName throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
