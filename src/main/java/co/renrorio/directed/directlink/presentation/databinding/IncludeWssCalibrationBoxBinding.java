/*
 * Binds a layout whose ConstraintLayout root holds a single required ImageView. inflate builds the
 * view tree and passes its root to bind, which finds the image by id and wraps both in an
 * immutable holder, or throws a NullPointerException naming the id if the image is absent.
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

/**
 * A view binding for the {@link R.layout#include_wss_calibration_box} layout.
 */
@SuppressWarnings("ALL")
public final class IncludeWssCalibrationBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView4;

  private IncludeWssCalibrationBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView4) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWssCalibrationBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWssCalibrationBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout parameters can be computed, because attaching happens
    // separately below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_wss_calibration_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWssCalibrationBoxBinding bind(@NonNull View rootView) {
    // Tracks the id of the view currently looked up so a missing one can be reported.
    int id;
    // With a single lookup, id can only be imageView4 when the break is taken, so the message
    // always names that resource.
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      return new IncludeWssCalibrationBoxBinding((ConstraintLayout) rootView, imageView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
