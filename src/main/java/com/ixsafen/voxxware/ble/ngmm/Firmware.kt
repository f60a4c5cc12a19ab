/*
 * Holds one firmware record whose fields Gson fills from the JSON keys named in each
 * @SerializedName, and which the Firmware$$Parcelable wrapper copies into and out of Android
 * parcels starting from the no-argument constructor. The secondary constructors chain from the
 * shortest to a full one, supplying defaults for whatever they leave out. Beyond the stored
 * fields, the members are read-only views: nullable feature versions become -1, the three-x lock
 * flags are exposed under unprefixed names, and a revision-history prefix is taken from the first
 * word of the name.
 */
package com.ixsafen.voxxware.ble.ngmm

import com.google.common.base.Splitter
import com.google.common.base.Strings
import com.google.common.collect.Iterables
import com.google.gson.annotations.SerializedName
import co.renrorio.directed.directlink.presentation.data.model.DisplayableItem
import java.io.Serializable
import org.parceler.Parcel

/**
 * Every stored field is a public var, so Gson and the parcel reader can each assign fields one by
 * one after an empty construction, and the class also implements java.io.Serializable alongside
 * DisplayableItem.
 */
@Parcel(Parcel.Serialization.BEAN)
class Firmware : DisplayableItem, Serializable
{
    // No constructor assigns this, so a Firmware built in code keeps 0 here; only Gson or the
    // parcel reader set it.
    @SerializedName("ComputedMajorVersion")
    var computedMajorVersion: Int = 0
    // Like computedMajorVersion, no constructor sets this flag, so a Firmware built in code reads
    // as false.
    @SerializedName("TakeOverCompatible")
    var isTakeOverCompatible: Boolean = false
    @SerializedName("FirmwareID")
    var id: Int = 0
    @SerializedName("category")
    var categoryId: Int = 0
    @SerializedName("CompatibilityID")
    var compatibilityId: Int = 0
    @SerializedName("firmwarename")
    var name: String? = null
    @SerializedName("FileName")
    var filename: String? = null
    @SerializedName("FirmwarePrefix")
    var prefix: String? = null
    @SerializedName("firmwareVersion")
    var version: String? = null
    @SerializedName("sku")
    var productName: String? = null
    @SerializedName("IsAnalogFirmware")
    var isAnalog: Boolean = false
    @SerializedName("isK2G")
    var isKey2GoCompatible: Boolean = false
    @SerializedName("FirmwareOrder")
    var order: Int = 0
    @SerializedName("sortorder")
    var sortOrder: Int = 0
    @SerializedName("KTP")
    var keyToProgramCount: Int = 0
    @SerializedName("KAP")
    var keyAfterProgrammingCount: Int = 0
    @SerializedName("FirmwareState")
    var state: Int = 0
    @SerializedName("isRSR")
    var isRsrCompatible: Boolean = false
    @SerializedName("isRXT")
    var isRxtCompatible: Boolean = false
    @SerializedName("isSS")
    var isSmartStartCompatible: Boolean = false
    // Stored under an m-prefixed name and read through is3xLockStartCompatible; the parcel code
    // and the full constructor write this field directly.
    @SerializedName("is3LS")
    var mIs3xLockStartCompatible: Boolean = false
    @SerializedName("ThreexlStopCompatible")
    var mIs3xLockStopCompatible: Boolean = false
    @SerializedName("isCodeEntry")
    var isCodeEntryCompatible: Boolean = false
    @SerializedName("isEIPS")
    var isEipsCompatible: Boolean = false
    @SerializedName("Popup")
    var isPopup: Boolean = false
    @SerializedName("totalFunctions")
    var functionCount: Int = 0
    // Nullable so a missing JSON key stays distinct from version 0; getAnalogFeaturesVersion turns
    // null into -1, and the parcel format writes a presence marker ahead of the value.
    @SerializedName("analogfeaturesversion")
    var mAnalogFeaturesVersion: Int? = null
    @SerializedName("digitalfeaturesrsrversion")
    var mDigitFeaturesVersion: Int? = null
    @SerializedName("filenameORI")
    var originalInstallGuideUrl: String? = null
    @SerializedName("filenameRSR")
    var rsrInstallGuideUrl: String? = null
    @SerializedName("filenameRXT")
    var rxtInstallGuideUrl: String? = null
    @SerializedName("productid")
    var productId: Int = 0
    @SerializedName("SupportSecurityOnly")
    var mSupportSecurityOnly: Boolean = false
    // Only emptiness matters to isTharnessCompatible; the text itself is kept exactly as received.
    @SerializedName("Tharnesses")
    var tharness: String? = null
    @SerializedName("HasOEMRemoteFunctionality")
    var mHasOEMRemoteFunctionality: Boolean = false
    @SerializedName("SupportsTemperatureSensor")
    var mSupportsTemperatureSensor: Boolean = false

