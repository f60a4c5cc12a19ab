/*
 * Binds a layout whose LinearLayout root holds one required MenuItem widget. inflate creates the
 * tree and calls bind, which looks the MenuItem up among the root's descendants and returns a
 * holder for both. When the MenuItem is missing, bind throws a NullPointerException that names its
 * id.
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

/**
 * A view binding for the {@link R.layout#item_all_menu_entry} layout.
 */
@SuppressWarnings("ALL")
public final class ItemAllMenuEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItem itemAllBasicMenuItemMenuItem;

  private ItemAllMenuEntryBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItem itemAllBasicMenuItemMenuItem) {
    this.rootView = rootView;
    this.itemAllBasicMenuItemMenuItem = itemAllBasicMenuItemMenuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllMenuEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllMenuEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters matching
    // parent's type, and addView then uses those parameters.
    View root = inflater.inflate(R.layout.item_all_menu_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllMenuEntryBinding bind(@NonNull View rootView) {
    // Tracks the id of the view currently looked up so a missing one can be reported.
    int id;
    // The id is assigned before the lookup, so the throw below reports exactly the one that
    // failed.
    missingId: {
      id = R.id.item_all_basic_menu_item_menu_item;
      MenuItem itemAllBasicMenuItemMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (itemAllBasicMenuItemMenuItem == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings, this cast requires the bound view to be a
      // LinearLayout.
      return new ItemAllMenuEntryBinding((LinearLayout) rootView, itemAllBasicMenuItemMenuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
