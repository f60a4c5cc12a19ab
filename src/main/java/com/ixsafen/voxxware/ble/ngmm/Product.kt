/*
 * Describes a product by id, name, title, hardware platform and line id; both predefined products
 * share line id 78.
 */
package com.ixsafen.voxxware.ble.ngmm

/**
 * Identifies a particular product.
 */
class Product(val id: Int,
                 val name: String,
                 val title: String,
                 var platform: Platform,
                 val lineId: Int) {


    companion object {

        val DBALL2 = Product(553, "DBALL2", "DBALL2", Platform.DBALL2, 78)
        @JvmField
        val DS4P = Product(592, "DS4+", "DS4+", Platform.NGMM, 78)
    }
}
