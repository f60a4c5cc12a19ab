/*
 * Reports whether the battery is low by mapping the fraction from GetBatteryStatusUseCase to a
 * Boolean.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.battery;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class IsBatteryLowUseCase extends UseCase<Boolean> {

    /**
     * The threshold is inclusive: 0.1 gives true, 0.15 gives false.
     */
    private static final float WARNING_BATTERY_LEVEL = 0.1f;
    GetBatteryStatusUseCase mGetBatteryStatusUseCase;

    @Inject public IsBatteryLowUseCase(
        GetBatteryStatusUseCase getBatteryStatusUseCase,
        PostExecutionThread postExecutionThread,
        ThreadExecutor threadExecutor) {
        super(threadExecutor, postExecutionThread);
        this.mGetBatteryStatusUseCase = getBatteryStatusUseCase;
    }

    @Override protected Observable<Boolean> buildUseCaseObservable() {
        // The inner Observable is built directly rather than executed, so it runs as part of this
        // use case's subscription; when no reading exists it emits nothing, and defaultIfEmpty
        // reports false.
        return mGetBatteryStatusUseCase.buildUseCaseObservable()
                .map(this :: setBatteryStatus)
                .defaultIfEmpty(false);
    }

    private Boolean setBatteryStatus(Float batteryLevelPercentage){
        return batteryLevelPercentage <= WARNING_BATTERY_LEVEL;
    }
}
