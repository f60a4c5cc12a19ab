/*
 * Describes one device by its MAC address and broadcast name. The result of an NVFS dump can be
 * attached at construction or later through its setter. Two flags, installer-allowed and
 * pairing-mode, start as false and change only through their setters. For Parceler, the annotated
 * three-argument constructor rebuilds the object, and NvfsDumpResultParceler converts the dump
 * result, which Parceler cannot handle directly. The MAC address and broadcast name have no
 * setters, so they never change after construction.
 */
package co.renrorio.directed.directlink.presentation.data.model.device;

import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult;
import com.ixsafen.voxxware.directLink.parceler.nvfs.NvfsDumpResultParceler;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;
import org.parceler.ParcelPropertyConverter;

@Parcel(Parcel.Serialization.BEAN)
public class NgmmDeviceDescriptor {

    @ParcelProperty("macAddress")
    String mMacAddress;
    @ParcelProperty("broadcastName")
    String mBroadcastName;
    @ParcelProperty("nvfsDumpResult")
    NvfsDumpResult mNvfsDumpResult;
    @ParcelProperty("isInstallerAllowed")
    boolean mIsInstallerAllowed = false;
    @ParcelProperty("isPairingMode")
    boolean mIsPairingMode = false;

    /**
     * The dump result starts as null here and stays null until setNvfsDumpResult is called.
     */
    public NgmmDeviceDescriptor(String macAddress, String broadcastName) {
        this(macAddress, broadcastName, null);
    }

    @ParcelConstructor
    public NgmmDeviceDescriptor(String macAddress, String broadcastName,
                                @ParcelPropertyConverter(NvfsDumpResultParceler.class) NvfsDumpResult nvfsDumpResult) {
        mMacAddress = macAddress;
        mBroadcastName = broadcastName;
        mNvfsDumpResult = nvfsDumpResult;
    }

    public String getMacAddress() {
        return mMacAddress;
    }

    public String getBroadcastName() {
        return mBroadcastName;
    }

    public NvfsDumpResult getNvfsDumpResult() {
        return mNvfsDumpResult;
    }

    public void setNvfsDumpResult(NvfsDumpResult nvfsDumpResult) {
        mNvfsDumpResult = nvfsDumpResult;
    }

    @Override
    public String toString() {
        // Prints as broadcastName@macAddress, for example "Unit@AA:BB". A missing part prints as
        // "null".
        return String.format("%s@%s", mBroadcastName, mMacAddress);
    }

    /**
     * The flag getters and setters use boxed Booleans while the fields are primitive. Passing null
     * to either setter therefore throws a NullPointerException during unboxing.
     */
    public Boolean getIsInstallerAllowed() {
        return mIsInstallerAllowed;
    }

    public void setIsInstallerAllowed(Boolean isInstallerAllowed) {
        mIsInstallerAllowed = isInstallerAllowed;
    }

    public Boolean getIsPairingMode() {
        return mIsPairingMode;
    }

    public void setIsPairingMode(Boolean isPairingMode) {
        mIsPairingMode = isPairingMode;
    }
}
