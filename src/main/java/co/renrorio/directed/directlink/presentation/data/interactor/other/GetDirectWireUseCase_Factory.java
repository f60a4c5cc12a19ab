/*
 * Dagger factory for GetDirectWireUseCase, which, unlike the chat URL factory, also takes a
 * Vehicle provider. create only stores six providers; get pulls one value from each and hands them
 * to newInstance, which calls the use case constructor in the same order. The vehicle is read from
 * its provider each time get runs, so each new use case gets whatever vehicle that provider
 * supplies at that moment.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.other;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, whose get is what the injection graph calls to obtain a
 * GetDirectWireUseCase.
 */
public final class GetDirectWireUseCase_Factory implements Factory<GetDirectWireUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  /**
   * Supplies the vehicle that the built use case puts into every direct wire request.
   */
  private final Provider<Vehicle> vehicleProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetDirectWireUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.vehicleProvider = vehicleProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call creates a new use case and calls all six providers once, in constructor order.
   */
  @Override
  public GetDirectWireUseCase get() {
    return newInstance(
        getSessionUseCaseProvider.get(),
        getLoggedInUserUseCaseProvider.get(),
        directedApiProvider.get(),
        vehicleProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Stores the providers without calling them, so building the factory has no effect on the
   * dependencies.
   */
  public static GetDirectWireUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetDirectWireUseCase_Factory(
        getSessionUseCaseProvider,
        getLoggedInUserUseCaseProvider,
        directedApiProvider,
        vehicleProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Constructs the use case from ready values; the vehicle sits fourth, between the API and the
   * thread executor, matching the constructor.
   */
  public static GetDirectWireUseCase newInstance(
      GetSessionUseCase getSessionUseCase,
      GetLoggedInUserUseCase getLoggedInUserUseCase,
      DirectedApi directedApi,
      Vehicle vehicle,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetDirectWireUseCase(
        getSessionUseCase,
        getLoggedInUserUseCase,
        directedApi,
        vehicle,
        threadExecutor,
        postExecutionThread);
  }
}
