/*
 * Event that reports which stage a device reset has reached. Each static factory wraps one fixed
 * Stage, and toString prints that stage's name.
 */
package co.renrorio.directed.directlink.presentation.data.model.device;

public class ResetDeviceProgressEvent {

    /**
     * The constants are declared in the order the factory names suggest: connect, clear, flash,
     * then operational mode. The ordinals follow that order.
     */
    public enum Stage {
        CONNECTING,
        CLEARING_CONFIGURATION,
        FLASHING_FIRMWARE,
        OPERATIONAL_MODE,
    }

    private Stage mStage;

    public static ResetDeviceProgressEvent connectingToDevice() {
        return new ResetDeviceProgressEvent(Stage.CONNECTING);
    }

    public static ResetDeviceProgressEvent clearingConfiguration() {
        return new ResetDeviceProgressEvent(Stage.CLEARING_CONFIGURATION);
    }

    public static ResetDeviceProgressEvent flashingFirmware() {
        return new ResetDeviceProgressEvent(Stage.FLASHING_FIRMWARE);
    }

    public static ResetDeviceProgressEvent operationalMode() {
        return new ResetDeviceProgressEvent(Stage.OPERATIONAL_MODE);
    }

    /**
     * Public, so any stage can be passed in, including null. With null, toString throws a
     * NullPointerException.
     */
    public ResetDeviceProgressEvent(Stage stage) {
        mStage = stage;
    }

    public Stage getStage() {
        return mStage;
    }

    @Override
    public String toString() {
        return mStage.toString();
    }
}
