/*
 * Enumerates the device platforms, each with a numeric id and a name string. fromName maps a name
 * string back to its constant.
 */
package co.renrorio.directed.directlink.presentation.data.model.device;

import com.google.common.collect.FluentIterable;

import timber.log.Timber;

public enum Platform {
    NONE(0, "NONE"),
    DBALL(401, "DBALL"),
    DBALL2(402, "DBALL2"),
    DBALL3(403, "DBALL3"),
    CM800(800, "CM800"),
    NGMMLITE(923, "NGMMLITE"),
    NGMM(933, "NGMM"),
    DS3(913, "DS3"),
    DS3LITE(903, "DS3LITE");

    private final int mId;
    private final String mName;
    /**
     * The fallback that fromName returns for any unrecognised name.
     */
    public final static Platform DEFAULT = Platform.NGMM;

    Platform(int id, String name) {
        mId = id;
        mName = name;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    /**
     * Matching is exact and case-sensitive against each constant's name. Null, "ngmm" or any
     * unknown string logs a debug line and returns NGMM. For example, "DS3" returns DS3, while
     * "ds3" returns NGMM.
     */
    public static Platform fromName(String name){
        return FluentIterable
                .from(Platform.values())
                .firstMatch(platform -> platform != null && platform.getName().equals(name))
                .or(() -> {
                    Timber.d("Don't know how to map platform name [%s], assuming default [%s].", name,DEFAULT);
                    return DEFAULT;
                });
    }

}
