/*
 * Holds one app-wide installation configuration as mutable singleton state: firmware selection,
 * ports, remote, kit features, vehicle options and the current mode. The isNew, isEdit and isLoad
 * checks read type and feed shouldFlashFirmware. Feature changes go two ways:
 * changeConfigurationValue and changeConfigurationFeatures only raise the divergence flag,
 * resetConfigurationFeatures replaces the list and clears the flag, and updateConfigurationFeature
 * edits a matching entry in place.
 */
package com.ixsafen.voxxware.ble.configuration

import com.google.common.collect.Lists
import com.ixsafen.voxxware.ble.models.Remote
import com.ixsafen.voxxware.ble.models.RemoteBrand
import com.ixsafen.voxxware.ble.ngmm.SystemType
import com.ixsafen.voxxware.enumerators.FirmwareSelection
import com.ixsafen.voxxware.enumerators.TempSensorSelection
import com.ixsafen.voxxware.enumerators.VehicleTransmission

object Installation {
    var id: Int = 0
    var firmwareSelection: FirmwareSelection? = null
        get() = field
        set(value) {
            field = value
        }
    /**
     * Starts as three entries, each 2.
     */
    var ports: ArrayList<Byte> = Lists.newArrayList(2, 2, 2)

    var type: Type = Type.NEW

    var remote: Remote? = null
    var remoteBrand: RemoteBrand? = null
    var kitFeatures: List<DTConfigurationFeature> = ArrayList()
    var vehicleTransmission: VehicleTransmission? = VehicleTransmission.AUTOMATIC
    var tempSenseSelection: TempSensorSelection? = TempSensorSelection.NONE

    var hasFirmwareChanged: Boolean = false
    var hasFeaturesDivergedFromDefaults: Boolean = false

    var systemType: SystemType? = SystemType.NONE
        get() = field
        set(value) {
            field = value
        }

    /**
     * type is non-null and has exactly three values, each covered here, so this returns true for
     * every mode.
     */
    fun shouldFlashFirmware() = isLoad() || isNew() || isEdit()

    /**
     * The argument is not read; the only effect is marking the features as diverged from defaults.
     */
    fun changeConfigurationValue(updatedValue: DTConfigurationValue?) {
        hasFeaturesDivergedFromDefaults = true
    }

    fun changeConfigurationFeatures(updatedFeatures: List<DTConfigurationFeature>?) {
        hasFeaturesDivergedFromDefaults = true
    }

    /**
     * Builds a new list from the given features, so the list itself is not shared with the caller,
     * though its elements are.
     */
    fun resetConfigurationFeatures(features: List<DTConfigurationFeature>?) {
        kitFeatures = Lists.newArrayList(features)
        hasFeaturesDivergedFromDefaults = false
    }

    /**
     * Throws on a null feature. Only the first entry with the same categoryId and name is changed;
     * if none matches, nothing happens, and the divergence flag is left as it was.
     */
    fun updateConfigurationFeature(feature: DTConfigurationFeature?, selectedValueIndex: Int) {
        if (feature == null) {
            throw IllegalArgumentException("Feature cannot be null.")
        }

        for (configFeature in kitFeatures) {
            if (configFeature.categoryId == feature.categoryId && configFeature.name == feature.name) {
                configFeature.selectedValueIndex = selectedValueIndex
                break
            }
        }
    }

    fun isNew(): Boolean {
        return type == Type.NEW
    }

    fun isEdit(): Boolean {
        return type == Type.EDIT
    }

    fun isLoad(): Boolean {
        return type == Type.LOAD
    }

    /**
     * Assigns field by field, so ports and kitFeatures end up as the same list objects in both;
     * hasFirmwareChanged and hasFeaturesDivergedFromDefaults are not copied.
     */
    fun copy(origin: Installation, destination: Installation) {
        destination.id = origin.id
        destination.firmwareSelection = origin.firmwareSelection
        destination.ports = origin.ports
        destination.type = origin.type
        destination.remote = origin.remote
        destination.remoteBrand = origin.remoteBrand
        destination.kitFeatures = origin.kitFeatures
        destination.vehicleTransmission = origin.vehicleTransmission
        destination.systemType = origin.systemType
        destination.tempSenseSelection = origin.tempSenseSelection
    }

    enum class Type {
        LOAD,
        EDIT,
        NEW
    }
}
