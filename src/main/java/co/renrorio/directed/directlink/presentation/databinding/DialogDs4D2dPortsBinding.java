/*
 * Binds the dialog_ds4_d2d_ports layout to a holder with its ConstraintLayout root, a Button and
 * an ImageView. inflate passes the inflated root to bind. bind looks up close_button and then
 * ds4_d2d_ports_illustration, and builds the holder only when both exist. The root type here is
 * ConstraintLayout, so getRoot and the cast in bind use that type.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class DialogDs4D2dPortsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This binding attaches no listener, so the code holding the binding must set any click handling
   * on this field.
   */
  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView ds4D2dPortsIllustration;

  private DialogDs4D2dPortsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull ImageView ds4D2dPortsIllustration) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ds4D2dPortsIllustration = ds4D2dPortsIllustration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDs4D2dPortsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDs4D2dPortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ds4_d2d_ports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDs4D2dPortsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ds4_d2d_ports_illustration;
      ImageView ds4D2dPortsIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ds4D2dPortsIllustration == null) {
        break missingId;
      }

      return new DialogDs4D2dPortsBinding((ConstraintLayout) rootView, closeButton,
          ds4D2dPortsIllustration);
    }
    // If close_button is missing, the illustration is never looked up, so the message names
    // close_button even when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
