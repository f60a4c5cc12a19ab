/*
 * Binds the remote brand list item layout, a LinearLayout root with one MenuItem child that
 * becomes the public remoteBrandMenuItem field. inflate builds the view tree and passes its root
 * to bind, the single place where the child is resolved and the binding object created.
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

public final class ViewInstallationRemoteBrandListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItem remoteBrandMenuItem;

  private ViewInstallationRemoteBrandListItemBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItem remoteBrandMenuItem) {
    this.rootView = rootView;
    this.remoteBrandMenuItem = remoteBrandMenuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstallationRemoteBrandListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstallationRemoteBrandListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_installation_remote_brand_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstallationRemoteBrandListItemBinding bind(@NonNull View rootView) {
    // The labelled block lets a failed lookup jump to the shared error path with id still holding
    // the missing view's id. getResourceName then turns that id into a readable name for the
    // NullPointerException.
    int id;
    missingId: {
      id = R.id.remote_brand_menu_item;
      MenuItem remoteBrandMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (remoteBrandMenuItem == null) {
        break missingId;
      }

      return new ViewInstallationRemoteBrandListItemBinding((LinearLayout) rootView,
          remoteBrandMenuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
