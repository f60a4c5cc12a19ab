package com.ixsafen.voxxware.interfaces

import io.reactivex.Observable

/**
 * Defines the interface implemented by a class that overrides [completed] in order to indicate that
 * they can be marked as completed.
 */
interface CompletedListener {

    /**
     * Only an alias for wasCompleted. Implementers must supply the backing property.
     */
    val completed get() = wasCompleted

    var wasCompleted: Observable<Boolean>

    /**
     * Replaces the stored observable, so earlier subscribers keep the old one.
     */
    fun onCompleted(isCompleted: Observable<Boolean>) {
        this.wasCompleted = isCompleted
    }
}
