/*
 * Opens an audio file with MediaExtractor and selects its first audio track. If that track is
 * already raw mono PCM at one of the listed rates, the file itself is returned. Otherwise
 * MediaCodec decodes the track into 16-bit samples, and a mono WAV is written into the converted
 * folder, resampled to the next lower listed rate when the source rate isn't listed. One extractor
 * is shared through AudioInfo from setup to the decode loop, and it is released when the resulting
 * Single finishes. Progress goes to the optional listener, ending at 100.
 */
package co.renrorio.directed.directlink.presentation.util.audio

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import co.renrorio.directed.directlink.presentation.util.audio.resampler.Resampler
import co.renrorio.directed.directlink.presentation.util.audio.sound.WavFile
import io.reactivex.Single
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Locale
import timber.log.Timber

object AudioConverter {
    /**
     * Ordered from highest to lowest because the resampler takes the first entry below the source
     * rate, so the order decides the target. For example, 48000 Hz maps to 44100.
     */
    private val SUPPORTED_SAMPLE_RATES =
        arrayOf(44100, 44000, 32000, 22050, 22000, 16000, 11025, 11000, 8000)
    /**
     * Passed to dequeueInputBuffer and dequeueOutputBuffer, which MediaCodec reads in
     * microseconds, so each wait lasts at most 5 ms.
     */
    private val CODEC_TIMEOUT = 5000L
    /**
     * Format pattern that getConvertedAudioFolder fills with the app's filesDir path.
     */
    private val CONVERTED_AUDIO_FOLDER = "%s/converted_audio"
    /**
     * isAudioFileSupported compares the lower-cased track MIME against this value.
     */
    private val MIME_TYPE_WAV = "audio/raw"
    /**
     * Set copy used for membership checks, while the array is kept for its order.
     */
    private val SUPPORTED_SAMPLE_RATES_SET = SUPPORTED_SAMPLE_RATES.toSet()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun processAudioFile(
        originalAudioFile: File,
        convertedAudioFolder: File,
        listener: ConversionProgressListener?
    ): Single<File> {
        // The extractor work starts only on subscription, on whatever scheduler subscribes.
        return Single.fromCallable {
            MediaExtractor().run {
                try {
                // If anything throws before AudioInfo is built, the catch releases the extractor
                // and rethrows, so the Single errors.
                setDataSource(originalAudioFile.absolutePath)

                Timber.d("SND :: Track Count: [ %d ]", trackCount)

                var audioFormat: MediaFormat? = null

                // Only the first track whose MIME starts with "audio/" is selected, and later
                // audio tracks are ignored. Selecting it makes readSampleData return that track's
                // data.
                for (i in 0 until trackCount) {
                    val trackFormat = getTrackFormat(i)
                    Timber.d("SND :: Track [ %d ] Format: [ %s ]", i, trackFormat.toString())

                    // A track without a MIME makes !! throw, which ends in the catch below.
                    val mime = trackFormat.getString(MediaFormat.KEY_MIME)!!.toLowerCase(Locale.getDefault())
                    if (mime.startsWith("audio/")) {
                        audioFormat = trackFormat
                        selectTrack(i)
                        break
                    }
                }

                if (audioFormat == null) {
                    throw IOException("Could not parse audio file")
                }

                // Hands the positioned extractor and the chosen format to the flatMap stage and
                // processTrack. isAudioFormatSupported is recomputed each time it is read.
                object : AudioInfo {
                    override val mediaExtractor: MediaExtractor
                        get() = this@run
                    override val audioFormat: MediaFormat
                        get() = audioFormat as MediaFormat
                    override val originalFile: File
                        get() = originalAudioFile
                    override val isAudioFormatSupported: Boolean
                        get() = isAudioFileSupported(audioFormat)
                }
                } catch (e: Exception) {
                    release()
                    throw e
                }

            }
        }.flatMap {
            // Supported files skip decoding and are emitted unchanged with progress 100. Both
            // branches release the extractor in doFinally, once the inner Single completes, errors
            // or is disposed.
            if (it.isAudioFormatSupported) {
                Single.just(originalAudioFile)
                    .doOnSuccess { listener?.progress(100) }
                    .doFinally { it.mediaExtractor.release() }
            } else {
                // defer postpones the blocking decode until subscription, so its exceptions
                // surface as error signals.
                Single.defer { convertToSupportedFormat(convertedAudioFolder, it, listener) }
                    .doFinally { it.mediaExtractor.release() }
            }
        }
    }

