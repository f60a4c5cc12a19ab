/*
 * Reads typed settings out of an NVFS dump, and keeps no state between calls. Each extractor
 * except extractKitId first checks hasVariable and returns a default when the variable is missing.
 * The defaults are NOT_SET, Platform.DEFAULT, an empty BleCard or an empty array. The !! after
 * getVariableByte relies on that prior presence check.
 */
package com.ixsafen.voxxware.ble.useCase

import com.google.common.base.Charsets
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.ngmm.KitId
import com.ixsafen.voxxware.ble.ngmm.ProductBrand
import com.ixsafen.voxxware.ble.ngmm.SystemType
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult
import com.ixsafen.voxxware.ble.nvfs.NvfsVariable
import com.ixsafen.voxxware.directLink.data.database.models.BleCard
import com.ixsafen.voxxware.directLink.enums.Platform

class CoreUseCase {
    /**
     * Unlike the other extractors, this one does not check hasVariable for MODULE_ID before
     * reading it.
     */
    fun extractKitId(dumpResult: NvfsDumpResult): KitId = KitId.of(NvfsVariable.extractKitId(dumpResult.getVariableAsString(NvfsVariable.MODULE_ID)))

    fun extractTempSenseVariable(dumpResult: NvfsDumpResult?): ByteArray {
        // A null dump is accepted here and gives the same empty array as a missing variable.
        return if (dumpResult == null || !dumpResult.hasVariable(NvfsVariable.TEMPSENS))
            ByteArray(0)
        else dumpResult.getVariableByte(NvfsVariable.TEMPSENS)!!
    }

    /**
     * Only the presence of XPRESSKIT_ID counts, and its value is never read.
     */
    fun extractHasPreviousInstallation(dumpResult: NvfsDumpResult): Boolean =
        dumpResult.hasVariable(NvfsVariable.XPRESSKIT_ID)

    fun extractBrand(result: NvfsDumpResult): ProductBrand {
        return if (!result.hasVariable(NvfsVariable.BRAND))
            ProductBrand.NOT_SET
        else
        {
            val brand = result.getVariableByte(NvfsVariable.BRAND)!!
            // Spreads every BRAND byte into Bytes.asInt, so the whole stored value, not just its
            // first byte, forms the number passed to ProductBrand.of.
            ProductBrand.of(Bytes.asInt(*brand))
        }

    }

    fun extractSystemType(result: NvfsDumpResult):SystemType =
        if (!result.hasVariable(NvfsVariable.SYSTEM_TYPE))
            SystemType.NOT_SET
        else {
            val systemType = result.getVariableByte(NvfsVariable.SYSTEM_TYPE)
            // Only the first byte is used; a present but empty value falls back to NOT_SET like a
            // missing one.
            if(systemType!!.isNotEmpty()) SystemType.fromValue(systemType[0])
            else SystemType.NOT_SET
        }


    fun extractBleCard(result: NvfsDumpResult): BleCard {
        return if (!result.hasVariable(NvfsVariable.BLE_INFO))
            BleCard()
        else BleCard.from(result.getVariableByte(NvfsVariable.BLE_INFO)!!)
    }

    fun extractPlatform(result: NvfsDumpResult): Platform {
        return if (!result.hasVariable(NvfsVariable.PLATFORM))
            Platform.DEFAULT
        else Platform.fromName(String(result.getVariableByte(NvfsVariable.PLATFORM)!!, Charsets.US_ASCII))
    }
}
