/*
 * Two fixed constants, DEBUG and NORMAL, naming scanning screen targets.
 */
package co.renrorio.directed.directlink.presentation.navigation;

public enum ScanningScreenTarget {
    DEBUG, NORMAL
}
