/*
 * Binds the installation list item layout, whose LinearLayout root holds one MenuItem, and exposes
 * that MenuItem as a public field. Both inflate overloads end in bind, which finds the child by id
 * and either builds the binding or throws. bind also works on a root that was inflated elsewhere.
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

public final class ViewInstallationListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's descendants in bind, so it is never the root view itself.
   */
  @NonNull
  public final MenuItem installationMenuItem;

  private ViewInstallationListItemBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItem installationMenuItem) {
    this.rootView = rootView;
    this.installationMenuItem = installationMenuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstallationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstallationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the call return the layout's own root rather than the parent, while
    // a non-null parent still shapes its layout params. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_installation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstallationListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.installation_menu_item;
      MenuItem installationMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (installationMenuItem == null) {
        break missingId;
      }

      return new ViewInstallationListItemBinding((LinearLayout) rootView, installationMenuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
