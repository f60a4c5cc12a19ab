/*
 * Gives trust entries their own property-item type without adding any fields.
 */
package com.ixsafen.voxxware.ble.models.res

class NvfsTrustResItem : ResPropertyItem()
