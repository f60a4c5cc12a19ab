/*
 * Connects a lock-start row's MenuItem field and its click handler to the inflated row layout, and
 * undoes both on unbind. Clicks go through a debouncing listener, so taps that come in quick
 * succession are dropped after the first one before onConfigurationValueClicked runs.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.lockstart.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public class InstallationLockStartListAdapter$LockStartViewHolder_ViewBinding implements Unbinder {
  private InstallationLockStartListAdapter.LockStartViewHolder target;

  private View mMenuItemView;

  public InstallationLockStartListAdapter$LockStartViewHolder_ViewBinding(
      final InstallationLockStartListAdapter.LockStartViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and it throws if the row layout
    // lacks this id.
    view = Utils.findRequiredView(source, R.id.installation_menu_item, "field 'mMenuItem' and method 'onConfigurationValueClicked'");
    target.mMenuItem = Utils.castView(view, R.id.installation_menu_item, "field 'mMenuItem'", MenuItem.class);
    mMenuItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfigurationValueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InstallationLockStartListAdapter.LockStartViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuItem = null;

    // The listener is cleared along with the field, because the listener keeps a reference to the
    // view holder.
    mMenuItemView.setOnClickListener(null);
    mMenuItemView = null;
  }
}
