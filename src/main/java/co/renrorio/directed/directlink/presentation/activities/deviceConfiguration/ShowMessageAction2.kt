/*
 * A no-op callback with no effect when invoked.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

internal object ShowMessageAction2 : () -> Unit {
    override fun invoke() {
        // Nothing to do.
    }

}
