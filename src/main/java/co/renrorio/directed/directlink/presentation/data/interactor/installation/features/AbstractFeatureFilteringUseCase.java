/*
 * Filters a list of configuration features down to those a subclass accepts, and emits the result
 * as a single list. A caller first hands the full list to prepare and then runs the use case.
 * buildUseCaseObservable wraps the stored list and passes it to filterOptions, which asks
 * handlesFeature about each element. Subclasses only supply that predicate.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.features;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * A UseCase for filtering {@link ConfigurationFeature} lists.
 */
public abstract class AbstractFeatureFilteringUseCase extends UseCase<List<ConfigurationFeature>> {

    /**
     * Starts as an empty list, so running without prepare emits one empty list instead of failing.
     */
    private List<ConfigurationFeature> mFeatures = new ArrayList<>();

    public AbstractFeatureFilteringUseCase(ThreadExecutor threadExecutor,
                                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * A null list throws a NullPointerException with the given message. The method returns this so
     * the call can be chained straight into running the use case.
     */
    public AbstractFeatureFilteringUseCase prepare(List<ConfigurationFeature> features) {
        mFeatures = Preconditions.checkNotNull(features, "Features must be set.");
        return this;
    }

    @Override
    protected Observable<List<ConfigurationFeature>> buildUseCaseObservable() {
        // The field is read when the observable is built, so a later prepare does not affect an
        // observable that was already built.
        return Observable.just(mFeatures).flatMap(this::filterOptions);
    }

    protected abstract boolean handlesFeature(ConfigurationFeature feature);

    /**
     * Keeps input order and emits exactly one list; an empty input yields an empty list. Every
     * element must be non-null because handlesFeature reads it.
     */
    private Observable<List<ConfigurationFeature>> filterOptions(List<ConfigurationFeature> configurationFeatures) {
        return Observable.from(configurationFeatures)
                .filter(this::handlesFeature)
                .toList();
    }
}
