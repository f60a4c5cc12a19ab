/*
 * Builds an observable that gets a device connection from the provider, asks it to switch to
 * operational mode, and turns any failure into a logged null emission, so callers never see an
 * error from this step. The execution and delivery threads are passed on to the UseCase base
 * class.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * This use case skips Key2Go generation by putting the device back in operational mode.
 */
public class SkipKey2GoUseCase extends UseCase<Void> {
    private final NgmmDeviceConnectionProvider mConnectionProvider;

    @Inject
    public SkipKey2GoUseCase(NgmmDeviceConnectionProvider connectionProvider, PostExecutionThread postExecutionThread, ThreadExecutor threadExecutor) {
        super(threadExecutor, postExecutionThread);
        mConnectionProvider = connectionProvider;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        // onErrorReturn sits after flatMap, so it catches failures from provide() as well as from
        // the mode request; each such error is logged and replaced by a single null item.
        return mConnectionProvider.provide()
                .flatMap(connection -> connection.d2dOp().requestOperationalMode())
                // Does not matter if this request fails, errors are logged and swallowed.
                .doOnSubscribe(() -> Timber.d("Putting device in operational mode."))
                .onErrorReturn(e -> {
                    Timber.e(e, "There was an error while trying to put the device in operational mode.");
                    return null;
                });
    }
}
