/*
 * Lets a whole ProductInfoResModel travel in an Android Parcel, together with its custom
 * properties and new firmware data. write and read walk the fields in the same order: image URL,
 * the property list, icon URL, the new firmware object, firmware status and description. Nested
 * objects go through their own wrappers' static write and read, passing the same
 * IdentityCollection. As a result, one instance referenced from several places is written once and
 * rebuilt as one object. Each top-level writeToParcel or CREATOR call starts a new collection.
 */
package com.ixsafen.voxxware.directLink.api.res

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ProductInfoResModel$$Parcelable`(private val parcel: ProductInfoResModel?): Parcelable, ParcelWrapper<ProductInfoResModel> {
    override fun getParcel() = parcel

    /**
     * Creating the collection here lets every nested write in this pass share one id space.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = Companion.write(this.parcel, parcel, flags, IdentityCollection())

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ProductInfoResModel$$Parcelable`> = object : Parcelable.Creator<`ProductInfoResModel$$Parcelable`> {
            override fun createFromParcel(`in`: Parcel): `ProductInfoResModel$$Parcelable` {
                return `ProductInfoResModel$$Parcelable`(read(`in`, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ProductInfoResModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }

        }

        @JvmStatic
        fun write( productInfoResModel: ProductInfoResModel?, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            var `__nextId`: Int
            // getKey returns -1 for an instance not yet written in this pass. Otherwise it returns
            // the id written earlier, and that id alone stands in for the object.
            val `__ixsaFenVoxxWareDirectLinkApiResProductInfoResModelParcelConverter`: Int = identity.getKey(productInfoResModel)
            if (`__ixsaFenVoxxWareDirectLinkApiResProductInfoResModelParcelConverter` != -1) {
                parcel.writeInt(`__ixsaFenVoxxWareDirectLinkApiResProductInfoResModelParcelConverter`)
            } else {
                `__nextId` = identity.put(productInfoResModel)
                parcel.writeInt(`__nextId`)
                // The values below are positional. read must take them back in exactly this order.
                parcel.writeString(productInfoResModel!!.productImageUrl)
                if (productInfoResModel.customProperties == null) {
                    // The size -1 marks a null list, so read can tell a null list from an empty
                    // one, which is written as 0.
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(productInfoResModel.customProperties.size)
                    for (`ixsaFenVoxxWareDirectLinkApiResProductInfoResModelInnerCustomPropertyParcelConverter` in productInfoResModel.customProperties) {
                        // Each entry shares this pass's collection, so an entry that appears twice
                        // is written once in full and then as its id.
                        `ProductInfoResModel$CustomProperty$$Parcelable`.write(`ixsaFenVoxxWareDirectLinkApiResProductInfoResModelInnerCustomPropertyParcelConverter`, parcel, flags, identity)
                    }

                }
                parcel.writeString(productInfoResModel.productIconUrl)
                // The firmware object sits between the icon URL and the firmware status. read
                // calls the matching read at the same point.
                `ProductInfoResModel$NewFirmwareResModel$$Parcelable`.write(productInfoResModel.newFirmware, parcel, flags, identity)
                parcel.writeString(productInfoResModel.firmwareStatus)
                parcel.writeString(productInfoResModel.productDescription)
            }
        }

        @JvmStatic
        fun read( parcel: Parcel, identity: IdentityCollection): ProductInfoResModel? {
            val `__nextId`: Int = parcel.readInt()
            // A known, unreserved id returns the shared instance, while a reserved id throws
            // because the object is still being built.
            if (identity.containsKey(__nextId)) {
                if (!identity.isReserved(__nextId)) {
                    return identity.get<Any?>(__nextId) as ProductInfoResModel?
                } else {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
            } else {
                // The bean is registered under the reserved slot before its fields are read, so
                // nested records that refer back to this id find it.
                val `__ixsaFenVoxxWareDirectLinkApiResProductInfoResModelReservation` = identity.reserve()
                val productInfoResModel = ProductInfoResModel()
                identity.put(`__ixsaFenVoxxWareDirectLinkApiResProductInfoResModelReservation`, productInfoResModel)
                productInfoResModel.productImageUrl = parcel.readString()
                val `__ixsaFenVoxxWareDirectLinkApiResProductInfoResModelInnerCustomPropertySize`: Int = parcel.readInt()
                val customProperties: ArrayList<ProductInfoResModel.CustomProperty?>?
                if (`__ixsaFenVoxxWareDirectLinkApiResProductInfoResModelInnerCustomPropertySize` < 0) {
                    customProperties = null
                } else {
                    customProperties = ArrayList(`__ixsaFenVoxxWareDirectLinkApiResProductInfoResModelInnerCustomPropertySize`)
                    // The range runs from 0 to size - 1. For example, a size of 3 reads three
                    // CustomProperty records, while a size of 0 gives an empty range and an empty
                    // list.
                    for (__ixsaFenVoxxWareDirectLinkApiResProductInfoResModelInnerCustomPropertyIndex in 0..__ixsaFenVoxxWareDirectLinkApiResProductInfoResModelInnerCustomPropertySize - 1) {
                        customProperties.add(`ProductInfoResModel$CustomProperty$$Parcelable`.read(parcel, identity))
                    }

                }
                productInfoResModel.customProperties = customProperties as List<ProductInfoResModel.CustomProperty>
                productInfoResModel.productIconUrl = parcel.readString()
                // The nested read consumes its own id and fields, so it must run after the icon
                // URL and before the status string.
                productInfoResModel.newFirmware = `ProductInfoResModel$NewFirmwareResModel$$Parcelable`.read(parcel, identity)
                // The !! makes the read throw if the parcel holds null for firmwareStatus or
                // productDescription.
                productInfoResModel.firmwareStatus = parcel.readString()!!
                productInfoResModel.productDescription = parcel.readString()!!
                // Stores the result under the id write assigned, so later back-references in the
                // same read resolve to this object.
                identity.put(__nextId, productInfoResModel)
                return productInfoResModel
            }
        }
    }

}
