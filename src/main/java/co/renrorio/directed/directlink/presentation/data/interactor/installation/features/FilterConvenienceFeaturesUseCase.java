/*
 * Keeps only features that are visible and whose category id equals the id of the SYSTEM category,
 * using the prepare-then-run flow of the base filter.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.features;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.FeatureCategory;

import javax.inject.Inject;

public class FilterConvenienceFeaturesUseCase extends AbstractFeatureFilteringUseCase {

    /**
     * Injectable with just the two executors; the class holds no state beyond what the base class
     * stores.
     */
    @Inject
    public FilterConvenienceFeaturesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    protected boolean handlesFeature(ConfigurationFeature feature) {
        // Both tests must pass. A SYSTEM feature with isVisible false is dropped, and so is a
        // visible feature of any other category.
        return feature.getCategoryId() == FeatureCategory.SYSTEM.getId() && feature.isVisible();
    }
}
