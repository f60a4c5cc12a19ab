/*
 * Binds a remote row's view holder to its inflated layout. The constructor looks up the menu item
 * view, stores it in the holder's mMenuItem field and routes its clicks to onRemoteClicked. unbind
 * reverses both steps and can run only once per instance.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotes.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public class InstallationRemoteListAdapter$RemoteViewHolder_ViewBinding implements Unbinder {
  private InstallationRemoteListAdapter.RemoteViewHolder target;

  private View view2131296840;

  public InstallationRemoteListAdapter$RemoteViewHolder_ViewBinding(
      final InstallationRemoteListAdapter.RemoteViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.installation_menu_item, "field 'mMenuItem' and method 'onRemoteClicked'");
    target.mMenuItem = Utils.castView(view, R.id.installation_menu_item, "field 'mMenuItem'", MenuItem.class);
    // Kept so unbind can later detach the listener from this same view.
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InstallationRemoteListAdapter.RemoteViewHolder target = this.target;
    // A second unbind call fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuItem = null;

    view2131296840.setOnClickListener(null);
    view2131296840 = null;
  }
}
