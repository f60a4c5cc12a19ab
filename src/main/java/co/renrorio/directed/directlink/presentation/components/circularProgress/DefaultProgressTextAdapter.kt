package co.renrorio.directed.directlink.presentation.components.circularProgress

/**
 * Default text adapter. Convert {@link Double} to {@link Integer}
 */
class DefaultProgressTextAdapter : ProgressTextAdapter {
    override fun formatText(currentProgress: Double): String {
        // Truncates toward zero: 99.9 shows "99" and -0.5 shows "0".
        return currentProgress.toInt().toString()
    }
}
