/*
 * Switches one chosen channel of a prepared shock sensor into test mode. The new mode is built
 * from that channel's factory report mode with the test setting applied. `prepare` supplies both
 * the sensor and the channel, and building checks that both are set. For each connection from the
 * provider, the sensor's channels are walked in order and only entries equal to the chosen channel
 * are written. The write responses are collapsed into a single null item followed by completion.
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
import com.ixsafen.voxxware.ble.protocol.sensor.SensorReportMode;
import com.ixsafen.voxxware.ble.protocol.sensor.ShockSensor;

import javax.inject.Inject;

import rx.Observable;

public class SetSensorsInTestModeUseCase extends UseCase<Void> {

    private final NgmmDeviceConnectionProvider mConnectionProvider;
    /**
     * Matched by equals against each entry of mShockSensor's channel list.
     */
    private SensorChannel mSensorChannel;
    private ShockSensor mShockSensor;

    @Inject
    protected SetSensorsInTestModeUseCase(final NgmmDeviceConnectionProvider connectionProvider,
                                          final ThreadExecutor threadExecutor,
                                          final PostExecutionThread postExecuteThread) {
        super(threadExecutor, postExecuteThread);
        mConnectionProvider = connectionProvider;
    }

    /**
     * Both arguments are required; a null in either throws NullPointerException before any field
     * is replaced, since the checks run in order.
     */
    public SetSensorsInTestModeUseCase prepare(final ShockSensor shockSensor, final SensorChannel sensorChannel) {
        mShockSensor = checkNotNull(shockSensor, "Shock sensor must bet set.");
        mSensorChannel = checkNotNull(sensorChannel, "Sensor channel must bet set.");
        return this;
    }


    @Override
    protected Observable<Void> buildUseCaseObservable() {
        // Both checks run at build time, so an unprepared use case fails with
        // IllegalStateException before any connection is requested.
        checkState(mShockSensor != null, "Shock sensor must be set, did you call prepare?");
        checkState(mSensorChannel != null, "Sensor channel must be set, did you call prepare?");

        return mConnectionProvider.provide()
                .flatMap(this::setSensorsTestMode);
    }

    private Observable<Void> setSensorsTestMode(Ds4DeviceConnection deviceConnection) {
        // Only the selected channel is switched to test mode
        return Observable.from(mShockSensor.getChannels())
                .concatMap(channel -> {
                    // A chosen channel that is absent from the sensor's list causes no write at
                    // all, yet one null is still emitted. An entry listed twice would be written
                    // twice.
                    if (mSensorChannel.equals(channel)) {
                        return setSensorTestMode(deviceConnection, channel);
                    } else {
                        return Observable.empty();
                    }
                })
                .toList()
                .<Void>map(sensorSetReportModeResponses -> null)
                .single();
    }

    private Observable<Void> setSensorTestMode(Ds4DeviceConnection deviceConnection, SensorChannel channel) {
        // The mode starts from the factory mode rather than from the channel's current setting, so
        // any other non-default settings on that channel are replaced by factory values.
        final SensorReportMode sensorReportMode = SensorReportMode.Companion.builderFrom(channel.getFactoryReportMode())
                .setTestMode()
                .build();

        // The device response is discarded; only the fact that the write finished matters to the
        // caller.
        return deviceConnection.sensorOp()
                .setReportMode(mShockSensor.getPeripheral(), channel, sensorReportMode)
                .map(response -> null);
    }

}
