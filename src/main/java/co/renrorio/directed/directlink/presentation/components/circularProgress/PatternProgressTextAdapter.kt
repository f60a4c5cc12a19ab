/*
 * Formats progress through String.format with the given pattern, so "%.0f" turns 42.4 into "42".
 */
package co.renrorio.directed.directlink.presentation.components.circularProgress

/**
 * {@link String.format} pattern adapter.
 */
class PatternProgressTextAdapter(private val pattern: String) : ProgressTextAdapter {
    override fun formatText(currentProgress: Double): String {
        return String.format(pattern, currentProgress)
    }
}
