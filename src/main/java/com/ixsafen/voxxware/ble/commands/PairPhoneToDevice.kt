/*
 * Runs a phone-to-device pairing handshake over a BLE characteristic. It reads a common base and
 * modulus, answers with Diffie-Hellman public data, reads the remote public data to derive a
 * session key, answers an 8-byte challenge with a response built from a random phone id and that
 * key, then reads an authorization status. startProcess drives this as a chain of callbacks, where
 * each write is paired with a read subscription started after 100 ms on a GlobalScope coroutine;
 * pro expresses a similar sequence as one concatMap chain. The steps share state through fields:
 * mKeyExchange must be set by processCommonData before processRemotePublicData runs, and
 * sessionKeyGen must be set before processChallengeO runs.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.pairTo.Bytes
import com.ixsafen.voxxware.ble.protocol.Payload
import com.ixsafen.voxxware.ble.security.ChallengeResponse
import com.ixsafen.voxxware.ble.security.DiffieHellmanKeyExchange
import com.ixsafen.voxxware.ble.security.PhoneId
import com.ixsafen.voxxware.ble.security.SessionKey
import com.ixsafen.voxxware.enumerators.SecurityChallengeState
import com.ixsafen.voxxware.enumerators.SecurityPairingState
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString
import timber.log.Timber

/**
 * Holds no lock or stage guard, so the mutable fields below are read and written from whichever Rx
 * or coroutine thread delivers each step.
 */
class PairPhoneToDevice(private val connection: BluetoothConnectionManager) {
    /**
     * Replaced with a fresh random id on every processChallengeO call, so it reflects the id used
     * for the most recent challenge response.
     */
    var generatedPhoneId: PhoneId? = null
        private set
    /**
     * Names the last stage reached, for example "RECEIVE_AUTHORIZATION_STATUS" once a status
     * packet has been processed.
     */
    var levelsString = ""
    /**
     * Set only by processRemotePublicData; processChallengeO dereferences it with !!, so the
     * remote public data step must come first.
     */
    private var sessionKeyGen: ByteArray? = null
    /**
     * Created per pairing in processCommonData and reused by processRemotePublicData to turn the
     * remote public data into the session key.
     */
    private var mKeyExchange: DiffieHellmanKeyExchange? = null
    /**
     * Receives the value emitted by processChallengeO, which is what continueProcess4 writes back
     * to the device.
     */
    var challengeBytes: ByteArray? = null
    private var phoneSecretData: ByteArray? = null
    private var phonePublicData: ByteArray? = null
    /**
     * Holds the session key after readSessionKey or processRemotePublicDataRead, then is
     * overwritten by processChallengeO with the built challenge response.
     */
    var challengeResponse: ByteArray? = null
    private var challengeCreated = false
    /**
     * Stays false until a status packet arrives whose first byte is 0x00.
     */
    var authReceivedBytesSuccess = false
    private var mPayload: Payload? = null

    fun startProcess() {
        startReadProcess()
    }

    /**
     * Returns Observable.just(this) at once; the common data is handled later inside the
     * subscription, and startProcess ignores the returned value.
     */
    private fun startReadProcess(): ObservableSource<*> {


        connection.readCharacteristic().subscribe { byteArray ->
            Timber.d("Process BleConnection read Total Bytes (Before Write): ${byteArray.size}")
            val payLoadSize = byteArray.size

            // Packets whose length RECEIVE_COMMON_DATA does not accept are dropped without a
            // retry, so the handshake does not advance.
            if (SecurityPairingState.RECEIVE_COMMON_DATA.acceptsPacketLength(payLoadSize)) {
                phonePublicData = processCommonData(byteArray)
                Timber.d("Process BleConnection RECEIVE_COMMON_DATA: ${phonePublicData!!.toByteString()}")

                //start the nxt process
                if (phonePublicData != null && phonePublicData!!.isNotEmpty()) {
                    continueProcess2(phonePublicData!!)
                }
            }
        }

        return Observable.just(this)
    }

    private fun continueProcess2(phonePublic: ByteArray) {
        Timber.d("Process BleConnection writeCharacteristic step 2 ${phonePublic.toByteString()}")
        // The next read is scheduled only after the write emits, then waits 100 ms before
        // subscribing for the remote public data.
        connection.writeCharacteristic(phonePublic).subscribe {
            GlobalScope.launch {
                delay(100)
                readSessionKey()
            }
        }
    }

