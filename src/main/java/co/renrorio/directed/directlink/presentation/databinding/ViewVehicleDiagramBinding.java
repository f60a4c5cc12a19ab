/*
 * Wraps the view_vehicle_diagram layout, whose root is a FrameLayout. The binding exposes no named
 * children, so callers work through getRoot. inflate builds the tree and bind checks the root for
 * null and casts it.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.renrorio.directed.directlink.presentation.R;

public final class ViewVehicleDiagramBinding implements ViewBinding {
  /**
   * This is the only reference kept. Any content inside the frame has to be found or added through
   * getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  private ViewVehicleDiagramBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVehicleDiagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVehicleDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vehicle_diagram, parent, false);
    // The root is attached only on request. attachToParent true with a null parent fails at this
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVehicleDiagramBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the layout's top element is not a FrameLayout.
    return new ViewVehicleDiagramBinding((FrameLayout) rootView);
  }
}
