package com.ixsafen.voxxware.directLink.api

/**
 * Progress of a transfer: bytes done of the total, and the percentage they make.
 */
class ProgressModel {
    var totalBytes: Int = 0
    var totalBytesOperation: Long = 0

    val progress: Float
        get() = if (totalBytes == 0) 0f else totalBytesOperation * 100f / totalBytes
}
