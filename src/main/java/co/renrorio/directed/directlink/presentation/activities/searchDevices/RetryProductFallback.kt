/*
 * Error fallback used on a retried product request: it logs the throwable and its message, then
 * replaces the failure with a Single of a default-constructed DTProductResponse.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.product.DTProductResponse

import io.reactivex.Single
import io.reactivex.SingleSource

import timber.log.Timber

internal object RetryProductFallback : (Throwable) -> SingleSource<out DTProductResponse> {
    override fun invoke(throwable: Throwable) = Single.just(DTProductResponse()).also{
        Timber.d("TAG DTProduct Response Error $throwable and ${throwable.message}")}
}
