/*
 * Holds the fixed byte values 1, 2 and 5 as named constants grouped under the nested D2DPorts
 * class, so callers refer to them by name instead of by raw number.
 */
package co.renrorio.directed.directlink.presentation.data.helper;

public class Constants {

    public static class D2DPorts {

        public static final byte SMART_START = 1;
        public static final byte CONTROL_CENTER_SENSORS = 2;
        public static final byte THIRD_PARTY = 5;
    }
}
