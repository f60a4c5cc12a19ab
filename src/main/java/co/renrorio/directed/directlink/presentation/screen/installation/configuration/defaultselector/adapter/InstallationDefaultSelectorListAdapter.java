/*
 * Shows a list of ConfigurationValue choices and marks with an orange check mark the one whose
 * index equals the stored selection. The base RecyclerViewListAdapter supplies the elements and
 * the bind call. Each row reports a click through its holder as an index, which the adapter turns
 * back into the element for the caller's listener. setCurrentlySelectedValue only stores the
 * index, so a row changes its mark when it is next bound.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

public class InstallationDefaultSelectorListAdapter extends
        RecyclerViewListAdapter<ConfigurationValue, InstallationDefaultSelectorListAdapter.DefaultSelectionViewHolder> {

    /**
     * Compared with ConfigurationValue.getIndex, not with a list position; for example, with value
     * indices 3, 5 and 7 and a selection of 5, only the second row is checked.
     */
    int mCurrentlySelectedValue;
    private RecyclerViewItemClickListener<ConfigurationValue> mItemClickListener;

    public InstallationDefaultSelectorListAdapter(
            RecyclerViewItemClickListener<ConfigurationValue> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setCurrentlySelectedValue(int currentlySelectedValue) {
        mCurrentlySelectedValue = currentlySelectedValue;
    }

    @Override
    public void onBindViewHolder(DefaultSelectionViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Rows are recycled, so both branches are needed: without hideCheckMark, a reused row
        // would keep the mark of the value it showed before.
        if (getElement(holder.getAdapterPosition()).getIndex() == mCurrentlySelectedValue) {
                holder.showCheckMark();
        } else {
            holder.hideCheckMark();
        }
    }

    @Override
    public DefaultSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .view_installation_default_selector_list_item, parent, false);

        // The lambda receives an index from the holder and resolves it with getElement only when
        // the click happens.
        return new DefaultSelectionViewHolder(v, index -> mItemClickListener.onClick(getElement(index)));
    }

    public static class DefaultSelectionViewHolder extends RecyclerViewHolder<ConfigurationValue> {
        @BindView(R.id.default_selector_label)
        CheckedTextView mSelectorLabel;

        public DefaultSelectionViewHolder(View itemView, ClickListener clickListener) {
            super(itemView, clickListener);
        }

        void showCheckMark() {
            mSelectorLabel.setCheckMarkDrawable(R.drawable.ic_check_mark_orange);
            mSelectorLabel.setChecked(true);
        }

        void hideCheckMark() {
            mSelectorLabel.setCheckMarkDrawable(null);
            mSelectorLabel.setChecked(false);
        }

        @Override
        public void bindElement(ConfigurationValue element) {
            mSelectorLabel.setText(element.getPublicName());
        }

        @OnClick(R.id.default_selector_row)
        public void onValueClicked() {
            notifyClickListener();
        }
    }
}
