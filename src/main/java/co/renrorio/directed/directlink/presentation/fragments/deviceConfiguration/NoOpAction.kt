/*
 * A callback that does nothing and returns Unit when invoked.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

internal object NoOpAction: () -> Unit {

    override fun invoke() = Unit
}
