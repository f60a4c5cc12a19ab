/*
 * Turns any successful response into a failure that carries the NVFS_CORRUPTED Bluetooth
 * exception, so downstream subscribers get onError instead of a value.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import com.ixsafen.voxxware.ble.exceptions.BluetoothExceptionType
import com.ixsafen.voxxware.ble.models.res.EmptyResModel

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object NvfsCorruptedMapper : (EmptyResModel) -> @JvmSuppressWildcards ObservableSource<EmptyResModel> {
    override fun invoke(response: EmptyResModel): ObservableSource<EmptyResModel> =
        Observable.error(BluetoothExceptionType.NVFS_CORRUPTED.exception())

}
