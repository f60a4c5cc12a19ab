/*
 * Sends a name for one whitelisted phone to the connected device. prepare hands the index to the
 * superclass and keeps the name in this object. buildUseCaseObservable then runs the whitelist
 * naming operation on the connection and index it receives. prepare must be called before the
 * observable is built.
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
 * Use Case {@link UseCase} to name a paired mobile phone has an option of the Whitelist Option List.
 *
 */
public class NamePairedPhoneUseCase  extends AbstractPairedDeviceUseCase {

    /**
     * Null until prepare runs; a later prepare call replaces it.
     */
    private String mPhoneName;

    @Inject
    public NamePairedPhoneUseCase(NgmmDeviceConnectionProvider connectionProvider, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(connectionProvider, threadExecutor, postExecutionThread);
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(Ds4DeviceConnection ngmmDeviceConnection, int deviceIndex) {
        // Throws IllegalStateException when prepare was never called, before any device operation
        // starts.
        Preconditions.checkState(mPhoneName != null, "Phone name must be set, did you call prepare?");
        return ngmmDeviceConnection.whiteListOp().namePhone(deviceIndex, mPhoneName).toObservable();
    }

    public NamePairedPhoneUseCase prepare(int phoneIndex, String phoneName) {
        super.prepare(phoneIndex);
        // super.prepare has already run when this check throws NullPointerException for a null
        // name, so the index is passed on even though the name is rejected.
        mPhoneName = Preconditions.checkNotNull(phoneName, "Phone name must be set.");
        // Returns this so that prepare can be chained with the execute call.
        return this;
    }
}
