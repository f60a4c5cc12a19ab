/*
 * Binds the layout_loading_screen layout, whose ConstraintLayout root carries a ProgressBar and a
 * TextView. bind resolves progress, then takes the root as relativeLayout, then resolves text, and
 * builds the binding from these plus the root. A missing child ends the sequence in a
 * NullPointerException naming its id.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class LayoutLoadingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView text;

  private LayoutLoadingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout relativeLayout,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.progress = progress;
    this.relativeLayout = relativeLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation. Attachment, if asked for, happens
    // through addView on the next lines.
    View root = inflater.inflate(R.layout.layout_loading_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }
      // The root view itself is bound as relativeLayout.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      // This lookup runs after the root cast. A root that is not a ConstraintLayout therefore
      // throws ClassCastException before text is checked, while a missing progress is still
      // reported first.
      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }
      // rootView and relativeLayout refer to the same ConstraintLayout, so getRoot() and
      // relativeLayout return the same object.
      return new LayoutLoadingScreenBinding((ConstraintLayout) rootView, progress, relativeLayout,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
