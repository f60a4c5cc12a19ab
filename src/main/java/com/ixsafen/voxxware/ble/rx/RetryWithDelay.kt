/*
 * Supplies a retryWhen handler that resubscribes after a fixed delay for errors of the given type,
 * up to maxRetries times. Each error is paired with a counter running from 1 to maxRetries+1. A
 * matching error within the limit emits a timer. Anything else re-emits the error and stops
 * retrying.
 */
package com.ixsafen.voxxware.ble.rx

import java.util.concurrent.TimeUnit
import rx.Observable
import rx.functions.Func1

class RetryWithDelay<T : Throwable>(private val maxRetries: Int, private val delayBetweenRetriesInMilliseconds: Long, private val exceptionType: Class<T>) : Func1<Observable<out Throwable>, Observable<*>> {

    private data class Retry(val error: Throwable, val counter: Int)

    override fun call(attempts: Observable<out Throwable>): Observable<*> {
        return attempts
                .zipWith(Observable.range(1, maxRetries + 1), { err, retryCounter -> Retry(err, retryCounter) })
                .flatMap {
                    // With maxRetries 2, errors one and two each wait and retry, and the third is
                    // passed on.
                    if (exceptionType.isInstance(it.error) && it.counter <= maxRetries)
                        Observable.timer(delayBetweenRetriesInMilliseconds, TimeUnit.MILLISECONDS)
                    else
                        Observable.error<Long>(it.error)
                }
    }
}
