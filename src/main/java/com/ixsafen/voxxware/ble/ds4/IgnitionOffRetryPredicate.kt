package com.ixsafen.voxxware.ble.ds4

import co.renrorio.directed.directlink.presentation.exception.IgnitionOnException
import java.util.concurrent.TimeoutException

object IgnitionOffRetryPredicate  : (Int, Throwable) -> Boolean  {
    // Retry while the ignition is still on or the status request timed out
    override fun invoke(attempt: Int, t: Throwable): Boolean {
        // The attempt count is ignored, so this predicate puts no limit on retries.
        return t is IgnitionOnException || t is TimeoutException
    }
}
