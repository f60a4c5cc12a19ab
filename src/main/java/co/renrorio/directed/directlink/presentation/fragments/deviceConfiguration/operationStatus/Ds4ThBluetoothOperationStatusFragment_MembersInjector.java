/*
 * Writes a SessionRepository from the held Provider into the sessionRepository field of a
 * Ds4ThBluetoothOperationStatusFragment. injectMembers fetches a value on every call and passes it
 * to the static injectSessionRepository, and create only wraps the constructor.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus;

import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Ds4ThBluetoothOperationStatusFragment_MembersInjector
        implements MembersInjector<Ds4ThBluetoothOperationStatusFragment> {
    private final Provider<SessionRepository> sessionRepositoryProvider;

    public Ds4ThBluetoothOperationStatusFragment_MembersInjector(Provider<SessionRepository>
                                                                         sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static MembersInjector<Ds4ThBluetoothOperationStatusFragment> create(
            Provider<SessionRepository> sessionRepositoryProvider) {
        return new Ds4ThBluetoothOperationStatusFragment_MembersInjector(sessionRepositoryProvider);
    }

    @Override
    public void injectMembers(
            Ds4ThBluetoothOperationStatusFragment instance) {
        injectSessionRepository(instance, sessionRepositoryProvider.get());
    }

    public static void injectSessionRepository(
            Ds4ThBluetoothOperationStatusFragment instance,
            SessionRepository sessionRepository) {
        // The field is assigned directly from another class, so it cannot be private. The static
        // form lets a caller set a repository it already holds without going through the provider.
        instance.sessionRepository = sessionRepository;
    }
}
