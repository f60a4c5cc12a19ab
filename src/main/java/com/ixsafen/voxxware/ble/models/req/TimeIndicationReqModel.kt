/*
 * Holds a timestamp, by default the creation time, and renders it in UTC.
 */
package com.ixsafen.voxxware.ble.models.req

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeIndicationReqModel: ReqInterface {
    var date = Date()

    fun getDateStr() : String {
        // A new formatter is built on each call because SimpleDateFormat keeps mutable state;
        // Locale.US keeps the digits ASCII.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        return sdf.format(date)
    }
}
