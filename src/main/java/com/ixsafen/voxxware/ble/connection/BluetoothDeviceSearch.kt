/*
 * Scans for nearby BLE advertisers with RxAndroidBle and turns matching advertisements into device
 * results. Every scan method starts from bleClient.scanBleDevices with low-latency, all-matches
 * settings. It then chains filters on name prefix, name substring, the installer bit of the raw
 * record's byte at offset 7, MAC address and, in most scans, a set of already-seen devices, before
 * mapping to DeviceSearchResult, PeripheralDeviceDiscriptor, lists of Ds4Descriptor, or Result.
 * Some scans merge in getDeviceInfo, which runs a fixed chain of step objects and writes its
 * outcome into the same result object already emitted. The flag fields are read inside the filter
 * and flatMap lambdas while a scan runs, whereas the no-argument wrappers read filterNames once,
 * at call time. Result gives MAC-based equality for de-duplication and fixed-offset accessors into
 * the raw record, and AdRecord splits a raw record into length-type-data entries for logging.
 */
package com.ixsafen.voxxware.ble.connection

import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanRecord
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.ble.ngmm.Ds4Descriptor
import com.ixsafen.voxxware.ble.ngmm.PeripheralDeviceDiscriptor
import com.ixsafen.voxxware.ble.pairTo.Bytes
import com.ixsafen.voxxware.enumerators.DeviceSearchStatus
import com.ixsafen.voxxware.enumerators.DeviceType
import com.ixsafen.voxxware.utils.DeviceNamePrefix
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

/**
 * Each scan call builds its own chain and, where it de-duplicates, its own foundDevices set, so
 * two scans started separately do not share seen devices; only the public fields below are shared
 * between them.
 */
