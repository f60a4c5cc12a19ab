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
     * These empty bodies replace the interface defaults that forward to the single-argument
     * callbacks. Subclasses must override whichever variant the animator calls.
     */
    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
    }

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
    }
}
