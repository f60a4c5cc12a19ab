/*
 * Shows remote brands as a RecyclerView list with one MenuItem row per brand. onCreateViewHolder
 * inflates the row layout and gives each holder a callback. That callback turns the clicked
 * adapter position back into its RemoteBrand through getElement and passes it to the listener
 * given at construction. Each holder restyles its row in bindElement and reports clicks through
 * notifyClickListener.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

import com.squareup.picasso.Picasso;

public class InstallationRemoteBrandListAdapter
        extends RecyclerViewListAdapter<RemoteBrand, InstallationRemoteBrandListAdapter.RemoteViewHolder> {

    /**
     * Receives the brand of the clicked row. It is set once, in the constructor.
     */
    private RecyclerViewItemClickListener<RemoteBrand> mItemClickListener;

    public InstallationRemoteBrandListAdapter(RecyclerViewItemClickListener<RemoteBrand> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public RemoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_installation_remote_brand_list_item, parent, false);
        // The element is looked up from the reported position when the click happens, not captured
        // when the holder is created.
        return new RemoteViewHolder(view, position -> mItemClickListener.onClick(getElement(position)));
    }

    /**
     * Used to hold a single item for the recyclerview.
     */
    public static class RemoteViewHolder extends RecyclerViewHolder<RemoteBrand> {

        @BindView(R.id.remote_brand_menu_item)
        MenuItem mMenuItem;

        public RemoteViewHolder(View itemView, RecyclerViewHolder.ClickListener clickListener) {
            super(itemView, clickListener);
        }

        @Override
        public void bindElement(RemoteBrand element) {
            // Cancels any image load still pending for this recycled row's icon, so a late result
            // from a previous brand does not land on it.
            Picasso.get().cancelRequest(mMenuItem.getImageView());
            // A negative product line id shows the name in the alert red color, and zero or a
            // positive id shows it in black. Both branches set a color so a recycled row does not
            // keep the previous one.
            if (element.getProductLineId() < 0) {
                mMenuItem.getTextView().setTextColor(
                        ContextCompat.getColor(mMenuItem.getContext(), R.color.alert_red_foreground));
            } else {
                mMenuItem.getTextView().setTextColor(Color.BLACK);
            }
            mMenuItem.setText(element.getName());

            // Make sure we always remove the icon once we have another item.
            mMenuItem.setImageVisibility(View.GONE);
        }

        /**
         * Wired up through the binding class, whose listener ignores repeated taps that arrive in
         * quick succession.
         */
        @OnClick(R.id.remote_brand_menu_item)
        public void onRemoteBrandClicked() {
            notifyClickListener();
        }
    }
}
