/*
 * Wraps the item_search_solution_category layout, a LinearLayout root with one MenuItem, in an
 * object that holds typed references to both. Both inflate overloads end in bind, and bind can
 * also wrap a view inflated elsewhere. bind looks up the required child once and either returns
 * the binding or throws.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public final class ItemSearchSolutionCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItem categoryMenuItem;

  private ItemSearchSolutionCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItem categoryMenuItem) {
    this.rootView = rootView;
    this.categoryMenuItem = categoryMenuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSolutionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSolutionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params. Attaching happens
    // separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_search_solution_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSolutionCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the child is absent, the break skips the return, and the code below turns the id into
      // its resource name for the error message.
      MenuItem categoryMenuItem = ViewBindings.findChildViewById(rootView, R.id.category_menu_item);
      if (categoryMenuItem == null) {
        id = R.id.category_menu_item;
        break missingId;
      }

      return new ItemSearchSolutionCategoryBinding((LinearLayout) rootView, categoryMenuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
