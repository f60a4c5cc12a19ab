package co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.ble.whitelist.TrustedDevice;

import rx.Observable;

/**
 * A base class for use cases that operates on paired devices.
 *
 * Paired devices are either phones or remotes.
 */
public abstract class AbstractPairedDeviceUseCase extends UseCase<Void> {

    private final NgmmDeviceConnectionProvider mConnectionProvider;
    /**
     * Sentinel meaning prepare has not been called yet. buildUseCaseObservable refuses to run
     * while the row still holds this value.
     */
    private static final int UNSET = -1;

    /**
     * This is never reset after execution, so a later run reuses the last prepared row unless
     * prepare is called again.
     */
    private int mDeviceRow = UNSET;

    /**
     *
     * @param connectionProvider connection dispenser
     * @param threadExecutor -- Executor used for background /non-blocking work
     * @param postExecutionThread -- used to perform the work on the UI thread
     */
    protected AbstractPairedDeviceUseCase(NgmmDeviceConnectionProvider connectionProvider,
                                          ThreadExecutor threadExecutor,
                                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        mConnectionProvider = connectionProvider;
    }

    /**
     * Must be called before use case is executed.
     * @param deviceRow index
     */
    public AbstractPairedDeviceUseCase prepare(int deviceRow) {
        // Stores the row as returned by TrustedDevice.Companion.checkIndex. It returns this so
        // prepare can be chained straight into execution.
        mDeviceRow = TrustedDevice.Companion.checkIndex(deviceRow);
        return this;
    }

    @Override
    public Observable<Void> buildUseCaseObservable() {
        // Throws IllegalStateException before any connection is requested when prepare was
        // skipped.
        Preconditions.checkState(mDeviceRow != UNSET, "Device index must be set, did you call prepare?");

        // mDeviceRow is read when the connection emits, not when this observable is built, so a
        // prepare call in between changes which row is used.
        return mConnectionProvider.provide()
                .flatMap(connection -> buildUseCaseObservable(connection, mDeviceRow));
    }

    /**
     * Operate on the prepared device index
     * @param connection the connection to the DS4
     * @param deviceIndex the index of the device the derived classes should operate on
     * @return the observable performing the operation
     */
    protected abstract Observable<Void> buildUseCaseObservable(Ds4DeviceConnection connection, int deviceIndex);

}
