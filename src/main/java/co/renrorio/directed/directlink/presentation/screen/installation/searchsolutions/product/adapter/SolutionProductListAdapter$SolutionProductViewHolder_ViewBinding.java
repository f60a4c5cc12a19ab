/*
 * Binds the product row's menu item into a SolutionProductViewHolder and sends its clicks to
 * onProductClicked, then undoes both on unbind. The constructor finds the required view by id,
 * casts it into the holder's mMenuItem field, keeps it, and attaches a click listener. unbind
 * clears the target reference first, so a second unbind throws, then nulls the field and detaches
 * the listener.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

/**
 * Implementation of {@link Unbinder} for the {@link co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.adapter.SolutionProductListAdapter.SolutionProductViewHolder}.
 */
public class SolutionProductListAdapter$SolutionProductViewHolder_ViewBinding
    implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null means the bindings are already cleared.
   */
  private SolutionProductListAdapter.SolutionProductViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was added to.
   */
  private View productMenuItemView;

  /**
   * @param target Target view for binding.
   * @param source Source view holding the components of the target.
   */
  public SolutionProductListAdapter$SolutionProductViewHolder_ViewBinding(final SolutionProductListAdapter.SolutionProductViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Fails if source has no view with this id; the description string names the field and method
    // in that failure message.
    view = Utils.findRequiredView(source, R.id.product_menu_item, "field 'mMenuItem' and method 'onProductClicked'");
    target.mMenuItem = Utils.castView(view, R.id.product_menu_item, "field 'mMenuItem'", MenuItem.class);
    productMenuItemView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession, so
    // one tap triggers one onProductClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SolutionProductListAdapter.SolutionProductViewHolder target = this.target;
    // Guards against unbinding twice; the target is cleared before the view work so the check
    // holds even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuItem = null;

    productMenuItemView.setOnClickListener(null);
    productMenuItemView = null;
  }
}
