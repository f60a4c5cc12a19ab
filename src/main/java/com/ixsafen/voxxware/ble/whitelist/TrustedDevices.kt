/*
 * Holds the trusted devices keyed by slot index, and is filled only through Builder. Builder.add
 * writes each device into a SparseArray and also appends it to fullCollection, which keeps every
 * added device. In the SparseArray, a later device with the same index replaces the earlier one.
 * Slot accessors wrap lookups in Guava Optional, with slot 1 as primary and slots 2 to 8 as the
 * named secondaries. build stores the instance in a companion field, so getFullList returns the
 * entries of the list built last, or an empty list before any build.
 */
package com.ixsafen.voxxware.ble.whitelist

import android.util.SparseArray
import com.google.common.base.Optional
import java.util.ArrayList

class TrustedDevices private constructor() {

    companion object {

        /** The list last built by a Builder, which getFullList reads. */
        private var mTrustedDevices = TrustedDevices()

        fun builder(): Builder {
            return Builder()
        }

        fun getFullList(): List<TrustedDevice> {
            val fullList = mutableListOf<TrustedDevice>()
            // SparseArray keeps its keys sorted, so the result comes out in ascending index order.
            for (i in 0 until mTrustedDevices.mValues.size()) {
                fullList.add(mTrustedDevices.mValues.get(mTrustedDevices.mValues.keyAt(i)))
            }
            return fullList
        }

        const val DEVICE_WHITELIST_SIZE = 16

        const val PRIMARY_INDEX = 0x01

        const val SECONDARY_ONE_INDEX = 0x02

        const val SECONDARY_TWO_INDEX = 0x03

        const val SECONDARY_THREE_INDEX = 0x04

        const val SECONDARY_FOUR_INDEX = 0x05

        const val SECONDARY_FIVE_INDEX = 0x06

        const val SECONDARY_SIX_INDEX = 0x07

        const val SECONDARY_SEVEN_INDEX = 0x08

    }

    private val mValues = SparseArray<TrustedDevice>()

    val fullCollection = ArrayList<TrustedDevice>()

    fun isEmpty() : Boolean {
        return mValues.size() <= 0
    }

    fun isFull() : Boolean {
        // Counts distinct indices rather than add calls, so 16 occupied slots make the list full.
        return mValues.size() >= DEVICE_WHITELIST_SIZE
    }

    fun size(): Int {
        return mValues.size()
    }

    val secondaryOne: Optional<TrustedDevice>
        get() = getTrustedDevice(SECONDARY_ONE_INDEX)

    val secondaryTwo: Optional<TrustedDevice>
        get() = getTrustedDevice(SECONDARY_TWO_INDEX)

    val secondaryThree: Optional<TrustedDevice>
        get() = getTrustedDevice(SECONDARY_THREE_INDEX)

    val secondaryFour: Optional<TrustedDevice>
        get() = getTrustedDevice(SECONDARY_FOUR_INDEX)

    val secondaryFive: Optional<TrustedDevice>
        get() = getTrustedDevice(SECONDARY_FIVE_INDEX)

    val secondarySix: Optional<TrustedDevice>
        get() = getTrustedDevice(SECONDARY_SIX_INDEX)

    val secondarySeven: Optional<TrustedDevice>
        get() = getTrustedDevice(SECONDARY_SEVEN_INDEX)

    val primary: Optional<TrustedDevice>
        get() = Optional.fromNullable(mValues.get(PRIMARY_INDEX))

    fun hasSecondaryDevices() : Boolean {
        // Only slots 2 to 8 are checked, so a device at slot 0 or at 9 to 16 does not count as a
        // secondary here.
        return secondaryOne.isPresent
                || secondaryTwo.isPresent
                || secondaryThree.isPresent
                || secondaryFour.isPresent
                || secondaryFive.isPresent
                || secondarySix.isPresent
                || secondarySeven.isPresent
    }

    fun hasPrimaryDevice() : Boolean {
        return primary.isPresent
    }

    val list: List<TrustedDevice>
        get() {
            // Builds a fresh list on each read, ordered by ascending index, so changing it does
            // not touch the stored entries.
            val list = mutableListOf<TrustedDevice>()
            for (i in 0 until mValues.size()) {
                list.add(mValues.get(mValues.keyAt(i)))
            }
            return list
        }

    private fun getTrustedDevice(index: Int): Optional<TrustedDevice> {
        return Optional.fromNullable(mValues.get(index))
    }

    override fun toString(): String {
        // The secondary field prints the whole SparseArray, and that includes the primary entry.
        return "{\n" +
                "  \"primary\": ${primary},\n" +
                "  \"secondary\": ${mValues}\n" +
                "}"
    }

    class Builder {

        private val mTrustedDevices: TrustedDevices

        init {
            mTrustedDevices = TrustedDevices()
        }

        fun add(trustedDevice: TrustedDevice): Builder {
            // An index that is already present is overwritten here, while the next line still
            // appends the device. As a result, fullCollection can hold more entries than size
            // reports.
            mTrustedDevices.mValues.put(trustedDevice.index, trustedDevice)
            mTrustedDevices.fullCollection.add(trustedDevice)
            return this
        }

        /**
         * The builder's own instance is returned, so later add calls still change the built
         * object. It also becomes the shared instance that getFullList reads.
         */
        fun build(): TrustedDevices {
            TrustedDevices.mTrustedDevices = mTrustedDevices
            return mTrustedDevices
        }
    }
}
