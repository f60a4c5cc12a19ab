package com.ixsafen.voxxware.truckHeroInstaller.dl_api.exception

/**
 * Code "7" with message "Failed" gives the message "Failed (7)".
 */
class DTApiException(var code: String, message: String) : Exception("$message ($code)")
