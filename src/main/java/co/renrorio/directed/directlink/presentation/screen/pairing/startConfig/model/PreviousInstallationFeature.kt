/*
 * Holds a feature index together with the index selected for it.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.model

data class PreviousInstallationFeature(val featureIndex: Int, val selectedIndex: Int)
