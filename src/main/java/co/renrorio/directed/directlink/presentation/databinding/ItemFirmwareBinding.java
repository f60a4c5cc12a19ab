/*
 * Binds the item_firmware layout, rooted at a LinearLayout, to two TextViews and a status
 * ImageView. Both inflate overloads inflate the layout and pass the root to bind, which checks the
 * name, the product name and the status icon in that order. The instance exists only if all three
 * are found; otherwise a NullPointerException names the first one missing.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ItemFirmwareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firmwareAdapterFirmwareName;

  @NonNull
  public final TextView firmwareAdapterFirmwareProductName;

  @NonNull
  public final ImageView firmwareAdapterFirmwareStatusIcon;

  /**
   * Private, so only bind creates instances, after all three views have been found.
   */
  private ItemFirmwareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firmwareAdapterFirmwareName,
      @NonNull TextView firmwareAdapterFirmwareProductName,
      @NonNull ImageView firmwareAdapterFirmwareStatusIcon) {
    this.rootView = rootView;
    this.firmwareAdapterFirmwareName = firmwareAdapterFirmwareName;
    this.firmwareAdapterFirmwareProductName = firmwareAdapterFirmwareProductName;
    this.firmwareAdapterFirmwareStatusIcon = firmwareAdapterFirmwareStatusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root in XML are not applied until
   * the root is added to one.
   */
  @NonNull
  public static ItemFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so any parent only supplies layout params; attaching is done below.
    View root = inflater.inflate(R.layout.item_firmware, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirmwareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before each search; if the product name is missing after the name was found, id
    // holds R.id.firmware_adapter_firmware_product_name when the block is left.
    missingId: {
      id = R.id.firmware_adapter_firmware_name;
      TextView firmwareAdapterFirmwareName = ViewBindings.findChildViewById(rootView, id);
      if (firmwareAdapterFirmwareName == null) {
        break missingId;
      }

      id = R.id.firmware_adapter_firmware_product_name;
      TextView firmwareAdapterFirmwareProductName = ViewBindings.findChildViewById(rootView, id);
      if (firmwareAdapterFirmwareProductName == null) {
        break missingId;
      }

      id = R.id.firmware_adapter_firmware_status_icon;
      ImageView firmwareAdapterFirmwareStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (firmwareAdapterFirmwareStatusIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemFirmwareBinding((LinearLayout) rootView, firmwareAdapterFirmwareName,
          firmwareAdapterFirmwareProductName, firmwareAdapterFirmwareStatusIcon);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
