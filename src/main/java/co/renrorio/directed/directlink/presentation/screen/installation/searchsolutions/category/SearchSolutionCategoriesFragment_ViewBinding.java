/*
 * Binds a SearchSolutionCategoriesFragment's recycler view after the base fragment's bindings are
 * in place. On unbind it clears that field before the base class clears its own.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public final class SearchSolutionCategoriesFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private SearchSolutionCategoriesFragment target;

  public SearchSolutionCategoriesFragment_ViewBinding(
      SearchSolutionCategoriesFragment target, View source) {
    super(target, source);

    this.target = target;

    // This is an optional lookup. If the layout has no view with this id, the field is set to null
    // instead of failing, so callers must check it.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.solution_categories_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchSolutionCategoriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
