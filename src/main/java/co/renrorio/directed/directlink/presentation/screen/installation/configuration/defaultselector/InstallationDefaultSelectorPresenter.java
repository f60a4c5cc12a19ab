/*
 * Feeds the default selector view and reports the chosen value. The constructor keeps only the
 * installation's type. setSeletctions then sends either all values (for EDIT installations) or
 * only the visible ones, plus the previously selected index. onValueClicked logs the choice and
 * asks the view to finish with it.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector;

import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.presenter.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class InstallationDefaultSelectorPresenter extends BasePresenter<InstallationDefaultSelectorView> {

    /**
     * Read once at construction, so a later type change on the installation is not seen here.
     */
    Installation.Type mInstallationType;

    @Inject
    public InstallationDefaultSelectorPresenter(Installation installation) {
        mInstallationType = installation.getType();
    }


    public void setSeletctions(ConfigurationFeature configurationFeature) {
        // For example, an EDIT installation shows every value, while any other type shows only
        // what getVisibleValues returns.
        setSelectionValues(mInstallationType == Installation.Type.EDIT ? configurationFeature.getValues() :
                configurationFeature.getVisibleValues());
        setPreviousSelectionValue(configurationFeature.getSelectedValueIndex());
    }

    private void setSelectionValues(List<ConfigurationValue> configurationValueList) {

        getView().setSelectionValues(configurationValueList);
    }

    private void setPreviousSelectionValue(int previousSelectionValue) {
        getView().setPreviousSelection(previousSelectionValue);
    }

    void onValueClicked(ConfigurationValue configurationValue) {
        Timber.d("The configuration value that was selected is [%s].", configurationValue);
        getView().finishWithResult(configurationValue);
    }
}
