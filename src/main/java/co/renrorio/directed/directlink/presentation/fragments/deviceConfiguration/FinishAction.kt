/*
 * A callback that finishes the fragment's parent, which is looked up on each invocation.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

internal class FinishAction(private val fragment: DeviceConfigurationFragment): () -> Unit {
    override fun invoke() {
        this.fragment.parent.finish()
    }
}
