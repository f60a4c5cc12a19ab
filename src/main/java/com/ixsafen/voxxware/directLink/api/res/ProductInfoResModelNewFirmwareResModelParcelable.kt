/*
 * Lets a NewFirmwareResModel travel in an Android Parcel. The same id scheme is used as for
 * CustomProperty: an int id first, then, on the first appearance only, eleven values in a fixed
 * order. The ProductInfoResModel wrapper calls the static write and read with its own
 * IdentityCollection. writeToParcel and CREATOR each begin a fresh collection when this object is
 * parcelled alone. Reordering any line in write requires the same change in read, because the
 * parcel carries values by position, not by name.
 */
package com.ixsafen.voxxware.directLink.api.res

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ProductInfoResModel$NewFirmwareResModel$$Parcelable`(private val parcel: ProductInfoResModel.NewFirmwareResModel?): Parcelable, ParcelWrapper<ProductInfoResModel.NewFirmwareResModel> {
    override fun getParcel() = parcel

    /**
     * The collection created here lives only for this call, so instance sharing is tracked only
     * within one parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = Companion.write(this.parcel, parcel, flags, IdentityCollection())

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ProductInfoResModel$NewFirmwareResModel$$Parcelable`> = object : Parcelable.Creator<`ProductInfoResModel$NewFirmwareResModel$$Parcelable`> {
            override fun createFromParcel(`in`: Parcel): `ProductInfoResModel$NewFirmwareResModel$$Parcelable` {
                // Reading uses a new collection whose ids fill up in the same sequence the writer
                // used, so back-references resolve to the objects built earlier in this read.
                return `ProductInfoResModel$NewFirmwareResModel$$Parcelable`(read(`in`, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ProductInfoResModel$NewFirmwareResModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }

        }

        @JvmStatic
        fun write( productInfoResModelNewFirmwareResModel: ProductInfoResModel.NewFirmwareResModel?, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            val `__nextId`: Int
            // Returns -1 when this instance has not been written in the current pass; any other
            // value is its earlier id.
            val `__ixsaFenVoxxWareDirectLinkApiResProductInfoResModelInnerNewFirmwareResModelParcelConverter` = identity.getKey(productInfoResModelNewFirmwareResModel)
            if (`__ixsaFenVoxxWareDirectLinkApiResProductInfoResModelInnerNewFirmwareResModelParcelConverter` != -1) {
                // Repeats write only the id, so the reader can return the object it already
                // rebuilt.
                parcel.writeInt(`__ixsaFenVoxxWareDirectLinkApiResProductInfoResModelInnerNewFirmwareResModelParcelConverter`)
            } else {
                `__nextId` = identity.put(productInfoResModelNewFirmwareResModel)
                parcel.writeInt(`__nextId`)
                // The order is content, release notes, download link, file name, directory, name,
                // version, title, mandatory flag, signature link, decode flag. read follows it
                // exactly.
                parcel.writeString(productInfoResModelNewFirmwareResModel!!.updateConfirmationMessageContent)
                parcel.writeString(productInfoResModelNewFirmwareResModel.releaseNotes)
                parcel.writeString(productInfoResModelNewFirmwareResModel.downloadLink)
                parcel.writeString(productInfoResModelNewFirmwareResModel.firmwareDestinationFilename)
                parcel.writeString(productInfoResModelNewFirmwareResModel.firmwareDestinationDirectory)
                parcel.writeString(productInfoResModelNewFirmwareResModel.firmwareName)
                parcel.writeString(productInfoResModelNewFirmwareResModel.firmwareVersion)
                parcel.writeString(productInfoResModelNewFirmwareResModel.updateConfirmationMessageTitle)
                // Parcel has no boolean writer here, so the flag is stored as an int: true becomes
                // 1 and false becomes 0.
                parcel.writeInt(if (productInfoResModelNewFirmwareResModel.mandatoryUpdate) 1 else 0)
                parcel.writeString(productInfoResModelNewFirmwareResModel.firmwareSignatureDownloadLink)
                parcel.writeInt(if (productInfoResModelNewFirmwareResModel.decodeFirmwarePathFromFile) 1 else 0)
            }
        }

        @JvmStatic
        fun read( parcel: Parcel, identity: IdentityCollection): ProductInfoResModel.NewFirmwareResModel? {
            val `__nextId`: Int = parcel.readInt()
            // A known, unreserved id returns the shared instance. A reserved id means the object
            // is still under construction, and the read throws.
            if (identity.containsKey(__nextId)) {
                if (!identity.isReserved(__nextId)) {
                    return identity.get<Any?>(__nextId) as ProductInfoResModel.NewFirmwareResModel?
                } else {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
            } else {
                // The empty bean takes the reserved slot before any field is read, so a nested
                // reference to the same id finds this instance.
                val `__ixsaFenVoxxWareDirectLinkApiResProductInfoResModelInnerNewFirmwareResModelReservation` = identity.reserve()
                val productInfoResModelNewFirmwareResModel = ProductInfoResModel.NewFirmwareResModel()
                identity.put(`__ixsaFenVoxxWareDirectLinkApiResProductInfoResModelInnerNewFirmwareResModelReservation`, productInfoResModelNewFirmwareResModel)
                // Properties typed String? accept null directly. The String properties use !!, so
                // the read throws if the parcel holds null in their positions.
                productInfoResModelNewFirmwareResModel.updateConfirmationMessageContent = parcel.readString()
                productInfoResModelNewFirmwareResModel.releaseNotes = parcel.readString()!!
                productInfoResModelNewFirmwareResModel.downloadLink = parcel.readString()!!
                productInfoResModelNewFirmwareResModel.firmwareDestinationFilename = parcel.readString()
                productInfoResModelNewFirmwareResModel.firmwareDestinationDirectory = parcel.readString()
                productInfoResModelNewFirmwareResModel.firmwareName = parcel.readString()!!
                productInfoResModelNewFirmwareResModel.firmwareVersion = parcel.readString()!!
                productInfoResModelNewFirmwareResModel.updateConfirmationMessageTitle = parcel.readString()
                // Any int other than 1 reads as false. For example, a written 1 restores true,
                // while 0 restores false.
                productInfoResModelNewFirmwareResModel.mandatoryUpdate = parcel.readInt() == 1
                productInfoResModelNewFirmwareResModel.firmwareSignatureDownloadLink = parcel.readString()
                productInfoResModelNewFirmwareResModel.decodeFirmwarePathFromFile = parcel.readInt() == 1
                // Files the object under the id from the parcel, matching the id write assigned to
                // it.
                identity.put(__nextId, productInfoResModelNewFirmwareResModel)
                return productInfoResModelNewFirmwareResModel
            }
        }
    }
}
