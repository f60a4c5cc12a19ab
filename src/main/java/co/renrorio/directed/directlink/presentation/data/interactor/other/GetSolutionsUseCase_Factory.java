/*
 * Dagger factory for GetSolutionsUseCase. It holds six providers, and get draws one value from
 * each and passes them to newInstance, which calls the use case's protected constructor; that call
 * compiles because the factory is in the same package as the use case. The argument order here
 * follows that constructor, which puts the API first and the vehicle last, unlike the direct wire
 * factory.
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

public final class GetSolutionsUseCase_Factory implements Factory<GetSolutionsUseCase> {
  /**
   * The provider fields are read only inside get, so the factory keeps no dependency values of its
   * own.
   */
  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The vehicle this provider returns when get runs becomes the vehicle of every firmware request
   * that the new use case sends.
   */
  private final Provider<Vehicle> vehicleProvider;

  public GetSolutionsUseCase_Factory(
      Provider<DirectedApi> directedApiProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider) {
    this.directedApiProvider = directedApiProvider;
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vehicleProvider = vehicleProvider;
  }

  /**
   * Creates a new use case on every call, asking each provider once.
   */
  @Override
  public GetSolutionsUseCase get() {
    return newInstance(
        directedApiProvider.get(),
        getSessionUseCaseProvider.get(),
        getLoggedInUserUseCaseProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        vehicleProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static GetSolutionsUseCase_Factory create(
      Provider<DirectedApi> directedApiProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider) {
    return new GetSolutionsUseCase_Factory(
        directedApiProvider,
        getSessionUseCaseProvider,
        getLoggedInUserUseCaseProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        vehicleProvider);
  }

  /**
   * Lets callers build the use case from values they already hold; the order is API, session use
   * case, user use case, thread executor, post-execution thread, vehicle.
   */
  public static GetSolutionsUseCase newInstance(
      DirectedApi directedApi,
      GetSessionUseCase getSessionUseCase,
      GetLoggedInUserUseCase getLoggedInUserUseCase,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      Vehicle vehicle) {
    return new GetSolutionsUseCase(
        directedApi,
        getSessionUseCase,
        getLoggedInUserUseCase,
        threadExecutor,
        postExecutionThread,
        vehicle);
  }
}
