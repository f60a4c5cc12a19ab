/*
 * Runs a full installation on an NGMM device as one RxJava observable. It opens a connection, then
 * runs the clearing, configuration, transmission, temp sensor, features, firmware and backend save
 * steps in sequence, and after that writes the xpresskit id and requests operational mode.
 * Progress goes out by calling onNext on the outer subscriber from side-effect hooks, while the
 * chained observables carry only null items, completion or failure. Two instance counters track
 * configuration and saving progress across the steps. If an installation step fails, the failure
 * is saved to the backend with success false and then raised again, so the xpresskit and
 * operational-mode steps do not run.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.installation.SaveInstallationEvent;
import co.renrorio.directed.directlink.presentation.data.model.installation.WriteInstallationEvent;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.Remote;

import com.ixsafen.voxxware.ble.commands.helpers.Bytes;
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.ble.ngmm.SystemType;
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult;
import com.ixsafen.voxxware.ble.nvfs.NvfsVariable;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Interactor class writing the installation selected by the user to the device and performing all
 * of its cleanup steps.
 * <p>
 * The inner flows report their progress directly to the subscriber of this use case, while the
 * subscription of the inner flow is added to that subscriber so that unsubscribing from the use
 * case also stops the installation.
 */
public class WriteInstallationUseCase extends UseCase<WriteInstallationEvent> {

    /**
     * Prepared with a success flag and error texts just before each save, both after a successful
     * run and after a failed one.
     */
    private final SaveInstallationUseCase mSaveInstallationUseCase;
    /**
     * Holds the choices written to the device: system type, remote, ports, firmware selection and
     * whether firmware is flashed at all.
     */
    private final Installation mInstallation;
    /**
     * Called twice per run: once to open the connection for the installation steps, and again
     * inside putDeviceInOperationalMode.
     */
    private final NgmmDeviceConnectionProvider mConnectionProvider;
    /**
     * Supplies the vehicle id for the xpresskit id, and the last nvfs dump that lets an unchanged
     * brand write be skipped.
     */
    private final Vehicle mVehicle;
    private final WriteFirmwareUseCase mWriteFirmwareUseCase;
    private final WriteInstallationFeaturesUseCase mWriteInstallationFeaturesUseCase;
    private final WriteTransmissionUseCase mWriteTransmissionUseCase;
    private final WriteTempSensorUseCase mWriteTempSensorUseCase;
    private final ClearInstallationUseCase mClearInstallationUseCase;
    /**
     * Counts the saving steps reported to the subscriber. NVFS_DUMP and SAVED_TO_BACKEND events
     * raise it, and so does a successful operational-mode request. It starts at 0 and is only
     * incremented in this class, so it is not reset between subscriptions.
     */
    private int mCurrentSavingStep;
    /**
     * Counts the configuration items reported during writeConfiguration. It goes up once per item
     * that the four configuration writes emit and, like mCurrentSavingStep, is never reset here.
     */
    private int mCurrentConfigurationVariable;

    /**
     * All collaborators arrive through injection. The thread executor and the post-execution
     * thread are only passed on to the UseCase base class.
     */
    @Inject
    public WriteInstallationUseCase(
            SaveInstallationUseCase saveInstallationUseCase,
            Installation installation,
            NgmmDeviceConnectionProvider connectionProvider,
            Vehicle vehicle,
            WriteFirmwareUseCase writeFirmwareUseCase,
            WriteInstallationFeaturesUseCase writeInstallationFeaturesUseCase,
            WriteTransmissionUseCase writeTransmissionUseCase,
            WriteTempSensorUseCase writeTempSensorUseCase,
            ClearInstallationUseCase clearInstallationUseCase,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mSaveInstallationUseCase = saveInstallationUseCase;
        mInstallation = installation;
        mConnectionProvider = connectionProvider;
        mVehicle = vehicle;
        mWriteFirmwareUseCase = writeFirmwareUseCase;
        mWriteInstallationFeaturesUseCase = writeInstallationFeaturesUseCase;
        mWriteTransmissionUseCase = writeTransmissionUseCase;
        mWriteTempSensorUseCase = writeTempSensorUseCase;
        mClearInstallationUseCase = clearInstallationUseCase;
    }

