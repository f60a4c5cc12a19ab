/*
 * Gives names to the numeric packet type codes and turns a received code back into its named
 * entry. Every entry stores its code twice, in value and in mValue. Once, before forValue's first
 * lookup, the companion walks all entries in declaration order and files each one in a SparseArray
 * under its mValue. forValue then reads that table and falls back to PACKET_UNKNOWN. Several
 * entries share a code, so the table holds one entry per code, and declaration order decides which
 * one.
 */
package com.ixsafen.voxxware.enumerators

import android.util.SparseArray

enum class PacketTypeEnum
/**
 * Private, so the only instances are the entries listed below; each entry's number in parentheses
 * becomes value.
 */
private constructor(
    val value: Int
) {
    // Codes are loosely grouped by their upper byte; for example, 0x01xx holds the D2D requests
    // and 0x0axx holds the PRG1000 and OBD_APP entries. Uniqueness is not enforced. A new entry
    // that reuses a code takes that code over in forValue if it is declared after the existing
    // entry, and forValue never returns it if it is declared before.
    PING
        (0),
    GENERAL_XK_TO_IOS_ACK
        (1),

    IOS_TO_D2D_ENTRY
        (0x0100),
    D2D_POWER_RESET_REQUEST
        (0x0101),  /* ios to d2d */
    D2D_OPEN
        (0x0102),  /* ios to d2d */
    D2D_CLOSE
        (0x0103),  /* ios to d2d */
    D2D_FORWARD
        (0x0104),  /* ios to d2d */
    D2D_PACKET_ADD_TO_BUFFER
        (0x0105),  /* ios to d2d */
    D2D_PACKET_BUFFER_SEND
        (0x0106),  /* ios to d2d */
    D2D_PACKET_BUFFER_CLEAR
        (0x0107),  /* ios to d2d */
    D2D_SET_BAUD
        (0x0108),  /* ios to d2d */
    D2D_FLASH_ENTER_REQUEST
        (0x0109),
    D2D_BRIDGE_ENABLE_DISABLE
        (0x0110),

    D2D_TO_IOS_ENTRY
        (0x0200),
    D2D_RECEIVE
        (0x0201),  /* d2d to ios */
    D2D_POWER_RESET_COMPLETE
        (0x0202),  /* d2d to ios */
    D2D_OPEN_AKN
        (0x0203),  /* d2d to ios */
    D2D_CLOSE_AKN
        (0x0204),  /* d2d to ios */
    D2D_POWER_RESET_AKN
        (0x0205),  /* d2d to ios */
    D2D_FORWARD_AKN
        (0x0206),  /* d2d to ios */
    D2D_PACKET_ADDED_TO_BUFFER_AKN
        (0x0207),  /* d2d to ios */
    D2D_PACKET_BUFFER_SEND_AKN
        (0x0208),  /* d2d to ios */
    D2D_PACKET_BUFFER_CLEAR_AKN
        (0x0209),  /* d2d to ios */
    D2D_SET_BAUD_AKN
        (0x020A),  /* d2d to ios */
    D2D_FLASH_ENTER_ACK
        (0x020B),  /* flashing or bootloading acknowledgement */
    D2D_BRIDGE_ENABLE_AKN
        (0x020C),
    D2D_BRIDGE_DISABLE_AKN
        (0x020D),

    MP_FORWARD
        (0x230),    /* module pass */
    MP_RESPONSE
        (0x0231),

    CAN_TO_IOS_ENTRY
        (0x0300),   /*CAN ENTRY POINT*/
    CAN_AUTOBAUD_COMPLETE
        (0x0301),   /*CAN*/
    CAN_AUTOBAUD_PROGRESS
        (0x0302),   /*CAN*/
    CAN_UPDATED_MSG_LIST
        (0x0303),   /*CAN*/
    CAN_DATA_FOR_ID
        (0x0304),   /*CAN*/
    CAN_AUTOBAUD_OPEN_AKN
        (0x0305),   /*CAN*/
    CAN_AUTOBAUD_CLOSE_AKN
        (0x0306),   /*CAN*/
    CAN_SUCCESSFULLY_NORMAL_OPEN_AKN
        (0x0307),   /*CAN*/
    CAN_SUCCESSFULLY_NORMAL_CLOSE_AKN
        (0x0308),   /*CAN*/
    CAN_HW_FILTER_LIST_DISABLE_AKN
        (0x0309),   /*CAN*/
    CAN_HW_FILTER_LIST_ENABLE_AKN
        (0x030A),   /*CAN*/
    CAN_CLEAR_ID_LIST_AKN
        (0x030B),   /*CAN*/
    CAN_DISABLE_LOG_FOR_ID_AKN
        (0x030C),   /*CAN*/
    CAN_ENABLE_LOG_FOR_ID_AKN
        (0x030D),   /*CAN*/
    CAN_CAPABILITIES_AKN
        (0x030E),   /*CAN*/
    RESET_CPU_DONE
        (0x030F),   /*CAN*/
    GET_FW_INFO_AKN
        (0x0310),   /*CAN*/
    GO_TO_BOOT_MODE_AKN
        (0x0311),   /*CAN*/
    INTO_BOOT_MODE_AKN
        (0x0312),   /*CAN*/
    CAN_ENABLE_TRACE_ACK
        (0x0313),   /*CAN*/
    CAN_SUCCESSFULLY_ENABLED_TRACE
        (0x0314),   /*CAN*/
    CAN_TRACE_NEVER_ENABLE
        (0x0315),   /*CAN*/
    CAN_TRACE_WAS_ENABLE
        (0x0316),   /*CAN*/
    CAN_DATA_FOR_ID_OPTIMISED
        (0x0317),   /*CAN*/
    REQUEST_MEMORY_STATUS_AKN
        (0x0318),   /*CAN*/
    BANDWIDTH_THROUGHPUT
        (0x0319),   /*CAN*/
    CAN_APP_ACK_PER_TX_STARTED
        (0x031A),   /*CAN*/
    CAN_APP_ACK_PER_TX_STOPPED
        (0x031B),   /*CAN*/
    CAN_APP_ACK_PER_TX_COMPLETED
        (0x031C),   /*CAN*/
    CAN_DATA_FOR_ID_OPTIMISED_STOP
        (0x031D),   /*CAN*/

    IOS_TO_CAN_ENTRY
        (0x0400),   /*IOS ENTRY POINT*/
    CAN_AUTOBAUD_OPEN
        (0x0401),   /*IOS*/
    CAN_AUTOBAUD_CLOSE
        (0x0402),   /*IOS*/
    CAN_NORMAL_OPEN
        (0x0403),   /*IOS*/
    CAN_NORMAL_CLOSE
        (0x0404),   /*IOS*/
    CAN_HW_FILTER_LIST_DISABLE
        (0x0405),   /*IOS*/
    CAN_HW_FILTER_LIST_ENABLE
        (0x0406),   /*IOS*/
    CAN_CLEAR_ID_LIST
        (0x0407),   /*IOS*/
    CAN_GET_ID_LIST
        (0x0408),   /*IOS*/
    CAN_DISABLE_LOG_FOR_ID
        (0x0409),   /*IOS*/
    CAN_ENABLE_LOG_FOR_ID
        (0x040A),   /*IOS*/
    CAN_CAPABILITIES
        (0x040B),   /*IOS*/
    RESET_CPU_REQUEST
        (0x040C),   /*IOS*/
    GET_FW_INFO
        (0x040D),   /*IOS*/
    GO_TO_BOOT_MODE
        (0x040E),   /*IOS*/
    CAN_ENABLE_TRACE
        (0x040F),   /*IOS*/
    CAN_GET_TRACE_STATUS
        (0x0410),   /*IOS*/
    STRESS_TEST_REQUEST
        (0x0411),   /*IOS*/
    REQUEST_MEMORY_STATUS
        (0x0412),   /*IOS*/
    CAN_APP_PER_TX_START
        (0x0413),   /*IOS*/
    CAN_APP_PER_TX_STOP
        (0x0414),   /*IOS*/

    BT_TO_IOS_ENTRY
        (0x0500),
    BT_TX_BUFFER_EMPTY
        (0x0501),
    BT_CSR_LPC_RESET_DONE
        (0x0502),
    BT_CSR_BAUD
        (0x0503),
    STRESS_TEST_PACKET
        (0x0504),

    FLASH_MORE_DATA_DONE_ACK
        (0x05a0),   /*IOS ENTRY*/

    IOS_TO_FLASH_ENTRY
        (0x0600),
    FLASH_OPEN
        (0x0601),  /* ios to flash */
    FLASH_NVFS_RD
        (0x0602),   /*IOS*/
    FLASH_NVFS_WR
        (0x0603),   /*IOS*/
    FLASH_NVFS_DEL
        (0x0604),   /*IOS*/
    FLASH_EXECUTE
        (0x0605),
    FLASH_SUPPLY_MORE_DATA
        (0x0606),
    FLASH_SUPPLY_MORE_DATA_CONFIRMATION
        (0x0607),

    FLASH_TO_IOS
        (0x0608),  /* flash to ios */
    FLASH_OPEN_AKN
        (0x0609),   /*IOS*/
    FLASH_HARDWARE_ATTACHED
        (0x060A),
    FLASH_HARDWARE_DETACHED
        (0x060B),
    FLASH_DUMP_BEGIN
        (0x060C),
    FLASH_DUMP_PROGRESS
        (0x060D),
    FLASH_DUMP_COMPLETE
        (0x060E),

    FLASH_NVFS_RD_AKN
        (0x060F),   /*IOS*/
    FLASH_ENTRY_NVFS_RD_COMPLETE
        (0x0610),   /*FLASH ENTRY POINT*/
    FLASH_ENTRY_NVFS_RD_ERROR
        (0x0611),   /*FLASH ENTRY POINT*/
    FLASH_NVFS_WR_AKN
        (0x0612),   /*IOS*/
    FLASH_ENTRY_NVFS_WR_COMPLETE
        (0x0613),   /*FLASH ENTRY POINT*/
    FLASH_ENTRY_NVFS_WR_ERROR
        (0x0614),   /*FLASH ENTRY POINT*/
    FLASH_NVFS_DEL_AKN
        (0x0615),   /*IOS*/
    FLASH_ENTRY_NVFS_DEL_COMPLETE
        (0x0616),   /*FLASH ENTRY POINT*/
    FLASH_ENTRY_NVFS_DEL_ERROR
        (0x0617),   /*FLASH ENTRY POINT*/
    FLASH_REQUEST_MORE_DATA
        (0x0618),   /* FLASH more data request */
    FLASH_BOOT_FLASHING_COMPLETE
        (0x0619),   /* FLASH flashing completed */
    FLASH_NVFS_AUTHSIG
        (0x061A),   /* write request */
    FLASH_NVFS_AUTHSIG_COMPLETE
        (0x061B),   /* write complete */
    FLASH_NVFS_TRUST
        (0x061C),   /* write request */
    FLASH_NVFS_TRUST_COMPLETE
        (0x061D),   /* write complete */

    OS_TO_APP_NVFS_ENTRY
        (0x0700),   /* NVFS ENTRY POINT - same entry but based off ios destination */
    APP_NVFS_RD
        (0x0701),   /*APP*/
    APP_NVFS_WR
        (0x0702),   /*APP*/
    APP_NVFS_DEL
        (0x0703),   /*APP*/
    APP_TO_IOS_NVFS_ENTRY
        (0x0704),   /* NVFS ENTRY POINT - same entry but based off ios destination */
    APP_NVFS_RD_COMPLETE
        (0x0705),   /*NVFS*/
    APP_NVFS_WR_COMPLETE
        (0x0706),   /*NVFS*/
    APP_NVFS_DEL_COMPLETE
        (0x0707),   /*NVFS*/
    APP_NVFS_RD_ERROR
        (0x0708),   /*NVFS*/
    APP_NVFS_WR_ERROR
        (0x0709),   /*NVFS*/
    APP_NVFS_DEL_ERROR
        (0x070A),   /*NVFS*/
    APP_NVFS_GET_ATTRIBUTE
        (0x070B),   /* nvfs get attribute*/
    APP_NVFS_SET_ATTRIBUTE
        (0x070C),   /* nvfs set attribute*/
    APP_NVFS_CLR_ATTRIBUTE
        (0x070D),   /* nvfs clear attribute*/
    APP_NVFS_GET_ATTRIBUTE_COMPLETE
        (0x070E),   /* nvfs get attribute complete*/
    APP_NVFS_SET_ATTRIBUTE_COMPLETE
        (0x070F),   /* nvfs set attribute complete*/
    APP_NVFS_CLR_ATTRIBUTE_COMPLETE
        (0x0710),   /* nvfs clear attribute complete*/
    APP_NVFS_ATTRIBUTE_ERROR
        (0x0711),   /* NVFS*/

    ALLOW_USER_PAIRING
        (0x0802),
    WHITELIST_NAME1
        (0x803),
    WHITELIST_DELETE1
        (0x804),
    WHITELIST_SWAP2
        (0x805),
    WHITELIST_READS
        (0x806),
    WHITELIST_ROWDATAS
        (0x80f),
    BCAST_READS
        (0x811),
    XPRESSKIT_GET
        (0x821),

    HARD_RESET
        (0x08fe),

    PRG1000_CMD_OPEN
        (0x0a00),
    PRG1000_CMD_CLOSE
        (0x0a01),
    PRG1000_CMD_WR_TACH
        (0x0a02),
    PRG1000_CMD_WR_FUNCTION
        (0x0a03),
    PRG1000_CMD_RD_STARTER_FAILURE
        (0x0a04),
    PRG1000_CMD_RD_REMOTE_NUMBER
        (0x0a05),
    PRG1000_CMD_RD_MODULE_INFO
        (0x0a06),
    PRG1000_CMD_RD_LAST_ALARM
        (0x0a07),
    PRG1000_CMD_RD_TACH
        (0x0a08),
    PRG1000_CMD_RD_FUNCTION
        (0x0a09),
    PRG1000_CMD_RD_MODULE_ID
        (0x0a0a),
    PRG1000_CMD_RESET_E2P
        (0x0a10),
    PRG1000_CMD_RESET_STARTER_FAILURE
        (0x0a11),
    PRG1000_CMD_RESET_REMOTES
        (0x0a12),
    PRG1000_CMD_TACH_LEARNING_ENTER
        (0x0a13),
    PRG1000_CMD_TACH_LEARNING_LEAVE
        (0x0a14),
    PRG1000_CMD_WR_REMOTE_ID
        (0x0a15),
    PRG1000_CMD_REMOTE_LEARNING
        (0x0a16),
    PRG1000_CMD_TACH_READ_START
        (0x0a17),
    PRG1000_CMD_TACH_READ_STOP
        (0x0a18),

    PRG1000_ACK_OPEN
        (0x0a19),
    PRG1000_ACK_CLOSE
        (0x0a1a),
    PRG1000_ACK_RD_STARTER_FAILURE
        (0x0a1b),
    PRG1000_ACK_RD_REMOTE_NUMBER
        (0x0a1c),
    PRG1000_ACK_RD_MODULE_INFO
        (0x0a1d),
    PRG1000_ACK_RD_LAST_ALARM
        (0x0a1e),
    PRG1000_ACK_RD_TACH
        (0x0a1f),
    PRG1000_ACK_RD_FUNCTION
        (0x0a20),
    PRG1000_ACK_RD_MODULE_ID
        (0x0a21),
    PRG1000_ACK_WR_TACH
        (0x0a22),
    PRG1000_ACK_WR_FUNCTION
        (0x0a23),
    PRG1000_ACK_RESET_E2P
        (0x0a24),
    PRG1000_ACK_RESET_STARTER_FAILURE
        (0x0a25),
    PRG1000_ACK_RESET_REMOTES
        (0x0a26),
    PRG1000_ACK_TACH_LEARNING_ENTER
        (0x0a27),
    PRG1000_ACK_TACH_LEARNING_LEAVE
        (0x0a28),
    PRG1000_ACK_TACH_LEARNING_COMPLETE
        (0x0a29),
    PRG1000_ACK_WR_REMOTE_ID
        (0x0a2a),
    PRG1000_ACK_REMOTE_LEARNING
        (0x0a2b),
    PRG1000_ACK_TACH_READ_START
        (0x0a2c),
    PRG1000_ACK_TACH_READ_STOP
        (0x0a2d),

    PRG1000_ACK_TACH_UPDATED
        (0x0a2e),

    OBD_APP_CMD_OPEN
        (0x0a2f),
    OBD_APP_CMD_CLOSE
        (0x0a30),
    OBD_APP_CMD_REQ
        (0x0a31),
    OBD_APP_ACK_OPEN
        (0x0a32),
    OBD_APP_ACK_CLOSE
        (0x0a33),
    OBD_APP_ACK_REQ_STATUS
        (0x0a34),

    ANDROID_TO_CSR_SET_BAUD
        (0xbea0),
    ANDROID_TO_CSR_GET_BAUD
        (0xbea1),
    ANDROID_TO_CSR_PDL_RESET
        (0xbea2),
    ANDROID_TO_CSR_LPC_RESET
        (0xbea3),
    ANDROID_TO_CSR_CSR_PANIC
        (0xbea4),
    ANDROID_TO_CSR_MTU_SET
        (0xbea5),
    ANDROID_TO_CSR_MTU_GET
        (0xbea6),
    ANDROID_TO_CSR_LOG_RESET
        (0xbea7),
    ANDROID_TO_CSR_LOG_GET
        (0xbea8),
    ANDROID_TO_CSR_REQUEST_CONNECTION_DROP
        (0xbeac),

    CSR_TO_ANDROID_BAUD_ACK
        (0xcea0),
    CSR_TO_ANDROID_PDL_RESET_ACK
        (0xcea2),
    CSR_TO_ANDROID_MTU_ACK
        (0xcea5),
    CSR_TO_ANDROID_LOG_RESET_ACK
        (0xcea7),
    CSR_TO_ANDROID_LOG_GET_ACK
        (0xcea8),
    CSR_TO_ANDROID_FW_INFO_AKN
        (0xcea9),
    CSR_TO_ANDROID_FW_INFO_AKN1
        (0xceab),

    NGMM_INTERNAL_TIMEOUT_ERROR
        (0x0909),

    ERR_STATUS
        (0x00ff),

    FORCE_DISCONNECT
        (0xffff),

    GENERAL_INFO
        (0x08e0),   /* General INFO */
    GENERAL_INFO_AKN
        (0x08e1),   /* General INFO AKN */
    GENERAL_INFO_COMPLETE
        (0x08e2),   /* General INFO COMPLETE */
    GENERAL_INFO_ERROR
        (0x08e3),   /* General INFO ERROR */

    // Returned by forValue for values without a matching entry.
    PACKET_UNKNOWN
        (-1),

    M2M_ID_OIL_ALARM
        (0x0020),
    M2M_ID_TIRE_ALARM
        (0x0021),
    M2M_ID_KIB_STATE
        (0x004E),
    M2M_ID_TRIKE
        (0x004F),
    M2M_ID_SEAT_BELTS
        (0x0050),
    M2M_ID_SEAT_WEIGHTS
        (0x0051),
    M2M_ID_EV_BATTERY_LVL
        (0x0052),
    M2M_ID_EV_RANGE
        (0x0053),
    M2M_ID_OIL_LIFE
        (0x0054),
    M2M_ID_FUEL_LVL
        (0x0055),
    M2M_ID_FUEL_CAP
        (0x0056),
    M2M_ID_CABIN_TEMP
        (0x0057),
    M2M_ID_TIRE_PRESSURE
        (0x0058),
    M2M_ID_ODOMETER
        (0x0059),
    M2M_ID_BATTERY_VOLTAGE
        (0x005A),
    M2M_ID_SPEED
        (0x005B),
    M2M_ID_RIB
        (0x00D0),
    M2M_ID_HONKS
        (0x00F0),
    M2M_ID_HEADLIGHTS
        (0x00F1),

    BULK_READ_EVENT1
        (0x0082),
    BULK_READ_EVENT2
        (0x0082),
    BULK_READ_EVENT3
        (0x0082),
    BULK_READ_EVENT4
        (0x0082),
    BULK_READ_EVENT5
        (0x0082),
    BULK_READ_EVENT6
        (0x0082),
    GET_READABLE_TAGS
        (0x0084),
    GET_TAGS_EVENT1
        (0x0084),
    GET_TAGS_EVENT2
        (0x0084),
    GET_TAGS_EVENT3
        (0x0084),
    GET_TAGS_EVENT4
        (0x0084),
    GET_TAGS_EVENT5
        (0x0084),
    GET_TAGS_EVENT6
        (0x0084),
    GET_WRITABLE_TAGS
        (0x0086),
    GET_NAMES
        (0x0088),
    UNKNOWN
        (0x00FF);

    // Key used when filing this entry in the lookup table. It starts at 0 from this initializer
    // and the init block below sets it to value, so for every entry it equals value until the
    // PacketTypeEnum method assigns it.
    private var mValue: Int = 0

    // Kotlin runs property initializers and init blocks in textual order, so this runs after
    // mValue is set to 0 and leaves mValue equal to the constructor's code.
    init {
        mValue = value
    }

    // An ordinary member method that shares the enum's name; it is not a constructor, and entries
    // are built only through the primary constructor. Calling it changes mValue alone: value, and
    // therefore toString, keep the old code, and the companion's table keeps the entry under the
    // key it was filed with.
    fun PacketTypeEnum(value: Int) {
        mValue = value
    }

    // Prints the name followed by the code in decimal, read from value rather than mValue. For
    // example, D2D_OPEN prints D2D_OPEN(258) because 0x0102 is 258, and PACKET_UNKNOWN prints
    // PACKET_UNKNOWN(-1).
    override fun toString(): String {
        return this.name + "(" + value + ")"
    }

    // State shared by all entries: the reverse lookup from code to entry.
    companion object {
        /**
         * Int-keyed map from android.util that stores keys unboxed and sorted and holds at most
         * one entry per key, so put on a key already present replaces the stored entry.
         */
        private val PACKET_TYPES_BY_VALUE = SparseArray<PacketTypeEnum>()

        /**
         * Fills the table once; nothing else in this class writes to it, so it keeps the keys read
         * here.
         */
        init {
            // values() returns entries in declaration order, so where codes repeat, the last
            // declared entry overwrites the others. BULK_READ_EVENT1 to BULK_READ_EVENT6 all use
            // 0x0082, and only BULK_READ_EVENT6 stays. GET_READABLE_TAGS and GET_TAGS_EVENT1 to
            // GET_TAGS_EVENT6 all use 0x0084, and GET_TAGS_EVENT6 stays. ERR_STATUS and UNKNOWN
            // both use 0x00FF, and UNKNOWN stays.
            for (pte in PacketTypeEnum.values()) {
                // Keyed on mValue, not value; the two match right after construction.
                PACKET_TYPES_BY_VALUE.put(pte.mValue, pte)
            }
        }

        /**
         * Decodes a code into its entry and never returns null. For example, forValue(0x0203)
         * gives D2D_OPEN_AKN, forValue(0x0082) gives BULK_READ_EVENT6, forValue(0x00FF) gives
         * UNKNOWN rather than ERR_STATUS, and forValue(0x0999) gives PACKET_UNKNOWN. forValue(-1)
         * gives PACKET_UNKNOWN as well, because that entry is filed under -1.
         */
        fun forValue(value: Int): PacketTypeEnum {
            // SparseArray.get returns null when no entry is filed under the key.
            val pte = PACKET_TYPES_BY_VALUE.get(value)

            // Callers therefore test for PACKET_UNKNOWN rather than null; negative codes other
            // than -1 also land here.
            return pte ?: PACKET_UNKNOWN
        }
    }
}
