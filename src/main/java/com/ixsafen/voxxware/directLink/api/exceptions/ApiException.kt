/*
 * Exception carrying a caller-supplied string error code alongside its message text.
 */
package com.ixsafen.voxxware.directLink.api.exceptions

class ApiException(var code: String, message: String) : Exception(message) {
}
