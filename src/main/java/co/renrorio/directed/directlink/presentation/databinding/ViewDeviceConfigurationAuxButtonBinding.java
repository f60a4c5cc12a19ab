/*
 * Binds the aux button layout: a ConstraintLayout root and one Button. inflate builds the layout
 * and calls bind, which finds the button by id. bind returns a binding holding both, or throws a
 * NullPointerException naming the id if the button is absent.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ViewDeviceConfigurationAuxButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button auxButton;

  private ViewDeviceConfigurationAuxButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button auxButton) {
    this.rootView = rootView;
    this.auxButton = auxButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceConfigurationAuxButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceConfigurationAuxButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.view_device_configuration_aux_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceConfigurationAuxButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup searches the root's descendants; if none has this id, the block is left with id
      // still set to it for the message.
      id = R.id.auxButton;
      Button auxButton = ViewBindings.findChildViewById(rootView, id);
      if (auxButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ViewDeviceConfigurationAuxButtonBinding((ConstraintLayout) rootView, auxButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
