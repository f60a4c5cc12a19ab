/*
 * Contract the configuration presenter uses to drive its screen. It covers replacing or refreshing
 * the feature list, expanding slider rows, opening the default value selector for one feature, and
 * finishing with the edited configurations. It extends LoadDataView, which supplies the loading
 * and error display the presenter also calls.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration;

import co.renrorio.directed.directlink.presentation.data.model.DisplayableItem;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate.SeekBarSelectionViewHolder;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

public interface BaseFeatureConfigurationView extends LoadDataView {

    void updateConfigurationOptions(List<DisplayableConfigurationFeature> displayableConfigurationFeatures);

    void expandItem(DisplayableItem item, SeekBarSelectionViewHolder viewHolder);

    void navigateToDefaultValueSelectorForResult(Installation installation,
                                                 Vehicle vehicle,
                                                 DisplayableConfigurationFeature item);

    /**
     * Called on back press with the installation's configurations as the screen's result.
     */
    void finishWithResult(List<ConfigurationFeature> result);

    void notifyConfigurationOptionsChanged();
}
