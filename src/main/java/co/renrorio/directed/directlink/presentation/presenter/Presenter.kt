package co.renrorio.directed.directlink.presentation.presenter

import co.renrorio.directed.directlink.presentation.view.View

/**
 * Lifecycle contract driven by the view; onViewCreated must come before any call that needs the
 * view.
 */
interface Presenter<T : View> {
    /**
     * Lifecycle callback for when the view resumes.
     */
    fun resume()

    /**
     * Lifecycle callback for when the view pauses.
     */
    fun pause()

    /**
     * Lifecycle callback for when the view is destroyed.
     */
    fun destroy()

    /**
     * Attaches the view that this presenter controls.
     *
     * @param view the view that is being controlled
     */
    fun onViewCreated(view: T)

    /**
     * Lifecycle callback for when the view restarts.
     */
    fun restart()
}
