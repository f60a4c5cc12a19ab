/*
 * On subscription, reads a file's duration metadata and emits whether it is shorter than the limit
 * plus one second of tolerance.
 */
package co.renrorio.directed.directlink.presentation.util.audio

import android.media.MediaMetadataRetriever
import io.reactivex.Single
import java.io.File
import java.io.IOException

private const val ONE_SECOND_VARIATION = 1000L

fun File.isMediaDurationLessThan(timeInMilliseconds: Long): Single<Boolean> {
    return Single.fromCallable {
        val retriever: MediaMetadataRetriever = MediaMetadataRetriever()
        try {
        retriever.setDataSource(absolutePath)

        val time =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?: throw IOException("Could not load file to get duration")

        // A 30000 ms limit accepts up to 30999 ms. Non-numeric metadata makes toLong throw, and
        // the retriever is released either way.
        time.toLong() < timeInMilliseconds + ONE_SECOND_VARIATION
        } finally {
            retriever.release()
        }
    }
}
