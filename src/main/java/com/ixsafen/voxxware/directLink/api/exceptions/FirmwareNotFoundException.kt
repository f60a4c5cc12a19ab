/*
 * Exception recording the firmware name and version that were sought; it sets no message.
 */
package com.ixsafen.voxxware.directLink.api.exceptions

class FirmwareNotFoundException(var firmwareName: String, var firmwareVersion: String) : Exception() {
}
