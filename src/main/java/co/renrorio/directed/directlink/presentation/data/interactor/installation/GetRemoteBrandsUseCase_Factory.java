/*
 * Supplies GetRemoteBrandsUseCase instances from five providers, including one for the Vehicle
 * whose product ends up in the brands request. On every call, get() pulls a value from each
 * provider and passes the values to newInstance, which invokes the constructor. create wraps a set
 * of providers into a new factory. The instance it returns still needs prepare with a system type
 * before it can be built into an observable.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemoteBrandsUseCase_Factory implements Factory<GetRemoteBrandsUseCase> {
  /**
   * Fields and parameters put the API first and the session use case second, matching that use
   * case's constructor rather than the order used by the sibling factories. Keep the two orders
   * aligned when editing.
   */
  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<Vehicle> vehicleProvider;

  public GetRemoteBrandsUseCase_Factory(
      Provider<DirectedApi> directedApiProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider) {
    this.directedApiProvider = directedApiProvider;
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public GetRemoteBrandsUseCase get() {
    // A new use case is created on each call, so the prepare state is never shared between two
    // get() results.
    return newInstance(directedApiProvider.get(), getSessionUseCaseProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get(), vehicleProvider.get());
  }

  public static GetRemoteBrandsUseCase_Factory create(
      Provider<DirectedApi> directedApiProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider) {
    return new GetRemoteBrandsUseCase_Factory(directedApiProvider, getSessionUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider, vehicleProvider);
  }

  public static GetRemoteBrandsUseCase newInstance(DirectedApi directedApi, GetSessionUseCase getSessionUseCase, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, Vehicle vehicle) {
    return new GetRemoteBrandsUseCase(directedApi, getSessionUseCase, threadExecutor, postExecutionThread, vehicle);
  }
}
