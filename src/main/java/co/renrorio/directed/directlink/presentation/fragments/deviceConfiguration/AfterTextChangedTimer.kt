package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.os.CountDownTimer
import android.text.Editable

/**
 * Calls the afterTextChanged callback with the edited text once the 1000 ms countdown finishes.
 */
class AfterTextChangedTimer(private val afterTextChanged: (String) -> Unit, private val editable: Editable?) :
    CountDownTimer(1000, 1500) {
    override fun onTick(millisUntilFinished: Long) {
    }

    /**
     * Fires once, 1000 ms after start. A null editable reaches the callback as the string "null".
     */
    override fun onFinish() {
        afterTextChanged.invoke(editable.toString())
    }
}
