// Stand-in for frankiesardo:icepick, which Maven Central does not serve. Icepick saves and
// restores the fields marked @State through generated helpers; the app marks none, so there is
// nothing to save or restore.
package icepick

import android.os.Bundle

object Icepick {
    @JvmStatic
    fun <T : Any> saveInstanceState(target: T, state: Bundle?) {
    }

    @JvmStatic
    fun <T : Any> restoreInstanceState(target: T, state: Bundle?) {
    }
}
