/*
 * Binds the empty list layout: a LinearLayout root and its title TextView. inflate builds the
 * layout and passes the root to bind. bind finds the title by id and returns a binding with both,
 * or throws naming the id.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ViewEmptyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewEmptyListTitle;

  private ViewEmptyListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewEmptyListTitle) {
    this.rootView = rootView;
    this.viewEmptyListTitle = viewEmptyListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout parameters; attaching is done next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_empty_list_title;
      // Only descendants of the root are searched, so the title must be a child view. A view of
      // another type under this id throws ClassCastException.
      TextView viewEmptyListTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyListTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new ViewEmptyListBinding((LinearLayout) rootView, viewEmptyListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
