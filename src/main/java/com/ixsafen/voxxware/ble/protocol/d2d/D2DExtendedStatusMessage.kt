package com.ixsafen.voxxware.ble.protocol.d2d

import com.ixsafen.voxxware.ble.status.ExtendedStatus
import com.ixsafen.voxxware.enumerators.D2dResMessageType

/** SET_EXTENDED_STATUS: the module's extended status. */
class D2DExtendedStatusMessage(override val payload: ExtendedStatus) : D2DMessage<ExtendedStatus>(D2dResMessageType.SET_EXTENDED_STATUS)
