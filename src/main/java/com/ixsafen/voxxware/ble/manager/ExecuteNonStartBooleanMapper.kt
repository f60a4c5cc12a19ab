/*
 * Maps any Boolean result, whether true, false or null, to the OK status.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.enumerators.NgmmCommandStatus

private object ExecuteNonStartBooleanMapper : (Boolean?) -> NgmmCommandStatus {

    override fun invoke(p1: Boolean?): NgmmCommandStatus = NgmmCommandStatus.OK

}
