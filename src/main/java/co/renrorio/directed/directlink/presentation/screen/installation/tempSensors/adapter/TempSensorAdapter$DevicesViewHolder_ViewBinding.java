/*
 * Wires the row holder's menu-item field to the view with the temp-sensor id inside the row, and
 * clears it again on unbind. Clearing the target reference on the first unbind makes any second
 * unbind throw instead of running twice.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public class TempSensorAdapter$DevicesViewHolder_ViewBinding implements Unbinder {
  private TempSensorAdapter.DevicesViewHolder target;

  public TempSensorAdapter$DevicesViewHolder_ViewBinding(TempSensorAdapter.DevicesViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the row layout or the view found is not a
    // MenuItem; the quoted text names the field in that message.
    target.mMenuItem = Utils.findRequiredViewAsType(source, R.id.installation_menu_item_temp_sensor, "field 'mMenuItem'", MenuItem.class);
  }

  @Override
  public void unbind() {
    TempSensorAdapter.DevicesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuItem = null;
  }
}
