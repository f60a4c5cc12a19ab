/*
 * The outcome of a command: the constructor that takes a response marks it COMMAND_SENT, while the
 * one that takes a type leaves commandResponse null.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.manager.CommandResponse

class CommandResult {
    enum class Type {
        COMMAND_SENT,
        COMMAND_SCHEDULE_CREATED,
        COMMAND_SCHEDULE_DELETED,
    }
    var commandResponse: CommandResponse? = null
        private set
    val type: Type

    constructor(commandResponse: CommandResponse?) {
        type = Type.COMMAND_SENT
        this.commandResponse = commandResponse
    }

    constructor(type: Type) {
        this.type = type
    }
}
