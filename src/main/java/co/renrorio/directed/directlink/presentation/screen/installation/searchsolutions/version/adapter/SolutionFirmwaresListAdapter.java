/*
 * Shows a list of Firmware entries in a RecyclerView, one row per item with its name, product name
 * and a status icon. The adapter inflates each row and gives the holder a position callback that
 * resolves the tapped position to its Firmware and passes it to the listener supplied at
 * construction. The holder fills in the text and picks the icon from the firmware's state.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

import timber.log.Timber;

public class SolutionFirmwaresListAdapter extends RecyclerViewListAdapter<Firmware, SolutionFirmwaresListAdapter.SolutionFirmwareViewHolder> {

    private RecyclerViewItemClickListener<Firmware> mItemClickListener;

    public SolutionFirmwaresListAdapter(RecyclerViewItemClickListener<Firmware> itemClickListener) {
        super();
        mItemClickListener = itemClickListener;
    }

    @Override
    public SolutionFirmwareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_firmware, parent, false);
        // getElement resolves the position when the tap happens, so the listener gets whatever
        // item sits at that position at that moment.
        return new SolutionFirmwareViewHolder(view, position -> mItemClickListener.onClick(getElement(position)));
    }

    public static class SolutionFirmwareViewHolder extends RecyclerViewHolder<Firmware> {

        @BindView(R.id.firmware_adapter_firmware_name) TextView mFirmwareName;
        @BindView(R.id.firmware_adapter_firmware_status_icon) ImageView mFirmwareStatusIcon;
        @BindView(R.id.firmware_adapter_firmware_product_name) TextView mProductName;

        public SolutionFirmwareViewHolder(View itemView, ClickListener clickListener) {
            super(itemView, clickListener);
            // The whole row is the tap target rather than any single child view.
            itemView.setOnClickListener(view -> notifyClickListener());
        }

        @Override
        public void bindElement(Firmware firmware) {
            mFirmwareName.setText(firmware.getName());
            mProductName.setText(firmware.getProductName());
            setStatusIconDrawable(firmware.getState());
        }

        // 1 = published, 2 = internal, 3 = beta, 4 = alpha
        private void setStatusIconDrawable(int state) {
            switch (state) {
                case 1:
                    mFirmwareStatusIcon.setImageResource(R.drawable.ic_published);
                    break;
                case 2:
                    mFirmwareStatusIcon.setImageResource(R.drawable.ic_internal);
                    break;
                case 3:
                    mFirmwareStatusIcon.setImageResource(R.drawable.ic_beta);
                    break;
                case 4:
                    mFirmwareStatusIcon.setImageResource(R.drawable.ic_alpha);
                    break;
                default:
                    // For any other state the icon is left unchanged, so a recycled row keeps the
                    // icon of the firmware it showed before; only an error is logged.
                    Timber.e("Unknown firmware status [%s]", state);
            }
        }
    }
}
