/*
 * Lets a CustomProperty travel in an Android Parcel. Parceler's IdentityCollection records each
 * instance once per write or read pass. writeToParcel and CREATOR each start a new collection. The
 * static write and read take a collection as an argument, so the ProductInfoResModel wrapper can
 * share its own collection for every list entry. Each record is an int id. The first time an
 * instance appears, the id is followed by propertyName, valueType and value as strings. read must
 * consume them in that same order.
 */
package com.ixsafen.voxxware.directLink.api.res

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ProductInfoResModel$CustomProperty$$Parcelable`(private val parcel: ProductInfoResModel.CustomProperty?): Parcelable, ParcelWrapper<ProductInfoResModel.CustomProperty> {
    override fun getParcel() = parcel

    /**
     * Each top-level write starts a fresh collection, so ids count only within this one parcel
     * write.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = Companion.write(this.parcel, parcel, flags, IdentityCollection())

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ProductInfoResModel$CustomProperty$$Parcelable`> = object : Parcelable.Creator<`ProductInfoResModel$CustomProperty$$Parcelable`> {
            override fun createFromParcel(`in`: Parcel): `ProductInfoResModel$CustomProperty$$Parcelable` {
                // The collection used here is separate from the one used for writing. Ids line up
                // because read registers objects in the same order that write assigned them.
                return `ProductInfoResModel$CustomProperty$$Parcelable`(read(`in`, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ProductInfoResModel$CustomProperty$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write( productInfoResModelCustomProperty: ProductInfoResModel.CustomProperty?, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            val `__nextId`: Int
            // getKey gives the id already assigned to this exact instance in the current pass, or
            // -1 if the instance has not yet been written.
            val `__ixsaFenVoxxWareDirectLinkApiResProductInfoResModelInnerCustomPropertyParcelConverter` = identity.getKey(productInfoResModelCustomProperty)
            if (`__ixsaFenVoxxWareDirectLinkApiResProductInfoResModelInnerCustomPropertyParcelConverter` != -1) {
                // A repeated instance is written as its id alone, so the reader can return the
                // object it already built for that id.
                parcel.writeInt(`__ixsaFenVoxxWareDirectLinkApiResProductInfoResModelInnerCustomPropertyParcelConverter`)
            } else {
                // put assigns the next id. The three strings must keep this order, because read
                // takes them back positionally.
                `__nextId` = identity.put(productInfoResModelCustomProperty)
                parcel.writeInt(`__nextId`)
                parcel.writeString(productInfoResModelCustomProperty!!.propertyName)
                parcel.writeString(productInfoResModelCustomProperty.valueType)
                parcel.writeString(productInfoResModelCustomProperty.value)
            }
        }

        @JvmStatic
        fun read( parcel: Parcel, identity: IdentityCollection): ProductInfoResModel.CustomProperty? {
            val `__nextId`: Int = parcel.readInt()
            // A known id is a back-reference. A reserved id belongs to an object still being
            // built, and that case throws instead of returning a half-filled instance.
            if (identity.containsKey(__nextId)) {
                if (!identity.isReserved(__nextId)) {
                    return identity.get<Any?>(__nextId) as ProductInfoResModel.CustomProperty?
                } else {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
            } else {
                // Reserving the slot and filling it with the empty object before reading any
                // fields means a nested reference to this id resolves to this instance.
                val `__ixsaFenVoxxWareDirectLinkApiResProductInfoResModelInnerCustomPropertyReservation` = identity.reserve()
                val productInfoResModelCustomProperty = ProductInfoResModel.CustomProperty()
                identity.put(`__ixsaFenVoxxWareDirectLinkApiResProductInfoResModelInnerCustomPropertyReservation`, productInfoResModelCustomProperty)
                // The non-null assertions make the read fail if the parcel holds a null string in
                // any of these three positions.
                productInfoResModelCustomProperty.propertyName = parcel.readString()!!
                productInfoResModelCustomProperty.valueType = parcel.readString()!!
                productInfoResModelCustomProperty.value = parcel.readString()!!
                // Stores the object under the id read from the parcel. Any later record carrying
                // that id returns this same instance.
                identity.put(__nextId, productInfoResModelCustomProperty)
                return productInfoResModelCustomProperty
            }
        }
    }
}
