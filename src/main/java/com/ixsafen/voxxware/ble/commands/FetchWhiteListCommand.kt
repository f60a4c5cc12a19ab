/*
 * Runs a challenge-response exchange with a BLE device, then asks it for its whitelist, and
 * separately decodes whitelist row packets into TrustedDevice objects. start waits for an 8-byte
 * packet and turns it into a response with processChallengeO. writeChallenge writes that response
 * and, after 120 ms, readResponse waits for a status packet, stores the result in
 * authReceivedBytesSuccess and then sends the whitelist request. processPacket is called on its
 * own; it fills mValuesDevicesi, which getTrustedList returns.
 */
package com.ixsafen.voxxware.ble.commands

import com.google.common.base.Charsets
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.res.D2DWhiteListResModel
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.protocol.Payload
import com.ixsafen.voxxware.ble.security.ChallengeResponse
import com.ixsafen.voxxware.ble.security.PhoneId
import com.ixsafen.voxxware.ble.whitelist.TrustedDevice
import com.ixsafen.voxxware.ble.whitelist.TrustedDevices
import com.ixsafen.voxxware.enumerators.SecurityChallengeState

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.io.EOFException

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okio.ByteString.Companion.toByteString

import rx.Subscription

import timber.log.Timber

/**
 * The constructor arguments are copied into nullable fields in init. Later code unwraps them with
 * !!, which cannot fail because the parameters are non-null.
 */
