/*
 * Binds the version list RecyclerView into the fragment after the LoadDataBaseFragment base
 * binding has run. In unbind it clears that reference first and then lets the base clear its own
 * views.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class SearchSolutionVersionSelectionFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private SearchSolutionVersionSelectionFragment target;

  public SearchSolutionVersionSelectionFragment_ViewBinding(SearchSolutionVersionSelectionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.directed_digital_system_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchSolutionVersionSelectionFragment target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
