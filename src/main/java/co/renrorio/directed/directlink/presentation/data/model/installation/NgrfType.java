package co.renrorio.directed.directlink.presentation.data.model.installation;

/**
 * This enum is used to represent the NGRF configuration.
 * Used by the {@link Installation} class.
 */
public enum NgrfType {

    /**
     * No NGRF.
     */
    NONE(0),
    /**
     * Configure NGRF as a one button, one way.
     */
    ONE_BUTTON_ONE_WAY(1),
    /**
     * Configure NGRF as a one button, two way.
     */
    ONE_BUTTON_TWO_WAY(2),
    /**
     * Configure NGRF as a one way.
     */
    ONE_WAY(3),
    /**
     * Configure NGRF as a LED.
     */
    LED(4),
    /**
     * Configure NGRF as a LCD.
     */
    LCD(5);

    /**
     * Codes happen to match declaration order from 0. They are stored explicitly, so reordering
     * the constants does not change getId().
     */
    private final int mId;

    NgrfType(int id) {
        mId = id;
    }

    /**
     * Gets the unique identifier of this object.
     * @return The unique identifier.
     */
    public int getId() {
        return mId;
    }
};
