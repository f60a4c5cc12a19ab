package com.ixsafen.voxxware.ble.ngmm

import android.net.Uri

import com.google.common.base.Optional
import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel
import com.ixsafen.voxxware.directLink.api.res.ProductInfoResModel
import com.ixsafen.voxxware.directLink.data.database.models.BleCard
import com.ixsafen.voxxware.directLink.data.database.models.NgmmDeviceDescriptor
import com.ixsafen.voxxware.directLink.data.database.models.Product
import com.ixsafen.voxxware.directLink.data.database.models.VehicleId
import com.ixsafen.voxxware.directLink.data.database.models.VehicleVin
import com.ixsafen.voxxware.directLink.enums.Platform
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.product.DTProduct

import java.util.Locale

/**
 * Mutable holder whose fields are filled in piecemeal, so any of them may still be null or zero
 * when read.
 */
class VehicleDescriptor {
    var platform: Platform? = null
    var product: Product? = null
    var dtProduct: DTProduct? = null
    var productInfo: ProductInfoResModel? = null
    var vehicleId: VehicleId? = null
    var vehicleYear = 0
    var vehicleMake: String? = null
    var vehicleModel: String? = null
    var modelImageUri: Uri? = null
    var vehicleVin: VehicleVin? = null
    var bleCard: BleCard? = null
    var firmwareName: String? = null
    var firmwareId: Int? = null
    var firmwareVersion: String? = null
    var vehicleNote: String? = null
    var identifier: String? = null
    var generalInfo: GeneralInfoResModel? = null
    /**
     * The getter returns this same array reference, so a caller that changes its bytes changes
     * what this object holds.
     */
    private var mTempSenseVariable: ByteArray? = null
    var deviceDescriptor: NgmmDeviceDescriptor? = null

    /** Internal field, protected via accessors.  */
    private var mKitId = KitId.DEFAULT
    private var mProductBrand = ProductBrand.NOT_SET
    private var mSystemType = SystemType.NOT_SET
    private var mHasPreviousInstallation = false
    private var mVehicleHasOemFunctionality = false

    fun getmTempSenseVariable(): ByteArray? {
        return mTempSenseVariable
    }

    fun setmTempSenseVariable(mTempSenseVariable: ByteArray) {
        this.mTempSenseVariable = mTempSenseVariable
    }

    /** Returns `true` if this vehicle has been identified (its vehicle ID is positive).  */
    val isIdentified: Boolean
        get() = if (vehicleId == null) {
            // A missing ID or a non-positive ID both count as not identified.
            false
        } else vehicleId!!.value() > 0
    val displayName: String?
        get() = if (isIdentified) {
            // Locale.US keeps the year in ASCII digits. A null make or model is printed as "null".
            // For example, year 2019, make "A" and model "B" give "2019 A B".
            String.format(
                Locale.US,
                "%d %s %s",
                vehicleYear,
                vehicleMake,
                vehicleModel
            )
        } else {
            // An unidentified vehicle falls back to the raw identifier, which may itself be null.
            identifier
        }

    /** Returns `true` if this vehicle's VIN is known.  */
    fun hasVin(): Boolean {
        return vehicleVin != null
    }

    /** Sets the VIN of this vehicle.  */
    fun setVehicleVin(vin: String?) {
        // A null VIN is ignored and leaves any earlier VIN in place, so this setter can never
        // clear it.
        if (vin != null)
            this.vehicleVin = VehicleVin.of(vin)
    }

    fun setVehicleId(vehicleId: Int?) {
        // A null ID is ignored and any earlier ID is kept. This keeps isIdentified from flipping
        // back to false through this setter.
        if(vehicleId!=null)
            this.vehicleId = VehicleId(vehicleId)
    }

    /** Returns `true` if this vehicle's model image is known.  */
    fun hasModelImageUri(): Boolean {
        return modelImageUri != null
    }

    /** Returns this kit's ID.  */
    fun getKitId(): KitId? {
        return mKitId
    }

    /**
     * Sets this kit's ID. If the parameter is `null`, [KitId.DEFAULT] will get assigned
     * instead.
     */
    fun setKitId(kitId: KitId?) {
        // The enum setters substitute a default for null, so the three getters, though typed
        // nullable, never return null.
        mKitId = Optional.fromNullable(kitId).or(KitId.DEFAULT)
    }

    /** Returns the product brand.  */
    fun getProductBrand(): ProductBrand? {
        return mProductBrand
    }

    /**
     * Sets the product brand. If the parameter is `null`, [ProductBrand.NOT_SET]
     * will get assigned instead.
     */
    fun setProductBrand(productBrand: ProductBrand?) {
        mProductBrand = Optional.fromNullable(productBrand).or(ProductBrand.NOT_SET)
    }

    /** Returns the system type.  */
    fun getSystemType(): SystemType? {
        return mSystemType
    }

    /**
     * Sets the system type. If the parameter is `null`, [SystemType.NOT_SET] will get
     * assigned instead.
     */
    fun setSystemType(systemType: SystemType?) {
        mSystemType = Optional.fromNullable(systemType).or(SystemType.NOT_SET)
    }

    /** Returns `true` if this vehicle has a known previous installation; `false` otherwise.  */
    fun hasPreviousInstallation(): Boolean {
        return mHasPreviousInstallation
    }

    /** Sets whether or not this vehicle has a known previous installation.  */
    fun setHasPreviousInstallation(hasPreviousInstallation: Boolean) {
        mHasPreviousInstallation = hasPreviousInstallation
    }

    /** Returns `true` if this vehicle has OEM remote functionality; `false` if not.  */
    fun hasVehicleOemRemoteFunctionality(): Boolean {
        return mVehicleHasOemFunctionality
    }

    /** Set whether this vehicle has OEM remote functionality.  */
    fun setVehicleHasOemRemoteFunctionality(vehicleHasOemFunctionality: Boolean) {
        mVehicleHasOemFunctionality = vehicleHasOemFunctionality
    }

    /** Convenience method to return `value` or a given `defaultValue` if it's `null`.  */
    private fun <T> nonNullValueOr(value: T?, defaultValue: T): T {
        return value ?: defaultValue
    }
}
