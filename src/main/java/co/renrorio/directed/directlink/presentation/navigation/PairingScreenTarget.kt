/*
 * Names the screens the pairing flow can open, and turns a string back into one of them, with
 * VEHICLE_SELECTED as the fallback.
 */
package co.renrorio.directed.directlink.presentation.navigation

enum class PairingScreenTarget {
    VEHICLE_SELECTED,
    VIEW_WIRING_INSTRUCTIONS,
    DIRECTWIRE,
    SEARCH_SOLUTIONS;

    companion object {
        /**
         * Matches exact, case-sensitive constant names; any other string, such as "directwire",
         * yields VEHICLE_SELECTED instead of throwing the way valueOf does.
         */
        fun from(stringValue: String): PairingScreenTarget =
                when (stringValue) {
                    VEHICLE_SELECTED.name -> VEHICLE_SELECTED
                    VIEW_WIRING_INSTRUCTIONS.name -> VIEW_WIRING_INSTRUCTIONS
                    DIRECTWIRE.name -> DIRECTWIRE
                    SEARCH_SOLUTIONS.name -> SEARCH_SOLUTIONS
                    else -> VEHICLE_SELECTED
                }
    }


}
