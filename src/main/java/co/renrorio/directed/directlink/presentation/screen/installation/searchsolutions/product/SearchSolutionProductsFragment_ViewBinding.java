/*
 * Binds the solution_result_recycler_view RecyclerView into the products fragment after the base
 * fragment bindings are set up.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class SearchSolutionProductsFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private SearchSolutionProductsFragment target;

  public SearchSolutionProductsFragment_ViewBinding(SearchSolutionProductsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required: a missing view or a view of another type throws here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.solution_result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchSolutionProductsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a later unbind call throws.
    this.target = null;

    target.mRecyclerView = null;

    // The base bindings are released after mRecyclerView.
    super.unbind();
  }
}
