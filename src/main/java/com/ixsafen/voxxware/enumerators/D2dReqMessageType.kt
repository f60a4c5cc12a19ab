package com.ixsafen.voxxware.enumerators

import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessageType

/**
 * id is the frame code; messageByteCount is 1 for every request except REQ_DTC_CODE and
 * REQ_CLR_DTC, which count 2.
 */
enum class D2dReqMessageType(id: Int, override val messageByteCount: Int) : D2DMessageType {

    REQ_INPUT_STATUS(0x01, 1),          // Digital and analog input statuses request frame
    REQ_SENS_TEMP(0x02, 1),             // Sensor external temperature request frame
    REQ_DTC_CODE(0x03, 2),              // Diagnostic Trouble Code (DTC) request frame
    REQ_DTC(0x04, 1),                   // DTC (WSS, APS, CCM)
    REQ_ENG_TEMP(0x05, 1),              // Engine temperature request frame
    REQ_CLR_DTC(0x06, 2),               // DTC clear request frame.
    REQ_FUEL_LEVEL(0x07, 1),            // Fuel Level
    REQ_ODO(0x0A, 1),                   // Odometer distance
    REQ_BAT_VOLT(0x0B, 1),              // Main battery voltage
    REQ_RPM(0x0C, 1),                   // RPM request frame
    REQ_SPEED(0x0D, 1),                 // Vehicle speed request frame
    REQ_TPMS(0x0E, 1),                  // Tire Pressure Monitoring System, Tire pressure (PSI) and status request frame
    REQ_INT_TEMP(0x0F, 1),              // Onboard temperature request frame

    /**
     * The VIN comes in six frames; each reply SET_VIN_n has the request id plus 0x10, e.g. 0x13
     * gives SET_VIN_3 at 0x23.
     */
    REQ_VIN_1(0x11, 1),                 // VIN request frames
    REQ_VIN_2(0x12, 1),                 // VIN request frames
    REQ_VIN_3(0x13, 1),                 // VIN request frames
    REQ_VIN_4(0x14, 1),                 // VIN request frames
    REQ_VIN_5(0x15, 1),                 // VIN request frames
    REQ_VIN_6(0x16, 1),                 // VIN request frames

    // BLOCK PROTOCOL MESSAGES
    REQ_PROTOCOL_VER(0x49, 1),          // Protocol version (Read only). Frame Byte 2: Protocol version (e.g. 0x06 = 6.x)
    REQ_MODULE_INFO(0x50, 1),           // Module information request
    REQ_EXTENDED_STATUS_SUPPORT(0x56, 1), // Extended status support - used to request current status support data (device specific - see SET_EXTENDED_STATUS_SUPPORT for platform specific)
    REQ_RUNTIME(0x59, 1),               // Device runtime in seconds (min 0; no max)
    REQ_AUTH_CHALLENGE(0x60, 1),        // Authentication challenge
    REQ_2WAY_STATUS(0x7E, 1),           // Two-way status
    REQ_EXTENDED_STATUS(0x7F, 1),       // Extended status messages - used to request current status data (device specific - see SET_EXTENDED_STATUS for platform specific)
    REQ_EXTENDED_STATUS_SUPPORT_SYNC(0x80, 1), // Used to refresh status support data response

    ;

    override val id: Byte = id.toByte()
}
