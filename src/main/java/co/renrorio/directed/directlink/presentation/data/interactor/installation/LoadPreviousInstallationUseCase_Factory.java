/*
 * Builds LoadPreviousInstallationUseCase objects for Dagger in two stages. get() first constructs
 * the use case from eight providers that match its @Inject constructor. It then sets three more
 * members, the session use case, the logged-in user use case and the DirectedApi, through static
 * inject methods of AbstractRestoreInstallationUseCase_MembersInjector, because these are not
 * constructor parameters. create() wraps all eleven providers, while newInstance() covers only the
 * constructor stage, so an object from newInstance alone has not had those three members set by
 * this class.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.device.GetFirmwaresUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.GetFeaturesUseCase;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per dependency; the three m-prefixed providers serve only the field-injection
 * stage.
 */
public final class LoadPreviousInstallationUseCase_Factory implements Factory<LoadPreviousInstallationUseCase> {
  private final Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider;

  private final Provider<GetPreviousInstallationUseCase> getPreviousInstallationUseCaseProvider;

  private final Provider<GetRemoteBrandsUseCase> getRemoteBrandsUseCaseProvider;

  private final Provider<GetRemotesUseCase> getRemotesUseCaseProvider;

  private final Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<Vehicle> vehicleProvider;

  private final Provider<GetSessionUseCase> mGetSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> mDirectedApiProvider;

  /**
   * Stores the providers without calling them; the last three parameters are the field-injection
   * providers.
   */
  public LoadPreviousInstallationUseCase_Factory(
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
      Provider<GetPreviousInstallationUseCase> getPreviousInstallationUseCaseProvider,
      Provider<GetRemoteBrandsUseCase> getRemoteBrandsUseCaseProvider,
      Provider<GetRemotesUseCase> getRemotesUseCaseProvider,
      Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
      Provider<DirectedApi> mDirectedApiProvider) {
    this.getFeaturesUseCaseProvider = getFeaturesUseCaseProvider;
    this.getPreviousInstallationUseCaseProvider = getPreviousInstallationUseCaseProvider;
    this.getRemoteBrandsUseCaseProvider = getRemoteBrandsUseCaseProvider;
    this.getRemotesUseCaseProvider = getRemotesUseCaseProvider;
    this.getFirmwaresUseCaseProvider = getFirmwaresUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vehicleProvider = vehicleProvider;
    this.mGetSessionUseCaseProvider = mGetSessionUseCaseProvider;
    this.mGetLoggedInUserUseCaseProvider = mGetLoggedInUserUseCaseProvider;
    this.mDirectedApiProvider = mDirectedApiProvider;
  }

  @Override
  public LoadPreviousInstallationUseCase get() {
    // Construction stage: each of the eight constructor providers is asked for one value, in
    // constructor order.
    LoadPreviousInstallationUseCase instance = newInstance(
        getFeaturesUseCaseProvider.get(),
        getPreviousInstallationUseCaseProvider.get(),
        getRemoteBrandsUseCaseProvider.get(),
        getRemotesUseCaseProvider.get(),
        getFirmwaresUseCaseProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        vehicleProvider.get());
    // Field stage: this runs only after the constructor returns, so these three members cannot be
    // used inside the constructor, and the object is complete only once get() returns.
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(instance, mGetSessionUseCaseProvider.get());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(instance, mGetLoggedInUserUseCaseProvider.get());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(instance, mDirectedApiProvider.get());
    return instance;
  }

  public static LoadPreviousInstallationUseCase_Factory create(
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
      Provider<GetPreviousInstallationUseCase> getPreviousInstallationUseCaseProvider,
      Provider<GetRemoteBrandsUseCase> getRemoteBrandsUseCaseProvider,
      Provider<GetRemotesUseCase> getRemotesUseCaseProvider,
      Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
      Provider<DirectedApi> mDirectedApiProvider) {
    return new LoadPreviousInstallationUseCase_Factory(
        getFeaturesUseCaseProvider,
        getPreviousInstallationUseCaseProvider,
        getRemoteBrandsUseCaseProvider,
        getRemotesUseCaseProvider,
        getFirmwaresUseCaseProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        vehicleProvider,
        mGetSessionUseCaseProvider,
        mGetLoggedInUserUseCaseProvider,
        mDirectedApiProvider);
  }

  /**
   * Covers the constructor stage only; a caller that builds through this method must set the three
   * base-class members itself, for example with LoadPreviousInstallationUseCase_MembersInjector.
   */
  public static LoadPreviousInstallationUseCase newInstance(
      GetFeaturesUseCase getFeaturesUseCase,
      GetPreviousInstallationUseCase getPreviousInstallationUseCase,
      GetRemoteBrandsUseCase getRemoteBrandsUseCase,
      GetRemotesUseCase getRemotesUseCase,
      GetFirmwaresUseCase getFirmwaresUseCase,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      Vehicle vehicle) {
    return new LoadPreviousInstallationUseCase(
        getFeaturesUseCase,
        getPreviousInstallationUseCase,
        getRemoteBrandsUseCase,
        getRemotesUseCase,
        getFirmwaresUseCase,
        threadExecutor,
        postExecutionThread,
        vehicle);
  }
}
