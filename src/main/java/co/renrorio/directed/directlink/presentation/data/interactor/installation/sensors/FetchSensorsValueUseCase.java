/*
 * Reads the current value of every channel of a prepared shock sensor and emits them as one map
 * from channel to value. `prepare` supplies the sensor, and building the observable fails without
 * it. For each connection from the provider, the channels are queried one after another in list
 * order. The results are collected into a list of channel/value pairs and turned into a HashMap,
 * so one map is emitted per connection.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

import com.google.common.collect.Maps;
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel;
import com.ixsafen.voxxware.ble.protocol.sensor.ShockSensor;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class FetchSensorsValueUseCase extends UseCase<Map<SensorChannel, Integer>> {

    private final NgmmDeviceConnectionProvider mConnectionProvider;
    /**
     * Mutable and shared by every later build, so calling prepare again changes the sensor that
     * later subscriptions read.
     */
    private ShockSensor mShockSensor;

    @Inject
    protected FetchSensorsValueUseCase(final NgmmDeviceConnectionProvider connectionProvider,
                                       final ThreadExecutor threadExecutor,
                                       final PostExecutionThread postExecuteThread) {
        super(threadExecutor, postExecuteThread);
        mConnectionProvider = connectionProvider;
    }

    /**
     * Null is rejected at once with a NullPointerException, and returning this allows a chained
     * call.
     */
    public FetchSensorsValueUseCase prepare(final ShockSensor shockSensor) {
        mShockSensor = checkNotNull(shockSensor, "ShockSensor must bet set.");
        return this;
    }


    @Override
    public Observable<Map<SensorChannel, Integer>> buildUseCaseObservable() {
        // Fails with IllegalStateException when the observable is built, before any device
        // traffic, if prepare was never called.
        checkState(mShockSensor != null, "ShockSensor must be set, did you call prepare?");

        // Each connection the provider emits triggers a full read of every channel.
        return mConnectionProvider.provide()
                .flatMap(this::fetchSensorValues);
    }

    private Observable<Map<SensorChannel, Integer>> fetchSensorValues(Ds4DeviceConnection deviceConnection) {
        // concatMap waits for each channel's read before starting the next, so requests reach the
        // device strictly in order. byteValue narrows the reading to a signed byte before it is
        // widened to int, so a reading of 200 is stored as -56.
        return Observable.from(mShockSensor.getChannels())
                .concatMap(channel -> deviceConnection.sensorOp().getValue(mShockSensor.getPeripheral(), channel)
                        .map(b -> new Data(channel, b.byteValue())))
                .toList()
                .map(this::toSensorValuesMap)
                .single();
    }

    /**
     * An empty list gives an empty map. If a channel appears twice, HashMap.put keeps the value
     * read last.
     */
    private Map<SensorChannel, Integer> toSensorValuesMap(List<Data> elements) {
        final Map<SensorChannel, Integer> map = Maps.newHashMap();

        for (Data element : elements) {
            map.put(element.channel, element.value);
        }
        return map;
    }


    /**
     * Pairs a channel with its reading so the values survive toList and can then be keyed by
     * channel.
     */
    private static class Data {
        public SensorChannel channel;
        public int value;

        public Data(final SensorChannel channel, final int value) {
            this.channel = channel;
            this.value = value;
        }

    }

}
