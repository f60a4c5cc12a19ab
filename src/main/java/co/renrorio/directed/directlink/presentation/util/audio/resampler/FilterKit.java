package co.renrorio.directed.directlink.presentation.util.audio.resampler;

/*
 * Low-pass FIR filter design with a Kaiser window, and the filter loops
 * used by the resampler.
 *
 *    lrsLpFilter()   Low-pass filter design with Kaiser window
 */
@SuppressWarnings("WeakerAccess")
public class FilterKit {

    // Convergence tolerance of the series summed in Izero().
    private static final double IzeroEPSILON = 1E-21;

    /**
     * Fills {@code c} with the right half of a Kaiser-windowed low-pass impulse response.
     *
     * @param c filter coefficients output, length at least N
     * @param N number of coefficients to compute
     * @param frq cut-off frequency
     * @param Beta Beta parameter of the Kaiser window
     * @param Num number of fractional samples per sample period
     */
    public static void lrsLpFilter(
            double[] c, int N, double frq, double Beta, int Num) {
        double IBeta, t, temp;
        int i;

        // Calculate ideal lowpass filter impulse response coefficients:
        c[0] = 2.0 * frq;
        // Starts at 1 because c[0] holds the x→0 limit, 2·frq, and so avoids dividing by zero. i
        // counts fractional steps, so i = Num is one input sample.
        for (i = 1; i < N; i++) {
            // calculate sin(x) / x for x = i * pi / num
            temp = Math.PI * i / Num;
            c[i] = Math.sin(2.0 * temp * frq) / temp;
        }

        // Calculate and apply Kaiser window to the lowpass response
        IBeta = 1.0 / Izero(Beta);
        // Scales i onto 0..1 across the taps. For N=5, t=0.25, and i=2 gives temp = 1 - 0.0625·4 =
        // 0.75.
        t = 1.0 / (double) (N - 1);
        for (i = 1; i < N; i++) {
            temp = i * t;
            temp = 1.0 - temp * temp;
            // Clamp to 0 so sqrt() is never given a negative value
            if (temp < 0.0) {
                temp = 0.0;
            }
            c[i] *= Izero(Beta * Math.sqrt(temp)) * IBeta;
        }
    }

    /**
     *
     * @param Imp table of filter coefficients
     * @param ImpD table of filter coefficient deltas
     * @param Nwing filter length of "Imp" and "ImpD"
     * @param Interp whether to interpolate between filter coefficients
     * @param Xp_array input samples
     * @param Xp_index start position in Xp_array
     * @param Ph fractional position of the sample-rate convertor
     * @param Inc step through the input, +1 or -1
     * @return filtered sample value
     */
    public static double lrsFilterUp(double[] Imp, double[] ImpD,
                                     int Nwing, boolean Interp,
                                     double[] Xp_array,
                                     int Xp_index,
                                     double Ph, int Inc) {
        double a;
        int Ho, End;
        double v, t;
        double Hp, Hdp = 0;

        v = 0.0;                        // Output sample
        // The table holds 4096 entries per sample period, so taps lie 4096 apart. For Ph=0.25,
        // Hp=1024 and Ho=1024.
        Hp = 4096 * Ph;                 // Position in the filter table
        Ho = (int) Hp;

        if (Interp) {
            a = Hp - Math.floor(Hp);    // Fractional part of Hp
            Hdp = a;
        }

        // The left wing includes Imp[0]. The right wing skips it when exactly on a sample, so the
        // centre tap is counted only once across the two calls.
        if (Inc == 1) {                 // If doing right wing...
            End = Nwing - 1;            // ...drop extra coeff

            if (Hp == 0)                // If at start of table
                Ho += 4096;             // skip Imp[0]
        } else                          // If doing left wing
        End = Nwing;

        if (Interp) {
            int Hdpo = Ho;
            // Xp_index moves by Inc per tap. Xp_array must hold enough samples on that side of
            // Xp_index for every tap.
            while (Ho < End) {
                t = Imp[Ho];            // Get filter coefficient,
                t += Hdp * ImpD[Hdpo];  // add interpolated delta,
                Hdpo += 4096;
                t *= Xp_array[Xp_index];// mult coef by input sample,
                v += t;                 // accumulate,
                Ho += 4096;             // increment filter coefficient,
                Xp_index += Inc;        // increment input-array index
                // by +-1
            }
        } else
            while (Ho < End) {
                t = Imp[Ho];            // Get filter coef.
                t *= Xp_array[Xp_index];// mult coef by input sample
                v += t;                 // accumulate,
                Ho += 4096;             // increment filter coefficient,
                Xp_index += Inc;        // increment input-array index
                // by +-1
            }

        return (v);
    }

    /**
     * Same sum as lrsFilterUp, but the table advances by dhb per input sample instead of 4096.
     */
    public static double lrsFilterUD(double[] Imp, double[] ImpD,
                                     int Nwing, boolean Interp,
                                     double[] Xp_array, int Xp_index,
                                     double Ph, int Inc, double dhb) {
        double a;
        int End;
        double v, t;
        double Hp, Hdp;
        int Ho;

        v = 0.0;                         // Output sample
        // Hp need not land on whole table offsets, so the fraction is recomputed for each tap
        // below.
        Hp = Ph * dhb;
        Hdp = 0;

        if (Inc == 1) {                 // If doing right wing...
            End = Nwing - 1;            // ...drop extra coeff

            // Same centre-tap rule as lrsFilterUp, tested on Ph instead of Hp.
            if (Ph == 0)                // If at start of table
                Hp += dhb;              // skip Imp[0]
        } else                          // If doing left wing
        End = Nwing;

        if (Interp)
            while ((Ho = (int) Hp) < End) {
                t = Imp[Ho];                    // Get filter coeff
                a = Hp - Math.floor(Hp);        // a is fract. part of Hp
                t += a * ImpD[Ho];              // t is now interp'd

                t *= Xp_array[Xp_index];        // Mult coef by input
                v += t;                         // accum.

                Hp += dhb;                      // advance in filter table
                Xp_index += Inc;        // increment by +-1
            }
        else
            while ((Ho = (int) Hp) < End) {
                t = Imp[Ho];                    // Get filter coeff
                t *= Xp_array[Xp_index];        // Mult coef by input
                v += t;                         // accumulate

                Hp += dhb;                      // advance in filter table
                Xp_index += Inc;        // increment by +-1
            }

        return (v);
    }

    /**
     * Izero() computes the 0th order modified bessel function of the first
     * kind.
     * (Needed to compute Kaiser window)
     */
    private static double Izero(double x) {
        double sum, u, half_x, temp;
        int n;

        // Sums ((x/2)^n / n!)^2, with u the current term starting at 1. For x=2 the terms are 1,
        // 1, 0.25, 1/36, …, giving about 2.2796.
        sum = u = n = 1;
        half_x = x / 2.0;

        // Stops once a term falls below 1e-21 of the running sum. Terms shrink as n grows, so this
        // ends for finite x.
        do {
            temp = half_x / n++;
            u *= temp * temp;
            sum += u;
        } while (u >= IzeroEPSILON * sum);

        return (sum);
    }
}
