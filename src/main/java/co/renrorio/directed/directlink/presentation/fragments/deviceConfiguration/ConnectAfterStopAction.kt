/*
 * A callback that asks the fragment's parent to connect when invoked.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

internal class ConnectAfterStopAction(private val fragment: DeviceConfigurationFragment): () -> Unit {
    override fun invoke() {
        this.fragment.parent.connect()
    }
}
