/*
 * Dagger member injector for the sensor adjustment fragment. Each injectMembers call takes one
 * fresh value from each provider and assigns it straight to the fragment's package-private fields:
 * first the channel, then the presenter. The static helpers let the same assignments be done one
 * field at a time.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment;

import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationSensorAdjustmentFragment_MembersInjector
    implements MembersInjector<InstallationSensorAdjustmentFragment> {
  private final Provider<SensorChannel> mSensorChannelProvider;
  private final Provider<InstallationSensorAdjustmentPresenter> mPresenterProvider;

  public InstallationSensorAdjustmentFragment_MembersInjector(
      Provider<SensorChannel> mSensorChannelProvider,
      Provider<InstallationSensorAdjustmentPresenter> mPresenterProvider) {
    this.mSensorChannelProvider = mSensorChannelProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationSensorAdjustmentFragment> create(
      Provider<SensorChannel> mSensorChannelProvider,
      Provider<InstallationSensorAdjustmentPresenter> mPresenterProvider) {
    return new InstallationSensorAdjustmentFragment_MembersInjector(
        mSensorChannelProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationSensorAdjustmentFragment instance) {
    // Provider.get is called on every injection, so how many instances exist depends on how the
    // providers are scoped.
    injectMSensorChannel(instance, mSensorChannelProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMSensorChannel(InstallationSensorAdjustmentFragment instance,
      SensorChannel mSensorChannel) {
    instance.mSensorChannel = mSensorChannel;
  }

  public static void injectMPresenter(InstallationSensorAdjustmentFragment instance,
      InstallationSensorAdjustmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
