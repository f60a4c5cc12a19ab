package co.renrorio.directed.directlink.presentation.data.model.installation;

/**
 * This enum is used to represent the different type of Sensor.
 */
public enum SensorType {

    /**
     * No Sensor.
     */
    NONE(0),
    /**
     * Temperature Sensor.
     */
    TEMPERATURE(1),
    /**
     * IVU Antenna.
     */
    IVU_ANT(2),
    /**
     * Shock Sensor.
     */
    SHOCK(3);

    /**
     * Codes are stored explicitly, so reordering the constants does not change getId().
     */
    private final int mId;

    SensorType(int id) {
        mId = id;
    }

    /**
     * Gets the unique identifier of this object.
     * @return The unique identifier.
     */
    public int getId() {
        return mId;
    }
}
