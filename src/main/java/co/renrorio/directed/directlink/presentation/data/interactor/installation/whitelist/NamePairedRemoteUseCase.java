/*
 * Sends a name for one whitelisted remote to the connected device. prepare hands the index to the
 * superclass and keeps the name in this object. buildUseCaseObservable then runs the whitelist
 * remote naming operation on the connection and index it receives. prepare must be called before
 * the observable is built.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import javax.inject.Inject;

import rx.Observable;

/**
 * Use Case {@link UseCase} to name a paired remote has an option of the Whitelist Option List.
 *
 */

public class NamePairedRemoteUseCase extends AbstractPairedDeviceUseCase {

    /**
     * Null until prepare runs; a later prepare call replaces it.
     */
    private String mRemoteName;

    @Inject
    public NamePairedRemoteUseCase(NgmmDeviceConnectionProvider connectionProvider, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(connectionProvider, threadExecutor, postExecutionThread);
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(Ds4DeviceConnection ngmmDeviceConnection, int deviceIndex) {
        // Throws IllegalStateException when prepare was never called, before the connection is
        // used.
        Preconditions.checkState(mRemoteName != null, "Phone name must be set, did you call prepare?");
        return ngmmDeviceConnection.whiteListOp().nameRemote(deviceIndex, mRemoteName).toObservable();
    }

    public NamePairedRemoteUseCase prepare(int remoteIndex, String remoteName) {
        super.prepare(remoteIndex);
        // super.prepare has already run when a null name makes this throw NullPointerException, so
        // the index is passed on while the name is rejected.
        mRemoteName = Preconditions.checkNotNull(remoteName, "Remote name must be set.");
        // Returns this so that prepare can be chained with the execute call.
        return this;
    }
}