    /**
     * Uses the looping read and keeps the first packet of an accepted length. The gotCorrectBytes
     * flag also blocks packets delivered before observable is assigned, when dispose() would still
     * be a no-op.
     */
    fun readSessionKey(): Observable<ByteArray> {
        var gotCorrectBytes = false
        var observable: Disposable? = null
        //read request
        observable = connection.readCharacteristicLooper().subscribe { byteArray ->
            val payLoadSize = byteArray.size
            Timber.d("Process BleConnection response RECEIVE_REMOTE_PUBLIC_DATA from write ${byteArray.toByteString()}")
            if (SecurityPairingState.RECEIVE_REMOTE_PUBLIC_DATA.acceptsPacketLength(payLoadSize) && !gotCorrectBytes) {
                observable?.dispose()

                gotCorrectBytes = true

                challengeResponse = processRemotePublicData(byteArray)!!
                Timber.d("Process Generated Challenge ${SessionKey.mask(challengeResponse)}")

                //start continueProcess3 the nxt process
                if (challengeResponse != null && challengeResponse!!.isNotEmpty()) {
                    continueProcess3(challengeResponse!!)
                    levelsString = "RECEIVE_REMOTE_PUBLIC_DATA"
                }

            }
        }
        // Reflects challengeResponse at return time, before the subscription has delivered
        // anything, so it emits a value only if one was stored earlier.
        return challengeResponse?.let { Observable.just(it) } ?: Observable.empty()
    }


    fun continueProcess3(challengeResp: ByteArray) {
        Timber.d("Process BleConnection writeCharacteristic step 3 ${SessionKey.mask(challengeResp)}")
        // The read below is scheduled without waiting for this write to emit; only the 100 ms
        // delay separates them.
        connection.writeCharacteristic(challengeResp).subscribe()
        GlobalScope.launch {
            delay(100)
            readChallengeReq()
        }
    }

    /**
     * Waits on the looping read for the device's challenge and disposes it after the first match.
     */
    private fun readChallengeReq() {
        Timber.d("Process BleConnection readCharacteristicLooper step 3")

        var gotCorrectBytes = false
        var observable: Disposable? = null
        //read request
        observable = connection.readCharacteristicLooper().subscribe { byteArray ->
            val payLoadSize = byteArray.size
            var acceptResp = SecurityChallengeState.RECEIVE_CHALLENGE_REQUEST.acceptsPacketLength(payLoadSize)
            Timber.d("Process BleConnection writeCharacteristic  step 3 Response is chal $acceptResp size $payLoadSize")

            // Acceptance here depends only on an exact 8-byte length; acceptResp is computed for
            // logging only.
            if (byteArray.size == 8 && !gotCorrectBytes) {
                observable?.dispose()

                gotCorrectBytes = true
                // processChallengeO returns Observable.just, so this callback runs synchronously
                // with the built response.
                processChallengeO(byteArray).subscribe {
                    challengeBytes = it
                    Timber.d("Process received challenge processed : ${challengeBytes?.toByteString()}")
                    //continueProcess4 to Step 4
                    continueProcess4(challengeBytes!!)
                    levelsString = "RECEIVE_CHALLENGE_REQUEST"
                }
            }
        }
    }

    fun continueProcess4(challengeBytes: ByteArray) {
        Timber.d("Process BleConnection continueProcess4 challengeBytes : ${challengeBytes.toByteString()} ")
        connection.writeCharacteristic(challengeBytes)
            .subscribe {
                GlobalScope.launch {
                    delay(100)
                    readChallengeResponse()
                }
            }
    }

