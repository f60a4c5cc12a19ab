/*
 * Fills the sessionRepository field of a BluetoothOperationStatusFragment with a SessionRepository
 * taken from the held Provider. create builds the injector, and injectMembers asks the provider
 * for a value on each call. It then passes that value to the static injectSessionRepository, which
 * does the single field write.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus;

import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothOperationStatusFragment_MembersInjector
        implements MembersInjector<BluetoothOperationStatusFragment> {
    private final Provider<SessionRepository> sessionRepositoryProvider;

    public BluetoothOperationStatusFragment_MembersInjector(Provider<SessionRepository>
                                                                    sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static MembersInjector<BluetoothOperationStatusFragment> create(
            Provider<SessionRepository> sessionRepositoryProvider) {
        return new BluetoothOperationStatusFragment_MembersInjector(sessionRepositoryProvider);
    }

    @Override
    public void injectMembers(
            BluetoothOperationStatusFragment instance) {
        // get() runs once per injected instance, so whether fragments share one repository depends
        // on how the provider's binding is scoped, not on this class.
        injectSessionRepository(instance, sessionRepositoryProvider.get());
    }

    public static void injectSessionRepository(
            BluetoothOperationStatusFragment instance,
            SessionRepository sessionRepository) {
        instance.sessionRepository = sessionRepository;
    }
}
