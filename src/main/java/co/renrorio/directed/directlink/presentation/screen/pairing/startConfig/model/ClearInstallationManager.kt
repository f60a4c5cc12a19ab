/*
 * Reads the device's NVFS dump over Bluetooth, deletes each deletable variable one at a time, and
 * emits a single true when all deletes are done. As each delete finishes, it pushes progress up to
 * 80 into the shared subject. During the read, the dump is stored in nvfsDump so that
 * getNvfsDumpVariables can return it afterwards, which means that call is only valid once a clear
 * has read the dump. A key is deletable when NvfsVariable.isDeletable accepts it and it is not in
 * the ignore list.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.model

import androidx.annotation.VisibleForTesting

import co.renrorio.directed.directlink.presentation.data.model.installation.WriteInstallationEvent

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult
import com.ixsafen.voxxware.ble.nvfs.NvfsVariable

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class ClearInstallationManager(
    private val connectionManager: BluetoothConnectionManager,
    private val flashingStateProgress: PublishSubject<WriteInstallationEvent>
) {

    /**
     * This is set as a side effect of readVariables, and reading it before then throws because it
     * is lateinit.
     */
    @VisibleForTesting
    internal lateinit var nvfsDump: Map<String, ByteArray>
    private var nvfsDumpResult: NvfsDumpResult? = null

    /**
     * Keys in this list are never deleted, even when NvfsVariable.isDeletable accepts them.
     */
    @VisibleForTesting
    internal var nvfsDumpKeysToIgnore: ArrayList<String> = arrayListOf(
        "ID",
        "BOOT_VER",
        "HW_ID",
        "HW_VER",
        "PLATFORM",
        "SERNUM",
        "BRAND",
        "ID2",
        "SYS_TYPE",
        "_MANUAL",
        "TEMPSENS",
        "BRAND",
        "CONFIG_PORT",
        "BOOT_DATE"
    )

    fun buildClearInstallationObservable(connection: Ds4DeviceConnection): Observable<Boolean> {
        return clearDeletableNvfsVariables(connection)
    }

    /**
     * Single.just reads nvfsDump at call time rather than at subscribe time, so calling this
     * before any dump has been read throws.
     */
    fun getNvfsDumpVariables(): Single<Map<String, ByteArray>> = Single.just(this.nvfsDump)

    //80%
    private fun clearDeletableNvfsVariables(connection: Ds4DeviceConnection): Observable<Boolean> {
        // These counters are local to each call and captured by the lambdas below, so every new
        // clear starts its progress from zero.
        var variablesCounter = 0
        var variableIndex = 0
        return readVariables(connection)
            .flatMap {
                // Progress denominator is the number of dump keys that will be deleted; for
                // example, 40 deletable keys give 40.
                variablesCounter = it.keys.count { key -> isDeletableVariable(key) }
                Observable.fromIterable(it.keys)

            }.filter {
                // The count above only sets the progress denominator, so the keys are filtered
                // again here with the same rule.
                isDeletableVariable(it)
            }.concatMap {
                // concatMap waits for each delete to finish before starting the next one, so
                // deletes run strictly one after another in dump key order.
                deleteVariableOnDevice(connection, it)
                    .doOnNext {
                        variableIndex += 1
                        // This uses integer math: with 40 deletable keys, the 10th delete reports
                        // 80*10/40 = 20 and the last reports 80. If no key is deletable, the
                        // filter passes nothing and this never runs, so there is no division by
                        // zero.
                        flashingStateProgress.onNext(WriteInstallationEvent.writingConfigurationTh(80 * variableIndex / variablesCounter))
                    }
            }.toList()
            .flatMapObservable {
                // toList waits for every delete, so exactly one true is emitted after the last
                // one, while an error from any delete ends the stream instead.
                Observable.just(true)
            }
    }

    private fun readVariables(connection: Ds4DeviceConnection): Observable<Map<String, ByteArray>> {
        return connection.nvfsOp()!!
            .dumpTh(connectionManager)
            .toObservable()
            .flatMap {
                // The result is stored before emitting so that getNvfsDumpVariables can later
                // return the same map.
                nvfsDumpResult = it
                nvfsDump = nvfsDumpResult!!.values!!

                Observable.just(nvfsDumpResult!!.values)
            }
    }

    private fun deleteVariableOnDevice(connection: Ds4DeviceConnection, variable: String): Observable<Boolean> {
        return connection.nvfsOp()!!
            .deleteTh(variable, false, connectionManager)
            .doOnSubscribe{
                Timber.d("::: Delete Starting (deleteVariableOnDevice)...")
            }
    }

    internal fun isDeletableVariable(variable: String): Boolean = NvfsVariable.isDeletable(variable) && !nvfsDumpKeysToIgnore.contains(variable)
}
