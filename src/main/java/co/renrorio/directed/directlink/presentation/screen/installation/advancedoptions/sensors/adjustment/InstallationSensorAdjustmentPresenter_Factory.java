/*
 * Builds InstallationSensorAdjustmentPresenter instances for Dagger. The factory keeps one
 * Provider per presenter dependency. Each get() call asks every provider for a value and passes
 * the five values to newInstance in constructor order. create() is a static way to wrap the
 * providers. newInstance() can also be called directly with dependencies that are already built,
 * which skips the providers entirely.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.SetSensorsInFactoryReportModeUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.SetSensorsInTestModeUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.WriteSensorsValuesUseCase;

import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel;
import com.ixsafen.voxxware.ble.protocol.sensor.ShockSensor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationSensorAdjustmentPresenter_Factory implements Factory<InstallationSensorAdjustmentPresenter> {
  /**
   * Providers are stored rather than resolved values, so each provider's own scoping decides
   * whether a get() call reuses a dependency or makes a fresh one.
   */
  private final Provider<SetSensorsInTestModeUseCase> setSensorsInTestModeUseCaseProvider;

  private final Provider<SetSensorsInFactoryReportModeUseCase> setSensorsInFactoryReportModeUseCaseProvider;

  private final Provider<WriteSensorsValuesUseCase> writeSensorsValueUseCaseProvider;

  private final Provider<ShockSensor> shockSensorProvider;

  private final Provider<SensorChannel> sensorChannelProvider;

  public InstallationSensorAdjustmentPresenter_Factory(
      Provider<SetSensorsInTestModeUseCase> setSensorsInTestModeUseCaseProvider,
      Provider<SetSensorsInFactoryReportModeUseCase> setSensorsInFactoryReportModeUseCaseProvider,
      Provider<WriteSensorsValuesUseCase> writeSensorsValueUseCaseProvider,
      Provider<ShockSensor> shockSensorProvider, Provider<SensorChannel> sensorChannelProvider) {
    this.setSensorsInTestModeUseCaseProvider = setSensorsInTestModeUseCaseProvider;
    this.setSensorsInFactoryReportModeUseCaseProvider =
        setSensorsInFactoryReportModeUseCaseProvider;
    this.writeSensorsValueUseCaseProvider = writeSensorsValueUseCaseProvider;
    this.shockSensorProvider = shockSensorProvider;
    this.sensorChannelProvider = sensorChannelProvider;
  }

  /**
   * All five providers are resolved again on every call, and newInstance always constructs a new
   * presenter. Two calls therefore never return the same presenter object, even if some of its
   * dependencies are shared.
   */
  @Override
  public InstallationSensorAdjustmentPresenter get() {
    return newInstance(
        setSensorsInTestModeUseCaseProvider.get(),
        setSensorsInFactoryReportModeUseCaseProvider.get(),
        writeSensorsValueUseCaseProvider.get(),
        shockSensorProvider.get(),
        sensorChannelProvider.get());
  }

  /**
   * Static equivalent of the public constructor; it only stores the five providers and resolves
   * none of them.
   */
  public static InstallationSensorAdjustmentPresenter_Factory create(
      Provider<SetSensorsInTestModeUseCase> setSensorsInTestModeUseCaseProvider,
      Provider<SetSensorsInFactoryReportModeUseCase> setSensorsInFactoryReportModeUseCaseProvider,
      Provider<WriteSensorsValuesUseCase> writeSensorsValueUseCaseProvider,
      Provider<ShockSensor> shockSensorProvider, Provider<SensorChannel> sensorChannelProvider) {
    return new InstallationSensorAdjustmentPresenter_Factory(
        setSensorsInTestModeUseCaseProvider,
        setSensorsInFactoryReportModeUseCaseProvider,
        writeSensorsValueUseCaseProvider,
        shockSensorProvider,
        sensorChannelProvider);
  }

  /**
   * Argument order mirrors the presenter constructor: test-mode use case, factory-report-mode use
   * case, write use case, shock sensor, then the channel being adjusted.
   */
  public static InstallationSensorAdjustmentPresenter newInstance(
      SetSensorsInTestModeUseCase setSensorsInTestModeUseCase,
      SetSensorsInFactoryReportModeUseCase setSensorsInFactoryReportModeUseCase,
      WriteSensorsValuesUseCase writeSensorsValueUseCase, ShockSensor shockSensor,
      SensorChannel sensorChannel) {
    return new InstallationSensorAdjustmentPresenter(
        setSensorsInTestModeUseCase,
        setSensorsInFactoryReportModeUseCase,
        writeSensorsValueUseCase,
        shockSensor,
        sensorChannel);
  }
}
