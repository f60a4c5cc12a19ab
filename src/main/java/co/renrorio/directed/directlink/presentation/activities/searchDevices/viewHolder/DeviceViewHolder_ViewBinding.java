/*
 * Binds seven views of a DeviceViewHolder row to the holder's fields and nulls them on unbind: the
 * icon, three texts, a progress bar, an image layout and an image. All lookups happen at once in
 * the constructor, against the given root view. unbind drops the target first, so a repeated call
 * throws instead of running twice.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public final class DeviceViewHolder_ViewBinding implements Unbinder {
  private DeviceViewHolder target;

  public DeviceViewHolder_ViewBinding(DeviceViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another class, makes the constructor
    // fail, so the item layout has to contain all seven views.
    target.deviceIconImageView = Utils.findRequiredViewAsType(source, R.id.deviceIconImageView, "field 'deviceIconImageView'", AppCompatImageView.class);
    // The name text and the image take their ids from the com.norlera.android.directlink.retrax R
    // class; the other five use this module's R.
    target.deviceNameTextView = Utils.findRequiredViewAsType(source, com.norlera.android.directlink.retrax.R.id.deviceNameTextView, "field 'deviceNameTextView'", TextView.class);
    target.deviceTypeTextView = Utils.findRequiredViewAsType(source, R.id.deviceTypeTextView, "field 'deviceTypeTextView'", TextView.class);
    target.deviceInformationTextView = Utils.findRequiredViewAsType(source, R.id.deviceInformationTextView, "field 'deviceInformationTextView'", TextView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
    target.deviceImageLayout = Utils.findRequiredViewAsType(source, R.id.deviceImageLayout, "field 'deviceImageLayout'", LinearLayout.class);
    target.deviceImageView = Utils.findRequiredViewAsType(source, com.norlera.android.directlink.retrax.R.id.deviceImageView, "field 'deviceImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Target is read into a local before the field is cleared, so the holder's seven fields can
    // still be nulled after this binding forgets it.
    DeviceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceIconImageView = null;
    target.deviceNameTextView = null;
    target.deviceTypeTextView = null;
    target.deviceInformationTextView = null;
    target.loadingProgressBar = null;
    target.deviceImageLayout = null;
    target.deviceImageView = null;
  }
}
