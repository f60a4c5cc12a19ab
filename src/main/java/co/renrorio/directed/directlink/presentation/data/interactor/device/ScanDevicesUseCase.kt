/*
 * Wraps the BLE device scanner as a use case whose observable streams scan results to a
 * subscriber. Each subscription starts a new scan, drops repeat reports through the installer key
 * selector, and keeps only results that pass the installer filter. Call prepare before
 * subscribing, because the filter reads the flag as each result arrives. A later call to prepare
 * also changes the filter for a scan that is already running.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.device

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceScanner

import javax.inject.Inject

import rx.Observable
import rx.subscriptions.Subscriptions

class ScanDevicesUseCase @Inject
constructor(private val mDeviceScanner: NgmmDeviceScanner,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread) : UseCase<NgmmDeviceScanner.Result>(threadExecutor, postExecutionThread) {

    private var mShowOnlyInstallerAllowedDevices: Boolean = true

    fun prepare(showOnlyInstallerAllowedDevices: Boolean): ScanDevicesUseCase {
        mShowOnlyInstallerAllowedDevices = showOnlyInstallerAllowedDevices

        return this
    }

    // Returns true for every result when the flag is false. When the flag is true, a result whose
    // isInstallerAllowed is false is dropped.
    private fun isIncludedNgmmDevice(result: NgmmDeviceScanner.Result): Boolean {
        return !mShowOnlyInstallerAllowedDevices || result.isInstallerAllowed
    }

    // Scans until unsubscribed; a device is reported again only when its installer flag changes.
    override fun buildUseCaseObservable(): Observable<NgmmDeviceScanner.Result> {
        return Observable.create<NgmmDeviceScanner.Result> { subscriber ->
            val scan = mDeviceScanner.scan { NgmmDeviceScanner.distinctInstallerKeySelector(it) }
                    .filter { isIncludedNgmmDevice(it) }
                    .subscribe({ subscriber.onNext(it) }, { subscriber.onError(it) }, { subscriber.onCompleted() })
            // Connects the RxJava 1 subscriber to the scanner's disposable, so unsubscribing from
            // the outer observable disposes the inner scan subscription.
            subscriber.add(Subscriptions.create { scan.dispose() })
        }
    }
}
