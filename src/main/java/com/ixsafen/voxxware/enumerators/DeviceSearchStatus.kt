/*
 * Lists the states a device search can report, including installer denial.
 */
package com.ixsafen.voxxware.enumerators

enum class DeviceSearchStatus {
    CONNECTING,
    LOADING,
    ERROR,
    FINISHED,
    INSTALLER_DENIED,
}
