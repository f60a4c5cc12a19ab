/*
 * Exception holding a string error code, such as an HTTP status, beside its message.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.exception

class ApiException(var code: String, message: String) : Exception(message)
