/*
 * Shows a configuration feature's name and the public name of its selected value as two text
 * lines. The fallback delegate creates it for rows that no other delegate claims and passes each
 * bound feature to bindElement.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;

/**
 * View Holder for the "Default" delegate. Will be called from the Adapter if no other delegate can handle the view type.
 */

public class DefaultSelectionViewHolder extends RecyclerViewHolder<ConfigurationFeature> {
    @BindView(R.id.configuration_name)
    TextView mConfigurationName;

    @BindView(R.id.configuration_value)
    TextView mConfigurationValue;

    DefaultSelectionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindElement(ConfigurationFeature element) {
        // The label is looked up from the feature's stored selected index, so the row shows
        // whatever index was last set on the feature.
        int currentSelectedIndex = element.getSelectedValueIndex();
        mConfigurationName.setText(element.getName());
        // Requires the selected index to resolve to a value, because getPublicName is called on
        // the result directly.
        mConfigurationValue.setText(element.getValueAtIndex(currentSelectedIndex).getPublicName());
    }
}
