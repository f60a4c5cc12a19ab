/*
 * Writes the vehicle transmission type from the Installation into a connected device's NVFS, after
 * first writing a signature fetched from the server. The chain gets a connection, then reads the
 * module id and the trust value in that order. It turns those two values into a server signature
 * request, writes the returned signature, and then writes the transmission id. Each step starts
 * only from the previous step's emission, and an error at any step ends the whole chain.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation

import com.google.common.base.Charsets
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider
import com.ixsafen.voxxware.directLink.enums.NvfsVariable

import java.util.Arrays

import javax.inject.Inject

import rx.Observable

import timber.log.Timber

class WriteTransmissionUseCase @Inject
constructor(
        private val mFetchNvfsAuthSignatureUseCase: FetchNvfsAuthSignatureUseCase,
        private val mInstallation: Installation,
        private val mConnectionProvider: NgmmDeviceConnectionProvider,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread) : UseCase<Void>(threadExecutor, postExecutionThread) {

    // Reads module id and trust, fetches the signature from the server, writes it, then writes the transmission.
    public override fun buildUseCaseObservable(): Observable<Void> {
        // Observable.concat subscribes to readModuleId only after it has finished with readTrust's
        // predecessor, so toList yields the module id first and the trust value second.
        // fetchAuthenticationSignature reads the list by those positions.
        return mConnectionProvider.provide()
                .flatMap({ connection -> Observable.concat(
                        readModuleId(connection),
                        readTrust(connection))
                        .toList()
                        .flatMap({ nvfsValues -> fetchAuthenticationSignature(nvfsValues) })
                        .flatMap({ authenticationSignature -> writeAuthenticationSignature(connection, authenticationSignature) })
                        .flatMap({ writeTransmission(connection) })
                })
    }

    // The NVFS read is created when this method is called, and the !! throws at that point if
    // nvfsOp or read returns null. The log runs only later, when the observable is subscribed.
    fun readModuleId(connection: Ds4DeviceConnection): Observable<ByteArray> {
        return connection.nvfsOp()!!.read(NvfsVariable.MODULE_ID.toString())!!
                .doOnSubscribe { Timber.d("About to read module id from device.") }
    }

    fun readTrust(connection: Ds4DeviceConnection): Observable<ByteArray> {
        return connection.nvfsOp()!!.trust()!!
                .doOnSubscribe { Timber.d("About to read NVFS trust from device.") }
    }

    private fun writeAuthenticationSignature(connection: Ds4DeviceConnection, authenticationSignature: ByteArray): Observable<Void> {
        Timber.d("The authentication signature fetched from the server is [%s].", Bytes.bytesToHex(authenticationSignature))

        return connection.nvfsOp()!!.authenticationSignature(authenticationSignature)!!
                .doOnSubscribe { Timber.d("About to write NVFS authentication signature on device.") }
    }

    private fun writeTransmission(connection: Ds4DeviceConnection): Observable<Void?> {
        return connection.nvfsOp()!!.write(
                NvfsVariable.TRANSMISSION_TYPE.toString(),
                mInstallation.getVehicleTransmission().id)!!
                .doOnSubscribe { Timber.d("About to write transmission value on device.") }
    }

    private fun fetchAuthenticationSignature(nvfsValues: List<ByteArray>): Observable<ByteArray> {
        val moduleId = String(nvfsValues[0], Charsets.US_ASCII)
        // The trust bytes are copied and spread into the varargs Bytes.asInt, so the resulting int
        // depends on that helper's byte-order handling.
        val trustValue = Bytes.asInt(*Arrays.copyOf(nvfsValues[1], nvfsValues[1].size))

        Timber.d("Read module id [%s] and trust value [%d] from device.", moduleId, trustValue)

        // The request names TRANSMISSION_TYPE and the same transmission id, as hex, that
        // writeTransmission later writes to the device.
        return mFetchNvfsAuthSignatureUseCase.prepare(
                moduleId,
                trustValue,
                NvfsVariable.TRANSMISSION_TYPE,
                Bytes.byteToHex(mInstallation.getVehicleTransmission().id))
                .buildUseCaseObservable()
                .doOnSubscribe { Timber.d("About to fetch NVFS authentication signature from server.") }
    }
}
