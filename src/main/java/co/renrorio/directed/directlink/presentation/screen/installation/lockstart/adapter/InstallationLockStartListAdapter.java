/*
 * Shows configuration values as menu rows and reports which value was tapped. Each row's holder
 * turns a click into a position through its base class. The adapter maps that position back to the
 * element in its current list, then calls the listener passed in at construction.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.lockstart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

public class InstallationLockStartListAdapter extends RecyclerViewListAdapter<ConfigurationValue, InstallationLockStartListAdapter.LockStartViewHolder> {

    private RecyclerViewItemClickListener<ConfigurationValue> mItemClickListener;

    public InstallationLockStartListAdapter(RecyclerViewItemClickListener<ConfigurationValue> clickListener) {
        mItemClickListener = clickListener;
    }

    @Override
    public LockStartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInpater = LayoutInflater.from(parent.getContext());
        View view = layoutInpater.inflate(R.layout.view_installation_list_item, parent, false);
        // The element is looked up at click time, so a tap uses whatever list setElements supplied
        // last.
        return new LockStartViewHolder(view, position -> {
            mItemClickListener.onClick(getElement(position));
        });
    }

    public static class LockStartViewHolder extends RecyclerViewHolder<ConfigurationValue> {

        @BindView(R.id.installation_menu_item)
        MenuItem mMenuItem;

        public LockStartViewHolder(View itemView, ClickListener clickListener) {
            super(itemView, clickListener);
        }

        @Override
        public void bindElement(ConfigurationValue element) {
            mMenuItem.setText(element.getPublicName());
            // Rows show only text; the icon is hidden for every value.
            mMenuItem.setImageVisibility(View.GONE);
        }


        @OnClick(R.id.installation_menu_item)
        public void onConfigurationValueClicked() {
            // Delegates to the base holder, which passes a position to the callback the adapter
            // gave this holder.
            notifyClickListener();
        }
    }
}
