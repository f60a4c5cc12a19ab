/*
 * Writes an installation's configuration features to NVFS variables on the connected device as one
 * sequential Rx chain. startWritingFeatures links the writes with concatMap, so each write is
 * built and subscribed only after the previous one emits. The order is analog features and their
 * version (skipped when editing), then digital features, then the digital version (skipped for
 * analog firmware). Each feature list is filtered, sorted and packed into an okio Buffer. Progress
 * events at 40, 60 and 80 out of 100 go to the shared subject when each value is computed, which
 * happens as a write is built, before it runs.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.model

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.data.model.installation.WriteInstallationEvent
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.configurationFeatures.DTConfigurationFeature
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.configurationFeatures.DTConfigurationFeatures

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.nvfs.NvfsVariable

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import okio.Buffer

import timber.log.Timber

class WriteFeaturesManager(
    private val connectionManager: BluetoothConnectionManager,
    private val installation: Installation,
    private val flashingStateProgress: PublishSubject<WriteInstallationEvent>
) {

    /**
     * Read once at construction; the !! throws if the application preferences are not yet
     * available.
     */
    val token = AndroidApplication.prefs!!.currentUserSessionId

    var compositeDisposable = CompositeDisposable()

    /**
     * Captured at construction; the !! throws if no device connection exists then, so the manager
     * must be created after connecting.
     */
    private val connection = connectionManager.deviceConnection!!

    fun writeFeaturesObservable(): Observable<Boolean> {
        return startWritingFeatures()
    }

    private fun startWritingFeatures(): Observable<Boolean> {

        // Analog features are skipped when editing an existing installation
        val initialObservable = if (installation.isEdit()) {
            // A single true lets the concatMap below start the digital write straight away.
            Observable.just(true)
        } else {
            // Called here rather than inside the chain, so the analog value is computed and the 40
            // progress event is pushed before anyone subscribes.
            writeAnalogFeaturesAndFeaturesVersion()
        }

        //Digital features (common to all modes)
        return initialObservable
            .concatMap { writeDigitalFeatures() }
            .concatMap {
                //Digital features version (common to all modes)
                if (installation.firmwareSelection?.isAnalog == true) {
                    Observable.just(true)
                } else {
                    writeDigitalFeaturesVersion()
                }
            }
    }

    private fun writeAnalogFeaturesAndFeaturesVersion(): Observable<Boolean> {
        return writeAnalogFeatures()
            .concatMap { writeAnalogFeaturesVersion() }
    }

    private fun writeAnalogFeatures(): Observable<Boolean> {
        val internalName = NvfsVariable.ANALOG_FEATURES.internalName
        val value = computeAnalogFeaturesNvfsValue()
        return connection.nvfsOp()!!.writeTh(internalName, value, connectionManager)
            .doOnSubscribe {
                Timber.d(
                    "Writing analog features [%s] with [%s].",
                    internalName,
                    Bytes.bytesToHex(value)
                )
            }
    }

    private fun writeAnalogFeaturesVersion(): Observable<Boolean> {
        val internalName = NvfsVariable.ANALOG_FEATURES_VERSION.internalName
        // toByte keeps only the low 8 bits; for example, 300 becomes 44. The !! below throws if
        // the selection or version is null.
        val value = installation.firmwareSelection?.analogFeaturesVersion?.toByte()
        return connection.nvfsOp()!!.writeTh(internalName, byteArrayOf(value!!), connectionManager)
            .doOnSubscribe {
                Timber.d(
                    "Writing analog features version [%s] with [%s].",
                    internalName,
                    Bytes.byteToHex(value)
                )
            }
    }

    private fun writeDigitalFeatures(): Observable<Boolean> {
        val internalName =
            NvfsVariable.buildDigitalFeaturesName(installation.firmwareSelection?.vehicleCodeName!!)
        val value = computeDigitalFeaturesNvfsValue()

        // Pushed when this write is built, after the previous stage emits, and not when the write
        // finishes.
        flashingStateProgress.onNext(WriteInstallationEvent.writingFeatures(60, 100))

        return connection.nvfsOp()!!.writeTh(internalName, value, connectionManager)
            .doOnSubscribe {
                Timber.e(
                    "::: Writing digital features [%s] with [%s].",
                    internalName,
                    Bytes.bytesToHex(value)
                )

            }
    }

    private fun writeDigitalFeaturesVersion(): Observable<Boolean> {
        val internalName =
            NvfsVariable.buildDigitalFeaturesVersionName(installation.firmwareSelection?.vehicleCodeName!!)
        val value = installation.firmwareSelection?.digitalFeaturesVersion?.toByte()
        // The 80 progress event is pushed as this write is built, which happens once the digital
        // features write has emitted.
        flashingStateProgress.onNext(WriteInstallationEvent.writingFeatures(80, 100))
        var operation =
            connection.nvfsOp()!!.writeTh(internalName, byteArrayOf(value!!), connectionManager)
        return operation.doOnSubscribe {
            Timber.e(
                "Writing digital features version [%s] with [%s].",
                internalName,
                Bytes.bytesToHex(
                    byteArrayOf(
                        value
                    )
                )
            )
        }
    }

    private fun computeAnalogFeaturesNvfsValue(): ByteArray {
        val writableFeatures = DTConfigurationFeatures.sortAnalog(
            DTConfigurationFeatures.filterWritableAnalog(installation.kitFeatures)
        )
        val byteBuffer = Buffer()
        flashingStateProgress.onNext(WriteInstallationEvent.writingFeatures(40, 100))
        writeAnalogFeaturesToBuffer(writableFeatures, byteBuffer)
        // readByteArray drains the buffer. The result has one byte per analog feature, holding its
        // selected index, in sorted order; for example, selections 0, 2 and 1 give 00 02 01.
        return byteBuffer.readByteArray()
    }

    private fun computeDigitalFeaturesNvfsValue(): ByteArray {
        val kitFeatures = installation.kitFeatures
        val writableFeatures = DTConfigurationFeatures.sortDigital(
            DTConfigurationFeatures.filterWritableDigital(kitFeatures)
        )

        // Filters the kit features a second time just to log how many digital features will be
        // written.
        Timber.e("::: Digital_Features: -> %s", DTConfigurationFeatures.filterWritableDigital(kitFeatures).size)
        val byteBuffer = Buffer()
        writeDigitalFeaturesToBuffer(writableFeatures, byteBuffer)
        return byteBuffer.readByteArray()
    }

    private fun writeAnalogFeaturesToBuffer(
        features: List<DTConfigurationFeature>,
        buffer: Buffer
    ) {
        features.forEach { writeAnalogFeatureToBuffer(it, buffer) }
    }

    private fun writeAnalogFeatureToBuffer(feature: DTConfigurationFeature, buffer: Buffer) {
        // writeByte takes an Int and keeps its low 8 bits, so an index above 255 wraps around.
        buffer.writeByte(feature.selectedValueIndex)
    }

    private fun writeDigitalFeaturesToBuffer(
        features: List<DTConfigurationFeature>,
        buffer: Buffer
    ) {
        features.forEach { writeDigitalFeatureToBuffer(it, buffer) }
    }

    private fun writeDigitalFeatureToBuffer(feature: DTConfigurationFeature, buffer: Buffer) {
        // Each digital feature takes three bytes: feature index, option count, then selected
        // index. For example, feature 5 with 4 options set to option 2 gives 05 04 02.
        buffer.writeByte(feature.featureIndex)
        buffer.writeByte(feature.featureOptions.size)
        buffer.writeByte(feature.selectedValueIndex)

        Timber.e(
            "Writing digital feature to byte buffer [%s][%d:%d:%d]",
            feature.getSelectedValuePublicName(),
            feature.featureIndex,
            feature.featureOptions.size,
            feature.selectedValueIndex
        )
    }
}
