package co.renrorio.directed.directlink.presentation.util.audio.resampler;

/**
 * Band-limited sample rate conversion by a factor (output rate / input rate), built on the
 * Kaiser-windowed low-pass table of {@link FilterKit}. Each call converts the whole input region
 * it is given; samples outside the region count as silence.
 */
public class Resampler {

    /**
     * Counts of one {@link #process} call.
     */
    public static class Result {
        public final int inputSamplesConsumed;
        public final int outputSamplesGenerated;

        public Result(int inputSamplesConsumed, int outputSamplesGenerated) {
            this.inputSamplesConsumed = inputSamplesConsumed;
            this.outputSamplesGenerated = outputSamplesGenerated;
        }
    }

    // Filter table steps per input sample; FilterKit's filter loops assume this value.
    private static final int NPC = 4096;
    private static final double ROLLOFF = 0.90;
    private static final double BETA = 6.0;

    private final double mMinFactor;
    private final double mMaxFactor;
    private final int mNmult;
    private final int mNwing;
    private final double[] mImp;
    private final double[] mImpD;

    public Resampler(boolean highQuality, double minFactor, double maxFactor) {
        if (minFactor <= 0.0 || maxFactor <= 0.0 || maxFactor < minFactor) {
            throw new IllegalArgumentException("minFactor and maxFactor must be positive, minFactor <= maxFactor");
        }
        mMinFactor = minFactor;
        mMaxFactor = maxFactor;
        mNmult = highQuality ? 35 : 11;
        mNwing = NPC * (mNmult - 1) / 2;
        mImp = new double[mNwing];
        mImpD = new double[mNwing];
        FilterKit.lrsLpFilter(mImp, mNwing, 0.5 * ROLLOFF, BETA, NPC);
        for (int i = 0; i < mNwing - 1; i++) {
            mImpD[i] = mImp[i + 1] - mImp[i];
        }
        mImpD[mNwing - 1] = -mImp[mNwing - 1];
    }

    public Result process(double factor, double[] inBuffer, int inBufferOffset, int inBufferLen,
                          boolean lastBatch, double[] outBuffer, int outBufferOffset, int outBufferLen) {
        if (factor < mMinFactor || factor > mMaxFactor) {
            throw new IllegalArgumentException("factor " + factor + " is outside [" + mMinFactor + ", " + mMaxFactor + "]");
        }
        // When shrinking, the filter is stretched by 1/factor, so its wings reach further.
        final double dhb = Math.min(NPC, factor * NPC);
        final int pad = (int) Math.ceil((double) mNwing / dhb) + 2;
        final double[] x = new double[inBufferLen + 2 * pad];
        System.arraycopy(inBuffer, inBufferOffset, x, pad, inBufferLen);

        final int outCount = Math.min(outBufferLen, (int) Math.floor(inBufferLen * factor));
        for (int k = 0; k < outCount; k++) {
            final double time = k / factor;
            final int n = (int) Math.floor(time);
            final double ph = time - n;
            double v;
            if (factor >= 1.0) {
                v = FilterKit.lrsFilterUp(mImp, mImpD, mNwing, true, x, pad + n, ph, -1)
                        + FilterKit.lrsFilterUp(mImp, mImpD, mNwing, true, x, pad + n + 1, 1.0 - ph, 1);
            } else {
                v = (FilterKit.lrsFilterUD(mImp, mImpD, mNwing, true, x, pad + n, ph, -1, dhb)
                        + FilterKit.lrsFilterUD(mImp, mImpD, mNwing, true, x, pad + n + 1, 1.0 - ph, 1, dhb)) * factor;
            }
            outBuffer[outBufferOffset + k] = v;
        }
        return new Result(inBufferLen, outCount);
    }
}