    // Depends only on isAnalog, so any firmware not flagged analog, including one built by the
    // no-argument constructor, reads as digital.
    val isDigital: Boolean
        get() = !isAnalog

    val is3xLockStartCompatible: Boolean
        get() = mIs3xLockStartCompatible

    val is3xLockStopCompatible: Boolean
        get() = mIs3xLockStopCompatible

    // Passes categoryId 1, productName "DS4" and isAnalog false to the nine-argument constructor,
    // which adds isKey2GoCompatible false for the ten-argument one; every other field keeps its
    // declared default.
    constructor(id: Int, compatibilityId: Int, name: String?, filename: String?, prefix: String?, version: String?)
        : this(id, 1, compatibilityId, name, filename, prefix, version, "DS4", false)

    constructor(
        id: Int,
        categoryId: Int,
        compatibilityId: Int,
        name: String?,
        filename: String?,
        prefix: String?,
        version: String?,
        productName: String?,
        isAnalog: Boolean
    ) : this(id, categoryId, compatibilityId, name, filename, prefix, version, productName, isAnalog, false)

    // Assigns only these ten fields; the remaining flags, counts, feature versions and
    // install-guide links stay at false, 0 or null.
    constructor(
        id: Int,
        categoryId: Int,
        compatibilityId: Int,
        name: String?,
        filename: String?,
        prefix: String?,
        version: String?,
        productName: String?,
        isAnalog: Boolean,
        isKey2GoCompatible: Boolean = false
    ) {
        this.id = id
        this.categoryId = categoryId
        this.compatibilityId = compatibilityId
        this.name = name
        this.filename = filename
        this.prefix = prefix
        this.version = version
        this.productName = productName
        this.isAnalog = isAnalog
        this.isKey2GoCompatible = isKey2GoCompatible
    }

