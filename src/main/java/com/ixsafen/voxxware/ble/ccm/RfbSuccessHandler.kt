/*
 * Reacts to the bootloader command's empty response by logging it and pushing SUCCESS onto the
 * update's state subject.
 */
package com.ixsafen.voxxware.ble.ccm

import com.ixsafen.voxxware.ble.models.res.EmptyResModel

import io.reactivex.Observable

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import timber.log.Timber

internal class RfbSuccessHandler(private val firmwareUpdate: CcmBleFirmwareUpdate) :
    Function1<EmptyResModel, Unit> {

    override fun invoke(model: EmptyResModel) {
        Timber.e("::: OTA RFB Success")
        Observable.just(true)

        firmwareUpdate._updateStateObservable.onNext(CcmBleFirmwareUpdateState.SUCCESS)
    }
}
