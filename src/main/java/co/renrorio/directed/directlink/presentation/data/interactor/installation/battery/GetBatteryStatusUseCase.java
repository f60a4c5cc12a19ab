/*
 * Reads the device's current battery charge as the fraction level divided by scale, emitting one
 * Float, or nothing when the reading is unavailable.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class GetBatteryStatusUseCase extends UseCase<Float> {

    private static final int NOT_SET = -1;

    private Context mContext;

    @Inject public GetBatteryStatusUseCase(Context context,
            PostExecutionThread postExecutionThread, ThreadExecutor threadExecutor) {
        super(threadExecutor, postExecutionThread);
        this.mContext = context;
    }

    @Override
    public Observable<Float> buildUseCaseObservable() {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // A null receiver makes registerReceiver register nothing and return the last sticky
        // ACTION_BATTERY_CHANGED intent, or null; fromCallable defers that until subscription, so
        // each subscription reads the current value.
        return Observable.fromCallable(() -> mContext.registerReceiver(null, intentFilter))
                .flatMap(this::extractBatteryStatus);
    }

    private Observable<Float> extractBatteryStatus(Intent batteryStatusIntent){
        if(batteryStatusIntent == null){
            return Observable.empty();
        }

        int level = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, NOT_SET);
        int scale = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_SCALE, NOT_SET);
        // If either extra is missing it falls back to NOT_SET, and then no value is emitted.
        if(level != NOT_SET && scale != NOT_SET){
            // The float cast avoids integer division: level 45 and scale 100 give 0.45, not 0.
            return Observable.just(level / (float) scale);
        }
        return Observable.empty();
    }

}
