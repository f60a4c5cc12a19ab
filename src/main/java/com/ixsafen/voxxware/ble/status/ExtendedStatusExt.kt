/*
 * Decodes a status payload of up to three bytes into public Boolean fields and derives engine
 * start and stop results from two of them. Construction runs fromBytes in init, which fills the
 * flags byte by byte, leaves the flags of missing bytes false, and writes the hex text to a newly
 * created Vehicle. The companion holds nData, a copy of the bytes of the most recently built
 * instance, and all instances share it; the companion serialize() reads it. The from() factories
 * require exactly three bytes and return null otherwise, while the public constructor accepts any
 * length.
 */
package com.ixsafen.voxxware.ble.status

import com.google.common.base.Preconditions
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.data_th.models.Vehicle
import timber.log.Timber
import java.util.Arrays

// Holds the extended status bits as flags and checks engine start/stop state change.
// Each instance also stores its bytes as the last vehicle extended status.
class ExtendedStatusExt(bytes: ByteArray) {

    // boolean variables with changes of many commands data
    var lock = false
    var arm = false
    var ignition = false
    var parkingLight = false
    var siren = false
    var valetMode = false
    var rsIsRunning = false
    var pagingCarFindOrPanic = false
    var doorTrigger = false
    var trunkTrigger = false
    var hoodTrigger = false
    var warnAway = false
    var shockSensor = false
    var readyMode = false
    var dtcCodePresent = false
    var alertCondition = false
    var rsRunChange = false
    var panicChange = false
    var rsArm = false
    var rsSiren = false
    var rsPanic = false
    var supportChange = false

    private val mData: ByteArray = bytes.clone()

    /**
     * init must stay below the flag and mData declarations, because property initialisers run in
     * source order. A flag declared after init would be reset to false after fromBytes set it, and
     * mData would not yet exist when serialize() reads it.
     */
    init {
        fromBytes(bytes)
        // Every construction overwrites this shared copy, including direct constructor calls, so
        // nData always holds the latest instance's bytes.
        nData = bytes.clone()
    }

    private fun fromBytes(received: ByteArray) {
        // An empty array leaves every flag false and skips the Vehicle update, although init still
        // stores the empty copy in nData.
        if (received.isNotEmpty()) {
            //Byte 0
            var temp = received[0]
            lock = Bytes.isBitSet(temp, 0)
            arm = Bytes.isBitSet(temp, 1)
            ignition = Bytes.isBitSet(temp, 2)
            parkingLight = Bytes.isBitSet(temp, 3)
            siren = Bytes.isBitSet(temp, 4)
            valetMode = Bytes.isBitSet(temp, 5)
            rsIsRunning = Bytes.isBitSet(temp, 6)
            pagingCarFindOrPanic = Bytes.isBitSet(temp, 7)
            // Byte 1 is read only when it is present, and its bits 6 and 7 do not map to any
            // field.
            if (received.size > 1) {
                //Byte 1
                temp = received[1]
                doorTrigger = Bytes.isBitSet(temp, 0)
                trunkTrigger = Bytes.isBitSet(temp, 1)
                hoodTrigger = Bytes.isBitSet(temp, 2)
                warnAway = Bytes.isBitSet(temp, 3)
                shockSensor = Bytes.isBitSet(temp, 4)
                readyMode = Bytes.isBitSet(temp, 5)
            }
            if (received.size >2) {
                //Byte 2
                temp = received[2]
                dtcCodePresent = Bytes.isBitSet(temp, 0)
                alertCondition = Bytes.isBitSet(temp, 1)
                rsRunChange = Bytes.isBitSet(temp, 2)
                panicChange = Bytes.isBitSet(temp, 3)
                rsArm = Bytes.isBitSet(temp, 4)
                rsSiren = Bytes.isBitSet(temp, 5)
                rsPanic = Bytes.isBitSet(temp, 6)
                supportChange = Bytes.isBitSet(temp, 7)
            }
            // This calls the member serialize(), not the companion one, so it uses this instance's
            // mData.
            Vehicle().lastCommandVehicleExtendedStatus = serialize()
        }
    }

    /**
     * Engine state by running flag and state change flag:
     * running | change | result
     *    1    |   1    | started
     *    0    |   0    | start failed
     *    0    |   1    | stopped
     *    1    |   0    | stop failed
     */
    fun hasEngineStarted(): Boolean {
        // For any pair of rsIsRunning and rsRunChange values, exactly one of the four engine
        // checks returns true.
        return rsIsRunning && rsRunChange
    }

    fun hasEngineStartFailed(): Boolean {
        return !rsIsRunning && !rsRunChange
    }

    fun hasEngineStopped(): Boolean {
        return !rsIsRunning && rsRunChange
    }

    fun hasEngineStopFailed(): Boolean {
        return rsIsRunning && !rsRunChange
    }

    /**
     * Reads the stored bytes directly rather than the panicChange field, though both come from
     * byte 2 bit 3.
     */
    fun hasPanicStateChanged() = Bytes.isBitSet(mData[2], 3)

    fun serialize(): String {
        return Bytes.bytesToHex(mData)
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(mData)
    }

    /**
     * Only the stored bytes are compared, so changing a public flag field does not affect equality
     * or hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other::class.java) return false
        val ext = other as ExtendedStatusExt
        return Arrays.equals(mData, ext.mData)
    }

    /**
     * Panic On is true when either pagingCarFindOrPanic or rsPanic is set.
     */
    override fun toString(): String {
        return java.lang.String.format(
            "Armed %b, Locked %b, Running %b, Trunk Open %b, Panic On %b, Engine State Changed: %b",
            arm,
            lock,
            rsIsRunning,
            trunkTrigger,
            pagingCarFindOrPanic || rsPanic,
            rsRunChange
        )
    }

    companion object {
        /**
         * This stays null until the first instance is built, and serialize() dereferences it with
         * !!, so calling serialize() earlier throws a NullPointerException.
         */
        var nData: ByteArray? = null

        // Serializes nData, the bytes of the most recently created ExtendedStatusExt
        fun serialize(): String {
            // Returns an empty string when the last instance was built from an empty array.
            return if (nData!!.isNotEmpty()) {
                Bytes.bytesToHex(nData!!)
            } else {
                ""
            }
        }

        fun from(data: String): ExtendedStatusExt? {
            val bytes =
                Bytes.hexToBytes(Preconditions.checkNotNull(data, "Payload data must be set."))
            return from(bytes)
        }

        fun from(data: ByteArray): ExtendedStatusExt? {
            Preconditions.checkNotNull(data, "Payload data must be set.")
            // On a wrong length no instance is built, so nData keeps the bytes of the previous
            // instance.
            if (data.size != 3) {
                Timber.e(IllegalArgumentException(), "Payload data length should equal 3, got [%s].", data.size)
                return null
            }
            return ExtendedStatusExt(data)
        }
    }
}
