package com.ixsafen.voxxware.ble.ccm

import timber.log.Timber

/**
 * Handles cache folder deletion completion by logging the result.
 */
internal object DeleteCacheFolderResultLogger : ((Boolean) -> Unit) {

    /**
     * Logs the result of a cache folder deletion operation.
     *
     * @param isFileDeleted True if the deletion succeeded, false otherwise.
     */
    override fun invoke(isFileDeleted: Boolean) {
        // The flag is only logged. A false result does not fail or stop anything here.
        Timber.d("OTA getDownloadFirmwareObservable--> Success file {$isFileDeleted}")
    }
}
