/*
 * Wraps the section layout, whose ConstraintLayout root holds a single text view. The inflate
 * overloads create the tree, optionally attach it to a parent and then call bind. bind finds the
 * text view by id and casts the root. A missing text view raises an exception naming its id, and a
 * root that is not a ConstraintLayout fails the cast.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

/** A view binding for {@link co.renrorio.directed.directlink.presentation.R.layout#view_section}. */
public final class ViewSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionText;

  private ViewSectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sectionText) {
    this.rootView = rootView;
    this.sectionText = sectionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is detached.
   */
  @NonNull
  public static ViewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately and only when requested. parent must be non-null if
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.view_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionBinding bind(@NonNull View rootView) {
    // With one required child, a plain null check replaces the labelled-block pattern used for
    // layouts with several children.
    int id = R.id.section_text;
    TextView sectionText = ViewBindings.findChildViewById(rootView, id);
    if (sectionText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException when rootView is not a ConstraintLayout.
    return new ViewSectionBinding((ConstraintLayout) rootView, sectionText);
  }
}
