/*
 * Holds the mutable state of one installation session, reached through the companion's shared
 * instance that screens read and write while pairing and configuring. reset() swaps in a fresh
 * instance with default values, so any reference kept to the old one still sees the old state.
 * copy transfers only the configuration choices between two instances: firmware, ports, type,
 * remote, features, transmission, system and sensor types. The type value drives isNew, isEdit,
 * isLoad and shouldFlashFirmware.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.data.model.TempSensorSelection
import co.renrorio.directed.directlink.presentation.data.model.installation.FirmwareSelection
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.RemoteBrand
import co.renrorio.directed.directlink.presentation.data.model.vehicle.VehicleTransmission
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.configurationFeatures.DTConfigurationFeature

import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.ble.models.Remote
import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel
import com.ixsafen.voxxware.ble.ngmm.SystemType
import com.ixsafen.voxxware.directLink.api.res.ProductInfoResModel
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle

class Installation {
    companion object {
        /**
         * Global and mutable; callers should read it each time instead of caching it, because
         * reset replaces it.
         */
        var shared: Installation = Installation()

        fun reset() {
            shared = Installation()
        }
    }

    var id: Int = 0
    var ds4Mac: String? = null
    var ds4Name: String? = null
    var ccmGeneralInfoResModel: GeneralInfoResModel? = null
    var ccmProductInfoResModel: ProductInfoResModel? = null

    var firmwareSelection: FirmwareSelection? = null
    var hasFirmwareChanged: Boolean = false
    /**
     * The default is a mutable list exposed as List; updateConfigurationFeature changes the
     * elements in place, not the list.
     */
    var kitFeatures: List<DTConfigurationFeature> = mutableListOf()
    /**
     * Three port bytes, each starting at 2.
     */
    var ports: ByteArray = byteArrayOf(2, 2, 2)
    var remote: Remote? = null
    var remoteBrand: RemoteBrand? = null
    var systemType: SystemType? = SystemType.NONE
    var tempSenseSelection: TempSensorSelection? = TempSensorSelection.NONE

    var type: Type = Type.NEW

    var vehicle: Vehicle? = null
    var vehicleTransmission: VehicleTransmission? = VehicleTransmission.AUTOMATIC

    /**
     * Like languageId and platformId, this is computed by a getter and returns the same fixed
     * value on every read.
     */
    val countryId: Int
        get() = 223
    val languageId: Int
        get() = 1
    var productId: Int? = null
    val platformId: Int
        get() = 923

    var nvfsDump: Map<String, ByteArray> = mapOf()
    var guidesFileURL: String = ""

    var ds4DeviceSearchResult = DeviceSearchResult()

    var ccmMACAddress: String = ""
    var ccmName: String = ""

    /**
     * Both versions start at -1 until a value is assigned.
     */
    var ccmBLEFirmwareVersion: Int = -1
    var ccmNewBLEFirmawareVersion: Int = -1

    var ccmDeviceSearchResult = DeviceSearchResult()

    // Always read from the stored preferences, falling back to an empty id
    var currentUserSessionId: String = ""
        get() {
            AndroidApplication.prefs?.currentUserSessionId?.let {
                return it
            }

            return ""
        }

    var ds4BLELatestFirmwareVersion: Int = -1

    var ds4BLEFirmwareURL: String = ""

    /**
     * Both flags of the DS4 search result must be true; the CCM search result is not consulted.
     */
    fun isInstallerAllowed(): Boolean {
        return this.ds4DeviceSearchResult.isInstallerAllowed &&
            this.ds4DeviceSearchResult.isPairingMode
    }

    /**
     * With the three current Type values, this returns true for every installation; the result
     * changes only if Type gains another value.
     */
    fun shouldFlashFirmware(): Boolean {
        return this.isLoad() || this.isNew() || this.isEdit()
    }

    // Sets the selected value of the first kit feature matching the given one
    fun updateConfigurationFeature(feature: DTConfigurationFeature?, selectedValueIndex: Int) {
        // A null feature throws IllegalArgumentException carrying this message.
        requireNotNull(feature) { "Feature cannot be null." }
        kitFeatures.forEach {
            // Matching is by categoryId and name, not identity, so a copy of a feature updates the
            // stored one. Two features with the same name in different categories stay distinct.
            if (feature.categoryId == it.categoryId && feature.name == it.name) {
                it.selectedValueIndex = selectedValueIndex
                // Stops at the first match, so later duplicates keep their old index; if nothing
                // matches, the call changes nothing.
                return
            }
        }
    }

    fun isNew(): Boolean {
        return Type.NEW == this.type
    }

    fun isEdit(): Boolean {
        return Type.EDIT == this.type
    }

    fun isLoad(): Boolean {
        return Type.LOAD == this.type
    }

    /**
     * Ignores this and works only on its two arguments. The ports array and kitFeatures list are
     * shared by reference afterwards, so a selectedValueIndex change through one instance shows in
     * the other.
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

    override fun toString(): String {
        // Each field is followed by a newline, and the next label starts with a comma. Null
        // optional parts print as "null", and ports print as e.g. "[2, 2, 2]".
        val sb = StringBuilder()
        sb.append("Installation : ID: ").append(this.id).append("\n")
            .append(", MAC: ").append(this.ds4Mac).append("\n")
            .append(", FW: ").append(this.firmwareSelection?.name).append("\n")
            .append(", FW Changed?: ").append(this.hasFirmwareChanged).append("\n")
            .append(",Kit Features: ").append(this.kitFeatures).append("\n")
            .append(", PORTS: ").append(this.ports.contentToString()).append("\n")
            .append(", REMOTE Name: ").append(this.remote?.name).append("\n")
            .append(", REMOTE Brand: ").append(this.remoteBrand?.name).append("\n")
            .append("SYS TYPE: ").append(this.systemType).append("\n")
            .append(", TEMP_SENSE: ").append(this.tempSenseSelection).append("\n")
            .append(", TYPE: ").append(this.type).append("\n")
            .append(",VEHICLE_ID: ").append(this.vehicle?.id).append("\n")
            .append(", VEHICLE_MODEL: ").append(this.vehicle?.model).append("\n")
            .append(", TRANS: ").append(this.vehicleTransmission?.name)
        return sb.toString()
    }

    enum class Type {
        NEW, LOAD, EDIT
    }
}
