/*
 * Creates and binds the first row of the revision list using its own "top" layout. Binding is the
 * same as in the regular delegate: version and notes text are copied into the same view holder
 * class.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.adapter.delegate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.device.FirmwareRevision;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

public class FirmwareTopRevisionAdapterDelegate implements AdapterDelegate<List<FirmwareRevision>> {

    private LayoutInflater mLayoutInflater;

    public FirmwareTopRevisionAdapterDelegate(Activity activity) {
        // The inflater is taken from the activity once and reused for every row this delegate
        // creates.
        mLayoutInflater = activity.getLayoutInflater();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.item_firmware_revision_top, parent, false);
        // The holder class is shared with the regular row, so the top layout must also contain the
        // version and notes view IDs.
        return new FirmwareRevisionItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<FirmwareRevision> elements, int position, RecyclerView.ViewHolder holder) {
        // This cast holds because onCreateViewHolder always returns a
        // FirmwareRevisionItemViewHolder.
        FirmwareRevisionItemViewHolder vh = (FirmwareRevisionItemViewHolder) holder;
        vh.mVersion.setText(elements.get(position).getVersion());
        vh.mNotes.setText(elements.get(position).getNotes());
    }

    @Override
    public boolean isForViewType(List<FirmwareRevision> elements, int position) {
        // Only position 0 matches, so at most one row per list uses this delegate, and none if the
        // list is empty.
        return position == 0;
    }
}
