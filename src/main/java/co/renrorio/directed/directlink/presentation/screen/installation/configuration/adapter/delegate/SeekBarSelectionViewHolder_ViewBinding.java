/*
 * Wires the seven views of a slider row (form row, expandable layout, name and value labels, seek
 * bar, minus and plus buttons) into the matching view holder fields, and releases all of them on
 * unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * View Holder Binding for the Seek Bar selection View Holder.
 */

public class SeekBarSelectionViewHolder_ViewBinding implements Unbinder {
    private SeekBarSelectionViewHolder target;

    public SeekBarSelectionViewHolder_ViewBinding(SeekBarSelectionViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing from the inflated
        // layout or the view has a different class. The configuration_name and configuration_value
        // ids are also used by the other row layouts.
        target.mFormRow = Utils.findRequiredViewAsType(source, R.id.recycler_item_slider_form_row, "field 'mFormRow'", LinearLayout.class);
        target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'mExpandableLayout'", ExpandableLayout.class);
        target.mExpandButtonName = Utils.findRequiredViewAsType(source, R.id.configuration_name, "field 'mExpandButtonName'", TextView.class);
        target.mExpandButtonValue = Utils.findRequiredViewAsType(source, R.id.configuration_value, "field 'mExpandButtonValue'", TextView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.slider_selector, "field 'mSeekBar'", SeekBar.class);
        target.mDecreaseValue = Utils.findRequiredViewAsType(source, R.id.slider_minus, "field 'mDecreaseValue'", Button.class);
        target.mIncreaseValue = Utils.findRequiredViewAsType(source, R.id.slider_plus, "field 'mIncreaseValue'", Button.class);
    }

    @Override
    public void unbind() {
        SeekBarSelectionViewHolder target = this.target;
        // Target is nulled before the fields are cleared, so a second unbind fails here instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set in the constructor, so the holder no longer references any row
        // view after unbind.
        target.mFormRow = null;
        target.mExpandableLayout = null;
        target.mExpandButtonName = null;
        target.mExpandButtonValue = null;
        target.mSeekBar = null;
        target.mDecreaseValue = null;
        target.mIncreaseValue = null;
    }
}
