/*
 * Stateless error callback that logs any connection throwable at error level, including its stack
 * trace.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import timber.log.Timber

internal object ConnectionErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Timber.e(throwable, "Connection-Error: ${throwable}")
}
