/*
 * Lists five interface kinds, with UNKNOWN as a catch-all.
 */
package com.ixsafen.voxxware.enumerators

enum class InterfaceType {
    ESP2,
    D2D,
    DS4,
    PAGER,
    UNKNOWN
}
