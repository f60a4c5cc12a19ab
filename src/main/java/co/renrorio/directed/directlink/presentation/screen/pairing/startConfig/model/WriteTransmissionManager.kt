/*
 * Writes the installation's vehicle transmission value to the connected device after authorizing
 * the write with a signature from the server. writeTransmissionObservable chains the steps with
 * concatMap: read the module id from NVFS, read the trust value, send both with the transmission
 * id to the signature API, write the returned signature to the device, then write the
 * transmission. Each device step reads connectionManager.deviceConnection again when it runs. The
 * module id reaches the signature step through a local variable captured by the lambdas.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.model

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection
import com.ixsafen.voxxware.ble.nvfs.NvfsVariable
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.ApiObservablesManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTSignatureRequest

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class WriteTransmissionManager(
    private val connectionManager: BluetoothConnectionManager,
    val mInstallation: Installation
) {

    val token: String?
    var compositeDisposable = CompositeDisposable()

    init {
        // Read once, at construction. fetchAuthenticationSignature uses token!!, so a null session
        // id throws when the request is built.
        token = AndroidApplication.prefs!!.currentUserSessionId
    }

    fun writeTransmissionObservable(): Observable<Boolean> {

        // The trust step's bytes replace the module id in the stream, so it is kept here.
        // concatMap runs steps in order, so this is assigned before the signature step reads it.
        var moduleId = byteArrayOf()

        return connectionManager.deviceConnection!!
            .let { deviceConnection -> readModuleId(deviceConnection) }
            .concatMap {
                moduleId = it
                connectionManager.deviceConnection!!
                    .let { deviceConnection -> readTrust(deviceConnection) }
            }
            .concatMap { fetchAuthenticationSignature(moduleId, it) }
            .concatMap { signature ->
                connectionManager.deviceConnection!!
                    .let { deviceConnection ->
                        writeAuthenticationSignature(deviceConnection, signature)
                    }
            }
            .concatMap {
                connectionManager.deviceConnection!!
                    .let { deviceConnection -> writeTransmission(deviceConnection) }
            }
    }

    /**
     * The Timber message fires on subscription, which is when the chain reaches this step, not
     * when the method is called.
     */
    private fun readModuleId(deviceConnection: Ds4DeviceConnection): Observable<ByteArray> {
        return deviceConnection.nvfsOp()!!
            .readTh(
                connectionManager,
                NvfsVariable.MODULE_ID.internalName
            )
            .doOnSubscribe { Timber.d("About to read module id from device.") }
    }

    private fun readTrust(deviceConnection: Ds4DeviceConnection): Observable<ByteArray> {
        return deviceConnection.nvfsOp()!!
            .trustTh(connectionManager)
            .doOnSubscribe { Timber.d("About to read NVFS trust from device.") }
    }

    private fun fetchAuthenticationSignature(
        deviceModuleId: ByteArray,
        trust: ByteArray
    ): Observable<ByteArray> {
        Timber.d("Read module id  and trust value  from device.")
        val listData = deviceModuleId.toMutableList()
        // cleanModuleId is the same list object as listData, so each removal also shrinks it. That
        // keeps the isNotEmpty checks valid and stops both loops on an all-stripped id.
        var cleanModuleId = listData
        // Strip non-printable bytes from both ends of the module id
        while (cleanModuleId.isNotEmpty() && (listData[listData.size - 1] < 32 || listData[listData.size - 1] == 127.toByte() || listData[listData.size - 1] == 0xFF.toByte())) {
            listData.removeAt(listData.size - 1)
            cleanModuleId = listData
        }

        // Byte is signed, so every byte from 0x80 to 0xFF is below 32 and is stripped too. For
        // example, [0x00, 'A', 'B', 0xFF] loses 0xFF at the end and 0x00 at the front, giving
        // "AB".
        while (cleanModuleId.isNotEmpty() && (listData[0] < 32 || listData[0] == 127.toByte() || listData[0] == 0xFF.toByte())) {
            listData.removeAt(0)
        }


        val moduleId = String(cleanModuleId.toByteArray(), Charsets.US_ASCII)
        // Sent as the decimal text of the integer that Bytes.asInt builds from the trust bytes.
        val trust = Bytes.asInt(*trust.copyOf(trust.size)).toString()
        val moduleIdType = NvfsVariable.TRANSMISSION_TYPE.internalName
        // Throws if the installation has no transmission or its id is null. The id is sent as hex
        // text.
        val moduleIdValue = Bytes.byteToHex(mInstallation.vehicleTransmission?.id!!)
        val body = DTSignatureRequest(trust, moduleId, moduleIdType, moduleIdValue)

        // Errors are logged and then passed on, which ends the whole chain. A success decodes the
        // hex signature into bytes for the device write.
        return ApiObservablesManager().getSignature(body, token!!)
            .doOnError { e ->
                Timber.e("::: Error: -> $e >>> ${e.printStackTrace()}")
            }
            .flatMapObservable { response ->
                Timber.d("::: Response: -> ${response.signature} \n ${Bytes.hexToBytes(response.signature)} >> ${Bytes.hexToBytes(response.signature).size}")
                Observable.just(Bytes.hexToBytes(response.signature))
            }
    }

    private fun writeAuthenticationSignature(
        deviceConnection: Ds4DeviceConnection,
        authSignature: ByteArray
    ): Observable<Boolean> {
        Timber.d("The authentication signature fetched from the server is [%s].", Bytes.bytesToHex(authSignature))
        return deviceConnection.nvfsOp()!!
            .authenticationSignatureTh(authSignature, connectionManager)
            .doOnSubscribe { Timber.d("About to write NVFS authentication signature on device.") }
    }

    /**
     * Writes the same transmission id that was sent in the signature request. The signature was
     * written to the device in the step before this one.
     */
    private fun writeTransmission(deviceConnection: Ds4DeviceConnection): Observable<Boolean> {
        return deviceConnection.nvfsOp()!!
            .writeTransmissionTh(
                NvfsVariable.TRANSMISSION_TYPE.internalName,
                mInstallation.vehicleTransmission?.id!!,
                connectionManager
            )
            .doOnSubscribe { Timber.d("About to write transmission value on device.") }
    }

}
