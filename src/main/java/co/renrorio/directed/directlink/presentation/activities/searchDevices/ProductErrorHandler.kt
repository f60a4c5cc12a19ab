/*
 * Error callback for the product request that picks the next step from a two-character code at the
 * end of the error message.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTProductRequest

import timber.log.Timber

internal class ProductErrorHandler(
        private val devices: SearchDs4ThDevices,
        private val productRequest: DTProductRequest
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // For example, a message ending in "...12" gives code "12"; a one-character message yields
        // just that character.
        val code = throwable.message?.takeLast(2)
        Timber.e("GetProductResponse Error ${throwable.message} Code-$code -> [${throwable.message}]")
        // A null message hides loading.
        run {
            // Code "12" makes the screen update the user session using the same product request;
            // any other code hides loading.
            when (code) {
                "12" -> {
                    devices.updateUserSession(productRequest)
                }
                else -> devices.hideLoading()
            }
        }
    }
}
