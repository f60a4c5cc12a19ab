/*
 * Turns the BLE client's scan stream into Result objects. scan keeps devices whose advertised name
 * starts with "DEI-", and scanP keeps those starting with "DEIP". Each Result copies the device,
 * name, MAC, RSSI and raw advertisement bytes, and reads flag bits and two counters from fixed
 * byte positions. Scanning runs only while the returned Observable is subscribed. The keyed scan
 * overload uses the companion's selectors to drop repeated sightings.
 */
package com.ixsafen.voxxware.ble.ngmm

import android.text.TextUtils
import com.google.common.base.Preconditions
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.RxBleScanResult
import com.polidea.rxandroidble2.scan.ScanRecord
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import com.ixsafen.voxxware.ble.pairTo.Bytes
import io.reactivex.Observable
import io.reactivex.functions.Function
import timber.log.Timber

class NgmmDeviceScanner(bleClient: RxBleClient) {
    /**
     * Throws a NullPointerException carrying this message if no client is given.
     */
    private val mBleClient: RxBleClient = Preconditions.checkNotNull<RxBleClient>(
        bleClient,
        "Rx BLE Client must be set."
    )

    /**
     * Low-latency mode with CALLBACK_TYPE_ALL_MATCHES emits every advertisement received, so one
     * device appears many times. Use the keyed overload to collapse the repeats.
     */
    fun scan(): Observable<Result> {
        return mBleClient.scanBleDevices(
            ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build()
        )
            .filter { result -> isNgmmDevice(result) }
            .map { scanResult -> Result(scanResult) }
            .doOnDispose { Timber.d("Unsubscribing device scanner.") }
    }

    private fun isNgmmDevice(scanResult: ScanResult): Boolean {
        Timber.d("isNgmmDevice device %s.", scanResult.bleDevice.name)
        val name = scanResult.bleDevice.name
        return name != null && name.startsWith(
            "DEI-"
        )
    }

    /**
     * Emits a Result only the first time its key is seen. With distinctInstallerKeySelector, a
     * device whose installer bit changes is emitted again, once for each state.
     */
    fun scan(distinctKeySelector: Function<Result, String>): Observable<Result> {
        return scan().distinct(distinctKeySelector)
    }

    fun scanP(): Observable<Result> {
        return mBleClient.scanBleDevices(
            ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build()
        )
            .filter { scanResult -> isPeripheralDevice(scanResult) }
            .map { scanResult -> Result(scanResult) }
            .doOnDispose { Timber.d("Unsubscribing device scanner.") }
    }

    private fun isPeripheralDevice(scanResult: ScanResult): Boolean {
        val name = scanResult.bleDevice.name
        return name != null && name.startsWith("DEIP")
    }

    private fun isNgmmDevice(scanResult: RxBleScanResult): Boolean {
        val name = scanResult.bleDevice.name
        return name != null && name.startsWith("DEI-")
    }

    private fun clearSubscription() {
    }

    /**
     * Values are copied out of the scan result at construction. A null device name would become
     * the text "null", although both scan paths filter out null names first.
     */
    class Result(scanResult: ScanResult) {
        init {
            Timber.d("SCAN ScanResult %s", scanResult.bleDevice.macAddress)
        }

        private val mBleDevice: RxBleDevice =
            scanResult.bleDevice

        val bleDevice: RxBleDevice
            get() {
                return mBleDevice;
            }
        val scanRecord: ScanRecord =
            scanResult.scanRecord

        /**
         * gets the broadcast name
         * @return the bluetooth local name
         */
        val broadcastName: String = mBleDevice.name.toString()


        /**
         * gets the mac address
         * @return the mac address
         */
        val macAddress: String = scanResult.bleDevice.macAddress
        /**
         * The indexes used below are positions in this full raw advertisement. Any getter throws
         * ArrayIndexOutOfBoundsException if the record is shorter than 12 bytes.
         */
        private val mScanRecord: ByteArray =
            scanResult.scanRecord.bytes

        /**
         * gets the signal strength
         * @return the signal strength.
         */
        val rssi: Int = scanResult.rssi

        fun getmScanRecord(): ByteArray {
            return mScanRecord
        }

        val isInstallerAllowed: Boolean
            get() = Bytes.isBitSet(
                mScanRecord[NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE],
                7
            )

        /**
         * As tested by Bytes.isBitSet, this is true only when bit 0 is set and bits 1, 2 and 3 are
         * clear. For example, 0x01 or 0x81 allow pairing, but 0x03 does not.
         */
        val isPairingAllowed: Boolean
            get() {
                val b: Byte = mScanRecord[NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE]
                return Bytes.isBitSet(b, 0) && !Bytes.isBitSet(b, 1) && !Bytes.isBitSet(
                    b,
                    2
                ) && !Bytes.isBitSet(b, 3)
            }

        /**
         * Passes byte 9 and then byte 8 to Bytes.asUnsignedShort. The older counter below does the
         * same with bytes 11 and 10.
         */
        val nextSequenceNumber: Int
            get() = Bytes.asUnsignedShort(
                mScanRecord[9],
                mScanRecord[8]
            )

        val oldersSequenceNumber: Int
            get() = Bytes.asUnsignedShort(
                mScanRecord[11],
                mScanRecord[10]
            )

        override fun toString(): String {
            return String.format("%s (%s)", broadcastName, macAddress)
        }

        /**
         * Identity depends on the MAC address alone. A Result with an empty MAC equals nothing,
         * not even itself.
         */
        override operator fun equals(obj: Any?): Boolean {
            return obj is Result
                    && !TextUtils.isEmpty(macAddress)
                    && macAddress == obj.macAddress
        }

        override fun hashCode(): Int {
            // Depends only on the MAC address, matching equals.
            var hash: Int = 0
            hash = hash * 31 * 31
            hash += macAddress.hashCode()
            return hash
        }

        companion object {
            /** offset for the product specific data showing whether installer and pairing are allowed  */
            private const val NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE = 7
        }
    }

    companion object {
        /** the device broadcast prefix for DS4  */
        const val DEVICE_BROADCAST_PREFIX: String = "DEI-"

        /** the device broadcast prefix for PH peripheral devices  */
        const val PH_BROADCAST_PREFIX: String = "DEIP"

        /**
         * Appends the flag to the MAC, so a device gives "<mac>true" or "<mac>false", a distinct
         * key for each installer state.
         */
        fun distinctInstallerKeySelector(result: Result): String {
            return result.bleDevice.getMacAddress() + result.isInstallerAllowed
        }

        fun distinctMacAddress(result: Result): String? {
            return result.macAddress
        }

        fun getData(result: Result): ScanRecord {
            return result.scanRecord
        }
    }
}
