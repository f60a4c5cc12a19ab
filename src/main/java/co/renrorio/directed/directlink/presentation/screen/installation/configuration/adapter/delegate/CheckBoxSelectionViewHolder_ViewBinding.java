/*
 * Looks up the two views of a checkbox row by id and stores them in the view holder's fields, then
 * clears them again on unbind. ButterKnife.bind in the view holder's constructor creates it.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

/**
 * View Holder Binding for the CheckBox selection View Holder.
 */
public class CheckBoxSelectionViewHolder_ViewBinding implements Unbinder {
    private CheckBoxSelectionViewHolder target;

    public CheckBoxSelectionViewHolder_ViewBinding(CheckBoxSelectionViewHolder target, View source) {
        this.target = target;

        // Throws with the quoted field name if the layout lacks this id or the view has a
        // different class, so a mismatched layout shows up as soon as a holder is created.
        target.mConfigurationNameTextView = Utils.findRequiredViewAsType(
                source, R.id.configuration_name, "field 'mConfigurationNameTextView'",
                TextView.class);
        target.mConfigurationValueSwitch = Utils.findRequiredViewAsType(
                source, R.id.configuration_value_switch, "field 'mConfigurationValueSwitch'",
                SwitchCompat.class);
    }

    @Override
    public void unbind() {
        CheckBoxSelectionViewHolder target = this.target;
        // Because target is nulled right after this check, a second unbind throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mConfigurationNameTextView = null;
        target.mConfigurationValueSwitch = null;
    }
}
