/*
 * A callback that calls connectWss on the fragment's parent, which is read each time it is
 * invoked.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

internal class ConnectWssAction(private val fragment: DeviceConfigurationFragment): () -> Unit {
    override fun invoke() {
        this.fragment.parent.connectWss()
    }
}