    /**
     * Decodes the whole track into memory, then writes a mono 16-bit WAV named after the original
     * file. It throws IOException if the output file can't be made.
     */
    private fun convertToSupportedFormat(
        convertedAudioFolder: File,
        audioInfo: AudioInfo,
        listener: ConversionProgressListener?
    ): Single<File> {
        val samples = processTrack(audioInfo, listener)
        val outputFile = createOutputFile(convertedAudioFolder, audioInfo.originalFile)

        if (outputFile != null) {
            val numberOfChannels = audioInfo.audioFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            val sampleRate = audioInfo.audioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            // Samples are interleaved, so frames equal samples divided by channels. For example,
            // 1000 stereo samples make 500 frames.
            val numFrames = samples.size / numberOfChannels

            if (!SUPPORTED_SAMPLE_RATES_SET.contains(sampleRate)) {
                Timber.d("SND :: Sample rate not supported, let's resample")
                // Takes the first listed rate strictly below the source rate. For example, 48000
                // gives 44100 and 12000 gives 11025.
                val outputSampleRate = SUPPORTED_SAMPLE_RATES.first { it < sampleRate }
                // The ratio of output to input rate, passed for both Resampler factor arguments.
                // For example, 44100 / 48000 = 0.91875.
                val factor = outputSampleRate / sampleRate.toDouble()
                val resampler = Resampler(true, factor, factor)
                Timber.d("SND :: Getting LEFT channel audio data")
                // Only channel 0 is resampled, as doubles scaled by Short.MAX_VALUE.
                val monoPcm = getSamplesForChannelAsDouble(samples, numberOfChannels, 0)
                val resamplerInputLength = monoPcm.size
                // Sized to the scaled input length plus 100 spare slots. For example, 48000
                // samples × 0.91875 = 44100, plus 100 gives 44200.
                val resamplerOutputLength = (resamplerInputLength * factor + 100).toInt()
                val resampledOutputData = DoubleArray(resamplerOutputLength)

                Timber.d("SND :: Resampling audio data")
                val resamplerResult = resampler.process(factor,
                        monoPcm, 0, resamplerInputLength,
                        true, resampledOutputData, 0, resamplerOutputLength
                )

                Timber.d("SND :: Filtering resampled audio data")
                // Clamps any resampler overshoot into [-1, 1] before the frames are written.
                filterAudio(resampledOutputData)

                // Frame count comes from outputSamplesGenerated rather than the buffer length, so
                // unused spare slots are not written.
                WavFile.newWavFile(
                    outputFile, 1, resamplerResult.outputSamplesGenerated.toLong(), Short.SIZE_BITS,
                    outputSampleRate
                ).use {
                    Timber.d("SND :: Saving resampled MONO audio data [ %s ]", outputFile.name)
                    it.writeFrames(resampledOutputData, resamplerResult.outputSamplesGenerated)
                }
            } else {
                Timber.d("SND :: Sample rate is supported, let's just save it as mono")

                WavFile.newWavFile(
                    outputFile,
                    1,
                    numFrames.toLong(),
                    Short.SIZE_BITS,
                    sampleRate
                ).use {
                    Timber.d("SND :: Getting LEFT channel audio data [ %s ]", outputFile.name)
                    // Keeps only channel 0 and drops the other channels.
                    val monoAudioData =
                        getSamplesForChannel(samples, numberOfChannels, 0)
                    Timber.d("SND :: Saving MONO audio data")
                    it.writeFrames(monoAudioData, monoAudioData.size)
                }
            }

            return Single.just(outputFile)
        } else {
            throw IOException("Could not create output audio file")
        }
    }

