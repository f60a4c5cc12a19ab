/*
 * Gives typed access to the item_search_solution_product layout, a LinearLayout root with one
 * MenuItem child. inflate builds the views and hands the root to bind. bind on its own serves
 * views inflated elsewhere, resolving the child once and failing fast when it is missing.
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

public final class ItemSearchSolutionProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItem productMenuItem;

  private ItemSearchSolutionProductBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItem productMenuItem) {
    this.rootView = rootView;
    this.productMenuItem = productMenuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSolutionProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSolutionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. With false there, the parent only
    // supplies layout params, and addView attaches the root afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_search_solution_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSolutionProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      MenuItem productMenuItem = ViewBindings.findChildViewById(rootView, R.id.product_menu_item);
      if (productMenuItem == null) {
        id = R.id.product_menu_item;
        break missingId;
      }

      // The cast to LinearLayout runs only after the lookup succeeds, so a root of another type
      // surfaces as a ClassCastException rather than the missing-view error.
      return new ItemSearchSolutionProductBinding((LinearLayout) rootView, productMenuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
