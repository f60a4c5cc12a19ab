/*
 * Binds the activity_tes layout, whose FrameLayout root is also exposed as the container field;
 * bind only null-checks and casts the root.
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

import java.util.Objects;

public final class ActivityTesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityTesBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTesBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView before any cast.
    Objects.requireNonNull(rootView, "rootView");

    // container is the root view itself, not a child, so container and getRoot() return the same
    // FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    // The cast throws ClassCastException if the layout root is not a FrameLayout.
    return new ActivityTesBinding((FrameLayout) rootView, container);
  }
}
