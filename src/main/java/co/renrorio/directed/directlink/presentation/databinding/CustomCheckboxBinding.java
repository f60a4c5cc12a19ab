/*
 * Binds the custom_checkbox layout, exposing a frame for the checked state and image views for the
 * status and the unchecked state. Both inflate methods end in bind, which looks up checked_state,
 * status_image and unchecked_state in that order and throws, naming the first id it cannot find;
 * the binding only holds the views and keeps no checked flag of its own.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class CustomCheckboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout checkedState;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final AppCompatImageView uncheckedState;

  private CustomCheckboxBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout checkedState,
      @NonNull AppCompatImageView statusImage, @NonNull AppCompatImageView uncheckedState) {
    this.rootView = rootView;
    this.checkedState = checkedState;
    this.statusImage = statusImage;
    this.uncheckedState = uncheckedState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply the root's layout params without adding
    // it; the add happens below only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.custom_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCheckboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checked_state;
      FrameLayout checkedState = ViewBindings.findChildViewById(rootView, id);
      if (checkedState == null) {
        break missingId;
      }

      id = R.id.status_image;
      AppCompatImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.unchecked_state;
      AppCompatImageView uncheckedState = ViewBindings.findChildViewById(rootView, id);
      if (uncheckedState == null) {
        break missingId;
      }

      // Both the root and checkedState are FrameLayouts, yet they are separate views: checkedState
      // comes from an id lookup, while the root is a cast that throws ClassCastException for any
      // other root type.
      return new CustomCheckboxBinding((FrameLayout) rootView, checkedState, statusImage,
          uncheckedState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
