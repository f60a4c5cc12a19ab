/*
 * Binds the menu_item_help_icon layout, a ConstraintLayout root with a single AppCompatImageView,
 * help_icon_view. inflate creates the views and delegates to bind. bind can also wrap a root
 * inflated elsewhere, and it fails with a NullPointerException when the image view is absent.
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

public final class MenuItemHelpIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView helpIconView;

  private MenuItemHelpIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView helpIconView) {
    this.rootView = rootView;
    this.helpIconView = helpIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemHelpIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemHelpIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation instead of being passed to the inflater.
    // As a result, the returned root is always the inflated layout, never the parent.
    View root = inflater.inflate(R.layout.menu_item_help_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemHelpIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AppCompatImageView helpIconView = ViewBindings.findChildViewById(rootView, R.id.help_icon_view);
      if (helpIconView == null) {
        id = R.id.help_icon_view;
        break missingId;
      }
      // The root's type is checked only here by the cast to ConstraintLayout, after the child was
      // found.
      return new MenuItemHelpIconBinding((ConstraintLayout) rootView, helpIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
