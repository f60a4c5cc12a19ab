package com.ixsafen.voxxware.ble.ngmm

import rx.Observable

/**
 * defines the components responsible for providing an observable for connected ngmm device.
 */
interface NgmmDeviceConnectionProvider {
    /**
     * Emits an RxJava 1 Observable, unlike the io.reactivex types used by the scanner.
     */
    fun provide(): Observable<Ds4DeviceConnection>
}