class FetchWhiteListCommand(private val connection: BluetoothConnectionManager,
                            deviceMac: String, phoneId: String,
                            sessionKey: ByteArray) {

    private var observable: Disposable? = null
    private var sessionKeyGen: ByteArray? = null
    private var deviceMacAddress: String? = null
    private var stringPhoneID: String? = null
    /**
     * Set by the first 8-byte packet so that later 8-byte emissions from the same looper are
     * ignored.
     */
    private var gotCorrectBytes: Boolean = false
    internal var challengeBytes: ByteArray? = null
    /**
     * The cached response that processChallengeO returns again when it is given a 16-byte packet.
     */
    private var challengeResponse: ByteArray? = null
    private var challengeCreated: Boolean = false
    private var mSubscription: Subscription? = null
    internal var authReceivedBytesSuccess: Boolean = false
    private var mPayload: Payload? = null
    private var mValuesDevicesi: ArrayList<TrustedDevice>? = null
    private var mTrustedPhoneList: TrustedDevice? = null
    /**
     * Built from the single byte 0xFF; decodeName removes every occurrence of this string from
     * names.
     */
    private val NAME_CHARACTER_PADDING =
        String(byteArrayOf((-1).toByte()), Charsets.US_ASCII)


    init {
        this.deviceMacAddress = deviceMac
        this.stringPhoneID = phoneId
        this.sessionKeyGen = sessionKey
    }

    fun start() {
        observable = connection.readCharacteristicLooper().subscribe {
            // The state check is only logged; the size test below decides whether the packet is
            // used.
            val result = SecurityChallengeState.RECEIVE_CHALLENGE_REQUEST.acceptsPacketLength(it.size)
            Timber.d("Process BleConnection RECEIVE_CHALLENGE_REQUEST : $result size ${it.size}")
            if (it.size == 8) {
                if (gotCorrectBytes) return@subscribe

                // observable is assigned only after subscribe returns. If an emission came before
                // that, it would see null here, and gotCorrectBytes would still block a second
                // run.
                observable?.dispose()
                gotCorrectBytes = true
                processChallengeO(it).subscribe {
                    challengeBytes = it
                    Timber.d("Process received challenge processed : ${challengeBytes?.let { it1 -> it1.toByteString() }}")
                    writeChallenge(challengeBytes!!)
                }
            }
        }
    }

    internal fun writeChallenge(challengeBytes: ByteArray) {
        Timber.d("Process BleConnection continueProcess4 challengeBytes : ${challengeBytes.toByteString()} ")
        connection.writeCharacteristic(challengeBytes).subscribe {
            // The 120 ms pause comes between the write completing and the start of reading the
            // status. The coroutine runs in GlobalScope, so nothing in this class cancels it.
            GlobalScope.launch {
                delay(120)
                readResponse()
            }
        }
    }

    internal fun readResponse() {
        var found = false
        var subscription: Disposable? = null
        mPayload = Payload()
        Timber.d("Process BleConnection continueProcessRead Auth Status ")
        // found plays the same role here as gotCorrectBytes does in start: packets that arrive
        // before dispose takes effect are ignored.
        subscription = connection.readCharacteristicLooper().subscribe {
            val acceptsPacketLength = SecurityChallengeState.RECEIVE_AUTHORIZATION_STATUS.acceptsPacketLength(
                it.size
            )
            val remoteChallenge = String(it, Charsets.UTF_8)
            Timber.d("Process  writeCharacteristic Challenge step 4 got response from write ${it.size} and string $remoteChallenge \n and is Remote? $acceptsPacketLength")
            Timber.d("Process challenge got bytes string : ${it.toByteString()}\n and byte 0 is ${it[0]} and ${it.toList()}")

            // Packets whose length the status state rejects are skipped, and the looper keeps
            // listening.
            if (!SecurityChallengeState.RECEIVE_AUTHORIZATION_STATUS.acceptsPacketLength(
                    it.size
                )
            ) return@subscribe

            if (found) return@subscribe
            subscription?.dispose()

            found = true
            authReceivedBytesSuccess = processAuthorization(it)
            Timber.d("Process Resp. Auth Status: ${it.toByteString()} Status : $authReceivedBytesSuccess ")
            // The request is sent whether processAuthorization returned true or false.
            sendDs4RequestWhiteListCommand()
        }
    }

    internal fun sendDs4RequestWhiteListCommand() {
        Timber.d("Process Ds4 White List req")
        // The first argument is null. Errors are only logged, so a failed request leaves
        // mTrustedPhoneList unchanged.
        RequestWhiteListCommand(connection).sendCommandAsync(
            null,
            {
                Timber.d("Ds4 White List Success: ")
                Timber.d("Ds4 White List Phone: ${it.phoneId} ")
                Timber.d("Ds4 White List Value: ${it.value!!.toByteString()}")
                Timber.d("Ds4 White List Type: ${it.type}")
                processReqResponse(it)
            },
            { Timber.d("Process Ds4 White List req Error: ${it.localizedMessage}") })

    }

    private fun processReqResponse(d2DWhiteListResModel: D2DWhiteListResModel) {
        // A record is built only when phoneId renders as a non-blank string. Each call overwrites
        // mTrustedPhoneList, and a null index, name or value throws at the !!.
        if (d2DWhiteListResModel.phoneId?.toString()?.isNotBlank() == true) {
           mTrustedPhoneList = TrustedDevice(
                d2DWhiteListResModel.index!!,
                TrustedDevice.Type.PHONE,
                d2DWhiteListResModel.phoneId!!,
                d2DWhiteListResModel.name!!,
                d2DWhiteListResModel.value!!
            )
        }
    }

    @Throws(PacketException::class, EOFException::class)
    fun processPacket(packetDecoder: XklPacketDecoder) {
        Timber.d("Process BleConnection processPacket ")
        val packetType = packetDecoder.readResponseType()
        // Other packet types are read and then dropped without any effect.
        if (packetType == XklPacketType.WHITELIST_ROWDATAS) {
            processRows(packetDecoder)
        }
    }

    @Throws(PacketException::class, EOFException::class)
    private fun processRows(packetDecoder: XklPacketDecoder) {
        Timber.d("Process About to extract trusted devices from packet.")

        val listOfDevices = TrustedDevices.builder()
        // The list is replaced on every rows packet, so getTrustedList reflects only the latest
        // one.
        mValuesDevicesi = arrayListOf()
        // Rows are decoded until the decoder is empty. If a row is cut short, the decoder read
        // throws, and the list keeps the rows decoded before it.
        while (packetDecoder.size() > 0) {
            val trustedDevice = decodeTrustedDevice(packetDecoder)
            processList(trustedDevice)
            Timber.d(
                "Process Adding trusted device [%s] to list.",
                trustedDevice
            )
            listOfDevices.add(trustedDevice)
        }
    }

    private fun processList(trustedDevice: TrustedDevice) {
        // Appends to the list started by processRows, so getTrustedList returns every device
        // decoded from the packet.
        mValuesDevicesi!!.add(trustedDevice)
        Timber.d("Process processList got ${trustedDevice.displayName} and list size ${mValuesDevicesi!!.size} ")
    }

    /**
     * Returns null until processRows has run at least once.
     */
    fun getTrustedList(): ArrayList<TrustedDevice>? {
        return mValuesDevicesi
    }

    /**
     * Reads one 26-byte row: 1 index byte, 6 phone-id bytes, 1 skipped byte, 4 value bytes, 13
     * name bytes and 1 closing byte.
     */
    @Throws(PacketException::class, EOFException::class)
    private fun decodeTrustedDevice(decoder: XklPacketDecoder): TrustedDevice {
        val index = decoder.readByte()
        val phoneId = decodePhoneId(decoder)
        val value = decoder.readBytes(4)
        val name = decodeName(decoder)
        // Skip the byte that ends the row.
        decoder.readByte()
        return TrustedDevice(
            index.toInt(),
            TrustedDevice.Type.PHONE,
            phoneId,
            name,
            value
        )
    }

    @Throws(PacketException::class, EOFException::class)
    private fun decodePhoneId(decoder: XklPacketDecoder): PhoneId {
        val phoneId = PhoneId.from(decoder.readBytes(6));
        // Skip the byte after the phone id.
        decoder.readByte()
        return phoneId
    }

    @Throws(PacketException::class)
    private fun decodeName(decoder: XklPacketDecoder): String {
        // The name field has a fixed width, and short names are filled out with padding that is
        // stripped on the next line.
        val nameBytes = decoder.readBytesAsString(13)
        return nameBytes.replace(NAME_CHARACTER_PADDING, "")
    }

    /**
     * Authorization is true exactly when the first byte is 0, so a status of 0x00 gives true and
     * 0x01 gives false. The size-8 check only logs, and an empty array throws on bytes[0].
     */
    internal fun processAuthorization(bytes: ByteArray): Boolean {
        if (bytes.size == 8) {
            Timber.d("Process needs to continue to read")
        }

        var authorized = bytes.get(0).toInt() == 0
        Timber.d("Process Auth is success? $authorized gives  ${toHexString(bytes)}  or ${toPositiveInt(
            bytes[0]
        )}")
        if (bytes[0].toInt() == 0) {
            authorized = true
        }
        return authorized
    }

    /**
     * Negative bytes are formatted as unsigned, so [0x0A, -1] becomes "0aff".
     */
    private fun toHexString(bytes: ByteArray): String {
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * A 16-byte input returns the cached response, which is null if none has been built yet. Any
     * other size builds a new response from the phone id, the received bytes and the session key,
     * and caches it.
     */
    private fun processChallengeO(bytes: ByteArray): Observable<ByteArray?> {
        val phoneId = PhoneId.from(stringPhoneID!!)
        Timber.d("Process Phone challenge bytes %s and phone id Bytes is ${phoneId.value.size}", bytes.size)
        if (bytes.size == 16) {
            val challengeResponse = challengeResponse
            Timber.d("Process Phone challenge bytes %s is not correct Size", bytes.size)
            return Observable.just(challengeResponse)
        }
        challengeResponse = ChallengeResponse.build(phoneId, bytes, sessionKeyGen!!)

        // challengeCreated is set only when a non-empty response was built; an empty one is still
        // returned.
        if (challengeResponse!!.isNotEmpty()) {
            challengeCreated = true
            Timber.d("Process Phone challenge bytes is created %s", challengeResponse!!.toByteString())
        }

        return Observable.just(challengeResponse)
    }


    /**
     * Masking with 0xFF maps the signed byte -1 to 255.
     */
    private fun toPositiveInt(b: Byte): Int {
        return b.toInt().and(0xFF)
    }

}
