/*
 * Null-tolerant conversion between enum constants and their names: a null constant gives a null
 * name, and a null name gives a null constant.
 */
package com.ixsafen.voxxware.directLink.data.database.helpers;

public final class Enums {

    private Enums() {}

    public static <T extends Enum<T>> String name(Enum<T> enumeration) {
        return (enumeration == null) ? null : enumeration.name();
    }

    public static <T extends Enum<T>> T valueOf(Class<T> enumerationType, String value) {
        return (value == null) ? null : Enum.valueOf(enumerationType, value);
    }

}
