/*
 * Binds a RemoteViewHolder to its row view. The constructor finds the required remote brand menu
 * item, stores it in the holder's mMenuItem, and attaches a debouncing click listener that calls
 * onRemoteBrandClicked. unbind undoes this once: it clears the holder field and the listener, and
 * throws if it is called a second time.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public class InstallationRemoteBrandListAdapter$RemoteViewHolder_ViewBinding implements Unbinder {
  private InstallationRemoteBrandListAdapter.RemoteViewHolder target;

  /**
   * Keeps the clicked view so that unbind can still detach its listener after the target reference
   * has been cleared.
   */
  private View view2131297272;

  public InstallationRemoteBrandListAdapter$RemoteViewHolder_ViewBinding(final InstallationRemoteBrandListAdapter.RemoteViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.remote_brand_menu_item, "field 'mMenuItem' and method 'onRemoteBrandClicked'");
    target.mMenuItem = Utils.castView(view, R.id.remote_brand_menu_item, "field 'mMenuItem'", MenuItem.class);
    view2131297272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoteBrandClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InstallationRemoteBrandListAdapter.RemoteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuItem = null;

    // Removing the listener drops the anonymous class's captured reference to the holder.
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
  }
}
