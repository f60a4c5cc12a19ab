/*
 * Wraps a Firmware so it can sit in a list of displayable items alongside other kinds of entries.
 * It copies the source's getter values through the superclass constructor.
 */
package co.renrorio.directed.directlink.presentation.model;

import co.renrorio.directed.directlink.presentation.data.model.DisplayableItem;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;

import org.parceler.Parcel;

@Parcel
public class DisplayableFirmware extends Firmware implements DisplayableItem {
    /**
     * Leaves the superclass fields at their defaults. Parceler uses this constructor when it
     * rebuilds the object from a Parcel.
     */
    public DisplayableFirmware() {
    }

    /**
     * Builds a new object from the getter values of firmware and keeps no reference to the source,
     * so later changes to the source do not show here. A null firmware throws a
     * NullPointerException on the first getter.
     */
    public DisplayableFirmware(Firmware firmware) {
        super(firmware.getId(), firmware.getCompatibilityId(), firmware.getName(), firmware.getFilename(),
                firmware.getPrefix(), firmware.getVersion(), firmware.getOrder(),
                firmware.getSortOrder(), firmware.getKeyToProgramCount(),
                firmware.getKeyAfterProgrammingCount(),
                firmware.getCategoryId(), firmware.getAnalogFeaturesVersion(), firmware.isRsrCompatible(),
                firmware.isRxtCompatible(),
                firmware.isSmartStartCompatible(), firmware.is3xLockStartCompatible(),
                firmware.is3xLockStopCompatible(),
                firmware.isKey2GoCompatible(), firmware.isCodeEntryCompatible(),
                firmware.isEipsCompatible(),
                firmware.isPopup(), firmware.isAnalog(), firmware.getFunctionCount(),
                firmware.getAnalogFeaturesVersion(),firmware.getDigitFeaturesVersion(), firmware.getOriginalInstallGuideUrl(),
                firmware.getRsrInstallGuideUrl(), firmware.getRxtInstallGuideUrl(),
                firmware.getProductName(),
                firmware.getProductId(),
                firmware.supportSecurityOnly(),
                firmware.getTharness(),
                firmware.supportsOEMRemotesFunctionality(),
                firmware.supportsTemperatureSensor());
    }
}