    /**
     * Makes one plain read; if that packet's length is not accepted, continueProcessRead2 takes
     * over with a looping read until a status packet arrives.
     */
    fun readChallengeResponse() {
        var gotCorrectBytes = false
        val has = connection.readCharacteristic().subscribe { byteArray ->
            val payLoadSize = byteArray.size
            Timber.d("Process received challenge resp " + (byteArray.size))
            var acceptResp = SecurityChallengeState.RECEIVE_AUTHORIZATION_STATUS.acceptsPacketLength(payLoadSize)
            Timber.d(
                "Process  writeCharacteristic Challenge step 4 got response from write " + byteArray.toHexString2() + " and is Remote? " + acceptResp
            )
            if (SecurityChallengeState.RECEIVE_AUTHORIZATION_STATUS.acceptsPacketLength(payLoadSize) && !gotCorrectBytes) {

                gotCorrectBytes = true
                authReceivedBytesSuccess = processAuthorization(byteArray)

                Timber.d(
                    "Process Resp. Auth Status: ${byteArray.toByteString()} Status : ${authReceivedBytesSuccess} "
                )
                // Only a successful status updates levelsString here, while continueProcessRead2
                // updates it whatever the status.
                if (authReceivedBytesSuccess) {
                    levelsString = "RECEIVE_AUTHORIZATION_STATUS"
                }

            } else {
                continueProcessRead2()
            }
        }

    }

    private fun continueProcessRead2() {
        Timber.d("Process BleConnection continueProcessRead Auth Status ")
        var found = false
        var observable: Disposable? = null

        observable = connection.readCharacteristicLooper().subscribe { byteArray ->
            val payLoadSize = byteArray.size
            val acceptsPacketLength = SecurityChallengeState.RECEIVE_AUTHORIZATION_STATUS.acceptsPacketLength(payLoadSize)

            // Decodes the raw bytes as UTF-8 only for the log line; the result is not used in the
            // decision.
            val string = String(byteArray, Charsets.UTF_8)
            Timber.d(
                "Process " +
                        " writeCharacteristic Challenge step 4 got response from write "
                                + byteArray.size + " and string " + string + " \n and is Remote? " + acceptsPacketLength
            )
            Timber.d(
                "Process challenge got bytes string : " + byteArray.toByteString()
                        + "\n and byte 0 is " + byteArray[0] + " and " + byteArray.map { it }
            )
            if (SecurityChallengeState.RECEIVE_AUTHORIZATION_STATUS.acceptsPacketLength(payLoadSize) && !found) {
                observable?.dispose()

                found = true
                authReceivedBytesSuccess = processAuthorization(byteArray)
                Timber.d("Process Resp. Auth Status: ${byteArray.toByteString()} Status : ${authReceivedBytesSuccess} ")
                levelsString = "RECEIVE_AUTHORIZATION_STATUS"
                authReceivedBytesSuccess

            }
        }
    }


    val sessionKeyGenerated: ByteArray?
        get() = sessionKeyGen


    /**
     * Expects byte 0 to be the common base and the rest to be the modulus; a 17-byte packet gives
     * a base byte and a 16-byte modulus.
     */
    fun processCommonData(commonData: ByteArray): ByteArray {
        Timber.d("Process processCommonData Started")

        val commonBase = commonData[0]
        val commonModulus: ByteArray = commonData.copyOfRange(1, commonData.size)
        // validateCommonData only logs; the same checks are repeated next to decide whether to
        // abort.
        validateCommonData(commonBase, commonModulus)
        if (!isValidCommonBase(commonBase) || !isValidCommonModulus(commonModulus)) {
            return ByteArray(0)
        }

        Timber.d("Process Pairing key exchange started with common base [%s] and common modulus [%s].",
            Bytes.byteToHex(commonBase),
            Bytes.bytesToHex(commonModulus) )

        // computePublicData is called before publicData is read, and the secret data stays inside
        // the key exchange object.
        mKeyExchange = DiffieHellmanKeyExchange(commonBase, commonModulus)
        mKeyExchange!!.computePublicData()
        val secretData = mKeyExchange!!.getSecretData()
        val publicData = mKeyExchange!!.publicData

        Timber.d("Process Pairing key exchange phone secret data is [%s].", SessionKey.mask(secretData))
        Timber.d("Process Pairing key exchange phone public data is [%s].", Bytes.bytesToHex(publicData))

        return publicData
    }

    /**
     * A 1-byte packet is treated as an error code and yields null; any other length is used whole
     * as the remote public data.
     */
    fun processRemotePublicData(bytes: ByteArray): ByteArray? {

        if (bytes.size == 1) {
            Timber.d("Process Pairing key exchange processInvalidPhonePairingData [%s].", bytes[0])
            return null
        }

        var remotePublicData = bytes
        Timber.d("Process Pairing key exchange remote public data is [%s]", Bytes.bytesToHex(remotePublicData))

        // Depends on mKeyExchange from processCommonData; the resulting session key is also kept
        // in sessionKeyGen for the challenge step.
        mKeyExchange!!.computeSessionKey(remotePublicData)

        val sessionKey = mKeyExchange!!.sessionKey

        Timber.d("Process Pairing key exchange session key is [%s].", SessionKey.mask(sessionKey))

        sessionKeyGen = sessionKey
        return sessionKey
    }

