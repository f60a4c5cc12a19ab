package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher that triggers afterTextChanged after the user finishes typing.
 * It launches a timer that triggers the callback when it finishes.
 * But if the text changes before the delay, then the timer is reset.
 */
class AfterTextChangedDelayedWatcher(private val afterTextChanged: (String) -> Unit) : TextWatcher {
    /**
     * Holds the only pending timer, so at most one callback is ever scheduled.
     */
    var timer: CountDownTimer? = null
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // Each edit pushes the callback back another 1000 ms, and only the latest text is
        // delivered. The timer is null before the first edit.
        timer?.cancel()
        // if user starts to type again, cancel the current timer, and start a new one.
        timer = AfterTextChangedTimer(afterTextChanged, editable).start() // restart the timer
    }
}
