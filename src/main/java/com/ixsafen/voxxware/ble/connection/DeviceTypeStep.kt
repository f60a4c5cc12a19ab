/*
 * Works out from the general info already on a search result which follow-up query to run, then
 * merges the answer into that same result. DS4-family devices, and DEI- named devices with no
 * reported type, get an XpressKit id query. DS4WS and DS4CCM devices get an NVFS read of MNAME,
 * and anything else passes through unchanged. Each query is tried at most twice. On failure it
 * falls back to an empty response, so the chain still emits the result.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.commands.NvfsReadCommand
import com.ixsafen.voxxware.ble.commands.XpressKitIdCommand
import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.ble.models.req.NvfsReadReqModel
import com.ixsafen.voxxware.enumerators.DeviceType
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import timber.log.Timber

internal class DeviceTypeStep(
    private val search: BluetoothDeviceSearch,
    private val deviceInfo: DeviceSearchResult,
) : (DeviceSearchResult) -> ObservableSource<out DeviceSearchResult> {
    override fun invoke(result: DeviceSearchResult): ObservableSource<out DeviceSearchResult> {
        Timber.d("TAG BLE GeneralInfo: %s", result.generalInfo?.type ?: "")
        // deviceType is set here before the branches below test it, and a missing type is passed
        // on as an empty string.
        result.deviceType = DeviceType.from(result.generalInfo?.type ?: "")
        val breakToCheck =
            result.generalInfo == null || result.generalInfo?.type == ""
        // A "DEI-" device without a reported type is treated like the DS4 family
        val toXpress = breakToCheck && deviceInfo.deviceName.contains("DEI-", ignoreCase = true)
        // Example: generalInfo null and deviceName "DEI-7" give toXpress true, so the XpressKit
        // branch runs whatever deviceType came out above.
        if (toXpress || result.deviceType.isDs4Family()) {
            Timber.d("TAG getDeviceInfo isDs4Family")
            // Deferred here and below, so each retry builds the request again instead of resending
            // a spent one.
            return XpressKitIdCommand(
                BluetoothConnectionManager.getInstance(
                    search.bleClient,
                    deviceInfo.macAddress,
                    search.context
                )
            ).let { command -> Single.defer { command.getSendCommandObservable(null) } }
                .retry(1)
                .onErrorResumeNext(XpressKitIdErrorFallback)
                .map(XpressKitIdMapper(result)).toObservable()
        }

        // This is reached only when the XpressKit branch did not return.
        if (result.deviceType == DeviceType.DS4WS || result
                .deviceType == DeviceType.DS4CCM
        ) {
            Timber.d(
                "TAG getDeviceInfo deviceType " + result.deviceType
                    .toProductName() + " sending NVFS"
            )
            return NvfsReadCommand(
                BluetoothConnectionManager.getInstance(
                    search.bleClient,
                    deviceInfo.macAddress,
                    search.context
                ),
                false,
                false
            ).let { command -> Single.defer { command.getSendCommandObservable(NvfsReadReqModel("MNAME")) } }
                .retry(1)
                .onErrorResumeNext(NvfsReadErrorFallback)
                .map(NvfsReadMapper(result)).toObservable()
        }
        return Observable.just(result)
    }
}
