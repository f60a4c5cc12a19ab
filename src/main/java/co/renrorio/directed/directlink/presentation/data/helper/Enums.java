/*
 * Null-tolerant wrappers around Enum.name and Enum.valueOf: a null input yields null instead of an
 * exception.
 */
package co.renrorio.directed.directlink.presentation.data.helper;

/**
 * Static utility methods pertaining to {@link Enum} instances.
 *
 */
public final class Enums {

    public static <T extends Enum<T>> String name(Enum<T> enumeration) {
        return enumeration == null ? null : enumeration.name();
    }

    /**
     * A non-null value that matches no constant of enumerationType still makes Enum.valueOf throw
     * IllegalArgumentException, and matching is exact and case-sensitive.
     */
    public static <T extends Enum<T>> T valueOf(Class<T> enumerationType, String value) {
        return value == null ? null : Enum.valueOf(enumerationType, value);
    }

    private Enums() {
    }
}
