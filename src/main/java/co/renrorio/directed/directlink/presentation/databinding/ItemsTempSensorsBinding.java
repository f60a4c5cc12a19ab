/*
 * Binds the items_temp_sensors layout, a ConstraintLayout root with an ImageView and a TextView
 * for a sensor's name. inflate produces the root and delegates to bind. bind resolves both
 * children in order and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class ItemsTempSensorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewSensor;

  @NonNull
  public final TextView textViewSensorName;

  private ItemsTempSensorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewSensor, @NonNull TextView textViewSensorName) {
    this.rootView = rootView;
    this.imageViewSensor = imageViewSensor;
    this.textViewSensorName = textViewSensorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsTempSensorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsTempSensorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned root is detached and the caller must add it to a
    // view tree. parent may then be null.
    View root = inflater.inflate(R.layout.items_temp_sensors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsTempSensorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked before the name, so a layout lacking both reports imageViewSensor.
      ImageView imageViewSensor = ViewBindings.findChildViewById(rootView, R.id.imageViewSensor);
      if (imageViewSensor == null) {
        id = R.id.imageViewSensor;
        break missingId;
      }
      TextView textViewSensorName = ViewBindings.findChildViewById(rootView, R.id.textViewSensorName);
      if (textViewSensorName == null) {
        id = R.id.textViewSensorName;
        break missingId;
      }
      // Casting to ConstraintLayout happens last, so a root of another type throws
      // ClassCastException even when both children are present.
      return new ItemsTempSensorsBinding((ConstraintLayout) rootView, imageViewSensor,
          textViewSensorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
