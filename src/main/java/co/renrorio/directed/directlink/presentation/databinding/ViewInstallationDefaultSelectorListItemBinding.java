/*
 * Binds the default selector list item: a LinearLayout root holding a CheckedTextView label and a
 * LinearLayout row. inflate builds the layout and calls bind, which finds the label and then the
 * row by id. bind throws naming the first id not found.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ViewInstallationDefaultSelectorListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView defaultSelectorLabel;

  @NonNull
  public final LinearLayout defaultSelectorRow;

  private ViewInstallationDefaultSelectorListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView defaultSelectorLabel, @NonNull LinearLayout defaultSelectorRow) {
    this.rootView = rootView;
    this.defaultSelectorLabel = defaultSelectorLabel;
    this.defaultSelectorRow = defaultSelectorRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstallationDefaultSelectorListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstallationDefaultSelectorListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; with attachToParent true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.view_installation_default_selector_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstallationDefaultSelectorListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so when the label and the row are both missing, the message names the label
      // id.
      id = R.id.default_selector_label;
      CheckedTextView defaultSelectorLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultSelectorLabel == null) {
        break missingId;
      }

      id = R.id.default_selector_row;
      // The row is searched among the root's descendants, so it is a separate view from the root
      // even though both are LinearLayouts.
      LinearLayout defaultSelectorRow = ViewBindings.findChildViewById(rootView, id);
      if (defaultSelectorRow == null) {
        break missingId;
      }

      // Both children were found; a root that is not a LinearLayout throws ClassCastException.
      return new ViewInstallationDefaultSelectorListItemBinding((LinearLayout) rootView,
          defaultSelectorLabel, defaultSelectorRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
