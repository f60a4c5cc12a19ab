/*
 * Loads the shock sensor and the value of each of its channels, caches them, and pushes them to
 * the channel list view. On the first view attach it shows loading and runs one Rx chain away from
 * the main thread. That chain fetches the shock sensor, stores it, fetches the channel-to-value
 * map for it, and turns the map into a list of channels carrying those values. Later attaches
 * redraw the cached list. Clicks pass the stored vehicle and sensor along for navigation, and
 * adjustment results update a cached channel's value by id.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.FetchSensorsValueUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.FetchShockSensorUseCase;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.google.common.collect.Lists;
import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel;
import com.ixsafen.voxxware.ble.protocol.sensor.ShockSensor;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class InstallationSensorChannelPresenter extends LoadDataBasePresenter<InstallationSensorChannelView> {

    private final FetchShockSensorUseCase mFetchShockSensorUseCase;
    private final FetchSensorsValueUseCase mFetchSensorsValueUseCase;

    private Vehicle mVehicle;
    /**
     * Set as a side effect of the fetch chain, so it stays null until the shock sensor has been
     * emitted.
     */
    private ShockSensor mShockSensor;
    private List<SensorChannel> mSensorChannels;

    @Inject
    public InstallationSensorChannelPresenter(FetchShockSensorUseCase fetchShockSensorUseCase,
                                              FetchSensorsValueUseCase fetchSensorsValueUseCase,
                                              Vehicle vehicle) {
        this.mFetchShockSensorUseCase = fetchShockSensorUseCase;
        this.mFetchSensorsValueUseCase = fetchSensorsValueUseCase;
        this.mVehicle = vehicle;
        // Starts empty, so any redraw or update before the fetch finishes works on an empty list.
        mSensorChannels = Lists.newArrayList();
    }

    @Override
    public void onViewCreated(InstallationSensorChannelView view) {
        super.onViewCreated(view);

        // isInitializing comes from the base presenter. When it is false, the cached list is
        // redrawn without fetching from the device again.
        if (isInitializing()) {
            getView().showLoading();
            fetchShockSensors();
        } else {
            getView().updateSensorChannels(mSensorChannels);
        }
    }

    private void fetchShockSensors() {
        // The fetch runs on the io scheduler, and results are delivered on the main thread, where
        // the subscriber updates the view.
        buildObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SensorChannelSubscriber(getView().context()));
    }

    private Observable<List<SensorChannel>> buildObservable() {
        return mFetchShockSensorUseCase
                .buildUseCaseObservable()
                .doOnNext(shockSensor -> mShockSensor = shockSensor)
                .flatMap(shockSensor -> mFetchSensorsValueUseCase
                        .prepare(shockSensor)
                        .buildUseCaseObservable())
                .map(sensorChannelIntegerMap -> {
                    List<SensorChannel> list = Lists.newArrayList();
                    for (SensorChannel channel : sensorChannelIntegerMap.keySet()) {
                        channel.setValue(sensorChannelIntegerMap.get(channel));
                        list.add(channel);
                    }
                    return list;
                });
    }

    void onSensorClick(SensorChannel sensorChannel) {
        getView().navigateToSensorAdjustment(mVehicle, mShockSensor, sensorChannel);
    }

    void updateSensorChannel(SensorChannel sensorChannel) {
        // Any cached channel whose id matches takes the returned value, and the list is redrawn.
        // If no id matches, nothing changes and nothing is redrawn.
        for (SensorChannel channel : mSensorChannels) {
            if (channel.getId() == sensorChannel.getId()) {
                channel.setValue(sensorChannel.getValue());
                getView().updateSensorChannels(mSensorChannels);
            }
        }
    }

    /**
     * Both the error path and the success path hide the loading view through onFinish before doing
     * anything else.
     */
    private final class SensorChannelSubscriber extends ErrorReportingSubscriber<List<SensorChannel>> {

        public SensorChannelSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable exception) {
            // The base subscriber handles its error reporting first. Loading is then hidden, the
            // error is logged, and a message is shown.
            super.onError(exception);
            onFinish();

            Timber.e(exception, "An error occurred while retrieving sensors from device.");
            showErrorMessage(new DefaultErrorBundle((Exception) exception));
        }

        @Override
        public void onNext(List<SensorChannel> sensorChannels) {
            onFinish();

            Timber.d("Fetched [%d] sensor channels.", sensorChannels.size());
            // A fresh copy becomes the cache. updateSensorChannel edits this cache, and later view
            // attaches redraw it.
            mSensorChannels = Lists.newArrayList(sensorChannels);
            getView().updateSensorChannels(mSensorChannels);
        }

        private void onFinish() {
            Timber.d("Finished loading previous installation.");
            hideLoading();
        }
    }
}
