/*
 * Mutable holder for an error's internal code and message.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.exception

class GetErrorResponse {
    var internalCode: String = ""
    var errorMessage: String = ""
}
