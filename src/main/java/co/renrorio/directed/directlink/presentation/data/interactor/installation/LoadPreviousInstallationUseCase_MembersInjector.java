/*
 * Sets the three base-class members, the session use case, the logged-in user use case and
 * DirectedApi, on a LoadPreviousInstallationUseCase that already exists. injectMembers() asks each
 * provider for one value and writes it through the static inject methods of
 * AbstractRestoreInstallationUseCase_MembersInjector. These are the same calls the factory makes
 * after construction, so this class covers instances that were built without that factory.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadPreviousInstallationUseCase_MembersInjector implements MembersInjector<LoadPreviousInstallationUseCase> {
  private final Provider<GetSessionUseCase> mGetSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> mDirectedApiProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers() runs.
   */
  public LoadPreviousInstallationUseCase_MembersInjector(
      Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
      Provider<DirectedApi> mDirectedApiProvider) {
    this.mGetSessionUseCaseProvider = mGetSessionUseCaseProvider;
    this.mGetLoggedInUserUseCaseProvider = mGetLoggedInUserUseCaseProvider;
    this.mDirectedApiProvider = mDirectedApiProvider;
  }

  public static MembersInjector<LoadPreviousInstallationUseCase> create(
      Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
      Provider<DirectedApi> mDirectedApiProvider) {
    return new LoadPreviousInstallationUseCase_MembersInjector(
        mGetSessionUseCaseProvider,
        mGetLoggedInUserUseCaseProvider,
        mDirectedApiProvider);
  }

  @Override
  public void injectMembers(LoadPreviousInstallationUseCase instance) {
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(instance, mGetSessionUseCaseProvider.get());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(instance, mGetLoggedInUserUseCaseProvider.get());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(instance, mDirectedApiProvider.get());
  }
}
