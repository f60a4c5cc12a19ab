/*
 * Reports screen width in pixels from system display metrics, not per-context ones.
 */
package co.renrorio.directed.directlink.presentation.util

import android.content.res.Resources

class Dimensions {
    companion object {
        fun getWidth() = Resources.getSystem().displayMetrics.widthPixels
    }
}