    /**
     * Clamps in place. NaN values pass through unchanged because both comparisons are false for
     * them.
     */
    private fun filterAudio(resampledOutput: DoubleArray) {
        for (i in resampledOutput.indices) {
            if (resampledOutput[i] > 1.0) {
                resampledOutput[i] = 1.0
            } else if (resampledOutput[i] < -1.0) {
                resampledOutput[i] = -1.0
            }
        }
    }

    /**
     * True only for "audio/raw" with a listed sample rate and exactly one channel.
     */
    private fun isAudioFileSupported(format: MediaFormat): Boolean {
        val mime = format.getString(MediaFormat.KEY_MIME)
        val sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        val channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)

        return mime!!
            .toLowerCase(Locale.ROOT) == MIME_TYPE_WAV && // It's WAV
                sampleRate in SUPPORTED_SAMPLE_RATES_SET  &&
                channelCount == 1
    }

    @JvmStatic
    fun getConvertedAudioFolder(context: Context): File {
        // Builds "<filesDir>/converted_audio" without creating it.
        return File(String.format(CONVERTED_AUDIO_FOLDER, context.filesDir))
    }

    /**
     * Creates the folder and file when they are missing and reuses a file that already has the
     * same name. Returns null when the checks fail, which the caller turns into an IOException.
     */
    private fun createOutputFile(convertedAudioFolder: File, inputFile: File): File? {
        val outputFile = File(convertedAudioFolder, inputFile.name)
        return if ((convertedAudioFolder.exists() or convertedAudioFolder.mkdirs())
            and (outputFile.exists() or outputFile.createNewFile())
        ) {
            outputFile
        } else {
            null
        }
    }

    private fun processTrack(
        audioInfo: AudioInfo,
        listener: ConversionProgressListener?
    ): ShortArray {
        // The decoder is chosen from the track MIME. The finally block stops and releases it even
        // when decoding throws.
        val codec = audioInfo.audioFormat.getString(MediaFormat.KEY_MIME)?.let {
            MediaCodec.createDecoderByType(it)
        }

        var samples: ShortArray

        try {
            codec?.configure(audioInfo.audioFormat, null, null, 0)
            codec?.start()

            samples = processTrack(audioInfo, codec!!, listener)
        } finally {
            codec?.stop()
            codec?.release()
        }

        return samples
    }

    /**
     * Feeds compressed samples from the extractor into the codec and drains decoded PCM into a
     * growing ShortArray. Input and output alternate in one loop, each waiting up to
     * CODEC_TIMEOUT, until an output buffer carries END_OF_STREAM.
     */
    private fun processTrack(
        audioInfo: AudioInfo,
        codec: MediaCodec,
        listener: ConversionProgressListener?
    ): ShortArray {
        var doneReading = false
        var doneDecoding = false
        var outputCount = 0

        var samples = ShortArray(0)
        val info = MediaCodec.BufferInfo()
        val mediaExtractor = audioInfo.mediaExtractor
        // In microseconds, the same unit as sampleTime, so the two can be used together for
        // percent progress.
        val duration = audioInfo.audioFormat.getLong(MediaFormat.KEY_DURATION)

        while (!doneDecoding) {
            if (!doneReading) {

                val inputBufferId = codec.dequeueInputBuffer(CODEC_TIMEOUT)

                if (inputBufferId >= 0) {
                    val inputBuffer = getInputBuffer(codec, inputBufferId)

                    var sampleSize = mediaExtractor.readSampleData(inputBuffer!!, 0)
                    var presentationTimeStamp: Long = 0

                    // A negative size means the extractor is exhausted. An empty buffer flagged
                    // END_OF_STREAM is queued so the codec flushes and later flags its own last
                    // output.
                    if (sampleSize < 0) {
                        Timber.d("SND :: Input audio stream consumed")
                        doneReading = true
                        sampleSize = 0
                    } else {
                        presentationTimeStamp = mediaExtractor.sampleTime
                    }

                    codec.queueInputBuffer(
                        inputBufferId,
                        0,
                        sampleSize,
                        presentationTimeStamp,
                        if (doneReading) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0
                    )

                    // After end of input there is nothing left to advance past.
                    if (!doneReading) {
                        mediaExtractor.advance()
                    }
                }
            }

            // Negative ids are status codes such as try-again or format and buffer changes, and
            // they carry no data. Only non-negative ids index a filled output buffer.
            when (val outputBufferId = codec.dequeueOutputBuffer(info, CODEC_TIMEOUT)) {
                MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED ->
                    Timber.d("SND :: Output buffers have changed.")
                MediaCodec.INFO_OUTPUT_FORMAT_CHANGED ->
                    Timber.d("SND :: Output format has changed")
                in Int.MIN_VALUE..-1 ->
                    Timber.d("SND :: dequeueOutputBuffer returned ")
                else -> {
                    val outputBuffer = getOutputBuffer(codec, outputBufferId)

                    if (outputBuffer != null) {
                        // info.size is in bytes, and every 2 bytes form one sample, so the array
                        // grows to fit exactly. For example, 4096 bytes add 2048 samples.
                        if (outputCount + info.size / 2 >= samples.size) {
                            samples = Arrays.copyOf(samples, outputCount + info.size / 2)
                        }

                        // Absolute getShort reads two bytes per sample in the buffer's current
                        // byte order.
                        for (i in 0 until info.size step 2) {
                            samples[outputCount++] = outputBuffer.getShort(i)
                        }

                        // Returns the buffer so the codec can reuse it for more output.
                        codec.releaseOutputBuffer(outputBufferId, false)

                        if ((info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            Timber.d("SND :: Output audio codec stream consumed")
                            doneDecoding = true
                            listener?.progress(100)
                        } else if (mediaExtractor.sampleTime > 0) {
                            // Reports the extractor's read position as a percent of duration, so
                            // 3,000,000 of 12,000,000 µs gives 25. The value follows input
                            // reading, which can run ahead of decoded output.
                            listener?.progress((mediaExtractor.sampleTime * 100 / duration).toInt())
                        }
                    }
                }
            }
        }

        return samples
    }

    private fun getInputBuffer(codec: MediaCodec, bufferId: Int): ByteBuffer? {
        return codec.getInputBuffer(bufferId)
    }

    private fun getOutputBuffer(codec: MediaCodec, bufferId: Int): ByteBuffer? {
        return codec.getOutputBuffer(bufferId)
    }

    /**
     * In interleaved data, sample i of channel c sits at i × channels + c, so stereo channel 0
     * takes indices 0, 2, 4 and so on. Integer division drops a trailing partial frame.
     */
    private fun getSamplesForChannel(
        audio: ShortArray,
        numberOfChannels: Int,
        channelIx: Int
    ): ShortArray {
        val numSamples = audio.size / numberOfChannels
        val out = ShortArray(numSamples)
        for (i in 0 until numSamples) {
            out[i] = audio[i * numberOfChannels + channelIx]
        }
        return out
    }


    /**
     * Uses the same selection, then divides by Short.MAX_VALUE (32767), so 32767 becomes 1.0 and
     * -32768 becomes slightly below -1.0.
     */
    private fun getSamplesForChannelAsDouble(
        audio: ShortArray,
        numberOfChannels: Int,
        channelIx: Int
    ): DoubleArray {
        val numSamples = audio.size / numberOfChannels
        val out = DoubleArray(numSamples)
        for (i in 0 until numSamples) {
            val s = audio[i * numberOfChannels + channelIx].toDouble()
            val ns = s / Short.MAX_VALUE
            out[i] = ns
        }
        return out
    }


    @JvmStatic
    fun deleteConvertedAudioFiles(context: Context) {
        val convertedAudioFolder = getConvertedAudioFolder(context)

        if (convertedAudioFolder.exists()) {
            convertedAudioFolder.listFiles()?.forEach {
                it.delete()
            }
        }
    }

    /**
     * Carries the opened extractor, with its track selected, from setup to conversion. Release is
     * handled by processAudioFile, not by holders of this interface.
     */
    interface AudioInfo {
        val mediaExtractor: MediaExtractor
        val audioFormat: MediaFormat
        val originalFile: File
        val isAudioFormatSupported: Boolean
    }

    /**
     * Receives percent values. processTrack sends intermediate ones, and 100 marks completion.
     */
    interface ConversionProgressListener {
        fun progress(progress: Int)
    }
}
