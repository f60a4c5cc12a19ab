/*
 * Runs a firmware update on the connected device as one chained Rx sequence and reports progress
 * as a percentage through the shared subject. Each concatMap stage starts only after the previous
 * command emits. The order is: reset the CPU, open and execute a flash session, download the
 * encrypted firmware, write it, reset again, then query status. The stages emit progress 1 to 10,
 * the write's own progress fills 10 to 100, and the last stage emits 100.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.model

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.data.model.installation.WriteInstallationEvent
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation

import com.ixsafen.voxxware.ble.commands.ds4.FlashExecuteCommand
import com.ixsafen.voxxware.ble.commands.ds4.FlashOpenCommand
import com.ixsafen.voxxware.ble.commands.ds4.FlashSupplyMoreDataCommand
import com.ixsafen.voxxware.ble.commands.ds4.TwoWayStatusCommand
import com.ixsafen.voxxware.ble.commands.flashing.FirmwareBlob
import com.ixsafen.voxxware.ble.commands.flashing.FlashResetCpuRequest
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.NvfsFlashReqModel
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.ApiObservablesManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTFirmwareENCRequest

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

class WriteFirmwareManager(
    private val connectionManager: BluetoothConnectionManager,
    private val installation: Installation,
    internal val flashingStateProgress: PublishSubject<WriteInstallationEvent>
) {

    /**
     * Read once at construction, so a later change of session is not seen; the !! throws here if
     * prefs is null.
     */
    private val token = AndroidApplication.prefs!!.currentUserSessionId

    /**
     * Holds the write-progress subscription made in writeFirmwareObservable.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The progress subscription starts as soon as this is called, before anyone subscribes to the
     * returned sequence. Any error in a stage ends the whole sequence with that error.
     */
    fun writeFirmwareObservable(): Observable<Boolean> {
        // This same instance later sends the blob, so the progress listener below sees that write.
        // Write progress is scaled into 10..100: 0 maps to 10, 50 to 55 and 100 to 100.
        val writeFirmwareRequest = FlashSupplyMoreDataCommand(connectionManager)

        writeFirmwareRequest
            .writeProgressObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e("::: Error writeProgressObservable: $it >>> ${it.printStackTrace()}")
                },
                onComplete = {
                    Timber.e("::: Completed writeProgressObservable.")
                },
                onNext = {
                    flashingStateProgress.onNext(WriteInstallationEvent.writingFirmware((10 + 90 * it.progress / 100).toInt(), 100))
                }).addTo(compositeDisposable)

        return FlashResetCpuRequest(connectionManager).getSendCommandObservable(null)
            .toObservable()
            .concatMap {
                listOf(1, 2).forEach {
                    flashingStateProgress.onNext(
                        WriteInstallationEvent.writingFirmware(it, 100)
                    )
                }
                FlashOpenCommand(connectionManager).getSendCommandObservable(null).toObservable()
            }.concatMap {
                listOf(3, 4).forEach {
                    flashingStateProgress.onNext(
                        WriteInstallationEvent.writingFirmware(it, 100)
                    )
                }
                FlashExecuteCommand(connectionManager, true).getSendCommandObservable(null)
                    .toObservable()
            }.concatMap {
                listOf(5, 6).forEach {
                    flashingStateProgress.onNext(
                        WriteInstallationEvent.writingFirmware(it, 100)
                    )
                }
                // Building the request runs inside the stage, so a null firmware selection or
                // token becomes an Rx error rather than a crash at call time.
                createFetchFirmwareBlobRequest()
            }.concatMap { // write the fetched firmware
                listOf(7, 8, 9, 10).forEach {
                    flashingStateProgress.onNext(
                        WriteInstallationEvent.writingFirmware(it, 100)
                    )
                }
                // The blob from the download stage becomes the payload for the write command.
                val flashBlobData = NvfsFlashReqModel(it)
                writeFirmwareRequest.getSendCommandObservable(flashBlobData).toObservable()
            }.concatMap {
                // The 50 ms delay below holds back each emission of this second reset before the
                // status query.
                FlashResetCpuRequest(connectionManager).getSendCommandObservable(null).toObservable()
            }.delay(
                50,
                TimeUnit.MILLISECONDS
            ).concatMap {
                // The status result is discarded. A failed query is retried once, and a second
                // failure is replaced by Unit, so the sequence can still finish with true.
                TwoWayStatusCommand(connectionManager).getSendCommandObservable(null).toObservable()
                    .map { Unit }
                    .retry(1)
                    .onErrorReturnItem(Unit)
            }.concatMap {
                flashingStateProgress.onNext(
                    WriteInstallationEvent.writingFirmware(100, 100)
                )
                Observable.just(true)
            }


    }

    /**
     * Requests the encrypted firmware for the selected firmware id. The response data is wrapped
     * in a FirmwareBlob, and null data throws inside flatMap, which surfaces as an error of the
     * sequence.
     */
    private fun createFetchFirmwareBlobRequest(): Observable<FirmwareBlob> {
        return ApiObservablesManager()
            .getFirmwareENC(DTFirmwareENCRequest(installation.firmwareSelection!!.id.toString()), token!!)
            .toObservable()
            .flatMap {
                Observable.just(FirmwareBlob(it.data!!))
            }
    }
}
