/*
 * Binds the items_trusted_devices layout, a ConstraintLayout root with the ImageViews
 * imageViewDelDevice and imageViewIcon and the TextView textViewName. Both inflate overloads end
 * in bind. bind resolves the three children in that order and returns a binding holding them. On
 * the first miss it throws a NullPointerException naming the missing id.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ItemsTrustedDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewDelDevice;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewName;

  private ItemsTrustedDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewDelDevice, @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageViewDelDevice = imageViewDelDevice;
    this.imageViewIcon = imageViewIcon;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsTrustedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsTrustedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.items_trusted_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsTrustedDevicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run imageViewDelDevice, imageViewIcon, textViewName, so a layout missing both the
      // icon and the name reports only imageViewIcon.
      ImageView imageViewDelDevice = ViewBindings.findChildViewById(rootView, R.id.imageViewDelDevice);
      if (imageViewDelDevice == null) {
        id = R.id.imageViewDelDevice;
        break missingId;
      }
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, R.id.imageViewIcon);
      if (imageViewIcon == null) {
        id = R.id.imageViewIcon;
        break missingId;
      }
      TextView textViewName = ViewBindings.findChildViewById(rootView, R.id.textViewName);
      if (textViewName == null) {
        id = R.id.textViewName;
        break missingId;
      }
      return new ItemsTrustedDevicesBinding((ConstraintLayout) rootView, imageViewDelDevice,
          imageViewIcon, textViewName);
    }
    // getResourceName turns the numeric id back into its package, type and entry name, so the
    // message shows a readable id instead of a number. It throws Resources.NotFoundException if
    // rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
