/*
 * Shows previous installations as a list of menu entries labelled with vehicle names and reports
 * taps as the tapped response object. The adapter inflates one entry layout per row and gives each
 * holder a position callback. A button click goes through the holder's base click notification
 * into that callback, which looks up the element at that position and passes it to the item click
 * listener supplied by the owner.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.previous.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.PreviousInstallationResultResponse;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

/**
 * Recycler view adapter to display list of previous installations.
 */
public class PreviousInstallationListAdapter
        extends RecyclerViewListAdapter<PreviousInstallationResultResponse, PreviousInstallationListAdapter.PreviousInstallationViewHolder> {

    /**
     * Receives the whole response object for a tapped row, not its position; set once in the
     * constructor and never replaced.
     */
    private RecyclerViewItemClickListener<PreviousInstallationResultResponse> mItemClickListener;

    /**
     * Initialize a new {@link PreviousInstallationListAdapter} with item click listener.
     *
     * @param itemClickListener The click listener for list items.
     */
    public PreviousInstallationListAdapter(
            RecyclerViewItemClickListener<PreviousInstallationResultResponse> itemClickListener) {

        mItemClickListener = itemClickListener;
    }

    @Override
    public PreviousInstallationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_all_menu_entry, parent, false);
        // The lambda maps a clicked position back to the adapter's current element at click time,
        // so a list replaced after binding still resolves to the row now shown at that position.
        return new PreviousInstallationViewHolder(itemView, position ->
                mItemClickListener.onClick(getElement(position)));
    }

    public static class PreviousInstallationViewHolder extends RecyclerViewHolder<PreviousInstallationResultResponse> {

        @BindView(R.id.item_all_basic_menu_item_menu_item)
        public MenuItem mPreviousInstallationButton;

        public PreviousInstallationViewHolder(View itemView, ClickListener listener) {
            super(itemView, listener);
        }

        @Override
        public void bindElement(final PreviousInstallationResultResponse previousInstallation) {
            // Only the vehicle name is displayed; other fields of the response are not shown in
            // the row.
            mPreviousInstallationButton.setText(previousInstallation.getVehicleName());
        }

        @OnClick(R.id.item_all_basic_menu_item_menu_item)
        public void onPreviousInstallationButton() {
            // Uses the click path of the base holder, which was built with the position lambda
            // from onCreateViewHolder as its listener.
            notifyClickListener();
        }
    }
}
