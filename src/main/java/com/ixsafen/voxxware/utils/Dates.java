package com.ixsafen.voxxware.utils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Date helpers.
 */
public class Dates {

    /**
     * @return The current time in milliseconds, UTC.
     */
    public long getUtcTime() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
    }
}
