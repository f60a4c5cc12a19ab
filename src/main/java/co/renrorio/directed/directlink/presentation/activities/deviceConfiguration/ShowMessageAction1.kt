/*
 * A no-op callback; invoking it has no effect.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

internal object ShowMessageAction1 : () -> Unit {
    override fun invoke() {
        // Nothing to do.
    }

}