    // Sets every stored field except computedMajorVersion and isTakeOverCompatible, mapping
    // tharnesses onto tharness, supportsOEMRemotes onto mHasOEMRemoteFunctionality and the lock,
    // security and feature-version parameters onto their m-prefixed fields.
    constructor(
        id: Int,
        compatibilityId: Int,
        name: String?,
        filename: String?,
        prefix: String?,
        version: String?,
        order: Int,
        sortOrder: Int,
        keyToProgramCount: Int,
        keyAfterProgrammingCount: Int,
        categoryId: Int,
        state: Int,
        isRsrCompatible: Boolean,
        isRxtCompatible: Boolean,
        isSmartStartCompatible: Boolean,
        is3xLockStartCompatible: Boolean,
        is3xLockStopCompatible: Boolean,
        isKey2GoCompatible: Boolean,
        isCodeEntryCompatible: Boolean,
        isEipsCompatible: Boolean,
        isPopup: Boolean,
        isAnalog: Boolean,
        functionCount: Int,
        analogFeaturesVersion: Int?,
        digitFeaturesVersion: Int?,
        originalInstallGuideUrl: String?,
        rsrInstallGuideUrl: String?,
        rxtInstallGuideUrl: String?,
        productName: String?,
        productId: Int,
        supportSecurityOnly: Boolean,
        tharnesses: String?,
        supportsOEMRemotes: Boolean,
        supportsTemperatureSensor: Boolean,
    ) {
        this.id = id
        this.compatibilityId = compatibilityId
        this.name = name
        this.filename = filename
        this.prefix = prefix
        this.version = version
        this.order = order
        this.sortOrder = sortOrder
        this.keyToProgramCount = keyToProgramCount
        this.keyAfterProgrammingCount = keyAfterProgrammingCount
        this.categoryId = categoryId
        this.state = state
        this.isRsrCompatible = isRsrCompatible
        this.isRxtCompatible = isRxtCompatible
        this.isSmartStartCompatible = isSmartStartCompatible
        this.mIs3xLockStartCompatible = is3xLockStartCompatible
        this.mIs3xLockStopCompatible = is3xLockStopCompatible
        this.isKey2GoCompatible = isKey2GoCompatible
        this.isCodeEntryCompatible = isCodeEntryCompatible
        this.isEipsCompatible = isEipsCompatible
        this.isPopup = isPopup
        this.isAnalog = isAnalog
        this.functionCount = functionCount
        this.mAnalogFeaturesVersion = analogFeaturesVersion
        this.mDigitFeaturesVersion = digitFeaturesVersion
        this.originalInstallGuideUrl = originalInstallGuideUrl
        this.rsrInstallGuideUrl = rsrInstallGuideUrl
        this.rxtInstallGuideUrl = rxtInstallGuideUrl
        this.productName = productName
        this.productId = productId
        this.mSupportSecurityOnly = supportSecurityOnly
        this.tharness = tharnesses
        this.mHasOEMRemoteFunctionality = supportsOEMRemotes
        this.mSupportsTemperatureSensor = supportsTemperatureSensor
    }

    // For parcel
    constructor() {}

    /**
     * Gets the analog features version.
     * @return the analog features version, or -1 when it is not set
     */
    fun getAnalogFeaturesVersion(): Int
    {
        return if (mAnalogFeaturesVersion != null) mAnalogFeaturesVersion!! else -1
    }

    /**
     * Gets the digit features version.
     * @return the digit features version, or -1 when it is not set
     */
    fun getDigitFeaturesVersion(): Int
    {
        return if (mDigitFeaturesVersion != null) mDigitFeaturesVersion!! else -1
    }

    // Recomputed from name on every read, so assigning a new name changes this value at once.
    val prefixForRevisionHistory: String?
        get() = extractPlatformAndVehicleCodeNamePart()

    // Returns null when name is null or becomes empty after trimming characters up to space;
    // otherwise splits name on single spaces, drops empty pieces, trims each piece, and returns
    // the first, or null if no piece is left. For example "  ABC-12 Sedan" splits to "", "",
    // "ABC-12", "Sedan", the empties are dropped and "ABC-12" is returned, while "   " returns
    // null.
    private fun extractPlatformAndVehicleCodeNamePart(): String?
    {
        val firmwareName = Strings.nullToEmpty(name)
        val vehicleName = firmwareName.trim { it <= ' ' }

        return if (vehicleName.isEmpty()) {
            null
        } else Iterables.getFirst(Splitter.on(" ").omitEmptyStrings().trimResults().splitToList(name!!), null)
    }

    // Plain accessor pair over mSupportSecurityOnly, which is the field Gson fills from the
    // SupportSecurityOnly key.
    fun supportSecurityOnly(): Boolean
    {
        return mSupportSecurityOnly
    }

    fun setSupportSecurityOnly(mSupportSecurityOnly: Boolean)
    {
        this.mSupportSecurityOnly = mSupportSecurityOnly
    }

    fun isTharnessCompatible(): Boolean
    {
        // A null tharness counts as not compatible. Any non-empty value counts as compatible, even a
        // single space.
        return !tharness.isNullOrEmpty()
    }

    fun supportsOEMRemotesFunctionality(): Boolean
    {
        return mHasOEMRemoteFunctionality
    }

    fun supportsTemperatureSensor(): Boolean
    {
        return mSupportsTemperatureSensor
    }

    // Built with String.format, so a Firmware whose name is null prints as "Firmware null".
    override fun toString(): String
    {
        return String.format("Firmware %s", name)
    }

}
