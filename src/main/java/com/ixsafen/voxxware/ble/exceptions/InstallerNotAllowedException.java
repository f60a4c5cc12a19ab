/*
 * A state machine error with a fixed code and text and no cause. The text passes through the
 * parent's format constructor.
 */
package com.ixsafen.voxxware.ble.exceptions;

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

public class InstallerNotAllowedException extends NgmmDeviceStateMachineException {

    public InstallerNotAllowedException() {
        super(DirectedErrorCodes.INSTALLER_NOT_ALLOWED, null, "The device does not allow installer connections");
    }
}
