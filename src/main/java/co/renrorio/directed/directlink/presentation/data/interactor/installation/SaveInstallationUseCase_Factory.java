/*
 * Dependency-injection factory that builds SaveInstallationUseCase from eight providers, one per
 * constructor parameter. The providers are only stored when the factory is made, and each get call
 * asks every provider for a value and passes them in constructor order to newInstance. create and
 * the public constructor both just wrap the given providers, while newInstance calls the use case
 * constructor directly. Because each get builds a new use case, the state one caller sets through
 * prepare is not shared with another instance obtained later.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the Dagger Factory type, whose get method supplies the use case.
 */
public final class SaveInstallationUseCase_Factory implements Factory<SaveInstallationUseCase> {
  /**
   * Providers are kept unresolved so that each dependency is fetched only when get is called, not
   * when the factory is built.
   */
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<Installation> installationProvider;

  private final Provider<DirectedApi> directedApiProvider;

  /**
   * Supplies the device connection provider that the use case later asks for a connection when it
   * takes the kit dump.
   */
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<Vehicle> vehicleProvider;

  /**
   * Both executor providers feed the use case's base class.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SaveInstallationUseCase_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<Installation> installationProvider, Provider<DirectedApi> directedApiProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<Vehicle> vehicleProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each provider is stored as passed; a null one would fail only later, when get asks it for a
    // value.
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.installationProvider = installationProvider;
    this.directedApiProvider = directedApiProvider;
    this.connectionProvider = connectionProvider;
    this.vehicleProvider = vehicleProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SaveInstallationUseCase get() {
    // Arguments must follow newInstance's parameter order: session, user, installation, API,
    // connection provider, vehicle, then the two executors. A value is drawn from every provider
    // on each call, so their scopes decide whether dependencies are shared.
    return newInstance(getSessionUseCaseProvider.get(), getLoggedInUserUseCaseProvider.get(), installationProvider.get(), directedApiProvider.get(), connectionProvider.get(), vehicleProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same providers.
   */
  public static SaveInstallationUseCase_Factory create(Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<Installation> installationProvider, Provider<DirectedApi> directedApiProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<Vehicle> vehicleProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SaveInstallationUseCase_Factory(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, installationProvider, directedApiProvider, connectionProvider, vehicleProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case from already resolved values, bypassing the providers, which suits callers
   * that hold the dependencies directly.
   */
  public static SaveInstallationUseCase newInstance(GetSessionUseCase getSessionUseCase,
      GetLoggedInUserUseCase getLoggedInUserUseCase, Installation installation,
      DirectedApi directedApi, NgmmDeviceConnectionProvider connectionProvider,
      Vehicle vehicle, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new SaveInstallationUseCase(getSessionUseCase, getLoggedInUserUseCase, installation, directedApi, connectionProvider, vehicle, threadExecutor, postExecutionThread);
  }
}
