package com.ixsafen.voxxware.ble.models.req

/** 1 turns the sensor's test mode on, 0 off. */
class TestModeSensorReqModel : ReqInterface {
    var value: Int = 0
}
