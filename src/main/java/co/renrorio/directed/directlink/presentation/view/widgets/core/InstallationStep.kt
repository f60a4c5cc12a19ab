/*
 * A ConstraintLayout that inflates the installation step layout into itself and can reveal that
 * layout's success checkmark.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import co.renrorio.directed.directlink.presentation.databinding.ViewInstallationStepBinding

class InstallationStep(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: ViewInstallationStepBinding =
            ViewInstallationStepBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    true
            )

    /**
     * Only makes the checkmark visible; this class has no call to hide it again.
     */
    fun setSuccess() {
        binding.successCheckmark.visibility = View.VISIBLE
    }
}
