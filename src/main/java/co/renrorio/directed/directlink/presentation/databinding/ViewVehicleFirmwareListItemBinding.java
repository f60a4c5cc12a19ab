/*
 * Wraps the view_vehicle_firmware_list_item layout, whose ConstraintLayout root holds a
 * MainMenuItem row and a state icon inside its own ConstraintLayout container. The inflate
 * overloads build the tree and call bind. bind finds the row, the icon and the container by id, in
 * that order, and throws naming the first one that is missing. Callers get all three as public
 * fields plus the root.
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
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem;

public final class ViewVehicleFirmwareListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MainMenuItem is the project's own widget type from view.widgets.core. findChildViewById hands
   * back the found view as this type without checking it.
   */
  @NonNull
  public final MainMenuItem firmwareItem;

  /**
   * The icon is looked up from the root, not from its container, so it only has to be a descendant
   * somewhere below the root.
   */
  @NonNull
  public final ImageView firmwareStateIcon;

  /**
   * This container is a separate ConstraintLayout found by id. It is a different object from the
   * root, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout firmwareStateIconContainer;

  private ViewVehicleFirmwareListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainMenuItem firmwareItem, @NonNull ImageView firmwareStateIcon,
      @NonNull ConstraintLayout firmwareStateIconContainer) {
    this.rootView = rootView;
    this.firmwareItem = firmwareItem;
    this.firmwareStateIcon = firmwareStateIcon;
    this.firmwareStateIconContainer = firmwareStateIconContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVehicleFirmwareListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVehicleFirmwareListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vehicle_firmware_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVehicleFirmwareListItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // The order is firmware_item, then firmware_state_icon, then firmware_state_icon_container.
    // For example, if only the container is missing, the first two lookups succeed and id holds
    // the container's id at the break.
    missingId: {
      id = R.id.firmware_item;
      MainMenuItem firmwareItem = ViewBindings.findChildViewById(rootView, id);
      if (firmwareItem == null) {
        break missingId;
      }

      id = R.id.firmware_state_icon;
      ImageView firmwareStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (firmwareStateIcon == null) {
        break missingId;
      }

      id = R.id.firmware_state_icon_container;
      ConstraintLayout firmwareStateIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (firmwareStateIconContainer == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all three children were found.
      return new ViewVehicleFirmwareListItemBinding((ConstraintLayout) rootView, firmwareItem,
          firmwareStateIcon, firmwareStateIconContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
