/*
 * Restores every channel of a prepared shock sensor to the report mode that the channel itself
 * reports as its factory mode. `prepare` supplies the sensor, and building fails without it. For
 * each connection from the provider, the channels are written one after another in list order. The
 * responses are discarded and collapsed into a single null item, so a subscriber sees one
 * onNext(null) and then completion once every write has finished.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel;
import com.ixsafen.voxxware.ble.protocol.sensor.ShockSensor;

import javax.inject.Inject;

import rx.Observable;

public class SetSensorsInFactoryReportModeUseCase extends UseCase<Void> {

    private final NgmmDeviceConnectionProvider mConnectionProvider;
    /**
     * Shared by every later build until prepare is called again.
     */
    private ShockSensor mShockSensor;

    @Inject
    protected SetSensorsInFactoryReportModeUseCase(final NgmmDeviceConnectionProvider connectionProvider,
                                                   final ThreadExecutor threadExecutor,
                                                   final PostExecutionThread postExecuteThread) {
        super(threadExecutor, postExecuteThread);
        mConnectionProvider = connectionProvider;
    }

    /**
     * Null is refused at once with a NullPointerException, and this is returned so the call can be
     * chained.
     */
    public SetSensorsInFactoryReportModeUseCase prepare(final ShockSensor shockSensor) {
        mShockSensor = checkNotNull(shockSensor, "ShockSensor must bet set.");
        return this;
    }


    @Override
    protected Observable<Void> buildUseCaseObservable() {
        // Failing here raises IllegalStateException while the observable is built, so nothing is
        // sent to the device unprepared.
        checkState(mShockSensor != null, "ShockSensor must be set, did you call prepare?");

        return mConnectionProvider.provide()
                .flatMap(this::setSensorsFactoryReportMode);
    }

    /**
     * toList waits for every channel write, and single then passes on the one list as a single
     * null. A sensor with no channels still emits one null after sending nothing.
     */
    private Observable<Void> setSensorsFactoryReportMode(Ds4DeviceConnection deviceConnection) {
        return Observable.from(mShockSensor.getChannels())
                .concatMap(channel -> setSensorFactoryReportMode(deviceConnection, channel))
                .toList()
                .<Void>map(sensorSetReportModeResponses -> null)
                .single();
    }

    /**
     * The target mode comes from the channel object, so the value sent is whatever that channel
     * carries as its factory mode.
     */
    private Observable<Void> setSensorFactoryReportMode(Ds4DeviceConnection deviceConnection, SensorChannel channel) {
        return deviceConnection.sensorOp()
                .setReportMode(mShockSensor.getPeripheral(), channel, channel.getFactoryReportMode())
                .map(response -> null);
    }

}
