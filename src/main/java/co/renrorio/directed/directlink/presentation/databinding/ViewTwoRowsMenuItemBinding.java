/*
 * Wraps the view_two_rows_menu_item layout, a LinearLayout holding two TextViews that the binding
 * exposes as menuItemText and menuItem2Text. The inflate overloads create the tree and defer to
 * bind. bind looks up both texts by id and throws on the first one that is missing. A successful
 * bind therefore guarantees that both fields are non-null.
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

public final class ViewTwoRowsMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the field order, bind looks this view up first, through the menu_item2_text id.
   */
  @NonNull
  public final TextView menuItem2Text;

  @NonNull
  public final TextView menuItemText;

  private ViewTwoRowsMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView menuItem2Text, @NonNull TextView menuItemText) {
    this.rootView = rootView;
    this.menuItem2Text = menuItem2Text;
    this.menuItemText = menuItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwoRowsMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTwoRowsMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this point. Attaching, when asked for, is done
    // separately so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.view_two_rows_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTwoRowsMenuItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // The search order is menu_item2_text and then menu_item_text. If both are absent, the message
    // reports menu_item2_text, because the block is left before id changes.
    missingId: {
      id = R.id.menu_item2_text;
      TextView menuItem2Text = ViewBindings.findChildViewById(rootView, id);
      if (menuItem2Text == null) {
        break missingId;
      }

      id = R.id.menu_item_text;
      TextView menuItemText = ViewBindings.findChildViewById(rootView, id);
      if (menuItemText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children were found, so a wrong root type
      // fails with ClassCastException, not with the missing-view error.
      return new ViewTwoRowsMenuItemBinding((LinearLayout) rootView, menuItem2Text, menuItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
