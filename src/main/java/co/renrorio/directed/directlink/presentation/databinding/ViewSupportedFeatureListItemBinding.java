/*
 * Wraps the supported-feature list item: a LinearLayout root with one required image view. The
 * inflate overloads create the tree, attach it to a parent only when asked and then delegate to
 * bind. bind looks up the image view and casts the root. If the image view is missing, bind throws
 * an exception naming its id instead of producing a binding.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

/** A view binding for {@link co.renrorio.directed.directlink.presentation.R.layout#view_supported_feature_list_item}. */
public final class ViewSupportedFeatureListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vehicleFirmwareButton;

  private ViewSupportedFeatureListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView vehicleFirmwareButton) {
    this.rootView = rootView;
    this.vehicleFirmwareButton = vehicleFirmwareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupportedFeatureListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupportedFeatureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used during inflation but the tree is not attached here. With attachToParent true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.view_supported_feature_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupportedFeatureListItemBinding bind(@NonNull View rootView) {
    // A single required child, so one null check suffices instead of a labelled block.
    int id = R.id.vehicle_firmware_button;
    ImageView vehicleFirmwareButton = ViewBindings.findChildViewById(rootView, id);
    if (vehicleFirmwareButton == null) {
      // getResourceName gives the entry's full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ViewSupportedFeatureListItemBinding((LinearLayout) rootView, vehicleFirmwareButton);
  }
}
