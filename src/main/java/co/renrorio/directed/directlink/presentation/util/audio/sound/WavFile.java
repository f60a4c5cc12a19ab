/*
 * Writes a PCM WAV file. newWavFile checks the format and the constructor writes a 44-byte header
 * sized from the announced frame count. Both writeFrames overloads then append interleaved
 * little-endian samples until that count is reached, and close flushes the stream. The header is
 * never updated later, so the frame count must be known up front, and frames beyond it are
 * dropped.
 */
package co.renrorio.directed.directlink.presentation.util.audio.sound;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a PCM WAV file: the header is written on creation for the announced number of frames,
 * then the frames, little-endian and interleaved by channel.
 */
public class WavFile implements Closeable
{
    private final OutputStream mOutput;
    private final int mNumChannels;
    private final int mBytesPerSample;
    private final long mNumFrames;
    /**
     * Counts frames across all writeFrames calls; writing stops once it reaches mNumFrames.
     */
    private long mFramesWritten;


    private WavFile(final File file, final int numChannels, final long numFrames, final int validBits,
                    final int sampleRate) throws IOException
    {
        mOutput = new BufferedOutputStream(new FileOutputStream(file));
        mNumChannels = numChannels;
        // Rounds bits up to whole bytes: 8 bits gives 1 byte, 12 gives (12+7)/8 = 2, and 24 gives
        // 3.
        mBytesPerSample = (validBits + 7) / 8;
        mNumFrames = numFrames;

        final int blockAlign = mBytesPerSample * numChannels;
        // For example, 2 channels at 16 bits give blockAlign 4, so 1000 frames give 4000 data
        // bytes.
        final long dataSize = numFrames * blockAlign;
        writeAscii("RIFF");
        // The RIFF size counts everything after these 8 bytes: 4 for "WAVE", 24 for the fmt chunk
        // and 8 for the data chunk header, which makes 36, plus the data.
        writeLe(36 + dataSize, 4);
        writeAscii("WAVE");
        writeAscii("fmt ");
        writeLe(16, 4);
        writeLe(1, 2); // PCM
        writeLe(numChannels, 2);
        writeLe(sampleRate, 4);
        // The byte rate is computed in long to avoid int overflow. For example, 44100 Hz times 4
        // bytes gives 176400.
        writeLe((long) sampleRate * blockAlign, 4);
        writeLe(blockAlign, 2);
        // Records validBits rather than bytes times 8, so 12-bit audio is stored in 2-byte slots.
        writeLe(validBits, 2);
        writeAscii("data");
        // writeLe keeps only the low 32 bits, so a data size of 4 GiB or more wraps.
        writeLe(dataSize, 4);
    }


    public static WavFile newWavFile(final File file, final int numChannels, final long numFrames, final int validBits,
                                     final int sampleRate) throws IOException, WavFileException
    {
        // validBits must be between 2 and 64. Zero frames is allowed and gives an empty data chunk
        // that writeFrames never fills.
        if (numChannels < 1 || validBits < 2 || validBits > 64 || sampleRate < 1 || numFrames < 0)
        {
            throw new WavFileException("Invalid WAV format");
        }
        return new WavFile(file, numChannels, numFrames, validBits, sampleRate);
    }


    /**
     * Writes frames of samples in [-1, 1].
     *
     * @return the number of frames written.
     */
    public int writeFrames(final double[] sampleBuffer, final int numFramesToWrite) throws IOException
    {
        // The largest positive value for the sample width: 32767 for 2 bytes and 127 for 1 byte.
        final long max = (1L << (mBytesPerSample * 8 - 1)) - 1;
        int frames = 0;
        for (int f = 0; f < numFramesToWrite && mFramesWritten < mNumFrames; f++, frames++, mFramesWritten++)
        {
            for (int c = 0; c < mNumChannels; c++)
            {
                // Samples are interleaved, so channel c of frame f is at f * channels + c. Values
                // are clamped to [-1, 1] before scaling.
                final double sample = Math.max(-1.0, Math.min(1.0, sampleBuffer[f * mNumChannels + c]));
                // 8-bit WAV is unsigned and centred on 128, so 0.0 becomes 128, 1.0 becomes 255
                // and -1.0 becomes -127 + 128 = 1.
                writeLe(Math.round(sample * max) + (mBytesPerSample == 1 ? 128 : 0), mBytesPerSample);
            }
        }
        return frames;
    }


    /**
     * Writes frames of integer samples.
     *
     * @return the number of frames written.
     */
    public int writeFrames(final short[] sampleBuffer, final int numFramesToWrite) throws IOException
    {
        int frames = 0;
        for (int f = 0; f < numFramesToWrite && mFramesWritten < mNumFrames; f++, frames++, mFramesWritten++)
        {
            for (int c = 0; c < mNumChannels; c++)
            {
                // The short is sign-extended to long, so with 3 or 4 bytes the upper bytes carry
                // its sign. With 1 byte only the low byte is written, and no 128 offset is added
                // as in the double overload.
                writeLe(sampleBuffer[f * mNumChannels + c], mBytesPerSample);
            }
        }
        return frames;
    }


    @Override
    public void close() throws IOException
    {
        // Closing flushes the buffered stream; until then written bytes may still be in the
        // buffer.
        mOutput.close();
    }


    private void writeAscii(final String text) throws IOException
    {
        for (int i = 0; i < text.length(); i++)
        {
            // Each char goes out as one byte, its low 8 bits.
            mOutput.write(text.charAt(i));
        }
    }


    private void writeLe(final long value, final int bytes) throws IOException
    {
        for (int i = 0; i < bytes; i++)
        {
            // Low byte first: 0x1234 written in 2 bytes gives 0x34 then 0x12.
            mOutput.write((int) (value >> (8 * i)) & 0xFF);
        }
    }
}
