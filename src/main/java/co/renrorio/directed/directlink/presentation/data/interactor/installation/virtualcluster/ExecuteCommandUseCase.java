/*
 * Sends one D2D control message over a device connection and emits the Boolean that the send
 * reports. prepare stores the command, and buildUseCaseObservable refuses to run until it has. The
 * build then waits for a connection from the provider before sending.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.virtualcluster;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.enumerators.D2DControlMessageType;

import javax.inject.Inject;

import rx.Observable;

public class ExecuteCommandUseCase extends UseCase<Boolean> {
    private NgmmDeviceConnectionProvider mConnectionProvider;
    private D2DControlMessageType mCommand;

    @Inject
    protected ExecuteCommandUseCase(final NgmmDeviceConnectionProvider connectionProvider,
                              final ThreadExecutor threadExecutor,
                              final PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mConnectionProvider = connectionProvider;
    }

    /**
     * Returns this so the call can be chained into a build. The command stays set for later builds
     * until prepare is called again with another one.
     */
    public ExecuteCommandUseCase prepare(final D2DControlMessageType command) {
        mCommand = Preconditions.checkNotNull(command, "D2DControlMessageType must be set.");
        return this;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable() {
        Preconditions.checkState(mCommand != null, "D2D control message must be set, did you call prepare?");

        // flatMap sends the message once for each connection the provider emits, and errors from
        // either step reach the subscriber.
        return mConnectionProvider
                .provide()
                .flatMap(connection -> connection.d2dOp().sendControlMessage(mCommand));
    }
}
