/*
 * Keeps visible features that belong to either the DATA_CONFIGURATION or the SPECIAL category. It
 * is the only filter here that accepts two categories, and it otherwise follows the base
 * prepare-then-run flow.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.features;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.FeatureCategory;

import javax.inject.Inject;

public class FilterFirmwareFeaturesUseCase extends AbstractFeatureFilteringUseCase {

    /**
     * Takes just the two executors and forwards them to the base use case.
     */
    @Inject
    public FilterFirmwareFeaturesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    protected boolean handlesFeature(ConfigurationFeature feature) {
        // The grouping parentheses make the visibility test apply to both categories. A visible
        // DATA_CONFIGURATION feature is kept, a visible SPECIAL feature is kept, and a SPECIAL
        // feature with isVisible false is dropped.
        return ( (feature.getCategoryId() == FeatureCategory.DATA_CONFIGURATION.getId())
                || (feature.getCategoryId() == FeatureCategory.SPECIAL.getId()) )
                && feature.isVisible();
    }
}
