package com.ixsafen.voxxware.truckHeroInstaller.dl_api.exception

/**
 * Code "12" with message "Failed" gives the message "Failed 12": the screens read the code from
 * the message's last two characters.
 */
class DTApiException(var code: String, message: String) : Exception("$message $code")
