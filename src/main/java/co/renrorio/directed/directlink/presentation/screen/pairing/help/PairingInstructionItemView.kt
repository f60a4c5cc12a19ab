/*
 * FrameLayout that inflates the instruction widget into itself and, when built from XML, fills its
 * image and text from the instructionIcon and instructionDescription attributes.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.help

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.databinding.WidgetPairingInstructionViewBinding

class PairingInstructionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Declared before init, so the binding already exists when the attribute loop sets its views.
     */
    val viewBinding: WidgetPairingInstructionViewBinding =
        WidgetPairingInstructionViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.PairingInstructionItemView,
                defStyleAttr,
                defStyleRes
            )

            try {
                // Visits only attributes actually set, so an unset icon or description keeps what
                // the layout gives.
                for (i in 0 until ta.indexCount) {
                    when (val attr = ta.getIndex(i)) {
                        R.styleable.PairingInstructionItemView_instructionIcon -> viewBinding.instructionImageView.setImageDrawable(
                            ta.getDrawable(attr)
                        )
                        // A missing string becomes empty text rather than null.
                        R.styleable.PairingInstructionItemView_instructionDescription -> viewBinding.instructionTextView.text =
                            ta.getString(attr).orEmpty()
                    }
                }
            } finally {
                // In finally so the TypedArray is recycled even if reading a drawable throws.
                ta.recycle()
            }
        }
    }

}
