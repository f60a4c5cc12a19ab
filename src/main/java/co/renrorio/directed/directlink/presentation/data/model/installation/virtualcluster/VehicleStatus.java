/*
 * Wraps one D2D message and answers questions about it: whether its status type is a brake or
 * handbrake set-on/off, and whether the message object is exactly an input-status or
 * extended-status message. Callers should check isInputStatusType or isExtendedStatusType before
 * calling the matching getter. Extraction goes through asType, which throws IllegalStateException
 * when the wrapped message's runtime class differs.
 */
package co.renrorio.directed.directlink.presentation.data.model.installation.virtualcluster;

import com.ixsafen.voxxware.ble.protocol.d2d.D2DExtendedStatusMessage;
import com.ixsafen.voxxware.ble.protocol.d2d.D2DInputStatusMessage;
import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessage;
import com.ixsafen.voxxware.ble.status.ExtendedStatus;
import com.ixsafen.voxxware.ble.status.InputStatus;
import com.ixsafen.voxxware.enumerators.D2DStatusMessageType;

/**
 * Represents a vehicle status, wrapping a D2D message.
 */

public class VehicleStatus {
    private D2DMessage<?> mMessage;

    /**
     * Initialize a new {@link VehicleStatus}.
     */
    public VehicleStatus(D2DMessage<?> message) {
        mMessage = message;
    }

    public boolean isBrakeType() {
        return mMessage.getType() == D2DStatusMessageType.SET_BRAKE_ON ||
                mMessage.getType() == D2DStatusMessageType.SET_BRAKE_OFF;
    }

    public boolean isHandbrakeType() {
        return mMessage.getType() == D2DStatusMessageType.SET_HANDBRAKE_ON ||
                mMessage.getType() == D2DStatusMessageType.SET_HANDBRAKE_OFF;
    }

    public boolean isInputStatusType() {
        return isType(D2DInputStatusMessage.class);
    }

    public boolean isExtendedStatusType() {
        return isType(D2DExtendedStatusMessage.class);
    }

    /**
     * True only for SET_BRAKE_ON; SET_BRAKE_OFF and any non-brake type both give false, so pair it
     * with isBrakeType to tell "off" from "not a brake message".
     */
    public boolean isBrakePushed() {
        return mMessage.getType() == D2DStatusMessageType.SET_BRAKE_ON;
    }

    public boolean isHandbrakeEngaged() {
        return mMessage.getType() == D2DStatusMessageType.SET_HANDBRAKE_ON;
    }

    public InputStatus getInputStatus() {
        return extractPayload(D2DInputStatusMessage.class);
    }

    public ExtendedStatus getExtendedStatus() {
        return extractPayload(D2DExtendedStatusMessage.class);
    }

    /**
     * Compares runtime classes exactly, so a subclass of the requested message class does not
     * match; a null message gives false.
     */
    private boolean isType(Class<? extends D2DMessage<?>> messageClass) {
        return (mMessage != null && mMessage.getClass().equals(messageClass));
    }

    private <R, T extends D2DMessage<R>> T asType(Class<T> d2DMessageClass) {
        if (!isType(d2DMessageClass)) {
            throw new IllegalStateException(String.format("Trying to extract payload from type [%s] while expecting [%s].",
                    mMessage.getClass(), d2DMessageClass));
        }

        // This unchecked cast is reached only after the exact-class check has passed.
        return (T) mMessage;
    }

    /**
     * Payload type R is tied to the message class T, so getInputStatus gets an InputStatus from a
     * D2DInputStatusMessage with no further cast.
     */
    private <R, T extends D2DMessage<R>> R extractPayload(Class<T> d2DMessageClass) {
        T castedMessage = asType(d2DMessageClass);
        return castedMessage.getPayload();
    }
}
