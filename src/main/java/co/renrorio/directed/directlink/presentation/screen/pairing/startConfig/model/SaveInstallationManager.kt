/*
 * Saves an installation record by reading a dump from the connected device, serializing it to a
 * string and sending it with installation and vehicle data to the flash-stats insert API. Progress
 * is reported on the caller's subject as saving(step, 100) events. saveInstallationObservable
 * chains extractNvfsDump and createInsertPreviousInstallationRequest with flatMap.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.model

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.data.model.installation.WriteInstallationEvent
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.res.kitdump.KitDumpSerializer
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.ApiObservablesManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTInsertFlashStatsRequest

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class SaveInstallationManager(
        private val connectionManager: BluetoothConnectionManager,
        private val installation: Installation,
        private val flashingStateProgress: PublishSubject<WriteInstallationEvent>
) {


    /**
     * Read once at construction. The !! throws here if prefs is null, while a null session id
     * fails only later, when the request is sent.
     */
    private val token: String? = AndroidApplication.prefs!!.currentUserSessionId
    /**
     * Re-reads installation.vehicle on every access and throws if it is null.
     */
    private val vehicle: Vehicle
        get() = installation.vehicle!!

    /**
     * Returns null when there is no device connection or dump stream. Otherwise it emits true
     * after the API call succeeds, with progress running from 1 to 90.
     */
    fun saveInstallationObservable(): Observable<Boolean>? {

        // listOf(1..10).flatten() yields 1, 2, …, 10. These steps, and steps 11–20 from
        // extractNvfsDump, are emitted as soon as this method runs, before anything subscribes.
        for (i in listOf(1..10).flatten()) {
            flashingStateProgress.onNext(WriteInstallationEvent.saving(i, 100))
        }

        return extractNvfsDump()?.flatMap {
            for (i in listOf(21..40).flatten()) {
                flashingStateProgress.onNext(WriteInstallationEvent.saving(i, 100))
            }
            createInsertPreviousInstallationRequest(it)
        }?.map {
            // The response value is dropped, so success just maps to true.
            flashingStateProgress.onNext(WriteInstallationEvent.saving(90, 100))
            true
        }
    }

    private fun extractNvfsDump(): Observable<String>? {
        val deviceConnection = connectionManager.deviceConnection
        for (i in listOf(11..20).flatten()) {
            flashingStateProgress.onNext(WriteInstallationEvent.saving(i, 100))
        }

        // Any null link in this chain makes the method return null.
        return deviceConnection?.nvfsOp()?.dumpTh(connectionManager)?.map {

            Timber.d("::: NvfsDump: -> ${it.values}")
            Timber.d("::: NvfsDump-size: -> ${it.values?.size}")

            it.values?.forEach {
                // A key that is not a String, or a value that is not a ByteArray, makes these
                // casts throw.
                val varName = it.key as String
                val values = it.value as ByteArray
                Timber.d(":::Dump-Var: -> $varName => ${Bytes.bytesToHex(values)}")
            }

            Timber.d("::: NvfsDump-a: -> ${KitDumpSerializer.serialize(it.values!!)}")

            // This serialized string is the kitDump placed in the request body.
            KitDumpSerializer.serialize(it.values!!)

        }?.toObservable()
    }

    private fun createInsertPreviousInstallationRequest(kitDump: String): Observable<String> {
        val request = setRequestBody(kitDump)
        for (i in listOf(41..60).flatten()) {
            flashingStateProgress.onNext(WriteInstallationEvent.saving(i, 100))
        }
        // token!! throws if no session id was stored, and inside the outer flatMap this surfaces
        // as a stream error.
        return ApiObservablesManager().getInsertFlashStats(request, token!!)
                .toObservable()
                .flatMap {
                    // Steps 61–80 fire only after the API responds.
                    for (i in listOf(61..80).flatten()) {
                        flashingStateProgress.onNext(WriteInstallationEvent.saving(i, 100))
                    }
                    Observable.just(it.insFlashStats)
                }
    }

    private fun setRequestBody(kitDump: String): DTInsertFlashStatsRequest {

        // Arguments are positional, so their order must match the request constructor. productId
        // and the firmware selection id must be non-null. A missing temp-sense selection or system
        // type sends 0, and type.ordinal changes if the enum constants are reordered.
        return DTInsertFlashStatsRequest(
                installation.productId!!,
                false,
                false,
                false,
                false,
                false,
                true,
                false,
                false,
                false,
                false,
                false,
                true,
                false,
                vehicle.id.value(),
                installation.firmwareSelection?.id!!,
                1,
                vehicle.kitId,
                0,
                -1,
                0,
                -1,
                -1,
                0,
                installation.tempSenseSelection?.id?.toInt() ?: 0,
                installation.type.ordinal,
                -1,
                installation.systemType?.value?.toInt() ?: 0,
                "76",
                kitDump,
                "",
                "0.0.1",
                "",
                "",
                "000000000001",
                "",
                "",
                installation.countryId
        )
    }
}
