/*
 * A plain unchecked exception that carries only a message string.
 */
package com.ixsafen.voxxware.ble.exceptions

class InvalidResponseException(message: String) : RuntimeException(message)
