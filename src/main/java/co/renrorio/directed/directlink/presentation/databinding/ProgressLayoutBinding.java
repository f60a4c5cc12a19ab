/*
 * Wraps the progress layout, whose root LinearLayout is also the only view exposed, as
 * progressWheel. Inflating passes the root to bind, which needs no id lookup and only checks for
 * null and casts.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.renrorio.directed.directlink.presentation.R;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout progressWheel;

  private ProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout progressWheel) {
    this.rootView = rootView;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; with attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the progress wheel, so both fields refer to one view; a root that is not
    // a LinearLayout throws ClassCastException here.
    LinearLayout progressWheel = (LinearLayout) rootView;

    return new ProgressLayoutBinding((LinearLayout) rootView, progressWheel);
  }
}
