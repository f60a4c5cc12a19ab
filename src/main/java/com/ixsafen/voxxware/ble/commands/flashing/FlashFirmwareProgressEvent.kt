/*
 * Tracks flashing progress as the current chunk out of a fixed chunk count. It rejects a chunk
 * count below 1 or a current chunk below 0, and formats progress for display.
 */
package com.ixsafen.voxxware.ble.commands.flashing

import com.google.common.base.Preconditions
import java.util.Locale

class FlashFirmwareProgressEvent(currentChunk: Int, chunkCount: Int) {

    /**
     * The 0 is always replaced in init by the checked constructor argument.
     */
    var currentChunk: Int = 0
        private set
    val chunkCount: Int

    /**
     * Returns a fraction, not a percent. For example, 3 of 8 gives 0.375. toString scales it by
     * 100.
     */
    fun progressPercentage(): Double {
        return currentChunk.toDouble() / chunkCount.toDouble()
    }

    /**
     * Guava's checkArgument throws IllegalArgumentException, with %s filled by the rejected value.
     * This check also keeps the division from dividing by zero.
     */
    init {

        Preconditions.checkArgument(
            chunkCount > 0,
            "Chunk count needs to be positive. Chunk count is [%s].",
            chunkCount
        )
        this.chunkCount = chunkCount

        Preconditions.checkArgument(
            currentChunk >= 0,
            "Current chunk needs to be positive or zero. Current chunk is [%s].",
            currentChunk
        )
        this.currentChunk = currentChunk
    }

    fun incrementCurrentChunk() {
        ++this.currentChunk
    }

    override fun toString(): String {
        return String.format(
            Locale.US,
            "%d / %d (%.2f%%)",
            currentChunk,
            chunkCount,
            progressPercentage() * 100.0
        )
    }

}
