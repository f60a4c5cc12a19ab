package com.ixsafen.voxxware.enumerators

/**
 * Codes are grouped in bands: 4xx for authentication and VIN checks, 5xx for server and logging
 * authority, 600 for network, and 8xx for device, security and state machine errors.
 */
enum class DirectedErrorCodes(val code: Int){
    // AUTHENTICATION
    AUTHENTICATION_FAILURE(400),

    // VIN MISMATCH
    VIN_NOT_FOUND(430),
    FIRMWARE_DOES_NOT_MATCH(431),
    LATEST_ANALOG_FIRMWARE_NOT_FOUND(432),
    REMOTES_DO_NOT_MATCH(433),
    PREVIOUS_INSTALLATION_NOT_FOUND(434),
    BRANDS_DO_NOT_MATCH(435),

    // SERVER EXCEPTION
    SERVER_FAILURE(500),
    SERVER_ACCESS_DENIED(501),

    // LOGGING AUTHORITY
    SERVER_KEY2GO_FAILURE(510),
    SERVER_KEY2GO_INVALID_LOG(511),

    // NETWORK EXCEPTION
    NETWORK_CONNECTION_EXCEPTION(600),

    // XKL HEROES ERROR
    NGMM_DEVICE_MULTIPLE_CONNECTIONS_WITHIN_LIMIT(812),
    NGMM_DEVICE_INTERNAL_TIMEOUT(813),
    NGMM_DEVICE_STATE_MACHINE_EXCEPTION(820),
    SECURITY_CHALLENGE_RESPONSE_TIMEOUT(822),
    SECURITY_CHALLENGE_REQUEST_TIMEOUT(823),
    INSTALLER_NOT_ALLOWED(830),
    SECURITY_UNAUTHORIZED(831),

    // NGMM STATE MACHINE
    NGMM_STATE_MACHINE_TIMEOUT(832),
    NGMM_DEVICE_CONNECTION_TIMEOUT(840),

    // LOGGING
    KEY2GO_LOG_NOT_GENERATED(850),
    XKL_PACKET_ERROR(862),
    UNKNOWN(-1),
    ;

    companion object {
        /**
         * Each case repeats an entry's code by hand, so a new entry needs its own case here or
         * from() returns UNKNOWN for it. Any unlisted value, -1 included, gives UNKNOWN.
         */
        fun from(intValue: Int): DirectedErrorCodes = when(intValue) {
            400 -> AUTHENTICATION_FAILURE
            430 -> VIN_NOT_FOUND
            431 -> FIRMWARE_DOES_NOT_MATCH
            432 -> LATEST_ANALOG_FIRMWARE_NOT_FOUND
            433 -> REMOTES_DO_NOT_MATCH
            434 -> PREVIOUS_INSTALLATION_NOT_FOUND
            435 -> BRANDS_DO_NOT_MATCH
            500 -> SERVER_FAILURE
            501 -> SERVER_ACCESS_DENIED
            510 -> SERVER_KEY2GO_FAILURE
            511 -> SERVER_KEY2GO_INVALID_LOG
            600 -> NETWORK_CONNECTION_EXCEPTION
            812 -> NGMM_DEVICE_MULTIPLE_CONNECTIONS_WITHIN_LIMIT
            813 -> NGMM_DEVICE_INTERNAL_TIMEOUT
            820 -> NGMM_DEVICE_STATE_MACHINE_EXCEPTION
            822 -> SECURITY_CHALLENGE_RESPONSE_TIMEOUT
            823 -> SECURITY_CHALLENGE_REQUEST_TIMEOUT
            830 -> INSTALLER_NOT_ALLOWED
            831 -> SECURITY_UNAUTHORIZED
            832 -> NGMM_STATE_MACHINE_TIMEOUT
            840 -> NGMM_DEVICE_CONNECTION_TIMEOUT
            850 -> KEY2GO_LOG_NOT_GENERATED
            862 -> XKL_PACKET_ERROR
            else -> UNKNOWN
        }
    }
}
