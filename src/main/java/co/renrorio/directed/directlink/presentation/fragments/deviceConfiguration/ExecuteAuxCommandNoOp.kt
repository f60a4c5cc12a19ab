/*
 * Zero-argument callback that does nothing when invoked.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

internal object ExecuteAuxCommandNoOp : () -> Unit {
    override fun invoke() {
    }
}
