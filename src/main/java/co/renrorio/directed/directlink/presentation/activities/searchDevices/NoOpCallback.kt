/*
 * Zero-argument callback that does nothing, for callers that require a callback.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

internal object NoOpCallback : () -> Unit {
    override fun invoke() {
        // Ignore
    }
}
