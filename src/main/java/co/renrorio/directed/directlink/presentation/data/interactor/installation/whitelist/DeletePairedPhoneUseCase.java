/*
 * Deletes the phone at a prepared whitelist index on the DS4. The base class checks that prepare
 * was called, obtains the connection, and hands it with the stored index to the method below.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import javax.inject.Inject;

import rx.Observable;

/**
 * Deletes a paired phone from the DS4.
 */
public class DeletePairedPhoneUseCase extends AbstractPairedDeviceUseCase {

    @Inject
    public DeletePairedPhoneUseCase(NgmmDeviceConnectionProvider connectionProvider, ThreadExecutor
            threadExecutor, PostExecutionThread postExecutionThread) {
        super(connectionProvider, threadExecutor, postExecutionThread);
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(Ds4DeviceConnection connection, int phoneIndex) {
        // The index was already passed through TrustedDevice checkIndex in prepare. The whitelist
        // delete result is adapted to an Observable<Void> so it fits the base class flatMap.
        return connection.whiteListOp().deletePhone(phoneIndex).toObservable();
    }
}