    /**
     * Each call builds a new observable, but the two counters and the prepared firmware and save
     * use cases are shared by every observable built from this instance.
     */
    @Override
    protected Observable<WriteInstallationEvent> buildUseCaseObservable() {
        /*
          Progress events are pushed straight to the outer subscriber by each step. The inner flow
          only carries the terminal completed/error event, which is forwarded to the outer
          subscriber.
         */
        return Observable.create(subscriber -> {
            Timber.d("Opening connection to NGMM device.");
            // subscribeOn(Schedulers.io()) runs the connection and every step on an io thread, so
            // the progress onNext calls made from step hooks arrive on io threads.
            // Schedulers.immediate() keeps the terminal events on that same thread.
            subscriber.add(mConnectionProvider.provide().flatMap(ngmmDeviceConnection -> {
                // Emitted once per opened connection, before any step is subscribed.
                subscriber.onNext(WriteInstallationEvent.connectingToDevice());
                Timber.d("Connection opened to NGMM device, about to write actual installation on it.");
                // concat subscribes to each part only after the previous one completes. So the
                // xpresskit id and operational mode come after the backend save, and an error from
                // installationProcess ends the chain before them. toList followed by map to null
                // collapses everything into one null item.
                return Observable.concat(
                        installationProcess(ngmmDeviceConnection, subscriber),
                        writeXpresskitId(ngmmDeviceConnection),
                        putDeviceInOperationalMode(subscriber))
                        .toList()
                        .map(list -> null);
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                    .subscribe(o -> {
                    }, subscriber::onError, subscriber::onCompleted));
        });
    }

    /**
     * Runs the seven installation steps in order and reduces them to one null item. On failure it
     * derives an error text, saves a failed installation record, and then emits the original error
     * again.
     */
    private Observable<Void> installationProcess(Ds4DeviceConnection ngmmDeviceConnection, Subscriber<? super WriteInstallationEvent> subscriber) {
        // Each step is built here but subscribed only when the previous one completes. Even so,
        // writeFirmware calls prepare on the firmware use case while this concat is being
        // assembled.
        return Observable.concat(
                clearInstallation(subscriber),
                writeConfiguration(ngmmDeviceConnection, subscriber),
                writeTransmission(subscriber),
                writeTempSensorUseCase(subscriber),
                writeFeatures(subscriber),
                writeFirmware(subscriber),
                saveInstallationToBackend(subscriber))
                .toList().map(list -> null).first() //Return before putting in operational mode.
                .onErrorResumeNext(e -> {
                    // Fallback chain for the text sent to the backend: the message, then the
                    // localized message, then the exception's simple class name, so the saved
                    // error text is never null.
                    String errorMessage = e.getMessage();
                    if (errorMessage == null) {
                        errorMessage = e.getLocalizedMessage();
                    }

                    //Make sure everything has some type of error.
                    if (errorMessage == null) {
                        // FlashingException calls super() and does not override the message
                        // getters, so for a firmware failure errorMessage ends up as
                        // "FlashingException" and the real text goes into errorFlashing.
                        errorMessage = e.getClass().getSimpleName();
                    }

                    // Stays empty unless the failure came from writeFirmware, which wraps its
                    // errors in FlashingException.
                    String errorFlashing = "";
                    if (e instanceof FlashingException) {
                        // Uses the wrapped throwable's message, falling back to its localized
                        // message and then to a fixed text.
                        errorFlashing = ((FlashingException) e).getOriginal().getMessage();

                        if (errorFlashing == null) {
                            errorFlashing = ((FlashingException) e).getOriginal().getLocalizedMessage();
                        }

                        if (errorFlashing == null) {
                            errorFlashing = "Unknown error flashing the device";
                        }
                    }

                    //save the error
                    return saveInstallationToBackend(subscriber, false, errorMessage, errorFlashing)
                            .doOnError(throwable -> Timber.e(throwable, "Error saving installation to backend"))
                            //put the error back into the pipeline so it will report correctly to the subscriber
                            .concatWith(Observable.error(e));
                })
                .cast(Void.class);
    }

    /**
     * The installation is only cleared from the device when a new firmware is going to be flashed;
     * otherwise this step is skipped.
     *
     * @param subscriber To report the events happening in the use case.
     * @return Observable <'Void'>.
     */
    private Observable<Void> clearInstallation(Subscriber<? super WriteInstallationEvent> subscriber) {
        // Both branches emit clearingInstallation when subscribed, so the subscriber sees the same
        // stage whether or not clearing really happens. The skip branch emits a single null item
        // and completes.
        if (!mInstallation.shouldFlashFirmware()) {
            return Observable.<Void>just(null).doOnSubscribe(() -> {
                Timber.d("No need to clear installation.");
                subscriber.onNext(WriteInstallationEvent.clearingInstallation());
            });
        }
        return mClearInstallationUseCase.buildUseCaseObservable()
        .doOnSubscribe(() -> {
            Timber.d("Clearing installation in device.");
            subscriber.onNext(WriteInstallationEvent.clearingInstallation());
        });
    }

    /**
     * We write all the configuration (system type, brand, config port and remote id) together so
     * that writing the configuration is reported as one stage even though multiple variables need
     * to be written.
     */
    private Observable<Void> writeConfiguration(Ds4DeviceConnection ngmmDeviceConnection, Subscriber<? super WriteInstallationEvent> subscriber) {
        // The four writes run one after another. A skipped write emits one null through
        // Observable.just(null), so it still advances the configuration counter. For example, four
        // writes that each emit one item produce writingConfiguration(1) through
        // writingConfiguration(4).
        return Observable.concat(
                writeSystemType(ngmmDeviceConnection),
                writeBrand(ngmmDeviceConnection),
                writeConfigPort(ngmmDeviceConnection),
                writeRemoteId(ngmmDeviceConnection))
                .doOnSubscribe(() -> {
                    Timber.d("Writing configuration to device.");
                    subscriber.onNext(WriteInstallationEvent.writingConfiguration());
                })
                .doOnNext(note -> {
                    // The log shows the count before this item is added, while the event below
                    // carries the incremented value.
                    Timber.d("Writing configuration variable [%d/%d].", mCurrentConfigurationVariable, WriteInstallationEvent.CONFIGURATION_VARIABLE_COUNT);
                    subscriber.onNext(WriteInstallationEvent.writingConfiguration(++mCurrentConfigurationVariable));
                });
    }

    /**
     * Only the start of the transmission stage is reported; the items of the transmission use case
     * pass through unchanged.
     */
    private Observable<Void> writeTransmission(Subscriber<? super WriteInstallationEvent> subscriber) {
        return mWriteTransmissionUseCase.buildUseCaseObservable()
                .doOnSubscribe(() -> {
                    Timber.d("Writing transmission to device.");
                    subscriber.onNext(WriteInstallationEvent.writingTransmission());
                });
    }

    /**
     * Like writeTransmission, this reports only the stage start, at subscription, before the temp
     * sensor use case does any work.
     */
    private Observable<Void> writeTempSensorUseCase(Subscriber<? super WriteInstallationEvent> subscriber) {
        return mWriteTempSensorUseCase.buildUseCaseObservable()
                .doOnSubscribe(() -> {
                    Timber.d("Writing temp sensor to device.");
                    subscriber.onNext(WriteInstallationEvent.writingTempSensor());
                });
    }

    /**
     * Turns the features use case's progress items into writingFeatures(current, count) events,
     * then drops them as null so the concat downstream sees only Void items.
     */
    private Observable<Void> writeFeatures(Subscriber<? super WriteInstallationEvent> subscriber) {
        return mWriteInstallationFeaturesUseCase.buildUseCaseObservable()
                .doOnSubscribe(() -> {
                    Timber.d("Writing features to device.");
                    subscriber.onNext(WriteInstallationEvent.writingFeatures());
                }).doOnNext(progress -> {
                    // transform the flash event stream return value into an installation event
                    // to report the progress properly.
                    if (progress.hasProgress()) {
                        // For example, an item with current 3 and count 10 becomes
                        // writingFeatures(3, 10). Items without progress add no event beyond the
                        // initial stage event.
                        subscriber.onNext(WriteInstallationEvent.writingFeatures(progress.getProgressCurrent(), progress.getProgressCount()));
                    }
                })
                .map(progress -> null);
    }

    /**
     * When no firmware is to be flashed, the three firmware stage events are still emitted at
     * subscription, so the subscriber sees the stage as passed, and one null item completes the
     * step.
     */
    private Observable<Void> writeFirmware(Subscriber<? super WriteInstallationEvent> subscriber) {
        if (!mInstallation.shouldFlashFirmware()) {
            return Observable.just(null)
                    .doOnSubscribe(() -> {
                        subscriber.onNext(WriteInstallationEvent.fetchingFirmware());
                        subscriber.onNext(WriteInstallationEvent.writingFirmware());
                        subscriber.onNext(WriteInstallationEvent.writingFirmwareDone());
                    })
                    .map(progress -> null);
        }
        // prepare runs when installationProcess is assembled, that is, once the connection is open
        // but before the earlier steps have run.
        mWriteFirmwareUseCase.prepare(mInstallation.getFirmwareSelection());
        return mWriteFirmwareUseCase.buildUseCaseObservable()
                .doOnSubscribe(() -> {
                    Timber.d("Writing firmware to device.");
                    subscriber.onNext(WriteInstallationEvent.fetchingFirmware());
                }).doOnNext(progress -> {
                    // Only FLASH_FIRMWARE items are reported; items from other stages pass through
                    // silently. An item without progress values maps to the plain
                    // writingFirmware() event.
                    if (progress.getStage() == FlashProgress.Stage.FLASH_FIRMWARE) {
                        if (progress.hasProgress()) {
                            Timber.d("Writing firmware progress [%d/%d]", progress.getProgressCurrent(), progress.getProgressCount());
                            subscriber.onNext(WriteInstallationEvent.writingFirmware(progress.getProgressCurrent(), progress.getProgressCount()));
                        } else {
                            subscriber.onNext(WriteInstallationEvent.writingFirmware());
                        }
                    }
                }).onErrorResumeNext(throwable -> {
                    Timber.e(throwable, "Error flashing firmware");
                    // Wrapping every firmware error in FlashingException lets installationProcess
                    // pick out flashing failures and send the wrapped message as errorFlashing.
                    return Observable.error(new FlashingException(throwable));
                })
                .map(progress -> null);
    }

    /**
     * Success path: saves with success true and empty error texts.
     */
    private Observable<Void> saveInstallationToBackend(Subscriber<? super WriteInstallationEvent> subscriber) {
        return saveInstallationToBackend(subscriber, true, "", "");
    }

    /**
     * Saves the installation to the backend. The events of the save use case are reported to the
     * subscriber through
     * {@link WriteInstallationUseCase#propagateSaveInstallationEvent(SaveInstallationEvent, Subscriber)},
     * and errors are logged and swallowed.
     */
    private Observable<Void> saveInstallationToBackend(Subscriber<? super WriteInstallationEvent> subscriber,
                                                       boolean success, String errorMessage, String errorFlashingMessage) {

        // Save events are turned into subscriber events and replaced by empty, so on success this
        // observable emits no items and only completes.
        return
                mSaveInstallationUseCase
                        .prepare(success, errorMessage, errorFlashingMessage)
                        .buildUseCaseObservable()
                        .flatMap(saveInstallationEvent -> {
                            propagateSaveInstallationEvent(saveInstallationEvent, subscriber);
                            return Observable.<Void>empty();
                        })
                        .doOnSubscribe(() -> Timber.d("Saving installation to server."))
                        .onErrorReturn(throwable -> {
                            // A backend failure is logged and turned into one null item followed
                            // by completion. A failed save therefore never fails the installation
                            // and does not replace the error raised again in installationProcess.
                            Timber.e(throwable, "There was an error while saving the installation to the backend.");
                            return null;
                        });
    }

    /**
     * Turns save stages into saving events; stages outside the three cases are ignored. For
     * example, STARTED, NVFS_DUMP and SAVED_TO_BACKEND on a fresh instance yield saving(),
     * saving(1, N) and saving(2, N, id), where N is SAVING_STEPS_COUNT.
     */
    private void propagateSaveInstallationEvent(SaveInstallationEvent saveInstallationEvent, Subscriber<? super WriteInstallationEvent> subscriber) {
        switch (saveInstallationEvent.getStage()) {
            case STARTED:
                subscriber.onNext(WriteInstallationEvent.saving());
                break;
            case NVFS_DUMP:
                subscriber.onNext(WriteInstallationEvent.saving(++mCurrentSavingStep, WriteInstallationEvent.SAVING_STEPS_COUNT));
                break;
            case SAVED_TO_BACKEND:
                subscriber.onNext(WriteInstallationEvent.saving(++mCurrentSavingStep, WriteInstallationEvent.SAVING_STEPS_COUNT, saveInstallationEvent.getInstallationId()));
                break;
        }
    }

    /**
     * Writes the 'xpresskit_id' nvfs variable. Since both the firmware id and the vehicle id are
     * 16 bit the id field is formatted like so:
     * <b>f1f0v1v0</b>
     * <p>
     * the first half of the result is the firmware id and the second half is the vehicle id.
     */
    private Observable<Void> writeXpresskitId(Ds4DeviceConnection ngmmDeviceConnection) {
        // Both ids are packed big-endian, two bytes each, and the masks drop any bits above the
        // low 16. For example, firmware id 0x0123 and vehicle id 0x0456 give {0x01, 0x23, 0x04,
        // 0x56}.
        int firmwareId = mInstallation.getFirmwareSelection().getId();
        int vehicleId = mVehicle.getId().value();

        byte[] xpresskitIdData = {
                (byte) ((firmwareId >> 8) & 0xFF),
                (byte) (firmwareId & 0xFF),
                (byte) ((vehicleId >> 8) & 0xFF),
                (byte) (vehicleId & 0xFF)
        };

        // Runs only after installationProcess completes without error, and reports no progress
        // event. It writes through the connection directly instead of writeNvfsVariable, so the
        // write is not logged.
        return ngmmDeviceConnection.nvfsOp().write(NvfsVariable.XPRESSKIT_ID.getInternalName(), xpresskitIdData);
    }

    /**
     * Requests operational mode on a connection taken fresh from the provider, not on the one used
     * for the installation steps.
     */
    private Observable<Void> putDeviceInOperationalMode(Subscriber<? super WriteInstallationEvent> subscriber) {
        // doOnCompleted comes before onErrorReturn, so the extra saving step is reported only when
        // the request completes normally. A failure is logged and replaced by one null item, and
        // the overall flow still completes.
        return
                mConnectionProvider.provide()
                        .flatMap(this::putInOperationalMode)
                        .doOnSubscribe(() -> Timber.d("Putting device in operational mode."))
                        .doOnCompleted(() -> subscriber.onNext(WriteInstallationEvent.saving(++mCurrentSavingStep, WriteInstallationEvent.SAVING_STEPS_COUNT)))
                        .onErrorReturn(throwable -> {
                            Timber.e(throwable, "There was an error while trying to put the device in operational mode.");
                            return null;
                        });
    }

    //region Helper methods to write configuration

    private Observable<Void> writeSystemType(Ds4DeviceConnection deviceConnection) {
        // A missing or NOT_SET system type leaves the device value untouched; the step then emits
        // one null item.
        if (mInstallation.getSystemType() != null && mInstallation.getSystemType() != SystemType.NOT_SET) {
            return writeNvfsVariable(deviceConnection, NvfsVariable.SYSTEM_TYPE, mInstallation.getSystemType().getValue());
        }

        return Observable.just(null);
    }

    /**
     * Writes the brand of the selected remote, unless the device already holds that brand
     * according to the vehicle's last nvfs dump.
     */
    private Observable<Void> writeBrand(Ds4DeviceConnection deviceConnection) {
        Remote remote = mInstallation.getRemote();
        // No remote, or a remote whose value id is 0, means no brand write.
        if (remote == null || remote.getValueId() == 0) {
            return Observable.just(null);
        }

        // Compares against the dump stored with the vehicle's device descriptor. Without a dump or
        // a BRAND entry, the brand is always written.
        NvfsDumpResult originalDump = mVehicle.getNgmmDeviceDescriptor().getNvfsDumpResult();
        if (originalDump != null && originalDump.hasVariable(NvfsVariable.BRAND)) {
            byte[] brand = originalDump.getVariableByte(NvfsVariable.BRAND);
            // Only the first byte of the stored brand is compared. For example, stored {0x05} with
            // value id 5 skips the write, while stored {0x07} writes 5.
            if (brand != null
                    && brand.length > 0
                    && brand[0] == remote.getValueId()) {
                // no change in remote, skip writing.
                return Observable.just(null);
            }
        }

        return writeNvfsVariable(deviceConnection, NvfsVariable.BRAND, remote.getValueId());
    }

    /**
     * Builds three two-digit fields. A missing first or second port becomes "02", and the third is
     * "02" in every case. For example, ports [3, 12] give "031202", and an empty list gives
     * "020202".
     */
    private Observable<Void> writeConfigPort(Ds4DeviceConnection deviceConnection) {
        String ports = "";
        if (mInstallation.getPorts().size() > 0) {
            // The port number is printed as zero-padded decimal digits, which Bytes.hexToBytes
            // then reads as hex text, so port 12 contributes the characters "12" to the string.
            ports += String.format(Locale.getDefault(), "%02d", mInstallation.getPorts().get(0));
        } else {
            ports += "02";
        }
        if (mInstallation.getPorts().size() > 1) {
            ports += String.format(Locale.getDefault(), "%02d", mInstallation.getPorts().get(1));
        } else {
            ports += "02";
        }

        ports += "02"; //The third port is always set to 02.
        // The six-character string becomes the byte data stored under CONFIG_PORT.
        byte[] portsData = Bytes.hexToBytes(ports);

        return writeNvfsVariable(deviceConnection, NvfsVariable.CONFIG_PORT, portsData);
    }

    /**
     * Without a remote, the remote id is left as it is. Unlike writeBrand, a value id of 0 does
     * not skip this write.
     */
    private Observable<Void> writeRemoteId(Ds4DeviceConnection deviceConnection) {
        if (mInstallation.getRemote() == null) {
            return Observable.just(null);
        }

        return writeNvfsVariable(deviceConnection, NvfsVariable.REMOTE_ID, getRemoteIdNvfsValue(mInstallation.getRemote()));
    }

    /**
     * Big-endian low 16 bits of the remote id; for example, id 0x1234 yields {0x12, 0x34}.
     */
    private byte[] getRemoteIdNvfsValue(Remote remote) {
        return new byte[]{
                (byte) ((remote.getId() >> 8) & 0xFF),
                (byte) (remote.getId() & 0xFF)
        };
    }

    /**
     * Varargs lets callers pass a single byte value or a whole array. The hex value is logged at
     * subscription, when the write actually starts, not when the observable is built.
     */
    private Observable<Void> writeNvfsVariable(Ds4DeviceConnection deviceConnection, NvfsVariable key, byte... valueData) {
        return deviceConnection.nvfsOp().write(key.getInternalName(), valueData)
                .doOnSubscribe(() -> Timber.d("Writing [%s] with value [%s] to DS4.", key, Bytes.bytesToHex(valueData)));
    }

    //endregion

    private Observable<Void> putInOperationalMode(Ds4DeviceConnection ngmmDeviceConnection) {
        // Used only through flatMap in putDeviceInOperationalMode, on the second connection
        // obtained there.
        return ngmmDeviceConnection.d2dOp().requestOperationalMode();
    }

    /**
     * Marks errors raised while flashing firmware so installationProcess can read the wrapped
     * throwable's text. Its own message stays null.
     */
    private class FlashingException extends Exception {
        private final Throwable mOriginal;

        public FlashingException(Throwable original) {
            super();
            mOriginal = original;
        }

        public Throwable getOriginal() {
            return mOriginal;
        }
    }
}
