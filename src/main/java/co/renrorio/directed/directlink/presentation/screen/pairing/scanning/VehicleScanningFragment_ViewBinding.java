/*
 * Binds the scan results list and the swipe-to-refresh layout of a VehicleScanningFragment from
 * its root view after the base class binds its own views. unbind clears these fields before the
 * base class clears its own.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public final class VehicleScanningFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private VehicleScanningFragment target;

  public VehicleScanningFragment_ViewBinding(VehicleScanningFragment target, View source) {
    super(target, source);

    this.target = target;

    // An optional lookup leaves the field null if the layout lacks that id, so either view may be
    // null.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.scan_results, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VehicleScanningFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    super.unbind();
  }
}
