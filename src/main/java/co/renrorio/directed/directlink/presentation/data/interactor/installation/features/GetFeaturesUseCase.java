/*
 * Builds the list of configuration features by pairing feature names with feature values. prepare
 * stores a firmware selection and a system type. buildUseCaseObservable pushes those values into
 * both injected inner use cases, builds both of their observables, and zips them with
 * ConfigurationFeatures::build. The inner use cases are changed on each build, so they always
 * reflect this instance's most recent prepare.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.features;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeatures;
import co.renrorio.directed.directlink.presentation.data.model.installation.FirmwareSelection;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.ble.ngmm.SystemType;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetFeaturesUseCase extends UseCase<List<ConfigurationFeature>> {

    private final GetFeatureValuesUseCase mGetFeatureValuesUseCase;
    private final GetFeatureNamesUseCase mGetFeatureNamesUseCase;

    private SystemType mSystemType;
    private FirmwareSelection mFirmware;

    @Inject
    public GetFeaturesUseCase(GetFeatureNamesUseCase getFeatureNamesUseCase,
                              GetFeatureValuesUseCase getFeatureValuesUseCase,
                              ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mGetFeatureValuesUseCase = getFeatureValuesUseCase;
        this.mGetFeatureNamesUseCase = getFeatureNamesUseCase;
    }

    public GetFeaturesUseCase prepare(
            FirmwareSelection firmware,
            SystemType systemType) {
        // checkNotNull throws NullPointerException. The system type is assigned before the
        // firmware is checked, so a null firmware still leaves the new system type stored.
        this.mSystemType = Preconditions.checkNotNull(systemType, "SystemType must be set.");
        this.mFirmware = Preconditions.checkNotNull(firmware, "Firmware must be set.");
        return this;
    }

    @Override
    public Observable<List<ConfigurationFeature>> buildUseCaseObservable() {

        // A null field here means prepare was never called. Building fails before either inner use
        // case is touched.
        Preconditions.checkState(mSystemType != null,
                "SystemType must be set, did you forget to call Prepare?");

        Preconditions.checkState(mFirmware != null,
                "Firmware must be set, did you forget to call Prepare?");

        // Both inner use cases check their own state when built, so they must be prepared first.
        // Preparing them here on every build keeps them in step with this instance's values.
        mGetFeatureNamesUseCase.prepare(mFirmware, mSystemType);
        mGetFeatureValuesUseCase.prepare(mFirmware, mSystemType);

        // zip pairs the first names emission with the first values emission, and so on. A combined
        // list appears only once both sides have emitted, and an error from either side ends the
        // result.
        return Observable.zip(mGetFeatureNamesUseCase.buildUseCaseObservable(),
                mGetFeatureValuesUseCase.buildUseCaseObservable(), ConfigurationFeatures::build);
    }
}
