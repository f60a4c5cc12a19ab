/*
 * Binds the installation step layout, a FrameLayout root whose descendants are a ConstraintLayout
 * container, a status image, a FrameLayout checkmark and a title TextView. inflate creates the
 * tree and delegates to bind. bind resolves all four children in a fixed order and returns a
 * binding holding them, or throws naming the first child it could not find. The ids used for the
 * lookups come from several R classes, not all from this module's.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ViewInstallationStepBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final FrameLayout successCheckmark;

  @NonNull
  public final TextView title;

  private ViewInstallationStepBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull AppCompatImageView statusImage,
      @NonNull FrameLayout successCheckmark, @NonNull TextView title) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.statusImage = statusImage;
    this.successCheckmark = successCheckmark;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstallationStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstallationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_installation_step, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstallationStepBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so when several children are absent the exception
    // names the earliest in this order: container, status image, checkmark, title.
    missingId: {
      id = com.norlera.android.directlink.retrax.R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.status_image;
      AppCompatImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.success_checkmark;
      FrameLayout successCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (successCheckmark == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new ViewInstallationStepBinding((FrameLayout) rootView, containerLayout, statusImage,
          successCheckmark, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
