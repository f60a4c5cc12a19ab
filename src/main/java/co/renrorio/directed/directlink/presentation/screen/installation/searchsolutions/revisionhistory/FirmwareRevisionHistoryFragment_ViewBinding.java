/*
 * Binds the revision-history fragment's RecyclerView from its layout with ButterKnife, on top of
 * the views its LoadDataBaseFragment base binds, and clears that reference again on unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class FirmwareRevisionHistoryFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private FirmwareRevisionHistoryFragment target;

  public FirmwareRevisionHistoryFragment_ViewBinding(FirmwareRevisionHistoryFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or is not a RecyclerView, so a layout without it fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_solution_revision_history_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FirmwareRevisionHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
