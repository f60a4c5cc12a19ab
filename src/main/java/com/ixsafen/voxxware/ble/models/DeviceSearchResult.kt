/*
 * Mutable record for one device found during a scan, holding its name, address, signal and scan
 * data plus any device, product and vehicle details loaded later. Every field can be set and
 * starts empty, null, false or at a fixed default.
 */
package com.ixsafen.voxxware.ble.models

import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanRecord
import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel
import com.ixsafen.voxxware.ble.ngmm.Ds4Descriptor
import com.ixsafen.voxxware.directLink.api.model.res.GetVehicleByVehicleLanguage_ALResModel
import com.ixsafen.voxxware.directLink.api.res.ProductInfoResModel
import com.ixsafen.voxxware.enumerators.DeviceSearchStatus
import com.ixsafen.voxxware.enumerators.DeviceType
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.vehicles.DTVehicle

class DeviceSearchResult {
    var deviceName: String = ""
    var macAddress: String = ""
    var deviceType: DeviceType = DeviceType.UNKNOWN
    /**
     * A new result starts as LOADING with an UNKNOWN type, so it reads as pending until a caller
     * changes searchStatus.
     */
    var searchStatus: DeviceSearchStatus = DeviceSearchStatus.LOADING
    var descriptor: ArrayList<Ds4Descriptor> = arrayListOf()
    /**
     * Starts at 0 and changes only when a caller sets it.
     */
    var loadingTries = 0
    var error: Throwable? = null
    /**
     * deviceInfo and generalInfo have the same type but are kept as separate fields.
     */
    var deviceInfo: GeneralInfoResModel? = null
    var generalInfo: GeneralInfoResModel? = null
    var vehicleInfo: GetVehicleByVehicleLanguage_ALResModel? = null
    var vehicleId: Int? = null
    var productInfo: ProductInfoResModel? = null

    var isInstallerAllowed: Boolean = false
    var isMaintenanceMode: Boolean = false
    var isPairingMode: Boolean = false
    var vehicleDTInfo: List<DTVehicle>? = null

    var rssi: Int? = null
    var mBleDevice: RxBleDevice? = null
    var mScanRecord: ScanRecord? = null
    var mScanRecordBytes: ByteArray? = null
    var masterName : String? = null
    var reportValue: Int? = null
}