class BluetoothDeviceSearch(val context: Context, internal val bleClient: RxBleClient) {
    /**
     * Read inside the filter lambda for each scan result, so changing it during a running scan
     * affects later advertisements. When true, startScanOnly, startScan, startScanP and
     * scanPairingNgmmDevicesBuffered drop any device whose byte at
     * NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE fails isInstallerAllowed.
     */
    var scanOnlyInstallerAllowed = true
    /**
     * Only matters when loadDeviceInfo is true: a device then gets info loading only if this is
     * false or the device reports installer allowed. Example: loadDeviceInfo true, this true,
     * installer bit clear gives FINISHED with an UNKNOWN type in startScan.
     */
    var loadInfoOnlyFromInstallerAllowed = true
    /**
     * Checked per device in the flatMap of startScan, startScanDl, startScanP and
     * startScanDs4CCMAll; startScanPeripheralDevices and startScanPeripheralDevice load info
     * without consulting it.
     */
    var loadDeviceInfo = true
    /**
     * The no-argument wrappers read this at call time and pass it as a parameter, so replacing it
     * later does not change a scan already started. Matching is by case-insensitive substring, so
     * the "DEI" entry alone accepts every name containing "DEIP".
     */
    var filterNames: List<String> = mutableListOf("DEIP", "Free", "DEI")
    /**
     * Overwritten by getSCanManufacturer on every createDeviceSearchResult call, so it holds the
     * manufacturer data of whichever advertisement, from any scan, was mapped last.
     */
    var manu = SparseArray<ByteArray>()
    var directechsUserId: Int? = null
    /**
     * @return Scan settings
     */
    private val scanSettings: ScanSettings
        get() = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).build()

    /**
     * filter nearby devices
     * you can add different names on filterNames list
     */
    private fun filterDeviceByName(filter: List<String>, deviceName: CharSequence?): Boolean {
        // A nameless or whitespace-only device is rejected even when the filter list is empty.
        if (deviceName == null || deviceName.isBlank()) return false
        // An empty filter list accepts every named device.
        if (filter.isEmpty()) return true
        // Case-insensitive substring match against any entry. Example: name "dei-1234" matches
        // filter "DEI", and "FreeX" matches "Free".
        return filter.any { deviceName.contains(it, true) }
    }

    /**
     * the device is in pairing mode
     */
    private fun isPairingMode(info: Byte): Boolean {
        // Tests four bits of the info byte through Bytes.isBitSet: bit 0 must be set and bits 1, 2
        // and 3 clear. Other bits, bit 7 included, are ignored, so a device can be both in pairing
        // mode and installer-allowed.
        return Bytes.isBitSet(info, 0) && !Bytes.isBitSet(info, 1) && !Bytes.isBitSet(info, 2) && !Bytes.isBitSet(info, 3)
    }

    /**
     * the installer pairing allowed
     */
    private fun isInstallerAllowed(info: Byte): Boolean {
        // Only bit 7 is tested; Result.isInstallerAllowed and the installer filters of several
        // scans apply the same test.
        return Bytes.isBitSet(info, 7)
    }


    private fun isMaintenanceMode(info: Byte): Boolean {
        // Requires bit 7 set and all four low bits set. Sign extension from toInt() leaves the low
        // nibble intact: info 0x8F is -113 as a Byte, and -113 and 0xF is 15, so the mask test
        // passes.
        return Bytes.isBitSet(info, 7) && (info.toInt() and 0xF) == 15
    }
    /**
     * Builds one DeviceSearchResult from a raw scan result. Inside apply, the left side of each
     * flag assignment is the result's property, while the call on the right resolves to this
     * class's private check of the same name.
     */
    internal fun createDeviceSearchResult(scanResult: ScanResult): DeviceSearchResult {


        val fDeviceInfo = DeviceSearchResult().apply {

            // Logging only: dumps the raw bytes and the parsed advertising records.
            printScanRecord(scanResult.scanRecord.bytes)
            // Side effect only: stores this advertisement's manufacturer data in the shared manu
            // field.
            getSCanManufacturer(scanResult)
            // One byte feeds all three flag checks below; it is the byte at
            // Result.NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE.
            val info = scanResult.scanRecord.bytes[7]
            isInstallerAllowed = isInstallerAllowed(info)
            isPairingMode = isPairingMode(info)
            isMaintenanceMode = isMaintenanceMode(info)
            macAddress = scanResult.bleDevice.macAddress
            // A device with no name becomes an empty string here, whereas Result.broadcastName
            // becomes "null".
            deviceName = scanResult.bleDevice.name ?: ""
            // Every scan starts from UNKNOWN; startScanDl's non-loading branch is the only place
            // in this class that assigns a different type directly.
            deviceType = DeviceType.UNKNOWN
            rssi = scanResult.rssi
            // Keeps the record, its bytes and the device handle on the result, so code that
            // receives only the DeviceSearchResult can still reach them.
            mScanRecord = scanResult.scanRecord
            mScanRecordBytes = scanResult.scanRecord.bytes
            mBleDevice = scanResult.bleDevice
            // Appends a Ds4Descriptor built from the same scan result.
            descriptor.add(mapScanResultToNgmmDevice(scanResult))
            if (scanResult.scanRecord.bytes.size > 10) {
                // Stored as a signed value: a raw byte 0xC8 becomes -56, not 200. Records of 10
                // bytes or fewer leave reportValue at its default.
                reportValue = scanResult.scanRecord.bytes[10].toInt()
            }

        }
        return fDeviceInfo
    }

    internal fun createDeviceSearchResultP(scanResult: ScanResult): PeripheralDeviceDiscriptor {
        // Passes the name as reported, which may be null, together with the manufacturer-specific
        // data and the raw record bytes.
        return PeripheralDeviceDiscriptor(scanResult.bleDevice.macAddress, scanResult.bleDevice.name, scanResult.rssi, scanResult.scanRecord.manufacturerSpecificData, scanResult.scanRecord.bytes)
    }

    private fun getSCanManufacturer(scanResult: ScanResult) {
        val sparseArray = scanResult.scanRecord.manufacturerSpecificData
        // Replaces the shared field with this advertisement's data on every call.
        manu = sparseArray
        val size = sparseArray.size()
        for (i in 0 until size) {
            val keyAt = sparseArray.keyAt(i)
        }
    }

    /**
     * Follows one device, which must pass the name filter and match the MAC string exactly. There
     * is no de-duplication, so every advertisement from it is mapped again with a fresh
     * reportValue. The timeout restarts on each emission, so the stream fails with
     * TimeoutException only after timeoutInSeconds pass with no matching advertisement.
     */
    fun startScanReportValue(filterNames: List<String>, macAddres: String, timeoutInSeconds: Int = 10): Observable<DeviceSearchResult> {

        return bleClient.scanBleDevices(scanSettings)
                .filter { filterDeviceByName(filterNames, it.bleDevice.name) }
                .filter { (it.bleDevice.macAddress == macAddres) }
                .map { createDeviceSearchResult(it) }
                .flatMap { return@flatMap Observable.just(it) }
                .timeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)
    }

    /**
     * Delegates with the current filterNames to startScan(filterNames, timeout), the "DEI-" scan
     * that may load device info.
     */
    fun startScan(timeoutInSeconds: Int = 120) = startScan(filterNames, timeoutInSeconds)

    /**
     * Delegates to startScanP(filterNames, timeout), so it emits DeviceSearchResult items for
     * distinct names starting with "DEIP".
     */
    fun startScanPeripheral(timeoutInSeconds: Int = 120) = startScanP(filterNames, timeoutInSeconds)

    /**
     * Delegates to startScanPeripheral(filterNames, timeout), so it emits a
     * PeripheralDeviceDiscriptor for every matching advertisement, repeats included.
     */
    fun startScanP(timeoutInSeconds: Int = 1000) = startScanPeripheral(filterNames, timeoutInSeconds)

    /**
     * Emits a PeripheralDeviceDiscriptor for each advertisement from the given MAC whose name also
     * passes filterNames.
     */
    fun scanSpecificCCM(mac: String, timeoutInSeconds: Int = 500) = startScanCCM(filterNames, timeoutInSeconds, mac)

    /**
     * Applies the name and installer filters and de-duplication of startScan but skips its "DEI-"
     * prefix check and its info loading. Each passing device is emitted once, mapped by
     * createDeviceSearchResult, with no status assigned here.
     */
    fun startScanOnly(filterNames: List<String>, timeoutInSeconds: Int = 200): Observable<DeviceSearchResult> {
        // Created once per call and captured by the chain, so every subscriber to the returned
        // Observable shares it; a second subscription skips devices the first has already seen.
        val foundDevices = LinkedHashSet<Result>()
        return bleClient.scanBleDevices(scanSettings)
                .filter { filterDeviceByName(filterNames, it.bleDevice.name) }
                .filter {
                    if (scanOnlyInstallerAllowed) {
                        // Indexes the raw record at offset 7, so the advertisement must have at
                        // least 8 bytes.
                        return@filter isInstallerAllowed(it.scanRecord.bytes[Result.NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE])
                    } else {
                        return@filter true
                    }
                }
                .filter {
                    // LinkedHashSet.contains uses Result's hashCode, which mixes name and MAC, and
                    // then its equals, which compares MACs. A repeat advertisement with the same
                    // name and MAC is therefore dropped.
                    val result = Result(it)
                    if (!foundDevices.contains(result)) {
                        foundDevices.add(result)
                        return@filter true
                    }
                    return@filter false
                }
                .doOnNext {
                    val result = Result(it)
                    // Total is the set size after this device was added, which here equals the
                    // number of distinct devices emitted so far.
                    Timber.d("SCAN mac %s Total %s", result.macAddress, foundDevices.size)
                }
                .map { createDeviceSearchResult(it) }
                .timeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)
    }

   /**
    * Delegates to the private MAC-specific scan with the current filterNames.
    */
   fun startScanDeviceSpecific(timeoutInSeconds: Int, mac: String) = startScanDeviceSpecific(filterNames, timeoutInSeconds, mac)

    /**
     * Scans for DEI- devices whose names match the current filter names.
     *
     * @return Observable of DeviceSearchResult.
     */
    fun startScanDs4Devices(timeoutInSeconds: Int) = startScanDs4Devices(filterNames, timeoutInSeconds)

    /**
     * Delegates with filterNames; the target scan loads info for every new "DEIP" device without
     * consulting loadDeviceInfo.
     */
    fun startScanPeripheralDevices(timeoutInSeconds: Int = 120) = startScanPeripheralDevices(filterNames, timeoutInSeconds)


    /**
     * Delegates with filterNames to the single-MAC variant, which always loads info for its
     * target.
     */
    fun startScanPeripheralDevice(timeoutInSeconds: Int, mac: String) = startScanPeripheralDevice(filterNames, timeoutInSeconds, mac)


    /**
     * Emits raw Result objects, one per distinct device, with the private method's default
     * 120-second idle timeout.
     */
    fun startScanDevicesResult() = startScanDeviceResult(filterNames)

    /**
     * Keeps names starting with "DEI-" that pass filterNames and, when scanOnlyInstallerAllowed is
     * set, the installer bit. Each distinct device is then emitted once or twice, depending on
     * whether info is loaded.
     */
    fun startScan(filterNames: List<String>, timeoutInSeconds: Int = 120): Observable<DeviceSearchResult> {
        val foundDevices = LinkedHashSet<Result>()

        return bleClient.scanBleDevices(scanSettings)
                .filter { isNgmmDevice(it) }
                .filter { filterDeviceByName(filterNames, it.bleDevice.name) }
                .filter {
                    if (scanOnlyInstallerAllowed) {
                        return@filter isInstallerAllowed(it.scanRecord.bytes[Result.NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE])
                    } else {
                        return@filter true
                    }
                }
                .filter {
                    val result = Result(it)
                    if (!foundDevices.contains(result)) {
                        foundDevices.add(result)
                        return@filter true
                    }
                    return@filter false
                }
                .doOnNext {
                    val result = Result(it)
                    Timber.d("SCAN mac %s Total %s", result.macAddress, foundDevices.size)
                }
                .map { createDeviceSearchResult(it) }
                .flatMap {
                    // LOADING is emitted first, then the same result again once getDeviceInfo loaded it.
                    // A result becomes FINISHED with an UNKNOWN type when loading is off, or when
                    // loading is limited to installer-allowed devices and this one is not.
                    if (loadDeviceInfo && (!loadInfoOnlyFromInstallerAllowed || it.isInstallerAllowed)) {
                        it.searchStatus = DeviceSearchStatus.LOADING
                        // mergeWith subscribes to getDeviceInfo's Single at once. Because that
                        // Single turns failures into a success, the inner stream ends after its
                        // second item instead of failing, and that second item also resets the
                        // outer timeout.
                        return@flatMap Observable.just(it).mergeWith(getDeviceInfo(it))
                    } else {
                        it.deviceType = DeviceType.UNKNOWN
                        it.searchStatus = DeviceSearchStatus.FINISHED
                    }
                    // Reached only from the else branch, because the if branch returns from the
                    // lambda first.
                    Observable.just(it)
                }
                .timeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)
    }

    /**
     * Accepts any name matching filterNames, with no prefix or installer filter. Devices that get
     * no info loading receive a type chosen from the first filter name and a status derived from
     * their installer and pairing bits.
     */
    fun startScanDl(filterNames: List<String>, timeoutInSeconds: Int = 120): Observable<DeviceSearchResult> {
        val foundDevices = LinkedHashSet<Result>()

        return bleClient.scanBleDevices(scanSettings)
                .filter { filterDeviceByName(filterNames, it.bleDevice.name) }
                .filter {
                    val result = Result(it)
                    if (!foundDevices.contains(result)) {
                        foundDevices.add(result)
                        return@filter true
                    }
                    return@filter false
                }
                .doOnNext {
                    val result = Result(it)
                    Timber.d("SCAN mac %s Total %s", result.macAddress, foundDevices.size)
                }
                .map { createDeviceSearchResult(it) }
                .flatMap {
                    if (loadDeviceInfo && (!loadInfoOnlyFromInstallerAllowed || it.isInstallerAllowed)) {
                        Timber.d("TAG SEARCH got device ${it.deviceName} load $loadDeviceInfo installer all ${it.isInstallerAllowed}")
                        it.searchStatus = DeviceSearchStatus.LOADING
                        // The value of the if branch is this merged stream: first the LOADING
                        // result, then the loaded one.
                        Observable.just(it).mergeWith(getDeviceInfo(it))
                    } else {
                        // filterNames must be non-empty here, since first() throws on an empty
                        // list. Example: if the first name equals DeviceNamePrefix.DEI.value, the
                        // type comes from DEI's systemName; any other first name gives
                        // DeviceType.from of UNKNOWN's description.
                        val deviceType = when (filterNames.first()) {
                            DeviceNamePrefix.DEI.value -> {
                                DeviceNamePrefix.DEI.systemName
                            }
                            DeviceNamePrefix.DEIP.value -> {
                                DeviceNamePrefix.DEIP.systemName
                            }
                            else -> {
                                DeviceType.UNKNOWN.toStringDescription()
                            }
                        }
                        it.deviceType = DeviceType.from(deviceType)
                        // A device that neither allows installers nor is in pairing mode is marked
                        // INSTALLER_DENIED; either bit alone leads to FINISHED.
                        if (!it.isInstallerAllowed && !it.isPairingMode)
                            it.searchStatus = DeviceSearchStatus.INSTALLER_DENIED
                        else
                            it.searchStatus = DeviceSearchStatus.FINISHED
                        Observable.just(it)
                    }
                }
                .timeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)
    }

    /**
     * Applies the same filters as startScan but to names starting with "DEIP". Nothing in this
     * chain loads info, so each device is emitted exactly once.
     */
    fun startScanP(filterNames: List<String>, timeoutInSeconds: Int = 220): Observable<DeviceSearchResult> {
        val foundDevices = LinkedHashSet<Result>()

        return bleClient.scanBleDevices(scanSettings)
                .filter { isPeripheralDevice(it) }
                .filter { filterDeviceByName(filterNames, it.bleDevice.name) }
                .filter {
                    if (scanOnlyInstallerAllowed) {
                        return@filter isInstallerAllowed(it.scanRecord.bytes[Result.NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE])
                    } else {
                        return@filter true
                    }
                }
                .filter {
                    val result = Result(it)
                    if (!foundDevices.contains(result)) {
                        foundDevices.add(result)
                        return@filter true
                    }
                    return@filter false
                }
                .doOnNext {
                    val result = Result(it)
                    Timber.d("SCAN mac %s Total %s", result.macAddress, foundDevices.size)
                }
                .map { createDeviceSearchResult(it) }
                .flatMap {
                    // The load condition only chooses between LOADING and FINISHED with an UNKNOWN
                    // type; no load is started.
                    if (loadDeviceInfo && (!loadInfoOnlyFromInstallerAllowed || it.isInstallerAllowed)) {
                        it.searchStatus = DeviceSearchStatus.LOADING
                    } else {
                        it.deviceType = DeviceType.UNKNOWN
                        it.searchStatus = DeviceSearchStatus.FINISHED
                    }
                    Observable.just(it)
                }
                .timeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)
    }

    /**
     * Names must pass isPeripheralDevice, isNgmmDevice and filterNames. There is no installer
     * filter and no status change, and the default idle timeout is 30 seconds.
     */
    fun startScanDs4CCM(filterNames: List<String>, timeoutInSeconds: Int = 30): Observable<DeviceSearchResult> {
        val foundDevices = LinkedHashSet<Result>()

        return bleClient.scanBleDevices(scanSettings)
                .filter { isPeripheralDevice(it) }
                .filter { isNgmmDevice(it) }
                .filter { filterDeviceByName(filterNames, it.bleDevice.name) }
                .filter {
                    val result = Result(it)
                    if (!foundDevices.contains(result)) {
                        foundDevices.add(result)
                        return@filter true
                    }
                    return@filter false
                }
                .doOnNext {
                    val result = Result(it)
                    Timber.d("SCAN DS4CCM mac %s Total %s", result.macAddress, foundDevices.size)
                }
                .map { createDeviceSearchResult(it) }

                .flatMap {
                    // Pass-through: the result is emitted as mapped.
                    Observable.just(it)
                }
                .timeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)

    }

    /**
     * Works like startScanP without the installer filter: every distinct "DEIP"-prefixed device
     * matching filterNames is emitted once, marked LOADING or FINISHED.
     */
    fun startScanDs4CCMAll(filterNames: List<String>, timeoutInSeconds: Int = 220): Observable<DeviceSearchResult> {
        val foundDevices = LinkedHashSet<Result>()

        return bleClient.scanBleDevices(scanSettings)
                .filter { isPeripheralDevice(it) }
                .filter { filterDeviceByName(filterNames, it.bleDevice.name) }
                .filter {
                    val result = Result(it)
                    if (!foundDevices.contains(result)) {
                        foundDevices.add(result)
                        return@filter true
                    }
                    return@filter false
                }
                .doOnNext {
                    val result = Result(it)
                    Timber.d("SCAN mac %s Total %s", result.macAddress, foundDevices.size)
                }
                .map { createDeviceSearchResult(it) }
                .flatMap {
                    if (loadDeviceInfo && (!loadInfoOnlyFromInstallerAllowed || it.isInstallerAllowed)) {
                        it.searchStatus = DeviceSearchStatus.LOADING
                    } else {
                        it.deviceType = DeviceType.UNKNOWN
                        it.searchStatus = DeviceSearchStatus.FINISHED
                    }
                    Observable.just(it)
                }
                .timeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)

    }


    /**
     * There is no de-duplication, so every advertisement passing the name filter is emitted and
     * the same device repeats with fresh RSSI. Each emission resets the timeout, so while a
     * matching device keeps advertising the stream does not time out.
     */
    fun startScanPeripheral(filterNames: List<String>, timeoutInSeconds: Int = 500): Observable<PeripheralDeviceDiscriptor> {
        return bleClient.scanBleDevices(scanSettings)
                .filter { filterDeviceByName(filterNames, it.bleDevice.name) }
                .map { createDeviceSearchResultP(it) }
                .timeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)

    }

    /**
     * Adds an exact MAC match to startScanPeripheral's chain; repeats are still emitted.
     */
    fun startScanCCM(filterNames: List<String>, timeoutInSeconds: Int = 500, mac: String): Observable<PeripheralDeviceDiscriptor> {
        return bleClient.scanBleDevices(scanSettings)
                .filter { filterDeviceByName(filterNames, it.bleDevice.name) }
                .filter { it.bleDevice.macAddress == mac }
                .map { createDeviceSearchResultP(it) }
                .timeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)

    }


    /**
     * Groups distinct devices into time windows and emits one list per window. There is no
     * timeout, so the scan runs until the subscriber disposes it. The filter reads the filterNames
     * field on every advertisement, so replacing that field changes matching in a running scan.
     */
    fun scanPairingNgmmDevicesBuffered(bufferTimeout: Long, timeUnit: TimeUnit): Observable<List<Ds4Descriptor>> {

        val foundDevices = LinkedHashSet<Result>()

        return bleClient.scanBleDevices(scanSettings)
                .filter { filterDeviceByName(filterNames, it.bleDevice.name) }
                .filter {
                    if (scanOnlyInstallerAllowed) {
                        return@filter isInstallerAllowed(it.scanRecord.bytes[Result.NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE])
                    } else {
                        return@filter true
                    }
                }
                .filter {
                    val result = Result(it)
                    if (!foundDevices.contains(result)) {
                        foundDevices.add(result)
                        return@filter true
                    }
                    return@filter false
                }
                .buffer(bufferTimeout, timeUnit)
                .map { result ->
                    Timber.d("SCAN MAP $result")
                    // Devices keep their first-seen order within the batch, and a MAC already in
                    // the list is skipped. Example: a batch with MACs A, B, A yields descriptors
                    // for A and B.
                    val devices = ArrayList<Ds4Descriptor>()
                    for (scanResult in result) {
                        var found = false
                        for (dev in devices) {
                            if (dev.macAddress == scanResult.bleDevice.macAddress) {
                                found = true
                                break
                            }
                        }
                        if (!found) {
                            devices.add(mapScanResultToNgmmDevice(scanResult))
                        }
                    }
                    return@map devices
                }

    }

    /*
    * map scanResult to a Ds4Descriptor
     */
    private fun mapScanResultToNgmmDevice(scanResult: ScanResult): Ds4Descriptor {
        Timber.d("BT Search Descriptor got ${scanResult.bleDevice.macAddress}")
        // A device without a name yields the string "null" here, because toString() on a null
        // String? returns "null".
        return Ds4Descriptor(scanResult.bleDevice.macAddress, scanResult.bleDevice.name.toString(), scanResult.rssi)
    }

    /**
     * Start new scan
     *
     * @param filterNames      names to match against device names
     * @param timeoutInSeconds scan time
     * @return Result observable
     */
    private fun startScanDeviceResult(filterNames: List<String>, timeoutInSeconds: Int = 120): Observable<Result> {


        val foundDevices = LinkedHashSet<Result>()

        return bleClient.scanBleDevices(scanSettings)

                .filter { filterDeviceByName(filterNames, it.bleDevice.name) }
                .filter {
                    val result = Result(it)
                    if (!foundDevices.contains(result)) {
                        foundDevices.add(result)
                        return@filter true
                    }
                    return@filter false
                }

                .doOnNext {
                    val result = Result(it)
                    Timber.d("SCAN mac %s Total %s", result.macAddress, foundDevices.size)
                }
                .map { Result(it) }
                .timeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)
    }

    /**
     * A plain name-filtered scan that maps each distinct device once, with no status change and no
     * info loading.
     */
    private fun startScanDevice(filterNames: List<String>, timeoutInSeconds: Int = 120): Observable<DeviceSearchResult> {

        val foundDevices = LinkedHashSet<Result>()

        return bleClient.scanBleDevices(scanSettings)
                .filter { filterDeviceByName(filterNames, it.bleDevice.name) }
                .filter {
                    val result = Result(it)
                    if (!foundDevices.contains(result)) {
                        foundDevices.add(result)
                        return@filter true
                    }
                    return@filter false
                }

                .doOnNext {
                    val result = Result(it)
                    Timber.d("SCAN mac %s Total %s", result.macAddress, foundDevices.size)
                }
                .map(::createDeviceSearchResult)
                .flatMap {
                    return@flatMap Observable.just(it)
                }
                .timeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)
    }

    /**
     * Scans for DEI- devices whose names match the given filter names.
     *
     * @return Observable in DeviceSearchResult
     */
    private fun startScanDs4Devices(filterNames: List<String>, timeoutInSeconds: Int = 120): Observable<DeviceSearchResult> {


        // Devices are recorded here before the "DEI-" check below runs, so the set and the logged
        // total also count name-matched devices that the prefix filter then drops.
        val foundDevices = LinkedHashSet<Result>()

        return bleClient.scanBleDevices(scanSettings)
                .filter { filterDeviceByName(filterNames, it.bleDevice.name) }
                .filter {
                    val result = Result(it)
                    if (!foundDevices.contains(result)) {
                        foundDevices.add(result)
                        return@filter true
                    }
                    return@filter false
                }
                .filter { return@filter isNgmmDevice(it) }
                .doOnNext {
                    val result = Result(it)
                    // Logs the MAC, the Result's "Name (mac)" text and the set size.
                    Timber.d("SCAN mac %s Total %s %s ", result.macAddress, result,foundDevices.size)
                }
                .map(::createDeviceSearchResult)
                .flatMap {
                    return@flatMap Observable.just(it)
                }
                .timeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)
    }

    /**
     * Loads info for every distinct "DEIP" device, without consulting loadDeviceInfo or the
     * installer flags. Each device yields the LOADING result and then the loaded one.
     */
    private fun startScanPeripheralDevices(filterNames: List<String>, timeoutInSeconds: Int = 220): Observable<DeviceSearchResult> {

        val foundDevices = LinkedHashSet<Result>()

        return bleClient.scanBleDevices(scanSettings)
                .filter { filterDeviceByName(filterNames, it.bleDevice.name) }
                .filter {
                    val result = Result(it)
                    if (!foundDevices.contains(result)) {
                        foundDevices.add(result)
                        return@filter true
                    }
                    return@filter false
                }
                .filter { isPeripheralDevice(it) }
                .doOnNext {
                    val result = Result(it)
                    Timber.d("SCAN mac %s Total %s", result.macAddress, foundDevices.size)
                }
                .map(::createDeviceSearchResult)
                .flatMap {
                    it.searchStatus = DeviceSearchStatus.LOADING
                    // flatMap does not wait for one device's load to finish before subscribing to
                    // the next device's, so items from different devices can interleave.
                    Observable.just(it).mergeWith(getDeviceInfo(it))
                }
                .timeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)

    }

    /**
     * Single-device form of startScanPeripheralDevices. Other devices still enter foundDevices
     * before the MAC filter, but only the target is mapped and loaded, and only once.
     */
    private fun startScanPeripheralDevice(filterNames: List<String>, timeoutInSeconds: Int = 120, mac: String): Observable<DeviceSearchResult> {
        val foundDevices = LinkedHashSet<Result>()

        return bleClient.scanBleDevices(scanSettings)
                .filter { filterDeviceByName(filterNames, it.bleDevice.name) }
                .filter {
                    val result = Result(it)
                    if (!foundDevices.contains(result)) {
                        foundDevices.add(result)
                        return@filter true
                    }
                    return@filter false
                }
                .filter { return@filter isPeripheralDevice(it) }
                .filter { return@filter it.bleDevice.macAddress == mac }
                .doOnNext {
                    val result = Result(it)
                    Timber.d("SCAN mac %s Total %s", result.macAddress, foundDevices.size)
                }
                .map(::createDeviceSearchResult)
                .flatMap {
                    it.searchStatus = DeviceSearchStatus.LOADING
                    Observable.just(it).mergeWith(getDeviceInfo(it))
                }
                .timeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)

    }


    /**
     * Start scanning for the single device with the given MAC address and return it in DeviceSearchResult
     *
     * @param mac Device MAC address
     * @return Observable in DeviceSearchResult
     */
    private fun startScanDeviceSpecific(filterNames: List<String>, timeoutInSeconds: Int = 200, mac: String): Observable<DeviceSearchResult> {

        // Every name-matched device is recorded here before the MAC filter, so the target passes
        // at most once for this set.
        val foundDevices = LinkedHashSet<Result>()

        return bleClient.scanBleDevices(scanSettings)
                .filter { filterDeviceByName(filterNames, it.bleDevice.name) }
                .filter {
                    val result = Result(it)
                    if (!foundDevices.contains(result)) {
                        foundDevices.add(result)
                        return@filter true
                    }
                    return@filter false
                }
                .filter { mac == it.bleDevice.macAddress }
                .doOnNext {
                    val result = Result(it)
                    Timber.d("SCAN mac %s Total %s", result.macAddress, foundDevices.size)
                }
                .map(::createDeviceSearchResult)
                .flatMap {
                    // Marks LOADING but starts no load here; the item is emitted once.
                    it.searchStatus = DeviceSearchStatus.LOADING
                    Observable.just(it)
                }
                .timeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)
    }


    /**
     * Shares getDeviceInfo's per-subscription defer, 15-second timeout and error handling. Its
     * concatMaps only forward the passed object, so it succeeds with that object unchanged.
     */
    private fun getDeviceInfo2(deviceInfo: DeviceSearchResult): Single<DeviceSearchResult> {
        Timber.d("getDeviceInfo")
        return Single.defer {
            Observable.just(true)
                    .concatMap { Observable.just(deviceInfo) }
                    .concatMap { Observable.just(it) }
                    .concatMap { Observable.just(it) }
                    .take(1)
                    .firstOrError()
                    .timeout(15, TimeUnit.SECONDS)
                    .onErrorReturn {
                        deviceInfo.error = it
                        deviceInfo.loadingTries++
                        deviceInfo.searchStatus = DeviceSearchStatus.ERROR
                        deviceInfo
                    }
                    .doOnSuccess { Timber.d("getDeviceInfo %s %s", deviceInfo.macAddress, deviceInfo.searchStatus) }
        }
    }

    /**
     * Single.defer builds the chain per subscription, so each subscription gets its own 15-second
     * timeout. The log line above runs once, at call time. Errors are returned as a success
     * carrying the same object, with error set, loadingTries incremented and status ERROR. On
     * success, the device's connection is released and the status becomes FINISHED, or ERROR when
     * the type stays unknown.
     */
    fun getDeviceInfo(deviceInfo: DeviceSearchResult): Single<DeviceSearchResult> {
        Timber.d("TAG getDeviceInfo")
        return Single.defer {
            // concatMap waits for each step's output before starting the next, and the first five
            // steps all receive the same deviceInfo. take(1) after DisconnectStep keeps only its
            // first output, so the finisher and the two mappers run once.
            Observable.just(true)
                    .concatMap { DisposeConnectionDelay(deviceInfo)(it) }
                    .concatMap { BluetoothConnectionStep(this, deviceInfo)(it) }
                    .concatMap { GeneralInfoStep(this, deviceInfo)(it) }
                    .concatMap { DeviceTypeStep(this, deviceInfo)(it) }
                    .concatMap { DisconnectStep(this, deviceInfo)(it) }
                    .take(1)
                    .doOnNext { DeviceInfoFinisher(deviceInfo)(it) }
                    .concatMap { ProductInfoMapper(this)(it) }
                    .concatMap { DeviceVehicleInfoMapper()(it) }
                    .firstOrError()
                    .timeout(15, TimeUnit.SECONDS)
                    .onErrorReturn {
                        // These writes land on the same instance the scan chains already emitted
                        // as LOADING, so a subscriber holding that earlier item sees the error
                        // fields change as well.
                        deviceInfo.error = it
                        // Grows by one per failed attempt; nothing in this class resets it.
                        deviceInfo.loadingTries++
                        deviceInfo.searchStatus = DeviceSearchStatus.ERROR
                        deviceInfo
                    }
                    .doOnSuccess { Timber.d("TAG getDeviceInfo %s %s", deviceInfo.macAddress, deviceInfo.searchStatus) }
        }
    }


    /**
     * A null name counts as not peripheral.
     */
    private fun isPeripheralDevice(scanResult: ScanResult): Boolean {
        // True if the device name starts with "DEIP"
        return scanResult.bleDevice.name?.startsWith(Result.PH_BROADCAST_PREFIX) ?: false
    }

    /**
     * The hyphen is part of the prefix, so names such as "DEIP-1" fail this check.
     */
    private fun isNgmmDevice(scanResult: ScanResult): Boolean {
        // True if the device name starts with "DEI-"
        return scanResult.bleDevice.name?.startsWith(Result.DEVICE_BROADCAST_PREFIX) ?: false
    }

    /**
     * Result class for describing scan report details.
     */
    class Result(scanResult: ScanResult) {
        /**
         * Captured once in init; Result never reads the ScanResult again.
         */
        private val mBleDevice: RxBleDevice
        private val sScanRecord: ScanRecord

        /**
         * Get name of found device, or "null" if the device reported no name.
         *
         * @return bluetooth device name
         */
        val broadcastName: String
        /**
         * Get Bluetooth device MAC address.
         *
         * @return Bluetooth device MAC address
         */
        val macAddress: String

        /**
         * Get RSSI readout
         *
         * @return radio signal strength readout.
         */
        val rssi: Int

        /**
         * Raw advertisement bytes behind the flag and sequence-number accessors, which read it at
         * fixed offsets from 7 to 11.
         */
        private val mScanRecord: ByteArray

        init {
            // Runs on every construction. The scan chains build one Result in the de-duplication
            // filter for every advertisement and another in doOnNext for each one that passes.
            Timber.d("SCAN ScanResult %s", scanResult.bleDevice.macAddress)
            mBleDevice = scanResult.bleDevice
            broadcastName = mBleDevice.name.toString()
            macAddress = mBleDevice.macAddress
            sScanRecord = scanResult.scanRecord
            rssi = scanResult.rssi
            mScanRecord = scanResult.scanRecord.bytes
        }

        fun getmScanRecord(): ByteArray {
            return mScanRecord
        }

        fun getBleDevice(): RxBleDevice {
            return mBleDevice
        }

        val scanRecord: ScanRecord
            get() = sScanRecord

        fun isInstallerAllowed(): Boolean {
            // Same bit-7 test as the outer isInstallerAllowed, applied to this record's byte at
            // offset 7.
            return Bytes.isBitSet(mScanRecord[NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE], 7)
        }

        fun isPairingAllowed(): Boolean {
            val manufactureByte = mScanRecord[NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE]
            // Same bit pattern as the outer isPairingMode: bit 0 set, bits 1 to 3 clear.
            return Bytes.isBitSet(manufactureByte, 0) && !Bytes.isBitSet(manufactureByte, 1) && !Bytes.isBitSet(manufactureByte, 2) && !Bytes.isBitSet(manufactureByte, 3)
        }

        fun getNextSequenceNumber(): Int {
            // Passes byte 9 first and byte 8 second to Bytes.asUnsignedShort.
            return Bytes.asUnsignedShort(mScanRecord[9], mScanRecord[8])
        }

        fun getOldersSequenceNumber(): Int {
            // Passes byte 11 first and byte 10 second; byte 10 is also the byte
            // createDeviceSearchResult stores as reportValue.
            return Bytes.asUnsignedShort(mScanRecord[11], mScanRecord[10])
        }

        /**
         * Return this class as string in form "Name (macAddress)".
         */
        override fun toString(): String {
            // Example: name "DEI-1" and MAC "AA:BB" give "DEI-1 (AA:BB)".
            return String.format("%s (%s)", broadcastName, macAddress)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is Result) {
                return false
            }
            // An empty MAC makes the result unequal to everything, itself included.
            if (TextUtils.isEmpty(macAddress)) {
                return false
            }
            // Only MACs are compared; names play no part.
            return macAddress == other.macAddress
        }

        override fun hashCode(): Int {
            // Computes the name hash times 961 (31 × 31) plus the MAC hash, so set lookups that
            // start from the hash depend on both fields.
            var result = broadcastName.hashCode()
            result = result * 31 * 31 + macAddress.hashCode()
            return result
        }

        companion object {
            /**
             * Matched with startsWith, so the hyphen must be present.
             */
            const val DEVICE_BROADCAST_PREFIX = "DEI-"
            /**
             * Also a prefix of many "DEI" names; "DEIP-1" passes this check but not
             * DEVICE_BROADCAST_PREFIX.
             */
            const val PH_BROADCAST_PREFIX = "DEIP"

            /**
             * Confirmation info start in manufacture data as byte
             */
            const val NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE = 7
            /**
             * The same index that createDeviceSearchResult reads for reportValue, where it is
             * written as the literal 10.
             */
            const val NGMM_MANUFACTURE_INFO_REPORT_VALUE_BYTE = 10
        }
    }

    /**
     * Logging only; it returns nothing and changes no state.
     */
    private fun printScanRecord(scanRecord: ByteArray) {
        // Simply print all raw bytes
        try {
            // Decodes the whole record as UTF-8 for the log; bytes that are not valid text become
            // replacement characters instead of throwing.
            val decodedRecord = String(scanRecord, Charset.forName("UTF-8"))
            Timber.d("SCAN decoded String : %s and decoded %s", byteArrayToString(scanRecord), decodedRecord)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // Parse data bytes into individual records
        val records = AdRecord.parseScanRecord(scanRecord)

        // Print individual records
        if (records.isEmpty()) {
            Timber.i("SCAN Scan Record Empty")
        } else {
            // Records are joined with commas using their default toString, since AdRecord defines
            // none.
            Timber.i("SCAN Scan Record: %s", TextUtils.join(",", records))
        }

    }

    private fun byteArrayToString(ba: ByteArray): String {
        // Writes each byte as a signed decimal followed by a space: [-1, 16] becomes "-1 16 ". The
        // capacity is only a starting size.
        val bs = StringBuilder(ba.size * 2)
        ba.indices.forEach {
            bs.append(ba[it].toString() + " ")
        }
        return bs.toString()
    }

    private fun extractBytes(scanRecord: ByteArray, start: Int, length: Int): ByteArray {
        val bytes = ByteArray(length)
        // Copies length bytes starting at start; System.arraycopy throws IndexOutOfBoundsException
        // when start + length runs past the record.
        System.arraycopy(scanRecord, start, bytes, 0, length)
        return bytes
    }

    /**
     * Logs one advertising record on construction and keeps none of its arguments.
     */
    class AdRecord(length: Int, type: Int, data: ByteArray?) {
        init {
            try {
                String(data!!, Charset.forName("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            // data must be non-null; parseScanRecord passes a copied range, which is never null.
            Timber.d("SCAN Length: " + length + " Type : " + type + " Data : " + byteArrayToString(data!!))
        }

        fun byteArrayToString(ba: ByteArray): String {
            // Same formatting as the outer byteArrayToString.
            val bs = StringBuilder(ba.size * 2)
            ba.indices.forEach {
                bs.append(ba[it].toString() + " ")
            }
            return bs.toString()
        }

        companion object {
            /**
             * Walks length-prefixed records in which each length byte counts the type byte plus
             * the data after it. Example: [2, 1, 6, 3, ...] gives length 2, type 1 and data [6],
             * after which index moves to 3 and the next length is read there.
             */
            fun parseScanRecord(scanRecord: ByteArray): List<AdRecord> {
                val records = mutableListOf<AdRecord>()
                var index = 0
                while (index < scanRecord.size) {
                    // Masked to 0..255 so that lengths above 127 are not read as negative.
                    val length = scanRecord[index++].toInt() and 0xFF
                    // Done once we run out of records
                    if (length == 0) break
                    // Done if the record does not fit in the remaining bytes
                    if (index + length > scanRecord.size) break
                    // Read as a signed value, so type bytes above 127 come out negative; only 0
                    // stops the loop.
                    val type = scanRecord[index].toInt()
                    // Done if our record isn't a valid type
                    if (type == 0) break
                    // A length of 1 gives an empty data array, because the range from index + 1 to
                    // index + 1 is empty.
                    val data = scanRecord.copyOfRange(index + 1, index + length)
                    records.add(AdRecord(length, type, data))
                    // Advance
                    index += length
                }
                // Trailing zero padding stops the walk at its first byte, so padding never
                // produces records.
                return records
            }
        }
    }
}
