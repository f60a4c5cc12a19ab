/*
 * Parses a version string into major, minor and patch integers and compares versions by those
 * three values. from keeps only digits and dots, collapses runs of dots, trims one leading and one
 * trailing dot, then splits on dots. Parts that are missing stay 0.
 */
package co.renrorio.directed.directlink.presentation.data.model.app.version;

import timber.log.Timber;

/**
 * Store version of application
 */
public final class AppVersion {

    private int mMajor;
    private int mMinor;
    private int mPatch;

    public static AppVersion from(String version) {
        // Null or empty input returns null instead of a version with all parts at 0.
        if (version == null || version.length() == 0) {
            return null;
        }

        String[] versionNumbers = parseVersionName(version);

        int versionNumbersCnt = versionNumbers.length;
        // More than three parts are only logged; parts after the third are ignored.
        if (versionNumbersCnt > 3) {
            Timber.w("Expecting only 3 versions, currently got [%d]", versionNumbersCnt);
        }

        AppVersion appVersion = new AppVersion();
        // For example, "v1..2.3-beta" becomes "1..2.3", then "1.2.3", and gives 1, 2 and 3. An
        // input with no digits, such as "abc", leaves an empty first part, and parseInt throws
        // NumberFormatException. A part too large for an int also throws.
        appVersion.mMajor = Integer.parseInt(versionNumbers[0]);

        if (versionNumbersCnt > 1) {
            appVersion.mMinor = Integer.parseInt(versionNumbers[1]);
        }

        if (versionNumbersCnt > 2) {
            appVersion.mPatch = Integer.parseInt(versionNumbers[2]);
        }

        return appVersion;
    }

    private static String[] parseVersionName(String version) {
        // The order of steps matters. Collapsing dots first turns "..1" into ".1", and the prefix
        // trim then leaves "1". If the trim ran first, ".1" would remain.
        return removeSuffixDot(
                removePrefixDot(
                        removeDoubleDots(
                                onlyNumbersAndDots(version)
                        )
                )
        ).split("[.]");
    }

    private static String onlyNumbersAndDots(String s) {
        return s.replaceAll("[^0-9.]", "");
    }

    private static String removeDoubleDots(String s) {
        return s.replaceAll("[.]+", ".");
    }

    private static String removePrefixDot(String s) {
        return s.replaceAll("^[.]", "");
    }

    private static String removeSuffixDot(String s) {
        return s.replaceAll("[.]$", "");
    }

    /**
     * The constructor is private, so instances come only from from().
     */
    private AppVersion() {
    }

    public int getMajor() {
        return mMajor;
    }

    public int getMinor() {
        return mMinor;
    }

    public int getPatch() {
        return mPatch;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AppVersion that = (AppVersion) o;

        if (mMajor != that.mMajor) {
            return false;
        }
        if (mMinor != that.mMinor) {
            return false;
        }
        if (mPatch != that.mPatch) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so versions that are equal get equal hash codes.
        int result = mMajor;
        result = 31 * result + mMinor;
        result = 31 * result + mPatch;

        return result;
    }
}
