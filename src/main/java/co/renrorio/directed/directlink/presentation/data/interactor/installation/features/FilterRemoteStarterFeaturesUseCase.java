/*
 * Keeps only visible features whose category id equals that of the REMOTE_STARTER category. The
 * filtering itself, and the need to call prepare before running, come from the base use case.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.features;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.FeatureCategory;

import javax.inject.Inject;

/**
 * UseCase for filtering remote starter features.
 */
public class FilterRemoteStarterFeaturesUseCase extends AbstractFeatureFilteringUseCase {

    /**
     * Only the two executors are required, and they are handed unchanged to the base use case.
     */
    @Inject
    public FilterRemoteStarterFeaturesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    protected boolean handlesFeature(ConfigurationFeature feature) {
        // Visibility is checked after the category, so a hidden remote starter feature still
        // matches the category test but is left out of the result.
        return feature.getCategoryId() == FeatureCategory.REMOTE_STARTER.getId() && feature.isVisible();
    }
}
