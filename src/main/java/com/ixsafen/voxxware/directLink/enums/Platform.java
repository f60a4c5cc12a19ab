package com.ixsafen.voxxware.directLink.enums;

import java.util.Arrays;
import java.util.stream.StreamSupport;

import timber.log.Timber;

/**
 * Describes platform of a board.
 */
public enum Platform {
    /**
     * As defined/exchanged by system.
     */
    NONE(0, "NONE"),
    /**
     * LPC Platform board with AXM expansion slot.
     */
    DBALL(401, "DBALL"),
    /**
     * LPC Platform board with AXM expansion slot and no ADCs.
     */
    DBALL2(402, "DBALL2"),
    /**
     * LPC Platform board with AXM expansion slot and 20-pin instead of 10-pin start header.
     */
    DBALL3(403, "DBALL3"),
    /**
     * CM800 Platform board.
     */
    CM800(800, "CM800"),
    /**
     * NGMMLITE
     */
    NGMMLITE(923, "NGMMLITE"),
    /**
     * Latest platform that does NOT require any F-types/wrenches.
     */
    NGMM(933, "NGMM"),
    /**
     * DS3PDK (Platform Development Kit) for duke devices.
     */
    DS3(913, "DS3"),
    DS3LITE(903, "DS3LITE");

    /**
     * Default platform version (used if platform cannot be mapped onto predefined values).
     */
    public static final Platform DEFAULT = Platform.NGMM;

    /**
     * Maps platform name into {@link Platform} class instance.
     *
     * @param platformName Platform name.
     * @return Predefined {@link Platform} class instance or {@link #DEFAULT}, if unable to map supplied name.
     */
    public static Platform fromName(final String platformName) {
        // The match is exact and case-sensitive on the name string. Null or unknown names, such as
        // "ngmm", fall back to DEFAULT (NGMM) with a debug log, so callers never receive null.
        return StreamSupport.stream(Arrays.stream(Platform.values()).spliterator(), false).filter(platform -> (platform != null) && platform.getName().equals(platformName)).findFirst().orElseGet(() -> {
            Timber.d("Don't know how to map platform name [%s], assuming default [%s].", platformName, Platform.DEFAULT);

            return Platform.DEFAULT;
        });
    }
    /**
     * The id is not used for lookup; fromName matches on mName only.
     */
    private final int mId;
    private final String mName;

    Platform(final int id, final String name) {
        mId = id;
        mName = name;
    }

    /**
     * @return Platform's Id.
     */
    public int getId() {
        return mId;
    }

    /**
     * @return Platform's name.
     */
    public String getName() {
        return mName;
    }

}
