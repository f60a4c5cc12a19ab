/*
 * Error callback that hides loading, re-evaluates signal strength from the last value held in the
 * IntRef, and logs the error at debug level.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import kotlin.jvm.internal.Ref

import timber.log.Timber

internal class MasterSignalFailureHandler(
    private val fragment: DeviceConfigurationFragment,
    private val newMasterStrength: Ref.IntRef
) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        fragment.parent.hideLoading()
        fragment.checkWSSSignalStrength(newMasterStrength.element)
        Timber.d("Error %s", e)
    }
}
