package com.ixsafen.voxxware.utils;

import timber.log.Timber;

/**
 * Parsing helpers that log and return null instead of throwing.
 */
public final class Parsers {

    private Parsers() {
    }

    /**
     * @return The value as a Double, or null (logging errorMessage) when it can't be parsed.
     */
    public static Double parseDouble(String value, String errorMessage) {
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            Timber.w(e, errorMessage);
            return null;
        }
    }
}
