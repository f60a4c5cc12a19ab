/*
 * Pairs a drawable resource id with a string resource id.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.help

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PairingInstructionModel(
    @DrawableRes val imageRes: Int,
    @StringRes val descriptionRes: Int
)
