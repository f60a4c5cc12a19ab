/*
 * Shows a list of Remote items, each as a menu item with the remote's name and a remotely loaded
 * image. The adapter inflates a row layout for each holder and gives the holder a position
 * callback. When a row is tapped, the holder's click handler notifies that callback, which looks
 * up the Remote at that position and passes it to the listener supplied at construction.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

import com.squareup.picasso.Picasso;

public class InstallationRemoteListAdapter extends RecyclerViewListAdapter<Remote, InstallationRemoteListAdapter.RemoteViewHolder> {

    /**
     * Static, so every image request from every holder carries this same tag.
     */
    private static final String LOAD_IMAGE_REQUEST_TAG = "InstallationRemoteListAdapter.LoadImageRequest";
    private RecyclerViewItemClickListener<Remote> mItemClickListener;

    public InstallationRemoteListAdapter(final RecyclerViewItemClickListener<Remote> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public RemoteViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final Context context = parent.getContext();
        final View view = LayoutInflater.from(context).inflate(R.layout.view_installation_list_item, parent, false);
        // The lambda resolves the position to its Remote only when the click happens, so it uses
        // whatever list the adapter holds at that moment.
        return new RemoteViewHolder(context, view, position -> mItemClickListener.onClick(getElement(position)));
    }

    public static class RemoteViewHolder extends RecyclerViewHolder<Remote> {

        @BindView(R.id.installation_menu_item) MenuItem mMenuItem;

        private Context mContext;

        public RemoteViewHolder(Context context, View itemView, ClickListener clickListener) {
            super(itemView, clickListener);
            mContext = context;
        }

        @Override
        public void bindElement(final Remote remote) {
            // Holders are recycled, so a load still running for a previous remote is cancelled
            // first; otherwise its image could land in this row after the new one.
            Picasso.get().cancelRequest(mMenuItem.getImageView());
            mMenuItem.setText(remote.getName());
            mMenuItem.setImageVisibility(View.VISIBLE);
            Picasso.get().load(remote.getImageUri()).tag(LOAD_IMAGE_REQUEST_TAG).error(R.drawable.ic_noimage).into(mMenuItem.getImageView());
        }

        @OnClick(R.id.installation_menu_item) public void onRemoteClicked(){
            notifyClickListener();
        }

    }
}
