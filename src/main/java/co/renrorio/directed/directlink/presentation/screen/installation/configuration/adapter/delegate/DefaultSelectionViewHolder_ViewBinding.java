/*
 * Resolves the name and value text views of a default row by id into the view holder's
 * package-visible fields, and sets them back to null on unbind. Unbind may run only once for each
 * instance.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

/**
 * View Holder Binding for the Default Selection View Holder.
 */

public class DefaultSelectionViewHolder_ViewBinding implements Unbinder {
    private DefaultSelectionViewHolder target;

    public DefaultSelectionViewHolder_ViewBinding(DefaultSelectionViewHolder target, View source) {
        this.target = target;

        // Throws if configuration_name is missing or is not a TextView. The quoted field name
        // appears in that error.
        target.mConfigurationName = Utils.findRequiredViewAsType(source,
                R.id.configuration_name, "field 'mConfigurationName'",
                TextView.class);
        target.mConfigurationValue = Utils.findRequiredViewAsType(source,
                R.id.configuration_value, "field 'mConfigurationValue'",
                TextView.class);
    }

    @Override
    public void unbind() {
        DefaultSelectionViewHolder target = this.target;
        // Clearing target before the fields makes any later unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mConfigurationName = null;
        target.mConfigurationValue = null;
    }
}
