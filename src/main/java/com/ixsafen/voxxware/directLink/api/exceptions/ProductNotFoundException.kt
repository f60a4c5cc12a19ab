/*
 * Exception holding the product string that was sought, with no message set.
 */
package com.ixsafen.voxxware.directLink.api.exceptions

class ProductNotFoundException(var product: String) : Exception() {
}
