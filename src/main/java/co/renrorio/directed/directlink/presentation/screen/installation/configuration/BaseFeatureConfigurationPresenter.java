/*
 * Holds the installation and vehicle being configured and answers the fragment's user actions.
 * When a filtering use case is given, it loads the feature list when the view is created, with a
 * loading indicator. It loads again on every resume without one. Each result is turned into
 * displayable items for the view. Value changes are applied to mInstallation. A back press hands
 * the installation's configurations to finishWithResult.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.AbstractFeatureFilteringUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate.SeekBarSelectionViewHolder;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import timber.log.Timber;

public abstract class BaseFeatureConfigurationPresenter<T extends BaseFeatureConfigurationView>
        extends LoadDataBasePresenter<T> {

    protected AbstractFeatureFilteringUseCase mUseCase;
    protected Installation mInstallation;
    protected Vehicle mVehicle;

    protected BaseFeatureConfigurationPresenter(Installation initialInstallation,
                                                Vehicle vehicle) {
        // Leaves the use case null, so neither onViewCreated nor resume loads anything.
        this(initialInstallation, vehicle, null);
    }

    protected BaseFeatureConfigurationPresenter(Installation installation,
                                                Vehicle vehicle,
                                                AbstractFeatureFilteringUseCase featureFilteringUseCase) {
        mInstallation = installation;
        mVehicle = vehicle;
        mUseCase = featureFilteringUseCase;
    }

    @Override
    public void onViewCreated(T view) {
        super.onViewCreated(view);

        if (mUseCase != null) {
            // Only the first load shows the indicator. Both paths hide it in onFinish.
            showLoading("");
            mUseCase.prepare(mInstallation.getConfigurations())
                    .execute(onSubscriber(
                            new FilterConfigurationsSubscriber(getView().context())));
        }
    }

    @Override
    public void resume() {
        super.resume();

        if (mUseCase != null) {
            // Runs the same filtering again on each resume, for example after returning from the
            // default selector screen, without showing the loading indicator.
            mUseCase.prepare(mInstallation.getConfigurations())
                    .execute(onSubscriber(
                            new FilterConfigurationsSubscriber(getView().context())));
        }
    }

    public void onSliderClicked(DisplayableConfigurationFeature displayableItem,
                                SeekBarSelectionViewHolder viewHolder) {
        getView().expandItem(displayableItem, viewHolder);
    }

    public void onCheckboxToggled(DisplayableConfigurationFeature displayableItem) {
        // Only logs the item; toggling a checkbox changes nothing in mInstallation here.
        Timber.d("Item %s toggled", displayableItem);
    }

    public void onDefaultClicked(DisplayableConfigurationFeature displayableItem) {
        getView().navigateToDefaultValueSelectorForResult(mInstallation, mVehicle, displayableItem);
    }

    public void handleBackPressed() {
        // The installation's configuration list becomes the screen's result.
        getView().finishWithResult(mInstallation.getConfigurations());
    }

    public void selectedValueChanged(ConfigurationValue returnedValue) {
        Timber.d("The configuration feature value returned is [%s].", returnedValue);
        // Applies the chosen value to the installation. This is called from the fragment after the
        // default selector returns.
        mInstallation.changeConfigurationValue(returnedValue);
    }

    public void sliderFeatureChanged(ConfigurationFeature configurationFeature, int sliderValue) {
        mInstallation.updateConfigurationFeature(configurationFeature, sliderValue);
    }

    /**
     * Handles one load. Both onNext and onError call onFinish, which detaches it and hides
     * loading.
     */
    private final class FilterConfigurationsSubscriber
            extends ErrorReportingSubscriber<List<ConfigurationFeature>> {

        public FilterConfigurationsSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            onFinish();
            Timber.e(throwable, "An error occurred while loading.");

            // Builds an error bundle from the failure and shows it through the presenter.
            BaseFeatureConfigurationPresenter.this.showErrorMessage(new DefaultErrorBundle((Exception) throwable));
        }

        @Override
        public void onNext(List<ConfigurationFeature> configurationFeatures) {
            onFinish();
            Timber.d("Fetched [%d] configuration options", configurationFeatures.size());

            // Converts the filtered features into displayable items and replaces the adapter's
            // list with them.
            getView().updateConfigurationOptions(
                    DisplayableConfigurationFeature.toDisplayableItems(configurationFeatures));
        }

        private void onFinish() {
            Timber.d("Finished loading.");

            // Unsubscribing the subscriber and the use case ends this load after its first list.
            // Each new load starts again with prepare and execute.
            this.unsubscribe();
            mUseCase.unsubscribe();
            hideLoading();
        }
    }
}
