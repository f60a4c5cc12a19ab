package co.renrorio.directed.directlink.presentation.data.model.installation;

import co.renrorio.directed.directlink.presentation.data.model.TempSensorSelection;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.presentation.data.model.vehicle.VehicleTransmission;

import com.google.common.base.Optional;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.ixsafen.voxxware.ble.ngmm.SystemType;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Entity carrying the state of what is configured on a given installation
 */
@Parcel(Parcel.Serialization.BEAN)
public class Installation {

    /**
     * Differentiate the possible type of installation load
     */
    public enum Type {
        /**
         * Loading the installation reading value from the device.
         */
        LOAD,
        /**
         * Opening an already existing installation from the API
         */
        EDIT,
        /**
         * Opening a new configuration.
         */
        NEW
    }

    /**
     * The ID stays 0 until setId is called; copy() moves it as is.
     */
    int mId;
    FirmwareSelection mFirmwareSelection;
    Remote mRemote;
    RemoteBrand mRemoteBrand;
    /**
     * Starts empty, so lookups such as get3xLockStartFeature find nothing until features are set
     * or reset.
     */
    List<ConfigurationFeature> mFeatures = new ArrayList<>();
    VehicleTransmission mVehicleTransmission;
    TempSensorSelection mTempSenseSelection;
    ArrayList<Byte> mPorts;
    /**
     * Defaults to NEW, so shouldFlashFirmware() returns true until another type is set.
     */
    Type mType = Type.NEW;
    SystemType mSystemType;

    boolean mHasFeaturesDivergedFromDefaults;
    boolean mHasFirmwareChanged;

    /**
     * Instantiates a new instance of the {@link Installation} class.
     */
    public Installation() {
        // default ports
        mPorts = Lists.newArrayList((byte)0x02, (byte)0x02, (byte)0x02);
        // Both flags only become true through the mutators below. resetConfigurationFeatures
        // clears the features flag, and nothing clears the firmware flag.
        mHasFeaturesDivergedFromDefaults = false;
        mHasFirmwareChanged = false;
    }

    /**
     * Gets the ID for this Installation
     * @return the id for this installation
     */
    public int getId() {
        return mId;
    }

    /**
     * Sets the id of this installation
     * @param id the id
     */
    public void setId(int id) {
        mId = id;
    }

    /**
     * Change the selected value index of a given configuration feature
     * @param updatedValue the configuration value to update
     */
    public void changeConfigurationValue(ConfigurationValue updatedValue) {
        // Marks the installation as diverged even if the new value equals the previous one.
        Configurations.updateSingleConfigurationValue(updatedValue, mFeatures);
        mHasFeaturesDivergedFromDefaults = true;
    }

    /**
     * Applied features to their respective selected configuration value
     * @param updatedFeatures features with their updated configuration selected value
     */
    public void changeConfigurationFeatures(List<ConfigurationFeature> updatedFeatures) {
        // Marks the installation as diverged whether or not any selected index actually changed.
        Configurations.updateInstallationModelSelectedValueIndices(updatedFeatures, mFeatures);
        mHasFeaturesDivergedFromDefaults = true;
    }

    /**
     * Reset the configuration features to their initial value and flag the installation as not being dirty.
     * @param features the known updated features
     */
    public void resetConfigurationFeatures(List<ConfigurationFeature> features) {
        // Copies the list, so later adds or removes on the caller's list do not reach this
        // installation. The feature objects themselves are still shared. Unlike
        // setConfigurationFeatures, this clears the divergence flag.
        mFeatures = Lists.newArrayList(features);
        mHasFeaturesDivergedFromDefaults = false;
    }

    /**
     * Gets the configuration features
     * @return the configurations features for this installation
     */
    public List<ConfigurationFeature> getFeatures() {
        // Returns the live list. Changing it or its features does not set the divergence flag.
        return mFeatures;
    }

    /**
     * Sets the features
     * @param features updated features
     */
    public void setConfigurationFeatures(List<ConfigurationFeature> features) {
        // Same copy as resetConfigurationFeatures, but the installation is flagged as diverged.
        mFeatures = Lists.newArrayList(features);
        mHasFeaturesDivergedFromDefaults = true;
    }

