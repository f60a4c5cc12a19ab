/*
 * Connects a SensorChannelViewHolder to its item layout. The constructor finds the title and value
 * text views and stores them in the holder's public fields, then puts a debounced click listener
 * on the row layout that calls onSensorChannelClicked. unbind undoes all of this and works only
 * once: a second call finds target null and throws.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class SensorChannelsListAdapter$SensorChannelViewHolder_ViewBinding implements Unbinder {
  private SensorChannelsListAdapter.SensorChannelViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same row view it was attached to.
   */
  private View view2131296902;

  public SensorChannelsListAdapter$SensorChannelViewHolder_ViewBinding(final SensorChannelsListAdapter.SensorChannelViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_sensor_title_text_view, "field 'mName'", TextView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.item_sensor_value_text_view, "field 'mValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_sensor_row_linear_layout, "method 'onSensorChannelClicked'");
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSensorChannelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SensorChannelsListAdapter.SensorChannelViewHolder target = this.target;
    // Clearing target first means a repeated unbind fails at once instead of writing to a holder
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mValue = null;

    view2131296902.setOnClickListener(null);
    view2131296902 = null;
  }
}
