/*
 * Holds a string-resource title, a mutable canMoveForward flag and a bold flag, both false by
 * default.
 */
package co.renrorio.directed.directlink.presentation.screen.other.troubleshooting.model

import androidx.annotation.StringRes

data class TroubleshootingItem(
    @StringRes val title: Int,
    var canMoveForward: Boolean = false,
    val isBold: Boolean = false
)
