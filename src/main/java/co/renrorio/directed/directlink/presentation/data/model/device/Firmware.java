/*
 * Holds one firmware catalog record. Gson fills it from a JSON object, using the key in each
 * field's annotation; it can also be passed between components through Parceler or Java
 * serialization. The three convenience constructors build partial records and leave every other
 * field at its Java default. Almost every method returns a field as stored. The derived values are
 * the digital flag, which is the inverse of the analog flag, harness compatibility, which depends
 * on whether the harness string has any characters, the feature versions, which use -1 for a
 * missing value, and the revision-history prefix, which is the first word of the name.
 */
package co.renrorio.directed.directlink.presentation.data.model.device;

import co.renrorio.directed.directlink.presentation.data.model.DisplayableItem;

import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

/**
 * BEAN serialization makes Parceler read and write this object through its accessor methods rather
 * than directly through its fields.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Firmware implements DisplayableItem, Serializable {

    @SerializedName("FirmwareID")
    int mId;
    @SerializedName("CompatibilityID")
    int mCompatibilityId;
    @SerializedName("firmwarename")
    String mName;
    @SerializedName("FileName")
    String mFilename;
    @SerializedName("FirmwarePrefix")
    String mPrefix;
    @SerializedName("firmwareVersion")
    String mVersion;
    @SerializedName("FirmwareOrder")
    int mOrder;
    @SerializedName("sortorder")
    int mSortOrder;
    @SerializedName("KTP")
    int mKeyToProgramCount; // Key To Program
    @SerializedName("KAP")
    int mKeyAfterProgrammingCount; // Key After Programming
    @SerializedName("category")
    int mCategoryId;
    @SerializedName("FirmwareState")
    int mState;

    @SerializedName("isRSR")
    boolean mIsRsrCompatible;
    @SerializedName("isRXT")
    boolean mIsRxtCompatible;
    @SerializedName("isSS")
    boolean mIsSmartStartCompatible;
    @SerializedName("is3LS")
    boolean mIs3xLockStartCompatible;
    @SerializedName("ThreexlStopCompatible")
    boolean mIs3xLockStopCompatible;
    @SerializedName("isK2G") // isK2G stands for Key 2 Go
    boolean mIsKey2GoCompatible;
    @SerializedName("isCodeEntry")
    boolean mIsCodeEntryCompatible;
    @SerializedName("isEIPS")
    boolean mIsEipsCompatible;
    @SerializedName("Popup")
    boolean mIsPopup;
    @SerializedName("IsAnalogFirmware")
    boolean mIsAnalog;
    /**
     * Kept as raw text. Only its presence matters to isTharnessCompatible, and getTharness hands
     * the text back unchanged.
     */
    @SerializedName("Tharnesses")
    String mTharnesses;

    @SerializedName("totalFunctions")
    int mFunctionCount;

    /**
     * These two fields are boxed Integers so that a key missing from the JSON stays null instead
     * of becoming 0. Their getters turn that null into -1.
     */
    @SerializedName("analogfeaturesversion")
    Integer mAnalogFeaturesVersion;
    @SerializedName("digitalfeaturesrsrversion")
    Integer mDigitFeaturesVersion;

    @SerializedName("filenameORI")
    String mOriginalInstallGuideUrl;
    @SerializedName("filenameRSR")
    String mRsrInstallGuideUrl;
    @SerializedName("filenameRXT")
    String mRxtInstallGuideUrl;
    @SerializedName("sku")
    String mProductName;
    @SerializedName("productid")
    int mProductId;

    @SerializedName("TakeOverCompatible")
    boolean mTakeOverCompatible;

    @SerializedName("SupportSecurityOnly")
    boolean mSupportSecurityOnly;

    /**
     * No constructor sets this field. It is filled only from JSON or through
     * setComputedMajorVersion.
     */
    @SerializedName("ComputedMajorVersion")
    int mComputedMajorVersion;

    @SerializedName("HasOEMRemoteFunctionality")
    boolean mHasOEMRemoteFunctionality;

    @SerializedName("SupportsTemperatureSensor")
    boolean mSupportsTemperatureSensor;

    @SuppressWarnings("unused") // needed by gson for deserialize an object
    public Firmware() {}

    /**
     * Delegates with category 1, product name "DS4" and analog false. The next constructor then
     * adds Key 2 Go false.
     */
    public Firmware(int id, int compatibilityId, String name, String filename, String prefix, String version) {
        this(id, 1, compatibilityId, name, filename, prefix, version, "DS4", false);
    }

    public Firmware(int id, int categoryId, int compatibilityId, String name, String filename, String prefix,
                    String version, String productName, boolean isAnalog) {
        this(id, categoryId, compatibilityId, name, filename, prefix, version, productName, isAnalog, false);
    }

    /**
     * Sets only these ten fields. Flags not listed here stay false, counts stay 0, strings stay
     * null, and both feature versions stay null, so their getters return -1.
     */
    public Firmware(int id, int categoryId, int compatibilityId, String name, String filename, String prefix,
                    String version, String productName, boolean isAnalog, boolean isKey2GoCompatible) {
        mId = id;
        mCategoryId = categoryId;
        mCompatibilityId = compatibilityId;
        mName = name;
        mFilename = filename;
        mPrefix = prefix;
        mVersion = version;
        mProductName = productName;
        mIsAnalog = isAnalog;
        mIsKey2GoCompatible = isKey2GoCompatible;
    }

    /**
     * Sets every field except mTakeOverCompatible and mComputedMajorVersion. Those two keep their
     * defaults until their setters are called. The supportsOEMRemotes argument is stored in
     * mHasOEMRemoteFunctionality.
     */
    public Firmware(int id, int compatibilityId, String name, String filename, String prefix, String version,
                    int order, int sortOrder, int keyToProgramCount, int keyAfterProgrammingCount, int categoryId,
                    int state, boolean isRsrCompatible, boolean isRxtCompatible, boolean isSmartStartCompatible,
                    boolean is3xLockStartCompatible, boolean is3xLockStopCompatible, boolean isKey2GoCompatible,
                    boolean isCodeEntryCompatible, boolean isEipsCompatible, boolean isPopup, boolean isAnalog,
                    int functionCount, Integer analogFeaturesVersion, Integer digitFeaturesVersion,
                    String originalInstallGuideUrl, String rsrInstallGuideUrl, String rxtInstallGuideUrl,
                    String productName, int productId, boolean supportSecurityOnly, String tharnesses,
                    boolean supportsOEMRemotes, boolean supportsTemperatureSensor) {
        mId = id;
        mCompatibilityId = compatibilityId;
        mName = name;
        mFilename = filename;
        mPrefix = prefix;
        mVersion = version;
        mOrder = order;
        mSortOrder = sortOrder;
        mKeyToProgramCount = keyToProgramCount;
        mKeyAfterProgrammingCount = keyAfterProgrammingCount;
        mCategoryId = categoryId;
        mState = state;
        mIsRsrCompatible = isRsrCompatible;
        mIsRxtCompatible = isRxtCompatible;
        mIsSmartStartCompatible = isSmartStartCompatible;
        mIs3xLockStartCompatible = is3xLockStartCompatible;
        mIs3xLockStopCompatible = is3xLockStopCompatible;
        mIsKey2GoCompatible = isKey2GoCompatible;
        mIsCodeEntryCompatible = isCodeEntryCompatible;
        mIsEipsCompatible = isEipsCompatible;
        mIsPopup = isPopup;
        mIsAnalog = isAnalog;
        mFunctionCount = functionCount;
        mAnalogFeaturesVersion = analogFeaturesVersion;
        mDigitFeaturesVersion = digitFeaturesVersion;
        mOriginalInstallGuideUrl = originalInstallGuideUrl;
        mRsrInstallGuideUrl = rsrInstallGuideUrl;
        mRxtInstallGuideUrl = rxtInstallGuideUrl;
        mProductName = productName;
        mProductId = productId;
        mSupportSecurityOnly = supportSecurityOnly;
        mTharnesses = tharnesses;
        mHasOEMRemoteFunctionality = supportsOEMRemotes;
        mSupportsTemperatureSensor = supportsTemperatureSensor;
    }

    public int getId() {
        return mId;
    }

    public int getCompatibilityId() {
        return mCompatibilityId;
    }

    public String getName() {
        return mName;
    }

    public String getFilename() {
        return mFilename;
    }

    public String getPrefix() {
        return mPrefix;
    }

    public String getVersion() {
        return mVersion;
    }

    public int getOrder() {
        return mOrder;
    }

    public int getSortOrder() {
        return mSortOrder;
    }

    public int getKeyToProgramCount() {
        return mKeyToProgramCount;
    }

    public int getKeyAfterProgrammingCount() {
        return mKeyAfterProgrammingCount;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public int getState() {
        return mState;
    }

    public boolean isRsrCompatible() {
        return mIsRsrCompatible;
    }

    public boolean isRxtCompatible() {
        return mIsRxtCompatible;
    }

    public boolean isSmartStartCompatible() {
        return mIsSmartStartCompatible;
    }

    public boolean is3xLockStartCompatible() {
        return mIs3xLockStartCompatible;
    }

    public boolean is3xLockStopCompatible() {
        return mIs3xLockStopCompatible;
    }

    public boolean isKey2GoCompatible() {
        return mIsKey2GoCompatible;
    }

    public boolean isCodeEntryCompatible() {
        return mIsCodeEntryCompatible;
    }

    public boolean isEipsCompatible() {
        return mIsEipsCompatible;
    }

    public boolean isPopup() {
        return mIsPopup;
    }

    /**
     * No separate field backs this value, so a record is always exactly one of digital or analog.
     */
    public boolean isDigital() {
        return !isAnalog();
    }

    public boolean isAnalog() {
        return mIsAnalog;
    }

    /**
     * The check does not trim, so a string of only spaces counts as compatible. Both null and ""
     * count as not compatible.
     */
    public boolean isTharnessCompatible() {
        return !Strings.isNullOrEmpty(mTharnesses);
    }

    public int getFunctionCount() {
        return mFunctionCount;
    }

    /**
     * -1 means the value was absent. A record that came from JSON without this key, or from a
     * short constructor, gives -1 here.
     */
    public int getAnalogFeaturesVersion() {
        return mAnalogFeaturesVersion == null ? -1 : mAnalogFeaturesVersion;
    }

    public int getDigitFeaturesVersion() {
        return mDigitFeaturesVersion == null ? -1 : mDigitFeaturesVersion;
    }

    public String getOriginalInstallGuideUrl() {
        return mOriginalInstallGuideUrl;
    }

    public String getRsrInstallGuideUrl() {
        return mRsrInstallGuideUrl;
    }

    public String getRxtInstallGuideUrl() {
        return mRxtInstallGuideUrl;
    }

    /**
     * @return The prefix used to query revision notes.
     */
    public String getPrefixForRevisionHistory() {
        // Returns the first space-separated token of the name, or null when the name is blank.
        return extractPlatformAndVehicleCodeNamePart();
    }

    /**
     * @return the code name which is the first part of the name up until the space.
     */
    private String extractPlatformAndVehicleCodeNamePart() {
        // A null, empty or whitespace-only name has no first token, so the method returns null
        // before splitting.
        if (Strings.nullToEmpty(mName).trim().isEmpty())
            return null;
        // The name is split on single spaces, empty pieces are dropped and each piece is trimmed.
        // For example, " AB12  Sedan X" gives "AB12". The guard above ensures there is at least
        // one piece, so the null fallback of getFirst is not reached.
        return Iterables.getFirst(Splitter.on(" ").omitEmptyStrings().trimResults().splitToList(mName), null);
    }

    public String getProductName() {
        return mProductName;
    }

    public int getProductId() {
        return  mProductId;
    }

    public int getComputedMajorVersion() {
        return mComputedMajorVersion;
    }

    /**
     * Any value is accepted as is, with no range check.
     */
    public void setComputedMajorVersion(int mComputedMajorVersion) {
        this.mComputedMajorVersion = mComputedMajorVersion;
    }

    public boolean isTakeOverCompatible() {
        return mTakeOverCompatible;
    }

    public void setTakeOverCompatible(boolean mTakeOverCompatible) {
        this.mTakeOverCompatible = mTakeOverCompatible;
    }

    public boolean supportSecurityOnly() {
        return mSupportSecurityOnly;
    }

    public void setSupportSecurityOnly(boolean mSupportSecurityOnly) {
        this.mSupportSecurityOnly = mSupportSecurityOnly;
    }

    public String getTharness() {
        return mTharnesses;
    }

    public boolean supportsOEMRemotesFunctionality() {
        return mHasOEMRemoteFunctionality;
    }

    public boolean supportsTemperatureSensor() {
        return mSupportsTemperatureSensor;
    }

    @Override
    public String toString() {
        // Shows only the name, so two records with the same name print alike, and a missing name
        // prints "Firmware null".
        return String.format("Firmware %s", mName);
    }
}
