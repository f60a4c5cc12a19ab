package com.norlera.android.simplefileexplorer

import java.text.DecimalFormat

internal object Helper {

    /**
     * Formats the length of a file in bytes to a human readable string.
     *
     * @param size length of a file in bytes
     * @return formatted string
     */
    fun formatFileSize(size: Long): String {
        var sizeBytes = size.toDouble()
        sizeBytes /= 1024.0
        val sizeKb = sizeBytes
        sizeBytes /= 1024.0
        val sizeMb = sizeBytes
        sizeBytes /= 1024.0
        val sizeGb = sizeBytes
        sizeBytes /= 1024.0
        // Each unit is used only when strictly above 1, so 1536 bytes gives "1.50 KB" but exactly
        // 1024 stays "1024.00 Bytes".
        return with(DecimalFormat("0.00")) {
            when {
                sizeBytes > 1 -> format(sizeBytes) + " TB"
                sizeGb > 1 -> format(sizeGb) + " GB"
                sizeMb > 1 -> format(sizeMb) + " MB"
                sizeKb > 1 -> format(sizeKb) + " KB"
                else -> format(size.toDouble()) + " Bytes"
            }
        }
    }

}