    /**
     * Only the first feature matching both category ID and name is updated. Nothing happens when
     * none match, and the divergence flag is left untouched.
     */
    public void updateConfigurationFeature(ConfigurationFeature updatedFeature, int updatedSelectedValueIndex) {
        if (updatedFeature == null) {
            throw new IllegalArgumentException("Feature cannot be null."); //NON-NLS
        }

        for (ConfigurationFeature feature : mFeatures) {
            boolean isMatchingFeature =
                    feature.mCategoryId == updatedFeature.mCategoryId
                            && feature.mName.equals(updatedFeature.mName);

            if (isMatchingFeature) {
                feature.setSelectedValueIndex(updatedSelectedValueIndex);
                break;
            }
        }
    }


    /**
     * Gets the configuration features that were downloaded or modified by the end-user
     * @return all of the active/inactive configuration features values downloaded from the server or user-modified
     */
    public List<ConfigurationFeature> getConfigurations() {
        // Returns the same live list as getFeatures().
        return mFeatures;
    }

    /**
     * Gets the active vehicle transmission.
     * @return the active transmission
     */
    public VehicleTransmission getVehicleTransmission() {
        return mVehicleTransmission;
    }

    /**
     * Gets the enumerated selection the user made about the temperature sensor.
     * In case this value was never set, {@link TempSensorSelection#NONE} is returned.
     * @return the temperature sensor selection
     */
    public TempSensorSelection getTempSenseSelection() {
        // A null selection reads as NONE, so copy() writes NONE, never null, into the target.
        return (mTempSenseSelection == null) ? TempSensorSelection.NONE : mTempSenseSelection;
    }

    /**
     * Sets the active vehicle transmission.
     * @param vehicleTransmission The transmission of the installation's vehicle
     */
    public void setVehicleTransmission(VehicleTransmission vehicleTransmission) {
        mVehicleTransmission = vehicleTransmission;
    }

    /**
     * Sets the enum selection for a compatible temperature sensor.
     * @param tempSensorSelection The temperature sensor of the installation's vehicle
     */
    public void setValueOfTempSensorSelection(TempSensorSelection tempSensorSelection) {
        mTempSenseSelection = tempSensorSelection;
    }

    /**
     * Gets the firmware selection
     * @return the selected firmware version
     */
    public FirmwareSelection getFirmwareSelection() {
        return mFirmwareSelection;
    }

    /**
     * Sets the firmware selection
     * @param firmwareSelection the selected firmware version
     */
    public void setFirmwareSelection(FirmwareSelection firmwareSelection) {
        // A change only counts when both the old and new selections are non-null and their IDs
        // differ. Moving from or to null is not a change. Once set, the flag is never cleared
        // here.
        if (mFirmwareSelection != null && firmwareSelection != null &&
                mFirmwareSelection.getId() != firmwareSelection.getId()) {
            mHasFirmwareChanged = true;
        }
        mFirmwareSelection = firmwareSelection;
    }

    /**
     * Retrieve the System Type used for the Installation.
     * @return The selected {@link SystemType}
     */
    public SystemType getSystemType() {
        // A null type reads as NOT_SET, so copy() writes NOT_SET, never null, into the target.
        return (mSystemType == null) ? SystemType.NOT_SET : mSystemType;
    }

    /**
     * Sets the System Type used for the Installation.
     * @param systemType The selected {@link SystemType}
     */
    public void setSystemType(SystemType systemType) {
        mSystemType = systemType;
    }

    /**
     * Whether the 3X Lockstart feature is set to a value other than its default
     * @return true if the 3X Lockstart feature exists and differs from its default value
     */
    public boolean is3xLockStartEnabled() {
        Optional<ConfigurationFeature> lockStartFeature = get3xLockStartFeature();
        // False when the feature is absent. Otherwise true only if the selected index differs from
        // the default index.
        return lockStartFeature.isPresent()
                && lockStartFeature.get().getSelectedValueIndex()!=
                lockStartFeature.get().getDefaultValueIndex();
    }

    /**
     * Get if the Installation's Firmware is compatible to support the selection of a compatible Temperature Sensor
     * @return Whether the Installation's Firmware supports the selection of a compatible Temperature Sensor
     */
    public boolean isTemperatureSensorCompatible() {
        // Requires a firmware selection to have been set; a null selection throws
        // NullPointerException.
        return mFirmwareSelection.mSupportsTemperatureSensor;
    }

