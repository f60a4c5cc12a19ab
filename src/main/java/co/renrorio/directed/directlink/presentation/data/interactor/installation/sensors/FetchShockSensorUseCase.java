/*
 * Finds the first shock sensor peripheral on the device and builds a ShockSensor describing its
 * adjustable channels. For each connection from the provider, the peripherals are examined one at
 * a time. Each one is expanded by reading channels 1 through its adjustable channel count, in
 * order. Only the first completed ShockSensor is passed on, and nothing is emitted when there are
 * no shock sensor peripherals.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;

import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.ble.protocol.bus.Peripheral;
import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel;
import com.ixsafen.voxxware.ble.protocol.sensor.ShockSensor;

import javax.inject.Inject;

import rx.Observable;

public class FetchShockSensorUseCase extends UseCase<ShockSensor> {

    /**
     * Used only to get the device connection each time the observable is built.
     */
    private NgmmDeviceConnectionProvider mConnectionProvider;

    @Inject
    protected FetchShockSensorUseCase(final NgmmDeviceConnectionProvider connectionProvider,
                                      final ThreadExecutor threadExecutor,
                                      final PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mConnectionProvider = connectionProvider;
    }


    @Override
    public Observable<ShockSensor> buildUseCaseObservable() {
        // No prepare step is needed; each connection emitted is searched independently.
        return mConnectionProvider.provide()
                .flatMap(this::findShockPeripheral);
    }

    /**
     * firstOrDefault(null) stops after the first peripheral yields a sensor, so later peripherals
     * are never queried.
     */
    private Observable<ShockSensor> findShockPeripheral(Ds4DeviceConnection deviceConnection) {
        // Completes without emitting when no shock sensor peripheral is found
        return deviceConnection.sensorOp()
                .findShockSensorPeripherals()
                .concatMap(peripheral -> toShockSensor(deviceConnection, peripheral))
                .firstOrDefault(null)
                .flatMap(o -> o == null ? Observable.empty() : Observable.just(o));
    }

    /**
     * The number of channels read comes from the peripheral itself.
     */
    private Observable<ShockSensor> toShockSensor(Ds4DeviceConnection deviceConnection, Peripheral peripheral) {
        // range(1, n) emits 1..n, so a count of 3 reads channels 1, 2 and 3 in order, and a count
        // of 0 gives a ShockSensor with an empty channel list. Each index is narrowed to a byte,
        // so values above 127 would wrap to negatives.
        return Observable.range(1, peripheral.getAdjustableChannelCount())
                .concatMap(x -> getSensorChannel(deviceConnection, peripheral, x.byteValue()))
                .toList()
                .map(sensorChannels -> new ShockSensor(peripheral, sensorChannels));
    }

    /**
     * Reads one channel's description from the peripheral through the sensor operations of the
     * connection.
     */
    private Observable<SensorChannel> getSensorChannel(Ds4DeviceConnection deviceConnection, Peripheral peripheral, byte channel) {
        return deviceConnection.sensorOp().getChannel(peripheral, channel);
    }

}
