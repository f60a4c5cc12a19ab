package com.ixsafen.voxxware.enumerators

/**
 * Packet type codes the commands write and match, with the wire values of [PacketTypeEnum]
 * (NVFS_* are its FLASH_NVFS_* / FLASH_ENTRY_NVFS_*, *_MP its MP_*). PLAY_SOUND,
 * TEST_MODE_SENSOR, RF_BOOTLOADER_BEGIN, the GFS file commands and the peripheral PAIR_TO /
 * UNPAIR_DS4 have no code there; they take free ones in 0x083x-0x084x.
 */
enum class CommandType(val value: Int) {
    D2D_FORWARD(0x0104),
    D2D_RECEIVE(0x0201),
    D2D_FORWARD_AKN(0x0206),
    FORWARD_MP(0x0230),
    RESPONSE_MP(0x0231),
    RESET_CPU_DONE(0x030F),
    RESET_CPU_REQUEST(0x040C),
    FLASH_MORE_DATA_DONE_ACK(0x05a0),
    FLASH_OPEN(0x0601),
    NVFS_RD(0x0602),
    NVFS_WR(0x0603),
    NVFS_DEL(0x0604),
    FLASH_EXECUTE(0x0605),
    FLASH_SUPPLY_MORE_DATA(0x0606),
    FLASH_SUPPLY_MORE_DATA_CONFIRMATION(0x0607),
    FLASH_OPEN_AKN(0x0609),
    FLASH_HARDWARE_ATTACHED(0x060A),
    FLASH_DUMP_BEGIN(0x060C),
    FLASH_DUMP_PROGRESS(0x060D),
    FLASH_DUMP_COMPLETE(0x060E),
    NVFS_RD_AKN(0x060F),
    NVFS_RD_COMPLETE(0x0610),
    NVFS_RD_ERROR(0x0611),
    NVFS_WR_AKN(0x0612),
    NVFS_WR_COMPLETE(0x0613),
    NVFS_WR_ERROR(0x0614),
    NVFS_DEL_AKN(0x0615),
    NVFS_DEL_COMPLETE(0x0616),
    NVFS_DEL_ERROR(0x0617),
    FLASH_REQUEST_MORE_DATA(0x0618),
    FLASH_BOOT_FLASHING_COMPLETE(0x0619),
    FLASH_NVFS_AUTHSIG(0x061A),
    FLASH_NVFS_AUTHSIG_COMPLETE(0x061B),
    FLASH_NVFS_TRUST(0x061C),
    FLASH_NVFS_TRUST_COMPLETE(0x061D),
    WHITELIST_DELETE1(0x0804),
    WHITELIST_READS(0x0806),
    WHITELIST_ROWDATAS(0x080f),
    GENERAL_INFO(0x08e0),
    GENERAL_INFO_AKN(0x08e1),
    GENERAL_INFO_COMPLETE(0x08e2),
    PLAY_SOUND(0x0830),
    TEST_MODE_SENSOR(0x0831),
    RF_BOOTLOADER_BEGIN(0x0832),
    PING(0x0000),
    ALLOW_USER_PAIRING(0x0802),
    XPRESSKIT_GET(0x0821),
    HARD_RESET(0x08fe),
    FORCE_DISCONNECT(0xffff),
    GFS_DIR(0x0840),
    GFS_DEL(0x0841),
    GFS_SPACE(0x0842),
    GFS_WRITE(0x0843),
    PAIR_TO(0x0844),
    UNPAIR_DS4(0x0845),
    GET_NAMES(0x0088),
    UNKNOWN(0x00FF);

    companion object {
        /** The entry whose 16-bit code is [value]; UNKNOWN when none has it. */
        fun from(value: Short): CommandType = values().firstOrNull { it.value.toShort() == value } ?: UNKNOWN
    }
}
