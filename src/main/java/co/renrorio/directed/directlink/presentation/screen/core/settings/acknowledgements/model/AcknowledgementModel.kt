/*
 * Holds the three display strings for one acknowledged library.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.acknowledgements.model

internal data class AcknowledgementModel(
    val name: String,
    val license: String,
    val copyright: String
)
