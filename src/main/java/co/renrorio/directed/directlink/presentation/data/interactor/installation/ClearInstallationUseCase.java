/*
 * Deletes the deletable variables from a connected device's non-volatile store.
 * buildUseCaseObservable gets a connection and dumps every stored variable. It keeps only the
 * names that the variable enum reports as deletable and deletes them one after another. Its Void
 * result carries no data.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;

import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult;
import com.ixsafen.voxxware.directLink.enums.NvfsVariable;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class ClearInstallationUseCase extends UseCase<Void> {

    private NgmmDeviceConnectionProvider mConnectionProvider;

    @Inject
    public ClearInstallationUseCase(NgmmDeviceConnectionProvider connectionProvider,
                                    PostExecutionThread postExecutionThread,
                                    ThreadExecutor threadExecutor) {
        super(threadExecutor, postExecutionThread);
        mConnectionProvider = connectionProvider;
    }

    @Override
    public Observable<Void> buildUseCaseObservable() {
        // flatMap runs the clearing pass once for each connection the provider emits.
        return mConnectionProvider.provide()
            .flatMap(this::clearDeletableNvfsVariables);
    }

    private Observable<Void> clearDeletableNvfsVariables(Ds4DeviceConnection connection) {
        // Only the map's keys are used. concatMap waits for each delete to finish before starting
        // the next, so deletes never overlap on the connection. A failing dump is not caught and
        // ends the whole stream with its error.
        return readVariables(connection)
            .flatMap(map -> Observable.from(map.keySet()))
            .filter(this::isDeletableVariable)
            .concatMap(s -> deleteVariableOnDevice(connection, s));
    }

    private Observable<Map<String, byte[]>> readVariables(Ds4DeviceConnection connection) {
        return connection.nvfsOp().dump()
            .map(NvfsDumpResult::getValues);
    }

    private Observable<Void> deleteVariableOnDevice(Ds4DeviceConnection connection, String variable) {
        return connection.nvfsOp().delete(variable, false)
            .onErrorResumeNext(e -> {
                Timber.d("An error occurred while deleting variable [%s], skipping.", variable);
                return Observable.empty();
            });
    }

    private boolean isDeletableVariable(String variable) {
        return NvfsVariable.isDeletable(variable);
    }

}
