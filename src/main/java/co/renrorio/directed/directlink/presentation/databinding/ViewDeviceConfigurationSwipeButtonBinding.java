/*
 * Binds the swipe button layout: a ConstraintLayout root and one AppCompatImageView. inflate
 * creates the layout and passes it to bind, which finds the image view by id. bind returns a
 * binding with both references, or throws naming the id when the view is missing, so no instance
 * is built with a null field.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ViewDeviceConfigurationSwipeButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView auxImageView;

  private ViewDeviceConfigurationSwipeButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView auxImageView) {
    this.rootView = rootView;
    this.auxImageView = auxImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceConfigurationSwipeButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceConfigurationSwipeButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_device_configuration_swipe_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceConfigurationSwipeButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.auxImageView;
      // The found view is cast to AppCompatImageView on assignment, so a view of another type
      // under this id throws ClassCastException rather than breaking out.
      AppCompatImageView auxImageView = ViewBindings.findChildViewById(rootView, id);
      if (auxImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new ViewDeviceConfigurationSwipeButtonBinding((ConstraintLayout) rootView, auxImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
