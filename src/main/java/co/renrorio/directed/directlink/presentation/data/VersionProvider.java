/*
 * Holds the version name in a public, reassignable static field and returns its current value.
 */
package co.renrorio.directed.directlink.presentation.data;

public final class VersionProvider {

    public static String sVersionName = "1.0.3";

    /**
     * Fetches the version name string.
     */
    public static String getVersionName() {
        return sVersionName;
    }
}
