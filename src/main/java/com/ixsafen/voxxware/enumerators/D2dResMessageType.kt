package com.ixsafen.voxxware.enumerators

import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessageType

/**
 * Entries are not in id order, so search the whole list for a clashing id before adding one.
 */
enum class D2dResMessageType(id: Int, override val messageByteCount: Int) : D2DMessageType {

    // Response messages
    SET_2WAY_STATUS(0xD0, 5),           // Two-way status
    SET_AUTH_RESPONSE(0xE0, 5),         // Authentication response
    SET_BAT_VOLT(0x3B, 2),              // Main battery voltage
    SET_CLR_DTC(0x36, 2),               // DTC clear response frame.
    SET_DTC(0x34, 2),                   // Diagnostic Trouble Code (DTC) response frame (WSS, APS, CCM)
    SET_DTC_CODE(0x35, 3),              // Diagnostic Trouble Code (DTC) response frame
    SET_ENG_TEMP(0xF5, 2),              // Engine temperature response frame
    SET_EXTENDED_STATUS(0x75, 4),       // Extended status messages - used to provide device specific status data (device specific - see REQ_EXTENDED_STATUS)
    SET_EXTENDED_STATUS_SUPPORT(0x57, 4), // Extended status support - used to advertise which device specific status data is supported (device specific - see REQ_EXTENDED_STATUS_SUPPORT)
    SET_FUEL_LEVEL(0x37, 2),            // Fuel Level
    SET_FW_ID(0x53, 3),                 // Firmware identifier Frame Byte [2..3] ASCII representation (e.g. 0xf4b8)
    SET_FW_VERSION(0x55, 3),            // Firmware version Frame Byte [2..3] ASCII representation (e.g. 8040)
    SET_HW_VERSION(0x52, 3),            // Hardware version Frame Byte [2..3] ASCII representation (e.g. 48A1)
    SET_INT_TEMP(0xF0, 2),              // Onboard temperature response frame
    SET_ODO(0x3A, 4),                   // Odometer distance
    SET_PLATFORM_ID(0x51, 3),           // Platform identifier Frame Byte [2..3] (e.g. 0x6C20)
    SET_PROTOCOL_VER(0x4A, 3),          // Protocol version (Read only). Frame Byte 2: Protocol version (e.g. 0x06 = 6.x)
    /**
     * Runtime is MSB*256 + LSB, e.g. bytes 0x0E and 0x10 give 14*256 + 16 = 3600 seconds.
     */
    SET_RUNTIME(0x5A, 3),               // Device runtime in seconds MSB [2] first and Device runtime in seconds LSB [3] (e.g. first + last bytes = 3600 seconds)
    SET_RPM(0xF3, 3),                   // RPM response frame
    SET_SPEED(0xFA, 2),                 // Vehicle speed response frame
    SET_STATUS(0xFE, 3),                // Device status response frame
    SET_TPMS(0x3E, 2),                  // Tire Pressure Monitoring System, Tire pressure (PSI) and status response frame
    SET_SENS_TEMP(0xF6, 2),             // Sensor external temperature response frame

    /**
     * SET_VIN_1 counts one byte fewer than SET_VIN_2 to SET_VIN_6, so VIN frames are not all the
     * same size.
     */
    SET_VIN_1(0x21, 3),                 // VIN response frames
    SET_VIN_2(0x22, 4),                 // VIN response frames
    SET_VIN_3(0x23, 4),                 // VIN response frames
    SET_VIN_4(0x24, 4),                 // VIN response frames
    SET_VIN_5(0x25, 4),                 // VIN response frames
    SET_VIN_6(0x26, 4),                 // VIN response frames

    ;

    override val id: Byte = id.toByte()

    companion object {
        fun fromId(id: Byte): D2dResMessageType? = values().firstOrNull { it.id == id }
    }
}
