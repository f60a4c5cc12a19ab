/*
 * Keeps only visible features whose category is SECURITY, using the base class for the
 * prepare-then-run list filtering.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.features;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.FeatureCategory;

import javax.inject.Inject;

public class FilterSecurityFeaturesUseCase extends AbstractFeatureFilteringUseCase {

    /**
     * Injectable with the two executors, which are passed to the base use case.
     */
    @Inject
    public FilterSecurityFeaturesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    protected boolean handlesFeature(ConfigurationFeature feature) {
        // Both conditions are required. A security feature with isVisible false is removed, and so
        // is a visible feature of any other category.
        return feature.getCategoryId() == FeatureCategory.SECURITY.getId() && feature.isVisible();
    }
}
