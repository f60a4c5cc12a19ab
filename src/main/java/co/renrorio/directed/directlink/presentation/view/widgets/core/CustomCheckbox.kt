/*
 * Turns a layout into a tappable checkbox: each click flips isChecked, shows or hides the
 * checkedState view, and emits the new value on a subject that callers read as the state
 * Observable. setChecked and setUnchecked set those three directly.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import co.renrorio.directed.directlink.presentation.databinding.CustomCheckboxBinding

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CustomCheckbox
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs) {

    // state hides the subject, so callers can subscribe but not emit. A PublishSubject does not
    // replay, so a subscriber only sees changes made after it subscribes.
    private val stateSubject: PublishSubject<Boolean> = PublishSubject.create()
    var state: Observable<Boolean> = stateSubject.hide()

    private var binding: CustomCheckboxBinding? = null

    // Assigning this directly updates neither the checkmark nor the state stream.
    var isChecked: Boolean = false

    init {
        binding = CustomCheckboxBinding.inflate(LayoutInflater.from(context), this, true)
        stateSubject.onNext(isChecked)
        setOnClickListener {
            toggleState()
        }
    }

    private fun toggleState() {
        isChecked = !isChecked
        binding?.checkedState?.visibility = if(isChecked) {
            View.VISIBLE
        } else {
            View.GONE
        }
        stateSubject.onNext(isChecked)
    }

    fun setChecked() {
        isChecked = true
        stateSubject.onNext(true)
        binding?.checkedState?.visibility = View.VISIBLE
    }

    fun setUnchecked() {
        isChecked = false
        stateSubject.onNext(false)
        binding?.checkedState?.visibility = View.GONE
    }
}
