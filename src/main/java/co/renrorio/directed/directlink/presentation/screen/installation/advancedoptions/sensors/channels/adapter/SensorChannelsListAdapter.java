/*
 * Shows SensorChannel objects as list rows with a name and a value, and passes row taps to the
 * listener given to the constructor. onCreateViewHolder inflates the item layout and gives each
 * holder a callback that turns a position back into its SensorChannel through getElement before
 * calling that listener. The holder fills its two text views in bindElement. When its row is
 * clicked it calls the inherited notifyClickListener, and the base holder receives the callback
 * passed to its constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel;

public class SensorChannelsListAdapter extends RecyclerViewListAdapter<SensorChannel, SensorChannelsListAdapter.SensorChannelViewHolder> {

    private RecyclerViewItemClickListener<SensorChannel> mItemClickListener;

    public SensorChannelsListAdapter(RecyclerViewItemClickListener<SensorChannel> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public SensorChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the list
        // while leaving it to the list to attach the row.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sensor, parent, false);
        return new SensorChannelViewHolder(view, (position) ->
                mItemClickListener.onClick(getElement(position)));
    }

    public static class SensorChannelViewHolder extends RecyclerViewHolder<SensorChannel> {

        @BindView(R.id.item_sensor_title_text_view)
        public TextView mName;

        @BindView(R.id.item_sensor_value_text_view)
        public TextView mValue;

        public SensorChannelViewHolder(View itemView, ClickListener listener) {
            super(itemView, listener);
        }

        @Override
        public void bindElement(SensorChannel sensorChannel) {
            mName.setText(sensorChannel.getName());
            mValue.setText(String.valueOf(sensorChannel.getValue()));
        }

        @OnClick(R.id.item_sensor_row_linear_layout)
        public void onSensorChannelClicked() {
            // The row click reaches mItemClickListener only through the ClickListener given to
            // super in the constructor.
            notifyClickListener();
        }
    }

}
