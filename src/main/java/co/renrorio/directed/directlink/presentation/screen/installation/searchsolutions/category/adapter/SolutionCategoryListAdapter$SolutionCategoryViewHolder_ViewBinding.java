/*
 * Binds the category_menu_item view of a solution category row: it finds the view, casts it to
 * MenuItem, stores it in the holder and sends its clicks to onCategoryClicked. unbind undoes both
 * the field and the listener.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public class SolutionCategoryListAdapter$SolutionCategoryViewHolder_ViewBinding
    implements Unbinder {
  private SolutionCategoryListAdapter.SolutionCategoryViewHolder target;

  /**
   * Kept separately so that unbind can still remove the click listener after the holder's field
   * has been cleared.
   */
  private View categoryMenuItemView;

  public SolutionCategoryListAdapter$SolutionCategoryViewHolder_ViewBinding(final SolutionCategoryListAdapter.SolutionCategoryViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws when the layout has no category_menu_item; castView then throws if that view is not a
    // MenuItem.
    view = Utils.findRequiredView(source, R.id.category_menu_item, "field 'mMenuItem' and method 'onCategoryClicked'");
    target.mMenuItem = Utils.castView(view, R.id.category_menu_item, "field 'mMenuItem'", MenuItem.class);
    categoryMenuItemView = view;
    // ButterKnife's debouncing listener ignores repeated clicks in quick succession, so one tap
    // reaches onCategoryClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SolutionCategoryListAdapter.SolutionCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuItem = null;

    // Removing the listener drops the view's reference back to the holder.
    categoryMenuItemView.setOnClickListener(null);
    categoryMenuItemView = null;
  }
}
