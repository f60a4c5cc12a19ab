package co.renrorio.directed.directlink.presentation.components.circularProgress

import android.animation.Animator

/**
 * Empty animator listener that can be used as base.
 */
open class DefaultAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * These bodies forward to the single-argument callbacks, as the interface defaults do.
     * Subclasses may override either variant.
     */
    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
        onAnimationStart(animation)
    }

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        onAnimationEnd(animation)
    }
}
