/*
 * Ties the two aux-type codes to enum constants, with toString giving the code and from doing the
 * reverse lookup.
 */
package com.ixsafen.voxxware.directLink.api.infrastructure

enum class AuxTypeEnum(val code: String) {
    SWIPE_BUTTONS(ApiConstants.AuxType.SWIPE_BUTTONS), 
    PANEL_BUTTONS(ApiConstants.AuxType.PANEL_BUTTONS);

    override fun toString(): String {
        return when(this) {
            SWIPE_BUTTONS -> ApiConstants.AuxType.SWIPE_BUTTONS
            PANEL_BUTTONS -> ApiConstants.AuxType.PANEL_BUTTONS
        }
    }

    companion object {
        fun from(string: String): AuxTypeEnum {
            // Matching is exact and case-sensitive; any other string, such as "sb", silently
            // becomes SWIPE_BUTTONS.
            return when (string) {
                ApiConstants.AuxType.SWIPE_BUTTONS -> SWIPE_BUTTONS
                ApiConstants.AuxType.PANEL_BUTTONS -> PANEL_BUTTONS
                else -> SWIPE_BUTTONS
            }
        }

    }
}
