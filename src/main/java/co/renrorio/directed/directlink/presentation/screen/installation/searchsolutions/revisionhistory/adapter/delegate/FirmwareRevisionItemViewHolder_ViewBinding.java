/*
 * Sets and clears a FirmwareRevisionItemViewHolder's two text view fields. The constructor looks
 * up each required view by ID in the source view, and unbind nulls both fields and the stored
 * target, which can happen only once.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.adapter.delegate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class FirmwareRevisionItemViewHolder_ViewBinding implements Unbinder {
  private FirmwareRevisionItemViewHolder target;

  public FirmwareRevisionItemViewHolder_ViewBinding(FirmwareRevisionItemViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the ID is missing from the source view or the view is not a TextView.
    // The quoted field name is used in that error message.
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.firmware_revision_history_adapter_version, "field 'mVersion'", TextView.class);
    target.mNotes = Utils.findRequiredViewAsType(source, R.id.firmware_revision_history_adapter_notes, "field 'mNotes'", TextView.class);
  }

  @Override
  public void unbind() {
    FirmwareRevisionItemViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersion = null;
    target.mNotes = null;
  }
}
