/*
 * Holds one scanned BLE peripheral (MAC address, advertised name, signal strength and raw scan
 * record) and reads a progress value from fixed offsets in that record. Each construction copies
 * its raw record into a companion-level field. The companion readProgress therefore reads
 * whichever descriptor was built last, while the instance readProgress reads its own record. The
 * kit id is parsed from the advertised name.
 */
package com.ixsafen.voxxware.ble.ngmm

import android.util.SparseArray
import org.parceler.ParcelConstructor
import org.parceler.ParcelProperty
import timber.log.Timber
import java.util.Comparator

class PeripheralDeviceDiscriptor @ParcelConstructor constructor(
        @ParcelProperty("macAddress")
        @field:ParcelProperty("macAddress")
        var macAddress: String,
        @ParcelProperty("broadcastName")
        @field:ParcelProperty("broadcastName")
        var broadcastName: String?,
        @ParcelProperty("signalStrength")
        @field:ParcelProperty("signalStrength")
        var signalStrength: Int, var scanRecord: SparseArray<ByteArray>, var mScanRecord: ByteArray) {

    companion object{
        // Device id prefix.
        private val DEVICE_ID_PREFIX = "DEIP"

        // Manufacture information offset in the scan record byte array.
        private const val NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE = 8

        /**
         * Overwritten by every constructor call and null until the first descriptor exists, in
         * which case the companion readProgress throws through !!.
         */
        var mScanRecords: ByteArray? = null

        /**
         * Each byte becomes two lowercase hex digits, with negative bytes shown unsigned, e.g.
         * [0x0A, -1] gives "0aff".
         */
        fun byteArrayToHex(a: ByteArray): String {
            val sb = StringBuilder(a.size * 2)
            for (b in a)
                sb.append(String.format("%02x", b))
            return sb.toString()
        }

        /**
         * Same check as the instance readProgress, applied to the most recently constructed
         * descriptor's record.
         */
        fun readProgress(): Int{
            var byteValue = 0
            if( ((mScanRecords!![NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE]).toInt() and 0xf) == 1){
                byteValue = (mScanRecords!![NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE + 1]).toInt() and 0x00.inv()
                Timber.d("Dashboard Command byte check progress %s", byteValue)
            }
            return byteValue
        }
    }

    /**
     * Publishing the record here is what lets the companion readProgress see this device.
     */
    init {
        mScanRecords = mScanRecord
        showData()
        Timber.d("PeripheralDescriptor GOT  device: " + broadcastName + " mac " + macAddress + " and scan " + mScanRecords)
    }

    fun showData() {
        Timber.d("Dashboard Command show low %s", byteArrayToHex(mScanRecord))
    }

    fun showProgressData(){
        Timber.d("Dashboard progress %s", readProgress())
    }

    fun checkByteSet(){
        if( ((mScanRecord!!.get(NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE)).toInt() and 0xf) == 1){
            val byteValue = (mScanRecord!!.get(NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE + 1)).toInt() and 0x00.inv()
            Timber.d("Dashboard Command byte check progress %s", byteValue)
        }
    }

    /**
     * The low nibble of byte 8 acts as a flag and byte 9 holds the value. With 0x21 at byte 8,
     * 0x21 and 0xf is 1, so byte 9 is returned; any other nibble returns 0. Records shorter than
     * 10 bytes throw an index exception.
     */
    fun readProgress(): Int {
        var byteValue = 0
        if( ((mScanRecord.get(NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE)).toInt() and 0xf) == 1){
            byteValue = (mScanRecord.get(NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE + 1)).toInt() and 0x00.inv()
            Timber.d("Dashboard Command byte check progress %s", byteValue)
        }
        return byteValue
    }



    /**
     * Removes every occurrence of the prefix and parses the rest as decimal, e.g. "DEIP42" gives
     * 42. A null name, another prefix or a non-numeric rest logs an error and returns 0.
     */
    fun getKitId(): Int {
        var deviceId = 0
        if (broadcastName != null && broadcastName!!.startsWith(DEVICE_ID_PREFIX)) {
            try {
                deviceId = Integer.parseInt(broadcastName!!.replace(DEVICE_ID_PREFIX, ""))
            } catch (exception: Exception) {
                Timber.e(exception, "Unable to extract kit id from broad casted name [%s].", broadcastName)
            }
        } else {
            Timber.e("The broad casted named [%s] does not start with device prefix, cannot extract kit id from it."
                    , broadcastName)
        }

        return deviceId
    }


    override fun toString(): String {
        return String.format("%s (%s)", broadcastName, macAddress)
    }

    val platform: Platform
        get() = Platform.NGMM

    /**
     * Sorts strongest first, so -40 comes before -80.
     */
    class SignalStrengthComparator : Comparator<PeripheralDeviceDiscriptor> {
        override fun compare(first: PeripheralDeviceDiscriptor, second: PeripheralDeviceDiscriptor): Int {
            return Integer.valueOf(second.signalStrength).compareTo(first.signalStrength)
        }
    }


}
