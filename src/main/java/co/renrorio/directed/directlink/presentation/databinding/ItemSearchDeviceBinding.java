/*
 * Binds the item_search_device layout: a LinearLayout root with a device icon, an image layout, an
 * image view, name, type and information texts, and a loading progress bar. inflate builds the
 * tree, and bind looks up each of the seven children by id, returning the binding only if all are
 * found. Most ids come from this package's R, but deviceImageView and deviceNameTextView are read
 * from another package's R. The layout must therefore carry both sets of values.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ItemSearchDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * AppCompatImageView rather than plain ImageView, so the layout view for this id must be that
   * class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final AppCompatImageView deviceIconImageView;

  @NonNull
  public final LinearLayout deviceImageLayout;

  @NonNull
  public final ImageView deviceImageView;

  @NonNull
  public final TextView deviceInformationTextView;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final TextView deviceTypeTextView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  private ItemSearchDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView deviceIconImageView, @NonNull LinearLayout deviceImageLayout,
      @NonNull ImageView deviceImageView, @NonNull TextView deviceInformationTextView,
      @NonNull TextView deviceNameTextView, @NonNull TextView deviceTypeTextView,
      @NonNull ProgressBar loadingProgressBar) {
    this.rootView = rootView;
    this.deviceIconImageView = deviceIconImageView;
    this.deviceImageLayout = deviceImageLayout;
    this.deviceImageView = deviceImageView;
    this.deviceInformationTextView = deviceInformationTextView;
    this.deviceNameTextView = deviceNameTextView;
    this.deviceTypeTextView = deviceTypeTextView;
    this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; attach stays false so the layout root is
   * returned for bind, and addView attaches it afterwards when asked.
   */
  @NonNull
  public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Seven lookups in field order; the first null stops the block, with id holding the value of
    // the view that was not found.
    missingId: {
      id = R.id.deviceIconImageView;
      AppCompatImageView deviceIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconImageView == null) {
        break missingId;
      }

      id = R.id.deviceImageLayout;
      LinearLayout deviceImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceImageLayout == null) {
        break missingId;
      }

      // This id is read from com.norlera.android.directlink.retrax.R, not this package's R. The
      // layout's view must carry that exact value, or the lookup returns null and bind throws.
      id = com.norlera.android.directlink.retrax.R.id.deviceImageView;
      ImageView deviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceImageView == null) {
        break missingId;
      }

      id = R.id.deviceInformationTextView;
      TextView deviceInformationTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceInformationTextView == null) {
        break missingId;
      }

      // Second id taken from the other package's R; deviceTypeTextView and the lookups after it
      // return to this package's R.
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

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // Only reached with all seven children found; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new ItemSearchDeviceBinding((LinearLayout) rootView, deviceIconImageView,
          deviceImageLayout, deviceImageView, deviceInformationTextView, deviceNameTextView,
          deviceTypeTextView, loadingProgressBar);
    }
    // The id becomes its package:type/entry name through rootView's resources;
    // Resources.getResourceName throws NotFoundException instead when those resources have no
    // entry for the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
