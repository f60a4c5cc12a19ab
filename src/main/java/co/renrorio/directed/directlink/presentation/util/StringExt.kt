package co.renrorio.directed.directlink.presentation.util

import android.text.Editable

/**
 * Extension method used for converting String into Editable
 */
fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

/**
 * Extension property used for converting String into Editable
 */
val String.editable: Editable
    get() = Editable.Factory.getInstance().newEditable(this)
