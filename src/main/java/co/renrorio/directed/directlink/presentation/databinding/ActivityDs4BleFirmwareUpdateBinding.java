/*
 * Wraps the DS4 BLE firmware update layout, whose only bound view is the root itself. Because of
 * that, bind does no child lookups and never fails for a missing ID.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.renrorio.directed.directlink.presentation.R;

/**
 * A view binding class for the layout file: activity_ds4_ble_firmware_update.xml
 */
public final class ActivityDs4BleFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because the constructor is given the root for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  private ActivityDs4BleFirmwareUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDs4BleFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDs4BleFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent's layout parameters but
    // returns the root itself. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_ds4_ble_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDs4BleFirmwareUpdateBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored silently in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are the same root cast to ConstraintLayout; a root of any other type throws
    // ClassCastException.
    return new ActivityDs4BleFirmwareUpdateBinding((ConstraintLayout) rootView,
        (ConstraintLayout) rootView);
  }
}
