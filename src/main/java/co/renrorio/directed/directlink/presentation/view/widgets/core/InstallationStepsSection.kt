/*
 * Shows three installation steps, each with a title and a success checkmark. They can be set from
 * XML attributes at inflation or marked done later in code. The init block reads the styled
 * attributes and routes each one through a private property, whose getter and setter look up the
 * title TextView or checkmark FrameLayout inside the matching step view on every access. The
 * public setStep…Success calls go through each step's own setSuccess instead.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.databinding.ViewInstallationStepsSectionBinding

class InstallationStepsSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Declared above init because initializers run in source order, and the property setters
     * called from init dereference binding.
     */
    private val binding =
            ViewInstallationStepsSectionBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    true
            )

    /**
     * Without attrs, as for a view built in code, every title and checkmark keeps whatever the
     * inflated step layouts define.
     */
    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                    it,
                    R.styleable.InstallationStepsSection,
                    0,
                    0
            )

            try {
                // indexCount covers only the attributes actually present in the XML. An attribute
                // that is left out never calls its setter, so the layout default stays.
                for (i in 0 until typedArray.indexCount) {
                    val attr = typedArray.getIndex(i)

                    when (attr) {
                        R.styleable.InstallationStepsSection_stepOneTitle -> {
                            // A missing string becomes an empty title rather than null.
                            stepOneTitle =
                                    typedArray.getString(attr) ?: ""
                        }
                        R.styleable.InstallationStepsSection_stepOneSuccess -> {
                            stepOneSuccess =
                                    typedArray.getBoolean(attr, false)
                        }
                        R.styleable.InstallationStepsSection_stepTwoTitle -> {
                            stepTwoTitle =
                                    typedArray.getString(attr) ?: ""
                        }
                        R.styleable.InstallationStepsSection_stepTwoSuccess -> {
                            stepTwoSuccess =
                                    typedArray.getBoolean(attr, false)
                        }
                        R.styleable.InstallationStepsSection_stepThreeTitle -> {
                            stepThreeTitle =
                                    typedArray.getString(attr) ?: ""
                        }
                        R.styleable.InstallationStepsSection_stepThreeSuccess -> {
                            stepThreeSuccess =
                                    typedArray.getBoolean(attr, false)
                        }
                    }
                }
            } finally {
                // Recycling in finally releases the typed array even when a setter throws, for
                // example when a step layout lacks the looked-up id.
                typedArray.recycle()
            }
        }
    }

    /**
     * There is no backing field: the text lives only in the step's TextView, and !! throws if
     * R.id.title is absent from that step.
     */
    private var stepOneTitle: String
        get() = binding.stepOne.findViewById<TextView>(R.id.title)!!.text.toString()
        set(value) {
            binding.stepOne.findViewById<TextView>(R.id.title)!!.text = value
        }

    private var stepTwoTitle: String
        get() = binding.stepTwo.findViewById<TextView>(R.id.title)!!.text.toString()
        set(value) {
            binding.stepTwo.findViewById<TextView>(R.id.title)!!.text = value
        }

    private var stepThreeTitle: String
        get() = binding.stepThree.findViewById<TextView>(R.id.title)!!.text.toString()
        set(value) {
            binding.stepThree.findViewById<TextView>(R.id.title)!!.text = value
        }

    /**
     * Reads true only for VISIBLE. Setting false uses GONE, so the checkmark takes no space. For
     * example, stepOneSuccess=true in XML shows step one's checkmark at inflation.
     */
    private var stepOneSuccess: Boolean
        get() = binding.stepOne.findViewById<FrameLayout>(R.id.success_checkmark)!!.visibility == View.VISIBLE
        set(value) {
            binding.stepOne
                .findViewById<FrameLayout>(R.id.success_checkmark)!!
                .visibility = if (value) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    private var stepTwoSuccess: Boolean
        get() = binding.stepTwo.findViewById<FrameLayout>(R.id.success_checkmark)!!.visibility == View.VISIBLE
        set(value) {
            binding.stepTwo
                .findViewById<FrameLayout>(R.id.success_checkmark)!!
                .visibility = if (value) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    private var stepThreeSuccess: Boolean
        get() = binding.stepThree.findViewById<FrameLayout>(R.id.success_checkmark)!!.visibility == View.VISIBLE
        set(value) {
            binding.stepThree
                .findViewById<FrameLayout>(R.id.success_checkmark)!!
                .visibility = if (value) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    /**
     * Unlike the private properties, these three calls can only turn a checkmark on, never off.
     */
    fun setStepOneSuccess() {
        binding.stepOne.setSuccess()
    }

    fun setStepTwoSuccess() {
        binding.stepTwo.setSuccess()
    }

    fun setStepThreeSuccess() {
        binding.stepThree.setSuccess()
    }
}
