/*
 * Immutable pair of a feature title and an option title, bound into one list row.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.fragments

internal data class FeatureAndOptionItemModel(val featureTitle: String, val optionTitle: String)
