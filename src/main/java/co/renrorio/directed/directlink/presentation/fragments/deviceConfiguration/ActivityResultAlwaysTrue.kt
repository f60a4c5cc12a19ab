/*
 * Predicate on EmptyResModel that ignores its argument and returns true for every value.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import com.ixsafen.voxxware.ble.models.res.EmptyResModel

internal object ActivityResultAlwaysTrue :
    (EmptyResModel) -> Boolean {
    override fun invoke(it: EmptyResModel) = true
}
