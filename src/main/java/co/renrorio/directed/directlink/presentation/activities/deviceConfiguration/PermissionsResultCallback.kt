/*
 * A permissions result callback whose invoke does nothing.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

object PermissionsResultCallback : () -> Unit {

    override fun invoke() {
    }
}
