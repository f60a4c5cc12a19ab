/*
 * For DS4-family devices, adds vehicle data to the search result from one of two backends, chosen
 * by AppServicesApi.useRestApi; other devices pass through unchanged. Each remote call gets a
 * 5-second timeout and one retry, then any error becomes an empty response. Because of that, the
 * chain emits the same result object, changed in place, instead of failing.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.directLink.api.AppServicesApi
import com.ixsafen.voxxware.directLink.api.model.req.RunSpJsonVehicleInfoParameter
import com.ixsafen.voxxware.directLink.api.model.res.GetVehicleByVehicleLanguage_ALResModel
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.ApiObservablesManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTVehicleRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.vehicles.DTVehicleResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import retrofit2.Response
import timber.log.Timber

class DeviceVehicleInfoMapper :
    (DeviceSearchResult) -> ObservableSource<out DeviceSearchResult> {
    override fun invoke(result: DeviceSearchResult): ObservableSource<out DeviceSearchResult> {
        val isFywVer = result.deviceType.isDs4Family()
        return if (result.deviceType.isDs4Family()) {
            Timber.e(":::::::::::::::::::::::: IS-DS4-FAMILY $isFywVer ::::::::::::::::::::::::")
            // A missing vehicle id is sent as -1 instead of skipping the call, unlike the other
            // backend branch below.
            val request = DTVehicleRequest(result.vehicleId ?: -1, 1)

            if (AppServicesApi.useRestApi)
                // The timeout applies to each attempt, so at most two 5-second attempts run before
                // the empty DTVehicleResponse fallback.
                ApiObservablesManager()
                    .getVehicles(request, AppServicesApi.authToken)
                    .timeout(5, TimeUnit.SECONDS)
                    .retry(1)
                    .onErrorResumeNext { throwable: Throwable ->
                        Single.just(DTVehicleResponse())
                    }
                    .map {
                        // Vehicles are assigned only when present, so the empty fallback leaves
                        // any earlier vehicleDTInfo in place.
                        if (it.vehicles != null) {
                            result.vehicleDTInfo = it.vehicles
                        }
                        result
                    }.toObservable()
            else if (result.vehicleId == null) {
                // Without a vehicle id there is nothing to look up, so the result is emitted
                // unchanged.
                Observable.just(result)
            } else {
                AppServicesApi.getVehicleByVehicleLanguageObservable(
                    RunSpJsonVehicleInfoParameter().also { it.vehicleId = result.vehicleId!! }
                )
                    .timeout(5, TimeUnit.SECONDS)
                    .retry(1)
                    .onErrorResumeNext { _: Throwable ->
                        Observable.just(
                            Response.success(
                                arrayListOf<GetVehicleByVehicleLanguage_ALResModel>().toTypedArray()
                            )
                        )
                    }
                    .map {
                        Timber.e("::: Response: -> $it")
                        // Only the first row of a successful, non-empty body is kept; the empty
                        // fallback array leaves vehicleInfo as it was.
                        if (it.isSuccessful) {
                            it.body().also { result2 ->
                                if (result2 != null && result2.isNotEmpty()) {
                                    result.vehicleInfo = result2[0]
                                }
                            }
                        }
                        result
                    }
            }
        } else {
            Observable.just(result)
        }
    }
}