    /**
     * Generates a new phone id on every call and builds the response from that id, the challenge
     * and the stored session key.
     */
    fun processChallengeO(bytes: ByteArray): Observable<ByteArray> {
        val challenge = bytes

        generatedPhoneId = getPhoneId()
        val phoneId: PhoneId = generatedPhoneId!!
        Timber.d("Process Phone challenge bytes %s and phone id Bytes is ${phoneId.value.size}", challenge.size)

        // A 16-byte challenge returns the current challengeResponse unchanged instead of building
        // a new one.
        if (challenge.size == 16) {
            Timber.d("Process Phone challenge bytes %s is not correct Size", challenge.size)
            return Observable.just(challengeResponse)
        }

        challengeResponse = ChallengeResponse.build(
            phoneId,
            challenge,
            sessionKeyGen!!
        )
        // challengeCreated is set only when the built response is non-empty.
        if (challengeResponse!!.isNotEmpty()) {
            challengeCreated = true
            Timber.d("Process Phone challenge bytes is created %s", challengeResponse!!.toByteString())

        }
        return Observable.just(challengeResponse)

    }


    private fun validateCommonData(commonBase: Byte, commonModulus: ByteArray) {
        if (!isValidCommonBase(commonBase)) {
            Timber.d("Process The common base [%s] received from the DS4 was not equal or greater than 2" + ", aborting pairing.", Bytes.byteToHex(commonBase)  )
            return
        }
        if (!isValidCommonModulus(commonModulus)) {
            Timber.d("Process The common modulus [%s] received from the DS4 is invalid" + ", it should not end with four 0s, aborting pairing.",
                Bytes.bytesToHex(commonModulus) )
        }
    }

    /**
     * Requires more than 15 bytes and at least one non-zero byte among the last four: 16 bytes
     * ending 00 00 00 01 passes, ending 00 00 00 00 fails.
     */
    private fun isValidCommonModulus(commonData: ByteArray): Boolean {
        return commonData.size > 15 &&
                commonData.copyOfRange(commonData.size - 4, commonData.size).any { it != 0.toByte() }
    }

    private fun isValidCommonBase(commonBase: Byte): Boolean {
        // Byte is signed, so 0x80 to 0xFF compare as negative and fail; only bases 2 to 127 pass.
        return commonBase >= 2
    }

    /**
     * Success depends only on the first byte being 0x00; any other first byte gives false, and the
     * 8-byte check only logs.
     */
    fun processAuthorization(bytes: ByteArray): Boolean {
        if (bytes.size == 8) {
            Timber.d("Process needs to continue to read")
        }
        var result = false

        var status = bytes[0]
        var statusBoolean = status == 0x00.toByte()

        Timber.d("Process Auth is success? $statusBoolean" +
                " " +
                "gives  " + bytes.toHexString() + " or " + bytes.toHexString2() + "  or " + bytes[0].toPositiveInt())
        if (status == 0x00.toByte()) {
            result = true
        }
        return result


    }

    /**
     * Gives lowercase hex with no separator; for example {0x0A, 0xFF} becomes "0aff", because %x
     * formats a negative Byte as unsigned.
     */
    private fun ByteArray.toHexString(): String = joinToString("") { "%02x".format(it) }

    @JvmOverloads
    fun ByteArray.toHexString2(
        separator: CharSequence = " ",
        prefix: CharSequence = "[",
        postfix: CharSequence = "]"
    ): String {
        // With the defaults, {0x0A, 0xFF} becomes "[0x0A 0xFF]".
        return joinToString(separator, prefix, postfix) { "0x%02X".format(it) }
    }

    /**
     * Creates a random id and rebuilds it from its string form through PhoneId.from.
     */
    private fun getPhoneId(): PhoneId {
        return PhoneId.from(PhoneId.random().valueAsString)
    }


