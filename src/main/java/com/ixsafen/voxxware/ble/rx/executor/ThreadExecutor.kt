/*
 * Executor subtype; as a fun interface, a lambda can implement it.
 */
package com.ixsafen.voxxware.ble.rx.executor

import java.util.concurrent.Executor

fun interface ThreadExecutor : Executor