    /**
     * Get the 3X Lockstart configuration feature
     * @return Optional 3X Lockstart configuration feature of this installation
     */
    public Optional<ConfigurationFeature> get3xLockStartFeature () {
        // Returns the first feature in that category, or absent if there is none.
        return Iterables.tryFind(mFeatures, from -> from.getCategoryId() == FeatureCategory.THREE_X_LOCK_START.getId());
    }

    /**
     * Get the device remote brand used by this installation
     * @return the remote brand
     */
    public RemoteBrand getRemoteBrand() {
        return mRemoteBrand;
    }

    /**
     * Set the device remote brand used by this installation
     * @param remoteBrand the selected remote brand
     */
    public void setRemoteBrand(RemoteBrand remoteBrand) {
        mRemoteBrand = remoteBrand;
    }

    /**
     * Get the device remote used by this installation
     * @return the remote
     */
    public Remote getRemote() {
        return mRemote;
    }

    /**
     * Set the device remote used by this installation
     * @param remote the selected remote for the installation's brand
     */
    public void setRemote(Remote remote) {
        mRemote = remote;
    }

    /**
     * Has the base configuration feature values been changed
     * @return true if the base configuration feature values have changed; or false otherwise
     */
    public boolean hasFeaturesDivergedFromDefaults() {
        return mHasFeaturesDivergedFromDefaults;
    }

    /**
     * Whether the firmware should be flashed: always for loaded or new installations, and for edited
     * installations only when the firmware selection changed
     * @return true if the firmware should be flashed on the hsm
     */
    public boolean shouldFlashFirmware() {
        // NEW and LOAD always flash. EDIT flashes only after setFirmwareSelection saw a different
        // non-null firmware ID.
        return isLoad() || isNew() || (isEdit() && mHasFirmwareChanged);
    }

    /**
     * If the opened installation is new
     * @return true if the installation was created from scratch
     */
    public boolean isNew() {
        return mType == Type.NEW;
    }

    /**
     * If the opened installation should be updated on save
     * @return true if an update request should be made on save
     */
    public boolean isEdit() {
        return mType == Type.EDIT;
    }

    /**
     * If the opened installation was loaded from the hsm
     * @return true if the installation was read from the device
     */
    public boolean isLoad() {
        return mType == Type.LOAD;
    }


    /**
     * @return Type of the installation
     */
    public Type getType() {
        return mType;
    }

    /**
     * Gets the list of ports this hsm is connected to.
     * Each port has a value that represents port information and its IO state.
     * @return the list of ports.
     */
    public ArrayList<Byte> getPorts() {
        // Returns the live list; changes to it affect this installation.
        return mPorts;
    }

    /**
     * Sets the list of ports this hsm is connected to.
     * Each port has a value that represents port information and its IO state.
     * @param ports the list of ports.
     */
    public void setPorts(ArrayList<Byte> ports) {
        // Stores the given list itself, not a copy.
        mPorts = ports;
    }

    /**
     * Set the installation type
     * @param type LOAD, EDIT or NEW
     */
    public void setType(Type type) {
        mType = type;
    }

    /**
     * Copy the values of every inner field of Installation
     * @param source Object to copy
     * @param cible Object to put values
     */
    public static void copy(Installation source, Installation cible){
        // The target's type is set after its firmware. setFirmwareSelection may raise the target's
        // firmware-changed flag if its previous selection had another ID. Ports are shared by
        // reference. Features are copied with setConfigurationFeatures, which always flags the
        // target as diverged. The source's own flags are not copied.
        cible.setId(source.getId());
        cible.setFirmwareSelection(source.getFirmwareSelection());
        cible.setPorts(source.getPorts());
        cible.setType(source.getType());
        cible.setRemote(source.getRemote());
        cible.setRemoteBrand(source.getRemoteBrand());
        cible.setConfigurationFeatures(source.getConfigurations());
        cible.setVehicleTransmission(source.getVehicleTransmission());
        cible.setSystemType(source.getSystemType());
        cible.setValueOfTempSensorSelection(source.getTempSenseSelection());
    }
}
