/*
 * Binds the item_search_device_wss_pair_ds4 layout: a LinearLayout root with a device icon, name,
 * type and information texts, and a check image. inflate creates the tree, and bind resolves the
 * five children by id, building the binding only when all are present and otherwise throwing with
 * the missing view's name. Unlike the item_search_device binding, it has a check image and no
 * image layout, image view or progress bar. As there, deviceNameTextView uses the other package's
 * R id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ItemSearchDeviceWssPairDs4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView deviceIconImageView;

  @NonNull
  public final TextView deviceInformationTextView;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final TextView deviceTypeTextView;

  /**
   * Required like the other children; bind throws if the layout has no view with
   * R.id.imageViewCheck.
   */
  @NonNull
  public final ImageView imageViewCheck;

  private ItemSearchDeviceWssPairDs4Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView deviceIconImageView,
      @NonNull TextView deviceInformationTextView, @NonNull TextView deviceNameTextView,
      @NonNull TextView deviceTypeTextView, @NonNull ImageView imageViewCheck) {
    this.rootView = rootView;
    this.deviceIconImageView = deviceIconImageView;
    this.deviceInformationTextView = deviceInformationTextView;
    this.deviceNameTextView = deviceNameTextView;
    this.deviceTypeTextView = deviceTypeTextView;
    this.imageViewCheck = imageViewCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDeviceWssPairDs4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only layout params; attach stays false so inflate returns the layout root for
   * bind, and addView attaches it afterwards when attachToParent is true.
   */
  @NonNull
  public static ItemSearchDeviceWssPairDs4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_device_wss_pair_ds4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDeviceWssPairDs4Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.deviceIconImageView;
      AppCompatImageView deviceIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconImageView == null) {
        break missingId;
      }

      id = R.id.deviceInformationTextView;
      TextView deviceInformationTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceInformationTextView == null) {
        break missingId;
      }

      // The only id here read from the other package's R; the view in this layout must match that
      // value, or the lookup misses and bind throws.
      id = com.norlera.android.directlink.retrax.R.id.deviceNameTextView;
      TextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.deviceTypeTextView;
      TextView deviceTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeTextView == null) {
        break missingId;
      }

      id = R.id.imageViewCheck;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout throws ClassCastException for any other root type,
      // even with all five children found.
      return new ItemSearchDeviceWssPairDs4Binding((LinearLayout) rootView, deviceIconImageView,
          deviceInformationTextView, deviceNameTextView, deviceTypeTextView, imageViewCheck);
    }
    // Example: if the icon and information text are found but deviceNameTextView is not, id holds
    // the other package's deviceNameTextView value, and that id's resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
