/*
 * Builds BLE scan settings and turns RxAndroidBle scan results into DeviceSearchResult objects.
 * createDeviceSearchResult reads one flag byte at offset 7 of the raw advertisement record,
 * derives the installer and pairing flags from its bits, and copies the MAC address and name. As a
 * side effect it replaces manu with that result's manufacturer data and logs its keys. Name
 * matching is a separate case-insensitive substring check.
 */
package com.ixsafen.voxxware.ble.connection

import android.util.SparseArray

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.ble.pairTo.Bytes
import com.ixsafen.voxxware.enumerators.DeviceType

import io.reactivex.disposables.Disposable

import timber.log.Timber

class DeviceScan(private val bleClient: RxBleClient, mac: String) {

    var deviceScanDisposable: Disposable? = null
    var scanOnlyInstallerAllowed = true
    var loadInfoOnlyFromInstallerAllowed = true
    var loadDeviceInfo = true
    /**
     * Default name fragments for filterDeviceByName; a name matches if it contains any of them,
     * ignoring case.
     */
    var filterNames: List<String> = mutableListOf("DEIP", "Free", "DEI")
    /**
     * Each getSCanManufacturer call replaces this, so it holds only the data of the last result
     * processed.
     */
    var manu: SparseArray<ByteArray> = SparseArray()

    /**
     * Specified scan settings
     *
     * @return scan settings
     */
    private fun getScanSettings(): ScanSettings {
        // Low latency mode, with a callback for every matching advertisement rather than only the
        // first.
        return ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .build()
    }

    /**
     * Filter device names
     *
     * @param filter List of names we want
     * @param deviceName Name of actually scanned device
     * @return if device match filter conditions
     */
    private fun filterDeviceByName(filter: List<String>, deviceName: CharSequence?): Boolean {
        // A null or blank name is rejected before the list is consulted.
        if (deviceName.isNullOrBlank()) {
            return false
        }
        // An empty filter list accepts any non-blank name.
        if (filter.isNotEmpty()) {
            // With the default list, a name such as "my dei box" matches "DEI" because the
            // comparison ignores case.
            val validDevice = filter.firstOrNull { deviceName.contains(it, true) }
            if (validDevice == null) {
                return false
            }
        }
        return true
    }

    /**
     * Device is in pairing mode
     */
    private fun isPairingMode(info: Byte): Boolean {
        // Pairing mode needs bit 0 set and bits 1 to 3 clear, as Bytes.isBitSet numbers them;
        // flags with only bits 0 and 7 set give pairing true, while also setting bit 2 makes it
        // false.
        return Bytes.isBitSet(info, 0) && !Bytes.isBitSet(info, 1) && !Bytes.isBitSet(info, 2) && !Bytes.isBitSet(info,3)
    }

    private fun isInstallerAllowed(info: Byte): Boolean {
        return Bytes.isBitSet(info, 7)
    }

    private fun createDeviceSearchResult(scanResult: ScanResult): DeviceSearchResult {
        val deviceSearchResult = DeviceSearchResult()
        // Called only for its side effect of refreshing manu and logging the manufacturer keys.
        getSCanManufacturer(scanResult)
        // A raw record shorter than eight bytes makes this read throw.
        val info: Byte = scanResult.scanRecord.bytes.get(7)
        deviceSearchResult.isInstallerAllowed = isInstallerAllowed(info)
        deviceSearchResult.isPairingMode = isPairingMode(info)
        deviceSearchResult.macAddress = scanResult.bleDevice.macAddress
        // The device must report a name; a null name throws here.
        deviceSearchResult.deviceName = scanResult.bleDevice.name!!
        deviceSearchResult.deviceType = DeviceType.UNKNOWN
        return deviceSearchResult
    }

    fun getSCanManufacturer(scanResult: ScanResult) {
        manu = scanResult.scanRecord.manufacturerSpecificData
        Timber.d("SCAN Manufacture Data Size %s", manu.size())
        for (i in 0 until manu.size()) {
            val key = manu.keyAt(i)
            Timber.d("SCAN Manufacture Data %s", key)
        }
    }
}
