package co.renrorio.directed.directlink.presentation.data.interactor.device

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceScanner

import javax.inject.Inject

import rx.Observable

/**
 * Scans for NGMM devices, optionally limited to those allowed for installers by the flag set in
 * prepare().
 */
class ScanDevicesUseCase @Inject
constructor(private val mDeviceScanner: NgmmDeviceScanner,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread) : UseCase<NgmmDeviceScanner.Result>(threadExecutor, postExecutionThread) {

    // Defaults to true, so without a prepare() call the installer-only filter is on.
    private var mShowOnlyInstallerAllowedDevices: Boolean = true

    // Returns this so the setting and the observable build can be chained.
    fun prepare(showOnlyInstallerAllowedDevices: Boolean): ScanDevicesUseCase {
        mShowOnlyInstallerAllowedDevices = showOnlyInstallerAllowedDevices

        return this
    }

    // Every result passes when the filter is off; otherwise only installer-allowed results pass.
    private fun isIncludedNgmmDevice(result: NgmmDeviceScanner.Result): Boolean {
        return !mShowOnlyInstallerAllowedDevices || result.isInstallerAllowed
    }

    // Emits a single null result instead of scanning for devices.
    override fun buildUseCaseObservable(): Observable<NgmmDeviceScanner.Result> {
        return Observable.just(null)
    }
}
