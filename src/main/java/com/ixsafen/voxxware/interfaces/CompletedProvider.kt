package com.ixsafen.voxxware.interfaces

/**
 * Declares the interface for an object responsible for dimission [CompletedListener] objects which are able to
 * indicate if some kind of transaction is completed or not.
 */
interface CompletedProvider {
    /**
     * Listeners should later be passed to unregisterCompletedListener as the same instance.
     */
    fun registerCompletedListener(listener: CompletedListener)

    fun unregisterCompletedListener(listener: CompletedListener)
}
