/*
 * Reads the NVFS contents of the connected device and emits them as an NvfsDumpResult. The
 * observable from the connection provider is flat-mapped, so when a Ds4DeviceConnection is
 * emitted, its nvfsOp().dump() stream becomes the result. The executors are passed up to UseCase,
 * and no prepare call is needed before execution.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;

import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class FetchNvfsDumpUseCase extends UseCase<NvfsDumpResult> {
    private NgmmDeviceConnectionProvider mConnectionProvider;

    @Inject
    public FetchNvfsDumpUseCase(
            NgmmDeviceConnectionProvider connectionProvider,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        mConnectionProvider = connectionProvider;
    }

    @Override
    protected Observable<NvfsDumpResult> buildUseCaseObservable() {
        // Every connection emitted by provide starts its own dump, and the emissions are merged.
        // The explicit Func1 cast fixes the lambda's type for flatMap.
        return mConnectionProvider.provide()
                .flatMap((Func1<Ds4DeviceConnection, Observable<NvfsDumpResult>>) ds4DeviceConnection -> ds4DeviceConnection.nvfsOp().dump());
    }
}
