/*
 * Binds the previous-installation view holder's menu item to its field and sends clicks on it to
 * the holder's onPreviousInstallationButton. The constructor does the lookup and attaches the
 * listener, and unbind later drops both references.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.previous.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public class PreviousInstallationListAdapter$PreviousInstallationViewHolder_ViewBinding implements Unbinder {
  private PreviousInstallationListAdapter.PreviousInstallationViewHolder target;

  private View mPreviousInstallationButtonView;

  public PreviousInstallationListAdapter$PreviousInstallationViewHolder_ViewBinding(
      final PreviousInstallationListAdapter.PreviousInstallationViewHolder target, View source) {
    this.target = target;

    View view;
    // The lookup fails at bind time if the layout has no view with this id, so a renamed id in
    // item_all_menu_entry shows up when the holder is built, not on a later click.
    view = Utils.findRequiredView(source, R.id.item_all_basic_menu_item_menu_item, "field 'mPreviousInstallationButton' and method 'onPreviousInstallationButton'");
    target.mPreviousInstallationButton = Utils.castView(view, R.id.item_all_basic_menu_item_menu_item, "field 'mPreviousInstallationButton'", MenuItem.class);
    mPreviousInstallationButtonView = view;
    // The debouncing listener filters out rapid repeated taps, so a double tap does not report two
    // selections.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousInstallationButton();
      }
    });
  }

  @Override
  public void unbind() {
    PreviousInstallationListAdapter.PreviousInstallationViewHolder target = this.target;
    // A second unbind call throws, because the target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviousInstallationButton = null;

    // Removing the listener drops the anonymous class that captured the holder, so the view no
    // longer refers to it.
    mPreviousInstallationButtonView.setOnClickListener(null);
    mPreviousInstallationButtonView = null;
  }
}
