/*
 * Creates WriteInstallationUseCase instances for Dagger from eleven providers, one per constructor
 * parameter. The providers are stored when the factory is built, and nothing is resolved then.
 * Each get() call asks every provider for a value and passes the values, in constructor order, to
 * newInstance, which builds a new use case. create builds the factory itself from the same
 * providers, and newInstance can also be called directly with dependencies already in hand.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the injection graph calls get() whenever it needs a
 * WriteInstallationUseCase. Each call here returns a newly constructed instance.
 */
public final class WriteInstallationUseCase_Factory implements Factory<WriteInstallationUseCase> {
  private final Provider<SaveInstallationUseCase> saveInstallationUseCaseProvider;

  private final Provider<Installation> installationProvider;

  /**
   * Supplies the NgmmDeviceConnectionProvider itself, not a connection; the use case asks that
   * provider for connections only when it runs.
   */
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<Vehicle> vehicleProvider;

  private final Provider<WriteFirmwareUseCase> writeFirmwareUseCaseProvider;

  private final Provider<WriteInstallationFeaturesUseCase> writeInstallationFeaturesUseCaseProvider;

  private final Provider<WriteTransmissionUseCase> writeTransmissionUseCaseProvider;

  private final Provider<WriteTempSensorUseCase> writeTempSensorUseCaseProvider;

  private final Provider<ClearInstallationUseCase> clearInstallationUseCaseProvider;

  /**
   * The executor and post-execution thread providers are resolved here too and passed through to
   * the UseCase base class.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only stores the providers; no dependency is requested until get() runs.
   */
  public WriteInstallationUseCase_Factory(
      Provider<SaveInstallationUseCase> saveInstallationUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<WriteFirmwareUseCase> writeFirmwareUseCaseProvider,
      Provider<WriteInstallationFeaturesUseCase> writeInstallationFeaturesUseCaseProvider,
      Provider<WriteTransmissionUseCase> writeTransmissionUseCaseProvider,
      Provider<WriteTempSensorUseCase> writeTempSensorUseCaseProvider,
      Provider<ClearInstallationUseCase> clearInstallationUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.saveInstallationUseCaseProvider = saveInstallationUseCaseProvider;
    this.installationProvider = installationProvider;
    this.connectionProvider = connectionProvider;
    this.vehicleProvider = vehicleProvider;
    this.writeFirmwareUseCaseProvider = writeFirmwareUseCaseProvider;
    this.writeInstallationFeaturesUseCaseProvider = writeInstallationFeaturesUseCaseProvider;
    this.writeTransmissionUseCaseProvider = writeTransmissionUseCaseProvider;
    this.writeTempSensorUseCaseProvider = writeTempSensorUseCaseProvider;
    this.clearInstallationUseCaseProvider = clearInstallationUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public WriteInstallationUseCase get() {
    // Providers are resolved in constructor order on every call. A provider that creates new
    // objects therefore gives each use case its own Installation, Vehicle and step use cases,
    // while a provider that returns shared objects has them reused across use cases. The progress
    // counters are always fresh, because each call builds a new WriteInstallationUseCase.
    return newInstance(saveInstallationUseCaseProvider.get(), installationProvider.get(), connectionProvider.get(), vehicleProvider.get(), writeFirmwareUseCaseProvider.get(), writeInstallationFeaturesUseCaseProvider.get(), writeTransmissionUseCaseProvider.get(), writeTempSensorUseCaseProvider.get(), clearInstallationUseCaseProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static entry point that builds the factory; it does the same as calling the constructor with
   * these providers.
   */
  public static WriteInstallationUseCase_Factory create(
      Provider<SaveInstallationUseCase> saveInstallationUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<WriteFirmwareUseCase> writeFirmwareUseCaseProvider,
      Provider<WriteInstallationFeaturesUseCase> writeInstallationFeaturesUseCaseProvider,
      Provider<WriteTransmissionUseCase> writeTransmissionUseCaseProvider,
      Provider<WriteTempSensorUseCase> writeTempSensorUseCaseProvider,
      Provider<ClearInstallationUseCase> clearInstallationUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new WriteInstallationUseCase_Factory(saveInstallationUseCaseProvider, installationProvider, connectionProvider, vehicleProvider, writeFirmwareUseCaseProvider, writeInstallationFeaturesUseCaseProvider, writeTransmissionUseCaseProvider, writeTempSensorUseCaseProvider, clearInstallationUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case from dependencies that are already resolved, matching the constructor's
   * parameter order one to one, without going through any provider.
   */
  public static WriteInstallationUseCase newInstance(SaveInstallationUseCase saveInstallationUseCase,
      Installation installation, NgmmDeviceConnectionProvider connectionProvider, Vehicle vehicle,
      WriteFirmwareUseCase writeFirmwareUseCase,
      WriteInstallationFeaturesUseCase writeInstallationFeaturesUseCase,
      WriteTransmissionUseCase writeTransmissionUseCase,
      WriteTempSensorUseCase writeTempSensorUseCase,
      ClearInstallationUseCase clearInstallationUseCase, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new WriteInstallationUseCase(saveInstallationUseCase, installation, connectionProvider, vehicle, writeFirmwareUseCase, writeInstallationFeaturesUseCase, writeTransmissionUseCase, writeTempSensorUseCase, clearInstallationUseCase, threadExecutor, postExecutionThread);
  }
}
