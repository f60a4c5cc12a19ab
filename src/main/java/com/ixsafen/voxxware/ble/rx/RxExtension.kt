package com.ixsafen.voxxware.ble.rx

import rx.Completable
import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Sets a Rx scheduler that will do it's work on IO and return on [AndroidSchedulers.mainThread].
 */
fun <T> Observable<T>.schedulers(): Observable<T> {
    // subscribeOn moves subscription work to the IO pool, and observeOn delivers results on the
    // Android main thread.
    return this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Sets a Rx scheduler that will do it's work on IO and return on [AndroidSchedulers.mainThread].
 */
fun <T> Single<T>.schedulers(): Single<T> {
    return this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Sets a Rx scheduler that will do it's work on IO and return on [AndroidSchedulers.mainThread].
 */
fun Completable.schedulers(): Completable {
    return this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
