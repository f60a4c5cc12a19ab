/*
 * Holds the version and notes text views of one firmware revision row. Both the regular row layout
 * and the top row layout use this holder.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.adapter.delegate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

public class FirmwareRevisionItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.firmware_revision_history_adapter_version) TextView mVersion;
    @BindView(R.id.firmware_revision_history_adapter_notes) TextView mNotes;

    FirmwareRevisionItemViewHolder(View itemView) {
        super(itemView);
        // Fills the two @BindView fields from itemView. A row layout that lacks either ID fails
        // here, when the holder is created.
        ButterKnife.bind(this, itemView);
    }
}
