package co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.ble.whitelist.TrustedDevices;

import javax.inject.Inject;

import rx.Observable;

/**
 * A query returns all the remotes that have performed successful pairing with the DS4.
 */
public class GetPairedRemotesUseCase extends UseCase<TrustedDevices> {

    /**
     * Each execution asks this provider for a connection rather than keeping one.
     */
    private final NgmmDeviceConnectionProvider mConnectionProvider;

    /**
     * Dependency injection constructor.
     * @param connectionProvider connection dispenser
     * @param threadExecutor -- Executor used for background /non-blocking work
     * @param postExecutionThread -- used to perform the work on the UI thread
     */
    @Inject
    public GetPairedRemotesUseCase(NgmmDeviceConnectionProvider connectionProvider,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        mConnectionProvider = connectionProvider;
    }

    // build gets the connection first
    @Override
    public Observable<TrustedDevices> buildUseCaseObservable() {
        // Needs no device index, so there is no prepare step. flatMap runs the remotes query once
        // for every connection the provider emits, and each yields its own TrustedDevices.
        return mConnectionProvider.provide()
                        .flatMap(connection -> connection.whiteListOp().pairedRemotes().toObservable());
    }
}
