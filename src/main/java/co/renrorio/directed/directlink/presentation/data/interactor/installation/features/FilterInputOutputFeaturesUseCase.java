/*
 * Keeps only visible features in the PROGRAMMABLE_INPUTS_OUTPUTS category. Callers prepare it with
 * a full list and run it through the base filtering use case.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.features;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.FeatureCategory;

import javax.inject.Inject;

public class FilterInputOutputFeaturesUseCase extends AbstractFeatureFilteringUseCase {

    /**
     * Injectable through its two executor arguments alone; both go straight to the base class.
     */
    @Inject
    public FilterInputOutputFeaturesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    protected boolean handlesFeature(ConfigurationFeature feature) {
        // A feature fails on either test alone, for example a visible feature of another category
        // or a hidden input/output feature.
        return feature.getCategoryId() == FeatureCategory.PROGRAMMABLE_INPUTS_OUTPUTS.getId() && feature.isVisible();
    }
}
