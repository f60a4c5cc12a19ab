/*
 * Sets the three injected fields of AbstractRestoreInstallationUseCase on an object that is
 * already constructed. Each field has its own Provider, and injectMembers asks every provider for
 * one value and hands it to a static setter. The edit-installation factory and injector also call
 * those static setters directly, so subclasses reuse the same assignments.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractRestoreInstallationUseCase_MembersInjector
        implements MembersInjector<AbstractRestoreInstallationUseCase> {
    private final Provider<GetSessionUseCase> mGetSessionUseCaseProvider;
    private final Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider;
    private final Provider<DirectedApi> mDirectedApiProvider;

    public AbstractRestoreInstallationUseCase_MembersInjector(
            Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
            Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
            Provider<DirectedApi> mDirectedApiProvider) {
        this.mGetSessionUseCaseProvider = mGetSessionUseCaseProvider;
        this.mGetLoggedInUserUseCaseProvider = mGetLoggedInUserUseCaseProvider;
        this.mDirectedApiProvider = mDirectedApiProvider;
    }

    public static MembersInjector<AbstractRestoreInstallationUseCase> create(
            Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
            Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
            Provider<DirectedApi> mDirectedApiProvider) {
        return new AbstractRestoreInstallationUseCase_MembersInjector(mGetSessionUseCaseProvider,
                mGetLoggedInUserUseCaseProvider, mDirectedApiProvider);
    }

    @Override
    public void injectMembers(AbstractRestoreInstallationUseCase instance) {
        // Each provider is asked once per injection, so whether two injected objects share a value
        // depends on how each binding is scoped, not on this class. Fields are set in the order
        // session, logged-in user, API.
        injectMGetSessionUseCase(instance, mGetSessionUseCaseProvider.get());
        injectMGetLoggedInUserUseCase(instance, mGetLoggedInUserUseCaseProvider.get());
        injectMDirectedApi(instance, mDirectedApiProvider.get());
    }

    /**
     * Writes straight to the field, which works only because the field is reachable from this
     * package. No null check is made, so a null value is stored as given.
     */
    public static void injectMGetSessionUseCase(AbstractRestoreInstallationUseCase instance,
            GetSessionUseCase mGetSessionUseCase) {
        instance.mGetSessionUseCase = mGetSessionUseCase;
    }

    public static void injectMGetLoggedInUserUseCase(AbstractRestoreInstallationUseCase instance,
            GetLoggedInUserUseCase mGetLoggedInUserUseCase) {
        instance.mGetLoggedInUserUseCase = mGetLoggedInUserUseCase;
    }

    public static void injectMDirectedApi(AbstractRestoreInstallationUseCase instance,
            DirectedApi mDirectedApi) {
        instance.mDirectedApi = mDirectedApi;
    }
}
