/*
 * Holds a stack trace element array in a Parceler-annotated class so it can be put into a Parcel;
 * the getter returns the same array reference that was stored.
 */
package co.renrorio.directed.directlink.presentation.exception;

import org.parceler.Parcel;

@Parcel
@SuppressWarnings({"NullAway", "nullness"})
public class StackTraces {

    StackTraceElement[] mStackTraceElements;

    /**
     * default constructor for Parceler
     */
    public StackTraces() {
    }

    public StackTraces(final StackTraceElement[] stackTraceElements) {
        mStackTraceElements = stackTraceElements;
    }

    public StackTraceElement[] getStackTraceElements() {
        return mStackTraceElements;
    }
}
