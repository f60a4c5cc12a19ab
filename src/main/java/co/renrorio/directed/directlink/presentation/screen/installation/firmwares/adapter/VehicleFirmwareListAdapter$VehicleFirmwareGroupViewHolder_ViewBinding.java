/*
 * Binds the title TextView of a firmware list group holder and clears it again on unbind. The id
 * comes from the R class of the com.norlera.android.directlink.retrax package, the same one the
 * holder's own @BindView names.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlera.android.directlink.retrax.R;

public class VehicleFirmwareListAdapter$VehicleFirmwareGroupViewHolder_ViewBinding implements Unbinder {
  private VehicleFirmwareListAdapter.VehicleFirmwareGroupViewHolder target;

  public VehicleFirmwareListAdapter$VehicleFirmwareGroupViewHolder_ViewBinding(
      VehicleFirmwareListAdapter.VehicleFirmwareGroupViewHolder target, View source) {
    this.target = target;

    // Required lookup: if the layout lacks titleTextView, or that view is not a TextView, the
    // binding throws while it is being constructed.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleFirmwareListAdapter.VehicleFirmwareGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
  }
}
