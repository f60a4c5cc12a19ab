/*
 * Turns integer firmware state codes into enum values and gives each value a display label.
 */
package co.renrorio.directed.directlink.presentation.screen.other.guides.utils

enum class FirmwareState {
    ARCHIVED,
    PUBLISHED,
    INTERNAL,
    BETA,
    ALPHA,
    RETIRED,
    UNKNOWN;

    fun description(): String {
        return when(this) {
            ARCHIVED -> "Archived"
            PUBLISHED -> "Published"
            INTERNAL -> "Internal"
            BETA -> "Beta"
            ALPHA -> "Alpha"
            RETIRED -> "Retired"
            UNKNOWN -> "Unknown"
        }
    }

    companion object {
        /**
         * Codes 0 to 5 follow declaration order, so from(3) gives BETA; any other code, such as -1
         * or 6, gives UNKNOWN.
         */
        fun from(state: Int): FirmwareState {
            return when(state) {
                0 -> ARCHIVED
                1 -> PUBLISHED
                2 -> INTERNAL
                3 -> BETA
                4 -> ALPHA
                5 -> RETIRED
                else -> UNKNOWN
            }
        }
    }
}
