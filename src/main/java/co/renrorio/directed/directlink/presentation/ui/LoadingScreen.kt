package co.renrorio.directed.directlink.presentation.ui

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView
import co.renrorio.directed.directlink.presentation.R

object LoadingScreen {

    /**
     * Holds only the most recently created dialog, and hideLoading dismisses whatever this
     * references.
     */
    var dialog: Dialog? = null

    /**
     * Displays a loading dialog screen.
     *
     * @param context your context for this dialog to show
     * @param text text to be display
     * @param cancelable whether this dialog can be canceled with BACK key.
     */
    fun displayLoadingWithText(context: Context?, text: String?, cancelable: Boolean) {
        // context must be non-null, or this throws NullPointerException.
        hideLoading()
        dialog = Dialog(context!!)
        dialog?.apply {
            // Must run before setContentView, or the platform throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.layout_loading_screen)
            val window = window as Window
            // A transparent background leaves only the layout's own content visible.
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            setCancelable(cancelable)
            findViewById<TextView>(R.id.text)!!.text = text
        }
        // show() can throw, for example when the host activity is finishing. Such failures are
        // swallowed.
        try {
            dialog?.show()
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Hides the current dialog
     */
    fun hideLoading() {
        // Does nothing if no dialog is currently held. Dismiss errors are swallowed.
        try {
            dialog?.dismiss()
            dialog = null
        } catch (e: Exception) {
            // ignored
        }
    }
}
