package co.renrorio.directed.directlink.presentation.components.circularProgress

/**
 * Converts a {@link Double} to a {@link String}
 */
interface ProgressTextAdapter {
    /**
     * Each implementation picks its own rounding, such as truncating or formatting by pattern.
     */
    fun formatText(currentProgress: Double): String
}
