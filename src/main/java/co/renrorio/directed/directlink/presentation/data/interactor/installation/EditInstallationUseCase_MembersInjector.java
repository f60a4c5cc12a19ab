/*
 * Injects the three fields that EditInstallationUseCase inherits from
 * AbstractRestoreInstallationUseCase into an existing object. It keeps its own providers but
 * writes each value through the base class's static injector helpers. The assignments are
 * therefore the same ones the base injector and EditInstallationUseCase_Factory perform.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditInstallationUseCase_MembersInjector
        implements MembersInjector<EditInstallationUseCase> {
    private final Provider<GetSessionUseCase> mGetSessionUseCaseProvider;
    private final Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider;
    private final Provider<DirectedApi> mDirectedApiProvider;

    public EditInstallationUseCase_MembersInjector(
            Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
            Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
            Provider<DirectedApi> mDirectedApiProvider) {
        this.mGetSessionUseCaseProvider = mGetSessionUseCaseProvider;
        this.mGetLoggedInUserUseCaseProvider = mGetLoggedInUserUseCaseProvider;
        this.mDirectedApiProvider = mDirectedApiProvider;
    }

    /**
     * Returns the injector typed as the interface; nothing is resolved until injectMembers runs.
     */
    public static MembersInjector<EditInstallationUseCase> create(
            Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
            Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
            Provider<DirectedApi> mDirectedApiProvider) {
        return new EditInstallationUseCase_MembersInjector(
                mGetSessionUseCaseProvider,
                mGetLoggedInUserUseCaseProvider,
                mDirectedApiProvider);
    }

    /**
     * Draws one value from each provider per call, in the order session, logged-in user, API.
     * Constructor dependencies are not touched here, so this only completes an object that was
     * already built.
     */
    @Override
    public void injectMembers(EditInstallationUseCase instance) {
        AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(
                instance, mGetSessionUseCaseProvider.get());
        AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(
                instance, mGetLoggedInUserUseCaseProvider.get());
        AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(
                instance, mDirectedApiProvider.get());
    }
}
