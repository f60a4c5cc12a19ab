/*
 * Wires the three views of a firmware list row into a SolutionFirmwareViewHolder and clears them
 * again: the constructor looks each view up by id in the row and stores it on the holder, and
 * unbind drops the references. unbind must come after construction and works once; a second call
 * throws IllegalStateException.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class SolutionFirmwaresListAdapter$SolutionFirmwareViewHolder_ViewBinding implements Unbinder {
  private SolutionFirmwaresListAdapter.SolutionFirmwareViewHolder target;

  public SolutionFirmwaresListAdapter$SolutionFirmwareViewHolder_ViewBinding(SolutionFirmwaresListAdapter.SolutionFirmwareViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks the id or the
    // view has another type.
    target.mFirmwareName = Utils.findRequiredViewAsType(source, R.id.firmware_adapter_firmware_name, "field 'mFirmwareName'", TextView.class);
    target.mFirmwareStatusIcon = Utils.findRequiredViewAsType(source, R.id.firmware_adapter_firmware_status_icon, "field 'mFirmwareStatusIcon'", ImageView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.firmware_adapter_firmware_product_name, "field 'mProductName'", TextView.class);
  }

  @Override
  public void unbind() {
    SolutionFirmwaresListAdapter.SolutionFirmwareViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirmwareName = null;
    target.mFirmwareStatusIcon = null;
    target.mProductName = null;
  }
}
