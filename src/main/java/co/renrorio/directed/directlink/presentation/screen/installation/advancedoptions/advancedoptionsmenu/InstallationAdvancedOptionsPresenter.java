/*
 * Presenter for the advanced options menu. It holds the installation and vehicle it was built with
 * and passes them to the view on each navigation click. When a view is attached, it looks up a
 * shock sensor through the use case and shows loading until the request ends; if a sensor arrives,
 * the view reveals the sensors entry. A found sensor is cached in mShockSensor, so later
 * onViewCreated calls, such as after the view is rebuilt, skip the lookup.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.FetchShockSensorUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.ixsafen.voxxware.ble.protocol.sensor.ShockSensor;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import javax.inject.Inject;

import timber.log.Timber;

public class InstallationAdvancedOptionsPresenter extends LoadDataBasePresenter<InstallationAdvancedOptionsView> {
  private final Installation            mInstallation;
  private final Vehicle                 mVehicle;
  private final FetchShockSensorUseCase mFetchShockSensorUseCase;
  private ShockSensor mShockSensor;


  @Inject public InstallationAdvancedOptionsPresenter(FetchShockSensorUseCase fetchShockSensorUseCase,
                                                      Installation installation, Vehicle vehicle) {
    mFetchShockSensorUseCase = fetchShockSensorUseCase;
    mInstallation = installation;
    mVehicle = vehicle;
  }


  @Override public void onViewCreated(InstallationAdvancedOptionsView view) {
    super.onViewCreated(view);

    // If an earlier lookup failed or completed without a sensor, mShockSensor is still null and
    // this call tries again.
    if(mShockSensor == null) fetchShockSensor();
  }


  /**
   * Calls getView() immediately, so a view must be attached. The sensors entry is shown once a
   * shock sensor is found.
   */
  private void fetchShockSensor() {
    getView().showLoading();
    // The subscriber passes through the base presenter's onSubscriber before the use case runs.
    // Its context is taken from the view at call time.
    mFetchShockSensorUseCase.execute(onSubscriber(new FetchShockSensorSubscriber(getView().context())));
  }


  private final class FetchShockSensorSubscriber extends ErrorReportingSubscriber<ShockSensor> {
    FetchShockSensorSubscriber(Context context) { super(context); }

    @Override public void onNext(ShockSensor shockSensor) {
      // Storing the sensor is what stops onViewCreated from fetching again.
      mShockSensor = shockSensor;
      getView().showSensorsMenuItem();
    }

    /**
     * Loading ends here on success, whether or not onNext delivered a sensor.
     */
    @Override public void onCompleted() { hideLoading(); }

    /**
     * In Rx, onCompleted is not called after onError, so loading must be hidden here as well.
     */
    @Override public void onError(Throwable exception) {
      super.onError(exception);
      hideLoading();
      Timber.e(exception, "An error occurred while looking for a shock sensor.");
      showErrorMessage(new DefaultErrorBundle((Exception) exception));
    }
  }


  /**
   * Each click handler uses getView() directly, so a view must be attached when it runs.
   */
  public void onVirtualClusterClicked() { getView().navigateToVirtualCluster(mInstallation, mVehicle); }

  public void onSensorsClicked() { getView().navigateToSensorsChannelsSelection(mInstallation, mVehicle); }

  public void onDevicesAndRemotesClicked() { getView().navigateToDevicesAndRemotesManagement(mInstallation, mVehicle); }
}
