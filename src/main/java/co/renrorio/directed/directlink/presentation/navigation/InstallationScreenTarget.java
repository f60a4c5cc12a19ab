/*
 * Two fixed constants, NORMAL and OVERVIEW, naming installation screen targets.
 */
package co.renrorio.directed.directlink.presentation.navigation;

public enum InstallationScreenTarget {
    NORMAL, OVERVIEW
}
