/*
 * Deletes the log NVFS variable of every Key2Go key type over a device connection, one type at a
 * time, and then emits a single null. A delete that fails is logged and skipped, so one failure
 * does not stop the deletes for the remaining types.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.key2go.Key2GoKeyType;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * Deletes the Key2Go logs from the Device's non-volatile file system.
 */
public class DeleteKey2GoLogsUseCase extends UseCase<Void> {

    private final NgmmDeviceConnectionProvider mConnectionProvider;
    private final GetKey2GoKeyTypesUseCase mGetKey2GoKeyTypesUseCase;

    @Inject
    public DeleteKey2GoLogsUseCase(final NgmmDeviceConnectionProvider connectionProvider,
                                   final GetKey2GoKeyTypesUseCase getKey2GoKeyTypesUseCase,
                                   final ThreadExecutor threadExecutor,
                                   final PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mConnectionProvider = connectionProvider;
        mGetKey2GoKeyTypesUseCase = getKey2GoKeyTypesUseCase;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        // The list of types is flattened into single types, and concatMap waits for each delete to
        // finish before it starts the next. toList waits for all of them, and map turns the
        // collected list into one null, so a subscriber gets exactly one item even when there are
        // no types.
        return mGetKey2GoKeyTypesUseCase.buildUseCaseObservable()
                .flatMap(Observable::from)
                .concatMap(this::deleteLog)
                .toList()
                .map(__ -> null);
    }

    private Observable<Void> deleteLog(final Key2GoKeyType key2GoKeyType) {
        return mConnectionProvider.provide()
                .flatMap(connection -> connection.nvfsOp().delete(key2GoKeyType.getLogNvfsVariable(), false))
                .onErrorResumeNext(e -> {
                    Timber.d(e, "An error occurred while deleting NVFS variable [%s], skipping.",
                            key2GoKeyType.getLogNvfsVariable());
                    return Observable.empty();
                });
    }
}
