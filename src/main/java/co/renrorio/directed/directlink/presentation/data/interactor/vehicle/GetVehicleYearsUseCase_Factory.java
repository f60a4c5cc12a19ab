/*
 * Builds GetVehicleYearsUseCase instances for the dependency injector from six providers, one for
 * each constructor argument. get() asks each provider for a value and passes the results to
 * newInstance, which calls the constructor directly. create wraps a given set of providers in a
 * new factory. The factory keeps no built instance, so sharing between use cases depends only on
 * the providers supplied.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.vehicle;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetVehicleYearsUseCase_Factory implements Factory<GetVehicleYearsUseCase> {
  // The provider fields are set once in the constructor and read only in get(); the factory itself
  // holds nothing that changes.
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  // The Vehicle whose product the use case will later read is supplied through this provider, so
  // each new use case receives whatever Vehicle the provider returns at that moment.
  private final Provider<Vehicle> vehicleProvider;

  public GetVehicleYearsUseCase_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public GetVehicleYearsUseCase get() {
    // Each call resolves every provider in parameter order and builds a separate
    // GetVehicleYearsUseCase. If any provider throws, no instance is created.
    return newInstance(getSessionUseCaseProvider.get(), getLoggedInUserUseCaseProvider.get(), directedApiProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get(), vehicleProvider.get());
  }

  // Wraps the providers without calling them; the providers are first used when get() runs.
  public static GetVehicleYearsUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider) {
    return new GetVehicleYearsUseCase_Factory(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider, vehicleProvider);
  }

  // Builds the use case from values that are already resolved. The argument order matches the
  // GetVehicleYearsUseCase constructor.
  public static GetVehicleYearsUseCase newInstance(GetSessionUseCase getSessionUseCase,
      GetLoggedInUserUseCase getLoggedInUserUseCase, DirectedApi directedApi,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, Vehicle vehicle) {
    return new GetVehicleYearsUseCase(getSessionUseCase, getLoggedInUserUseCase, directedApi, threadExecutor, postExecutionThread, vehicle);
  }
}
