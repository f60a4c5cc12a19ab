/*
 * Exception with no fields and no message, so callers can tell it apart only by its type.
 */
package com.ixsafen.voxxware.directLink.api.exceptions

class NoFeaturesFoundException : Exception() {
}
