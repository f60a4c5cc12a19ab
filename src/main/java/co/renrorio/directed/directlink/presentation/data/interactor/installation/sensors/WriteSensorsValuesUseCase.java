/*
 * Writes one byte value to a shock sensor over a device connection and completes with a single
 * null once every write has finished. Callers first call prepare with the sensor, channel and
 * value, which are kept in fields. buildUseCaseObservable checks that state, waits for a
 * connection from the provider, and then issues the writes one after another through
 * setSensorsValue and setSensorValue.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel;
import com.ixsafen.voxxware.ble.protocol.sensor.ShockSensor;

import javax.inject.Inject;

import rx.Observable;

public class WriteSensorsValuesUseCase extends UseCase<Void> {
    /**
     * Marks mValue as not yet prepared. Because -1 is also a valid byte, preparing with -1 makes
     * buildUseCaseObservable fail its state check.
     */
    private static final byte UNSET = -1;
    private final NgmmDeviceConnectionProvider mConnectionProvider;
    private ShockSensor mShockSensor;
    private SensorChannel mSensorChannel;
    private byte mValue = UNSET;

    @Inject
    protected WriteSensorsValuesUseCase(
            final NgmmDeviceConnectionProvider connectionProvider,
            final ThreadExecutor threadExecutor,
            final PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mConnectionProvider = connectionProvider;
    }

    /**
     * Stores the inputs for the next build and returns this for chaining. A null sensor or channel
     * throws NullPointerException here, before anything is stored for that argument.
     */
    public WriteSensorsValuesUseCase prepare(final ShockSensor shockSensor,
                                             final SensorChannel sensorChannel,
                                             final byte value) {
        mShockSensor = Preconditions.checkNotNull(shockSensor, "Shock sensor must bet set.");
        mSensorChannel = Preconditions.checkNotNull(sensorChannel, "Sensor channel must be set.");

        mValue = value;
        return this;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        Preconditions.checkState(mShockSensor != null, "Shock sensor must be set, did you call prepare?");
        // Stops a build that runs before prepare, since mValue starts at UNSET.
        Preconditions.checkState(mValue != UNSET, "Shock sensor value must be set, did you call prepare?");

        return mConnectionProvider
                .provide()
                .flatMap(this::setSensorsValue);
    }

    /**
     * Writes the prepared value once for each channel of the shock sensor.
     */
    private Observable<Void> setSensorsValue(final Ds4DeviceConnection connection) {
        // concatMap subscribes to each write only after the previous one completes, and toList
        // waits for all of them. single then emits exactly one null, even for a sensor with no
        // channels, where toList emits an empty list. An error from any write ends the chain.
        return Observable.from(mShockSensor.getChannels())
                .concatMap(channel -> setSensorValue(connection, mValue))
                .toList()
                .map(channel -> (Void) null)
                .single();
    }

    /**
     * Maps whatever the write emits to null so the result fits Observable<Void>.
     */
    private Observable<Void> setSensorValue(final Ds4DeviceConnection connection, final byte value) {
        return connection.sensorOp()
                .setValue(mShockSensor.getPeripheral(), mSensorChannel, value)
                .map(val -> null);
    }
}