    /**
     * Each concatMap stage starts only after the previous stage emits, and the single subscribe at
     * the end logs the boolean result or the error.
     */
    fun pro() {

        val commonDataRead = Observable.just(true).concatMap {
            connection.readCharacteristic().map { it }
        }

        val phonePublicDataStep = commonDataRead.concatMap {
            processCommonDataRead(it).map { it }
        }

        //write
        val phonePublicDataWrite = phonePublicDataStep.concatMap {
            connection.writeCharacteristic(it)
        }

        val remotePublicDataRead = phonePublicDataWrite.concatMap {
            connection.readCharacteristicLooper().map { it }
        }

        // processRemotePublicDataRead also calls continueProcess3, which writes and reads
        // alongside this chain's own write.
        val challengeResponseStep = remotePublicDataRead.concatMap {
            processRemotePublicDataRead(it).map { it }
        }

        //write
        val challengeResponseWrite = challengeResponseStep.concatMap {
            connection.writeCharacteristic(it)
        }

        val authorizationRead = challengeResponseWrite.concatMap {
            connection.readCharacteristic().map { it }
        }
        authorizationRead.concatMap {
            processAuthorizationRead(it)
        }.subscribe({ Timber.d("Process pairing auth result $it") }, { Timber.e(it) })

    }

    /**
     * For a packet of unaccepted length, it emits the previously stored public data if there is
     * any; otherwise it emits nothing and the chain does not advance.
     */
    private fun processCommonDataRead(bytes: ByteArray): Observable<ByteArray> {
        Timber.d("Process PairPhoneToDevice converted Obs to " + bytes.size)
        val payLoadSize = bytes.size

        if (SecurityPairingState.RECEIVE_COMMON_DATA.acceptsPacketLength(payLoadSize)) {
            phonePublicData = processCommonData(bytes)
            Timber.d("Process BleConnection RECEIVE_COMMON_DATA: ${phonePublicData!!.toByteString()}")
            return Observable.just(phonePublicData!!)
        } else {
            return phonePublicData?.let { Observable.just(it) } ?: Observable.empty()
        }
    }

    private fun processRemotePublicDataRead(bytes: ByteArray): Observable<ByteArray> {
        val payLoadSize = bytes.size
        if (SecurityPairingState.RECEIVE_REMOTE_PUBLIC_DATA.acceptsPacketLength(payLoadSize)) {
            challengeResponse = processRemotePublicData(bytes)!!
            Timber.d("Process Generated Challenge ${SessionKey.mask(challengeResponse)}")

            //start continueProcess3 the nxt process
            if (challengeResponse != null && challengeResponse!!.isNotEmpty()) {
                continueProcess3(challengeResponse!!)
                levelsString = "RECEIVE_REMOTE_PUBLIC_DATA"
            }

            return Observable.just(challengeResponse!!)
        } else {
            // For an unaccepted length, it falls back to any stored challengeResponse, or emits
            // nothing.
            return challengeResponse?.let { Observable.just(it) } ?: Observable.empty()
        }
    }

    private fun processAuthorizationRead(bytes: ByteArray): Observable<Boolean> {
        val payLoadSize = bytes.size
        Timber.d("Process received challenge resp " + (bytes.size))
        var acceptResp = SecurityChallengeState.RECEIVE_AUTHORIZATION_STATUS.acceptsPacketLength(payLoadSize)
        Timber.d(
            "Process  writeCharacteristic Challenge step 4 got response from write " + bytes.toHexString2() + " and is Remote? " + acceptResp
        )
        if (SecurityChallengeState.RECEIVE_AUTHORIZATION_STATUS.acceptsPacketLength(payLoadSize)) {

            authReceivedBytesSuccess = processAuthorization(bytes)

            Timber.d(
                "Process Resp. Auth Status: ${bytes.toByteString()} Status : ${authReceivedBytesSuccess} "
            )

        }

        // Always emits. For an unaccepted length, it reports the last stored status, which starts
        // as false.
        return Observable.just(authReceivedBytesSuccess)
    }

    @Throws(IOException::class)
    private fun convertToByteArray(bytes: Observable<ByteArray>): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(bytes)
        val sizeByteArray = byteArrayOutputStream.toByteArray()
        Timber.d("Process PairPhoneToDevice converted it size : ${sizeByteArray.size}")

        return byteArrayOutputStream.toByteArray()
    }

    /**
     * Reads the byte as unsigned, so (-1).toByte() gives 255.
     */
    private fun Byte.toPositiveInt() = toInt() and 0xFF



}
