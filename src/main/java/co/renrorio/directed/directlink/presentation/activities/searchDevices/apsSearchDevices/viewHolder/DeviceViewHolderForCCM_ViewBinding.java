/*
 * Binds the five views of a DeviceViewHolderForCCM row to the holder's fields when it is built
 * over the row's root view, and clears them again on unbind. The binding keeps the holder as its
 * target, so unbind works once: a second call finds target null and throws.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.apsSearchDevices.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public final class DeviceViewHolderForCCM_ViewBinding implements Unbinder {
  private DeviceViewHolderForCCM target;

  public DeviceViewHolderForCCM_ViewBinding(DeviceViewHolderForCCM target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent from source or its view is not of the stated
    // class, so the row layout must contain all five views.
    target.deviceIconImageView = Utils.findRequiredViewAsType(source, R.id.deviceIconImageView, "field 'deviceIconImageView'", AppCompatImageView.class);
    // This id comes from the com.norlera.android.directlink.retrax R class, unlike the other four.
    target.deviceNameTextView = Utils.findRequiredViewAsType(source, com.norlera.android.directlink.retrax.R.id.deviceNameTextView, "field 'deviceNameTextView'", TextView.class);
    target.deviceTypeTextView = Utils.findRequiredViewAsType(source, R.id.deviceTypeTextView, "field 'deviceTypeTextView'", TextView.class);
    target.deviceInformationTextView = Utils.findRequiredViewAsType(source, R.id.deviceInformationTextView, "field 'deviceInformationTextView'", TextView.class);
    target.deviceCheckImageView = Utils.findRequiredViewAsType(source, R.id.imageViewCheck, "field 'deviceCheckImageView'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    // Target is copied to a local before the field is cleared, so the views can still be nulled
    // after the binding drops the holder.
    DeviceViewHolderForCCM target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceIconImageView = null;
    target.deviceNameTextView = null;
    target.deviceTypeTextView = null;
    target.deviceInformationTextView = null;
    target.deviceCheckImageView = null;
  }
}
