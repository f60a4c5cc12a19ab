package com.ixsafen.voxxware.ble.protocol.d2d

import com.ixsafen.voxxware.ble.status.InputStatus
import com.ixsafen.voxxware.enumerators.D2dResMessageType

/** SET_STATUS: the module's digital and analog inputs. */
class D2DInputStatusMessage(override val payload: InputStatus) : D2DMessage<InputStatus>(D2dResMessageType.SET_STATUS)
