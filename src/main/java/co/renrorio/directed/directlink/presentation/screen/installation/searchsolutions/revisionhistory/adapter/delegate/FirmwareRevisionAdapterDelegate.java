/*
 * Creates and binds the regular firmware revision row, which is used for every position except the
 * first. The first row is handled by the top-revision delegate, which uses another layout but the
 * same view holder class, so both layouts must provide the version and notes views.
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

public class FirmwareRevisionAdapterDelegate implements AdapterDelegate<List<FirmwareRevision>> {

    private LayoutInflater mLayoutInflater;

    public FirmwareRevisionAdapterDelegate(Activity activity) {
        // The inflater is taken from the activity once and reused for every row this delegate
        // creates.
        mLayoutInflater = activity.getLayoutInflater();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing the parent lets the row's root layout parameters resolve. Passing false for
        // attachToRoot leaves attaching the row to the RecyclerView.
        View view = mLayoutInflater.inflate(R.layout.item_firmware_revision, parent, false);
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
        // For a list of three revisions this returns true at positions 1 and 2 and false at
        // position 0.
        return position != 0;
    }
}
