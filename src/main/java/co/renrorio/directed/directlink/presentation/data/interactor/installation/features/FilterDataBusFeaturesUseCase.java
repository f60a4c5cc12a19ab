/*
 * Keeps only visible features whose category id matches the SENSE_CONFIG category. The rest of the
 * flow (prepare with a list, then run to get one filtered list) comes from the base filtering use
 * case.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.features;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.FeatureCategory;

import javax.inject.Inject;

/**
 * UseCase for filtering databus features.
 */
public class FilterDataBusFeaturesUseCase extends AbstractFeatureFilteringUseCase {

    /**
     * Needs only the two executors, which are passed up to the base use case unchanged.
     */
    @Inject
    public FilterDataBusFeaturesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    protected boolean handlesFeature(ConfigurationFeature feature) {
        // The id is compared with ==, so the category's getId value must match exactly. A hidden
        // SENSE_CONFIG feature is excluded like any other hidden one.
        return feature.getCategoryId() == FeatureCategory.SENSE_CONFIG.getId() && feature.isVisible();
    }
}
