/*
 * Binds the component_expandable_linear_layout_sub_group_title layout, whose only required child
 * is the subGroupTitleTextView text view. The one-argument inflate calls the three-argument one
 * with no parent; that one inflates the layout, optionally adds it to parent and passes the view
 * to bind, which finds the text view or throws, naming its id.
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

public final class ComponentExpandableLinearLayoutSubGroupTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subGroupTitleTextView;

  private ComponentExpandableLinearLayoutSubGroupTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subGroupTitleTextView) {
    this.rootView = rootView;
    this.subGroupTitleTextView = subGroupTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentExpandableLinearLayoutSubGroupTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentExpandableLinearLayoutSubGroupTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here; when attachToParent is true it must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.component_expandable_linear_layout_sub_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentExpandableLinearLayoutSubGroupTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.subGroupTitleTextView;
      TextView subGroupTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subGroupTitleTextView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; another root type makes this cast throw
      // ClassCastException.
      return new ComponentExpandableLinearLayoutSubGroupTitleBinding((LinearLayout) rootView,
          subGroupTitleTextView);
    }
    // Only one id is looked up, so the message always names subGroupTitleTextView when this line
    // is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
