/*
 * Sends a TEST_MODE_SENSOR packet carrying one byte taken from the request model, then completes
 * when a reply of that same type arrives. Unlike the control commands, this command does not
 * override hasAcknowledge.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.TestModeSensorReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType
import java.io.EOFException
import java.util.Objects

class TestModeSensorCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<TestModeSensorReqModel?, EmptyResModel?>(connectionManager) {
        override fun getEmptyResponse(): EmptyResModel? = EmptyResModel()

        /**
         * A null model fails fast here instead of producing a packet.
         */
        override fun buildRequestData(reqModel: TestModeSensorReqModel?) {
            // A null model throws NullPointerException with this message, before any encoding
            // begins.
            Objects.requireNonNull(reqModel, "reqModel cannot be null")

            val encoded = PacketEncoder()
                .writeType(CommandType.TEST_MODE_SENSOR)
                .writeByte(reqModel!!.value.toByte()).encode()
            this.addRequestData(encoded.payload)
        }

        @Throws(PacketException::class, EOFException::class)
        protected override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
            super.packetReceived(responseType, decoder, originalData)
            when (responseType) {
                // The reply type equals the request type, and it finishes the command directly.
                CommandType.TEST_MODE_SENSOR -> this.commandCompleted()

                else -> {}
            }
        }
    }
