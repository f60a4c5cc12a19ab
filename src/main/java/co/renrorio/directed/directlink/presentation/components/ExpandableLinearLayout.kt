/*
 * A collapsible section widget: a header with a title and an arrow, above a container that holds
 * rows. Tapping the arrow flips mIsExpanded and animates both the container height and the arrow
 * angle, which is 0° when expanded and 90° when collapsed. The add methods inflate a row layout
 * into the container, indented by currentLevel, and wrap it in one of the nested holder classes.
 * Each holder binds a DeviceConfigurationViewModel to its views and builds swipe or panel aux
 * buttons from the model's aux groups. addSubGroupTitle raises the indent for the rows added after
 * it, and decreaseLevel lowers it again.
 */
package co.renrorio.directed.directlink.presentation.components

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel

import com.daimajia.swipe.SwipeLayout
import com.squareup.picasso.Picasso
import com.ixsafen.voxxware.directLink.api.infrastructure.AuxTypeEnum
import com.ixsafen.voxxware.directLink.api.infrastructure.ComponentTypeUIEnum
import com.ixsafen.voxxware.directLink.api.res.FeatureAuxItemResModel
import com.ixsafen.voxxware.directLink.api.res.FeatureAuxResModel
import com.ixsafen.voxxware.directLink.api.res.FeatureResModel
import com.ixsafen.voxxware.directLink.api.res.OptionItemResModel
import com.warkiz.widget.IndicatorSeekBar

import timber.log.Timber

class ExpandableLinearLayout : LinearLayout {

    /**
     * Does nothing for blank text, and then the level is not raised either. View.inflate with a
     * null root drops the XML root's layout params, so addView gives the title the container's
     * default params. Every later addContent call is indented one step deeper until decreaseLevel
     * runs.
     */
    fun addSubGroupTitle(text: String) {
        if (text.isNotBlank()) {
            val view: View = View.inflate(
                context,
                R.layout.component_expandable_linear_layout_sub_group_title,
                null
            )
            val subGroupTitleTextView =
                view.findViewById<TextView>(R.id.subGroupTitleTextView)!!
            subGroupTitleTextView.text = text
            mContainerLayout.addView(view)
            increaseLevel()
        }
    }

    constructor(context: Context) : this(context, null) {
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)
       {
    }

    /**
     * Both full constructors run initialize after super. The shorter ones chain into this one, so
     * a view built from code or from XML is set up the same way.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initialize(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyle, defStyleRes) {
        initialize(context, attrs)
    }

    /**
     * These are set only by initialize. If it returns early for a null context, they stay unset,
     * and any later use throws UninitializedPropertyAccessException.
     */
    private lateinit var mContainerLayout: LinearLayout
    private lateinit var mTitleTextView: TextView
    private lateinit var mTitleLayout: ConstraintLayout
    private lateinit var mArrowImageView: AppCompatImageView
    private lateinit var mMainContainer: LinearLayout

    /**
     * Indent depth for new rows, never below 0. addContent multiplies it by R.dimen.level_margin.
     */
    private var currentLevel: Int = 0

    /**
     * Holds the current state, or the target state while an animation runs. expandCollapse flips
     * it before measuring.
     */
    private var mIsExpanded: Boolean = true

    /**
     * Both animators are kept so the next toggle can cancel a running animation before starting
     * its own.
     */
    private var mAnimator: ValueAnimator? = null

    private var mRotationAnimator: ValueAnimator? = null

    private fun initialize(
        context: Context?,
        attributeSet: AttributeSet?
    ) {
        // The orientation is set before the null check, so it applies even when nothing else is
        // initialised.
        orientation = VERTICAL
        context ?: return

        // attachToRoot is true, so the header and container views become children of this layout
        // and findViewById below can reach them.
        LayoutInflater.from(context).inflate(
            R.layout.component_expandable_linear_layout,
            this,
            true
        )

        requestLayout()

        mTitleTextView = findViewById(R.id.titleTextView)!!
        mArrowImageView = findViewById(R.id.arrowImageView)!!
        mContainerLayout = findViewById(R.id.containerLayout)!!
        mTitleLayout = findViewById(R.id.titleLayout)!!
        mMainContainer = findViewById(R.id.mainContainer)!!

        mArrowImageView.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp)
        mArrowImageView.setOnClickListener { expandCollapse() }

        // Without XML attributes the defaults stay: expanded, arrow at rotation 0, and the
        // container params as inflated.
        attributeSet ?: return

        val typedArray = context.theme.obtainStyledAttributes(attributeSet,
            R.styleable.ExpandableLinearLayout, 0, 0)
        try {
            // Reads styleable index 1 as the title text and index 0 as the expanded flag, which
            // defaults to true. A missing title becomes an empty string.
            val title = typedArray.getString(1)
            mTitleTextView.text = title ?: ""

            mIsExpanded = typedArray.getBoolean(0, true)

            mArrowImageView.rotation = if (mIsExpanded) 0f else 90f
            mArrowImageView.requestLayout()
            Timber.d("Set Rotation Initialize " + mArrowImageView.rotation)

            // Starts the container at height 0 when collapsed, or at wrap content when expanded.
            // This matches the arrow angle set just above.
            if (!mIsExpanded) {
                mContainerLayout.layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            } else {
                mContainerLayout.layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        } catch (e: Exception) {
            //ignore
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Flips the flag first, so from here on mIsExpanded is the target state. Each child is
     * measured at this view's width less its side margins and unbounded height, and the heights
     * plus vertical margins are summed. For example, children of 48, 48 and 120 px without margins
     * give 216, so expanding animates the container from 0 to 216 px over 300 ms.
     */
    private fun expandCollapse(animated: Boolean = true) {
        // Measuring uses this.width. Before the first layout pass the width is 0, so children are
        // measured at zero width and their heights may differ from the final ones.
        mIsExpanded = !mIsExpanded
        var totalHeight = 0
        for (i in 0 until mContainerLayout.childCount) {
            // Children whose params are not MarginLayoutParams count with zero margins.
            val lp = (mContainerLayout.getChildAt(i)).layoutParams as? ViewGroup.MarginLayoutParams
            (mContainerLayout.getChildAt(i)).measure(
                MeasureSpec.makeMeasureSpec(
                    maxOf(0, this.width - (lp?.leftMargin ?: 0) - (lp?.rightMargin ?: 0)),
                    MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            totalHeight += (mContainerLayout.getChildAt(i)).measuredHeight +
                (lp?.topMargin ?: 0) + (lp?.bottomMargin ?: 0)
        }
        // The container is also measured at the exact width and unbounded height, so its own
        // measured size is up to date before its height is animated.
        mContainerLayout.measure(
            MeasureSpec.makeMeasureSpec(this.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        val startHeight: Int
        val endHeight: Int

        if (mIsExpanded) {
            startHeight = 0
            endHeight = totalHeight
        } else {
            startHeight = totalHeight
            endHeight = 0
        }

        // The running animations are cancelled before new ones start. The rotation resumes from
        // the arrow's current angle, but the height always restarts from 0 or the full total.
        mAnimator?.cancel()
        mRotationAnimator?.cancel()

        val startRotation = mArrowImageView.rotation
        val endRotation = if (mIsExpanded) 0f else 90f

        if (animated) {
            val animation = ValueAnimator.ofInt(startHeight, endHeight)
            mAnimator = animation

            animation.duration = 300L
            // Each frame writes the animated height straight into the container's existing layout
            // params, so those params must be non-null. The layout is requested on both the
            // container and this view so the parent re-lays out as the section grows or shrinks.
            animation.addUpdateListener { valueAnimator ->
                mContainerLayout.layoutParams.height = valueAnimator.animatedValue as Int
                mContainerLayout.requestLayout()
                this.requestLayout()
            }
            animation.start()

            // The rotation uses a linear interpolator. The height animator keeps ValueAnimator's
            // default interpolator, so the two move at different rates over the same 300 ms.
            val rotationAnimator: ValueAnimator = ValueAnimator.ofFloat(
                startRotation,
                endRotation
            )
            mRotationAnimator = rotationAnimator
            rotationAnimator.duration = 300
            rotationAnimator.interpolator = LinearInterpolator()
            rotationAnimator.addUpdateListener { animation ->
                mArrowImageView.rotation = (animation.animatedValue as Float)
                mArrowImageView.requestLayout()
            }
            rotationAnimator.start()
        } else {
            // Without animation the end height is applied at once as a fixed pixel value, for
            // example 216 or 0, and not as wrap content.
            val params: ViewGroup.LayoutParams = mContainerLayout.layoutParams ?: LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, endHeight)

            params.height = endHeight
            mContainerLayout.layoutParams = params
            mContainerLayout.requestLayout()
            requestLayout()

            mArrowImageView.rotation = endRotation
            mArrowImageView.requestLayout()
            Timber.d("Set Rotation expandCollapse " + mArrowImageView.rotation)
        }
    }

    fun increaseLevel(){
        currentLevel += 1
    }

    /**
     * Clamps at 0, so extra calls past the top level do nothing.
     */
    fun decreaseLevel(){
        currentLevel -= 1
        if(currentLevel < 0) currentLevel = 0
    }

    /**
     * Inflating with this as the parent but not attached gives the child params generated by a
     * LinearLayout. The cast to LinearLayout.LayoutParams relies on that. Example: a level_margin
     * of 16 px at level 2 sets a 32 px left margin. The row is then added to the container, not to
     * this view.
     */
    private fun addContent(@LayoutRes layoutResId: Int): View {
        val childView = LayoutInflater.from(context).inflate(layoutResId, this, false)
        val params = childView.layoutParams as LinearLayout.LayoutParams
        params.leftMargin = (context.resources.getDimensionPixelSize(R.dimen.level_margin) * currentLevel)
        mContainerLayout.addView(childView)
        mContainerLayout.requestLayout()
        mContainerLayout.isMeasureWithLargestChildEnabled

        requestLayout()
        return childView
    }

    fun setTitle(value: String) {
        mTitleTextView.text = value
    }

    fun getTitle(): String {
        return mTitleTextView.text.toString()
    }

    /**
     * These two only toggle when the state differs, so calling one twice has no further effect.
     * Both skip the animation.
     */
    fun collapseWithNoAnimation() {
        if (mIsExpanded) {
            expandCollapse(false)
        }
    }

    fun expandWithNoAnimation() {
        if (!mIsExpanded) {
            expandCollapse(false)
        }
    }

    /**
     * Removes the rows but leaves currentLevel unchanged, so new rows keep the current indent.
     */
    fun clearAll() {
        mContainerLayout.removeAllViews()
    }

    companion object {
        const val SELECTOR_REQUEST_CODE = 33657
    }

    fun addSliderH(viewModel: DeviceConfigurationViewModel): SliderViewHolder {
        return SliderViewHolder(addContent(R.layout.item_device_configuration_slider), viewModel, true)
    }

    fun addSlider(viewModel: DeviceConfigurationViewModel): SliderViewHolder {
        return SliderViewHolder(addContent(R.layout.item_device_configuration_slider), viewModel, false)
    }

    fun addSelector(viewModel: DeviceConfigurationViewModel): SelectorViewHolder {
        return SelectorViewHolder(addContent(R.layout.item_device_configuration_dropdown), viewModel)
    }

    fun addButtonSelector(viewModel: DeviceConfigurationViewModel): ButtonSelectorViewHolder {
        return ButtonSelectorViewHolder(addContent(R.layout.item_device_configuration_button_selector), viewModel)
    }

    /**
     * The toggle row reuses the dropdown layout. ToggleSwitchViewHolder hides the slider, arrow
     * and subtitle in that layout.
     */
    fun addToggle(viewModel: DeviceConfigurationViewModel): ToggleSwitchViewHolder {
        return ToggleSwitchViewHolder(addContent(R.layout.item_device_configuration_dropdown), viewModel)
    }

    /**
     * The holder gets a fresh view model built from an empty FeatureResModel rather than a
     * caller's model. Its init hides the image and the test button. This method then shows the
     * image, shows the subtitle only when it is non-empty, and shows the button only when
     * showButton is true.
     */
    fun addTextItemWithImage(title: String, subTitle: String = "", showButton: Boolean = false): TextViewHolderOptional {
        val vh: TextViewHolderOptional = TextViewHolderOptional(
            addContent(R.layout.item_device_configuration_optional),
            DeviceConfigurationViewModel(FeatureResModel(), null)
        )
        vh.titleTextView.text = title
        vh.subTitleTextView.text = subTitle
        vh.subTitleTextView.visibility = if (subTitle.isEmpty()) View.GONE else View.VISIBLE
        vh.optionalImageView.visibility = View.VISIBLE
        vh.arrowImageView.visibility = View.GONE

        if (showButton) {
            vh.buttonTestOptional.visibility = View.VISIBLE
        }
        return vh
    }

    /**
     * When allowSwipe is false, swiping is turned off. When it is true, the holder's own init
     * decides, enabling swipe only if the model has SWIPE_BUTTONS aux groups.
     */
    fun addTextItem(title: String, subTitle: String = "", allowSwipe: Boolean = false): TextViewHolder {
        val vh: TextViewHolder = TextViewHolder(
            addContent(R.layout.item_device_configuration_dropdown),
            DeviceConfigurationViewModel(FeatureResModel(), null)
        )
        vh.titleTextView.text = title
        vh.subTitleTextView.text = subTitle
        vh.subTitleTextView.visibility = if (subTitle.isEmpty()) View.GONE else View.VISIBLE
        vh.arrowImageView.visibility = View.GONE

        if (!allowSwipe){
            vh.swipeLayout.isSwipeEnabled = false
        }

        return vh
    }

    /**
     * The subtitle is used as the EditText hint, not as its text, so the field starts empty.
     */
    fun addEditTextItem(title: String, subTitle: String = "", allowSwipe: Boolean = false): EditTextViewHolder {
        val vh: EditTextViewHolder = EditTextViewHolder(
            addContent(R.layout.item_device_configuration_edit_text),
            DeviceConfigurationViewModel(FeatureResModel(), null)
        )
        vh.titleTextView.text = title
        vh.subTitleEditTextView.hint = subTitle
        vh.subTitleEditTextView.visibility = View.VISIBLE
        vh.arrowImageView.visibility = View.GONE

        if (!allowSwipe){
            vh.swipeLayout.isSwipeEnabled = false
        }

        return vh
    }

    /**
     * The update methods are no-op hooks. Each subclass overrides only the ones it handles, so
     * callers can send an intent, feature id or value to any holder.
     */
    abstract class ViewHolderBase(val itemView: View, val viewModel: DeviceConfigurationViewModel) {
        open fun updateDataFromIntent(intent: Intent) {
        }

        open fun updateDataFromFeatureID(featureID: String) {
        }

        open fun updateSelectedValueText(featureID: String, value: String, update: Boolean) {
        }
    }

    /**
     * A read-only row. init hides the optional image, arrow, slider, value and switch, and then
     * builds aux buttons from the model.
     */
    class TextViewHolder(
        itemView: View,
        model: DeviceConfigurationViewModel
    ) : ViewHolderBase(itemView, model) {
        val swipeLayout: SwipeLayout = itemView.findViewById(R.id.swipeLayout)!!

        val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)!!
        val subTitleTextView: TextView = itemView.findViewById(R.id.subTitleTextView)!!
        val arrowImageView: ImageView = itemView.findViewById(R.id.arrowImageView)!!
        val valueTextView: TextView = itemView.findViewById(R.id.valueTextView)!!

        val swipeButtonsLayout: LinearLayout = itemView.findViewById(R.id.swipeButtonsLayout)!!
        val auxContainerLayout: LinearLayout = itemView.findViewById(R.id.auxContainerLayout)!!
        val swipeAuxViewHolderList: MutableList<SwipeButtonsViewHolder> = mutableListOf()
        val auxButtonsViewHolderList: MutableList<AuxButtonsPanelViewHolder> =
            mutableListOf()

        val slider: IndicatorSeekBar = itemView.findViewById(R.id.indicatorSeekBar)!!
        val toggleSwitchStatusSelector: Switch = itemView.findViewById(R.id.switchStatus)!!

        val optionalImageView: ImageView = itemView.findViewById(R.id.imageViewOption)!!

        init {
            optionalImageView.visibility = View.GONE
            arrowImageView.visibility = View.GONE
            swipeLayout.setClickToClose(true)
            slider.visibility = View.GONE
            valueTextView.visibility = View.GONE
            toggleSwitchStatusSelector.visibility = View.GONE

            // Swipe is enabled only when at least one SWIPE_BUTTONS group exists. Each group adds
            // its buttons to the same swipeButtonsLayout.
            val swipeAuxItems = viewModel.model.aux.filter { it.auxType == AuxTypeEnum.SWIPE_BUTTONS }
            swipeLayout.isSwipeEnabled = swipeAuxItems.isNotEmpty()

            swipeAuxItems.forEach {
                swipeAuxViewHolderList.add(SwipeButtonsViewHolder(swipeButtonsLayout, it))
            }

            // The panel container is hidden when there are no PANEL_BUTTONS groups. Otherwise each
            // group appends its own titled panel.
            val panelAuxItems = viewModel.model.aux.filter { it.auxType == AuxTypeEnum.PANEL_BUTTONS }
            auxContainerLayout.visibility =
                if (panelAuxItems.isNotEmpty()) View.VISIBLE else View.GONE

            panelAuxItems.forEach {
                auxButtonsViewHolderList.add(AuxButtonsPanelViewHolder(auxContainerLayout, it))
            }
        }
    }

    /**
     * A lighter text row with no slider or panel aux handling. It enables swipe from SWIPE_BUTTONS
     * groups but builds no swipe buttons for them.
     */
    class TextViewHolderOptional (
        itemView: View,
        model: DeviceConfigurationViewModel
    ) : ViewHolderBase(itemView, model) {
        val swipeLayout: SwipeLayout = itemView.findViewById(R.id.swipeLayout)!!

        val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)!!
        val subTitleTextView: TextView = itemView.findViewById(R.id.subTitleTextView)!!
        val arrowImageView: ImageView = itemView.findViewById(R.id.arrowImageView)!!
        val valueTextView: TextView = itemView.findViewById(R.id.valueTextView)!!

        val swipeButtonsLayout: LinearLayout = itemView.findViewById(R.id.swipeButtonsLayout)!!

        val toggleSwitchStatusSelector: Switch = itemView.findViewById(R.id.switchStatus)!!

        val optionalImageView: ImageView = itemView.findViewById(R.id.imageViewOption)!!

        val buttonTestOptional: Button = itemView.findViewById(R.id.buttonTest)!!

        init {
            optionalImageView.visibility = View.GONE
            arrowImageView.visibility = View.GONE
            swipeLayout.setClickToClose(true)
            valueTextView.visibility = View.GONE
            toggleSwitchStatusSelector.visibility = View.GONE
            buttonTestOptional.visibility = View.GONE

            val swipeAuxItems = viewModel.model.aux.filter { it.auxType == AuxTypeEnum.SWIPE_BUTTONS }
            swipeLayout.isSwipeEnabled = swipeAuxItems.isNotEmpty()
        }
    }


    class EditTextViewHolder(
        itemView: View,
        model: DeviceConfigurationViewModel
    ) : ViewHolderBase(itemView, model) {
        val swipeLayout: SwipeLayout = itemView.findViewById(R.id.swipeLayout)!!

        val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)!!
        val subTitleEditTextView: EditText = itemView.findViewById(R.id.subTitleEditTextView)!!
        val arrowImageView: ImageView = itemView.findViewById(R.id.arrowImageView)!!
        val valueTextView: TextView = itemView.findViewById(R.id.valueTextView)!!

        val swipeButtonsLayout: LinearLayout = itemView.findViewById(R.id.swipeButtonsLayout)!!
        val auxContainerLayout: LinearLayout = itemView.findViewById(R.id.auxContainerLayout)!!
        val swipeAuxViewHolderList: MutableList<SwipeButtonsViewHolder> = mutableListOf()
        val auxButtonsViewHolderList: MutableList<AuxButtonsPanelViewHolder> = mutableListOf()

        val slider: IndicatorSeekBar = itemView.findViewById(R.id.indicatorSeekBar)!!

        init {
            arrowImageView.visibility = View.GONE
            swipeLayout.setClickToClose(true)
            slider.visibility = View.GONE
            valueTextView.visibility = View.GONE

            val swipeAuxItems = viewModel.model.aux.filter { it.auxType == AuxTypeEnum.SWIPE_BUTTONS }

            swipeLayout.isSwipeEnabled = swipeAuxItems.isNotEmpty()

            swipeAuxItems.forEach {
                swipeAuxViewHolderList.add(SwipeButtonsViewHolder(swipeButtonsLayout, it))
            }

            val panelAuxItems = viewModel.model.aux.filter { it.auxType == AuxTypeEnum.PANEL_BUTTONS }

            auxContainerLayout.visibility = if (panelAuxItems.isNotEmpty()) View.VISIBLE else View.GONE

            panelAuxItems.forEach {
                auxButtonsViewHolderList.add(AuxButtonsPanelViewHolder(auxContainerLayout, it))
            }
        }
    }

    /**
     * A dropdown-style row. It shows the selected option text, an indicator when the stored value
     * matches no listed option, and a slider for a single related SLIDER view model whose
     * visibility condition names this row's value.
     */
    class SelectorViewHolder(
        itemView: View,
        viewModel: DeviceConfigurationViewModel
    ) : ViewHolderBase(itemView, viewModel) {

        val swipeLayout: SwipeLayout = itemView.findViewById(R.id.swipeLayout)!!

        val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)!!
        val subTitleTextView: TextView = itemView.findViewById(R.id.subTitleTextView)!!
        val valueTextView: TextView = itemView.findViewById(R.id.valueTextView)!!

        val slider: IndicatorSeekBar = itemView.findViewById(R.id.indicatorSeekBar)!!

        val arrowImageView: AppCompatImageView = itemView.findViewById(R.id.arrowImageView)!!
        val notificationImageView: AppCompatImageView = itemView.findViewById(R.id.notificationImageView)!!

        val swipeButtonsLayout: LinearLayout = itemView.findViewById(R.id.swipeButtonsLayout)!!
        val auxContainerLayout: LinearLayout = itemView.findViewById(R.id.auxContainerLayout)!!
        val swipeAuxViewHolderList: MutableList<SwipeButtonsViewHolder> = mutableListOf()
        val auxButtonsViewHolderList: MutableList<AuxButtonsPanelViewHolder> = mutableListOf()

        val toggleSwitchStatusSelector: Switch = itemView.findViewById(R.id.switchStatus)!!

        private var visibilityConditionArray: List<String>? = null

        init {
            toggleSwitchStatusSelector.visibility = View.GONE
            swipeLayout.setClickToClose(true)

            // Disables the SwipeLayout once it starts opening and enables it again when it closes.
            // internalUpdate also closes and re-enables it whenever the selection changes.
            swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
                override fun onStartOpen(layout: SwipeLayout?) {
                    swipeLayout.isEnabled = false
                }

                override fun onOpen(layout: SwipeLayout?) {
                }

                override fun onStartClose(layout: SwipeLayout?) {
                }

                override fun onClose(layout: SwipeLayout?) {
                    swipeLayout.isEnabled = true
                }

                override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {
                }

                override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {
                }

            })

            itemView.isClickable = true
            titleTextView.text = viewModel.model.description
            subTitleTextView.visibility = View.GONE

            slider.visibility = View.GONE

            valueTextView.text = viewModel.selectedText
            // Assigning onSelectedValueChanged replaces any callback set earlier on this view
            // model. Whichever holder assigns it last receives the updates.
            viewModel.onSelectedValueChanged = { _: String, _: String ->
                internalUpdate()
            }

            // Run once right away, so the value text, indicator and related slider match the
            // current selection before any change arrives.
            internalUpdate()

            val swipeAuxItems = viewModel.model.aux.filter { it.auxType == AuxTypeEnum.SWIPE_BUTTONS }

            swipeLayout.isSwipeEnabled = swipeAuxItems.isNotEmpty()

            swipeAuxItems.forEach {
                swipeAuxViewHolderList.add(SwipeButtonsViewHolder(swipeButtonsLayout, it))
            }

            val panelAuxItems = viewModel.model.aux.filter { it.auxType == AuxTypeEnum.PANEL_BUTTONS }

            auxContainerLayout.visibility = if (panelAuxItems.isNotEmpty()) View.VISIBLE else View.GONE

            panelAuxItems.forEach {
                auxButtonsViewHolderList.add(AuxButtonsPanelViewHolder(auxContainerLayout, it))
            }

            // The related view model's callback moves this row's slider. Blank text is ignored.
            // Non-numeric text makes toFloat throw NumberFormatException.
            if(viewModel.relatedViewModels.size > 0) {
                if(viewModel.relatedViewModels[0].model.componentTypeUI == ComponentTypeUIEnum.SLIDER) {
                    viewModel.relatedViewModels[0].onSelectedValueChanged = { updatedText, _ ->
                        if (updatedText.isNotBlank()) {
                            slider.setProgress(updatedText.toFloat())
                        }
                    }
                }
            } else {
                slider.visibility = View.GONE
            }

        }

        /**
         * A non-negative extra_selected_index picks that position in listOptions.items. For
         * example, 2 selects the third option's value and description. A missing or negative index
         * clears the selection to empty strings. listOptions and items must be non-null, and the
         * index must be in range.
         */
        override fun updateDataFromIntent(intent: Intent) {
            super.updateDataFromIntent(intent)
            val selectedId: Int = intent.getIntExtra("extra_selected_index", -1)

            if (selectedId >= 0) {
                val selectedOption = viewModel.listOptions!!.items!![selectedId]
                viewModel.setSelection(selectedOption.value, selectedOption.description)
            } else {
                viewModel.setSelection("", "")
            }
        }

        /**
         * The value text is first set from selectedText. If listOptions exists and no item's value
         * equals selectedValue, the notification icon appears and the raw value replaces the text.
         */
        private fun internalUpdate() {
            swipeLayout.close()
            swipeLayout.isEnabled = true

            valueTextView.text = viewModel.selectedText
            updateRelated()
            val listOptions = viewModel.listOptions
            if (listOptions != null) {
                val niceSelection: OptionItemResModel? = listOptions.items!!.find { it.value == viewModel.selectedValue }
                if (niceSelection != null) {
                    notificationImageView.visibility = View.GONE
                } else {
                    notificationImageView.visibility = View.VISIBLE
                    valueTextView.text = viewModel.selectedValue
                }
            }
        }

        /**
         * Only one related SLIDER model is handled. Its visibilityCondition is split on '='. For
         * example, "{PARENT_VALUE}=2" shows the subtitle and slider only while selectedValue is
         * "2". A null condition splits to a single empty string, so the first check fails and
         * visibility is left as it was.
         */
        private fun updateRelated(){
            Timber.d("TAG internal update related for Slidder text %s", viewModel.selectedValue)
            if(viewModel.relatedViewModels.size == 1 && viewModel.relatedViewModels[0].model.componentTypeUI == ComponentTypeUIEnum.SLIDER) {
                subTitleTextView.text = viewModel.relatedViewModels[0].model.description
                visibilityConditionArray = (viewModel.relatedViewModels[0].model.visibilityCondition ?: "").split("=")
                if(visibilityConditionArray!![0] == "{PARENT_VALUE}"){
                    if(viewModel.selectedValue == visibilityConditionArray!![1]){
                        subTitleTextView.visibility = View.VISIBLE
                        slider.visibility = View.VISIBLE
                    } else {
                        subTitleTextView.visibility = View.GONE
                        slider.visibility = View.GONE
                    }
                }
            } else {
                slider.visibility = View.GONE
            }
        }

    }

    /**
     * A numeric row. selectedValue must parse as a Float, or init throws. The slider range comes
     * from the model's minRange and maxRange.
     */
    class SliderViewHolder(
        itemView: View,
        viewModel: DeviceConfigurationViewModel,
        canHide: Boolean
    ) : ViewHolderBase(itemView, viewModel) {

        val swipeLayout: SwipeLayout = itemView.findViewById(R.id.swipeLayout)!!

        val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)!!
        val valueTextView: TextView = itemView.findViewById(R.id.valueTextView)!!

        val slider: IndicatorSeekBar = itemView.findViewById(R.id.indicatorSeekBar)!!

        val swipeButtonsLayout: LinearLayout = itemView.findViewById(R.id.swipeButtonsLayout)!!
        val auxContainerLayout: LinearLayout = itemView.findViewById(R.id.auxContainerLayout)!!

        val swipeAuxViewHolderList: MutableList<SwipeButtonsViewHolder> = mutableListOf()
        val auxButtonsViewHolderList: MutableList<AuxButtonsPanelViewHolder> =
            mutableListOf()

        val toggleSwitchStatusSelector: Switch =
            itemView.findViewById(R.id.switchStatus)!!

        /**
         * Holds a single entry, this row's feature id mapped to its value at construction.
         * updateSelectedValueText looks values up here.
         */
        val toggleList: ArrayMap<String, String> = ArrayMap()

        var featureID: String = ""
        var featureValue: String = ""

        init {
            swipeLayout.setClickToClose(true)

            titleTextView.text = viewModel.model.description
            valueTextView.text = viewModel.selectedValue
            featureID = viewModel.model.featureId
            featureValue = viewModel.selectedValue
            toggleList[featureID] = featureValue

            val maxValue = viewModel.selectedValue.toFloat()
            slider.setMin(viewModel.model.minRange.toFloat())
            slider.setMax(viewModel.model.maxRange.toFloat())

            // When optionsId is set, a switch gates the slider. It starts checked when the initial
            // value is above 0. Example: "12.5" gives a checked switch and progress 12.5.
            // Unchecking sets progress to 0, and checking restores 12.5, the value captured here,
            // even if the model changed later.
            if (viewModel.model.optionsId != null) {
                toggleSwitchStatusSelector.visibility = View.VISIBLE
                var isChecked = maxValue > 0
                if (isChecked) {
                    toggleSwitchStatusSelector.isChecked = true
                    slider.setProgress(maxValue)
                } else {
                    toggleSwitchStatusSelector.isChecked = false
                    slider.setProgress(0f)
                }
                toggleSwitchStatusSelector.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                    if (isChecked) {
                        slider.setProgress(maxValue)
                    } else {
                        slider.setProgress(0f)
                    }
                }
            } else {
                toggleSwitchStatusSelector.visibility = View.GONE
            }

            val swipeAuxItems = viewModel.model.aux.filter { it.auxType == AuxTypeEnum.SWIPE_BUTTONS }

            swipeLayout.isSwipeEnabled = swipeAuxItems.isNotEmpty()

            swipeAuxItems.forEach {
                swipeAuxViewHolderList.add(SwipeButtonsViewHolder(swipeButtonsLayout, it))
            }

            val panelAuxItems = viewModel.model.aux.filter { it.auxType == AuxTypeEnum.PANEL_BUTTONS }

            auxContainerLayout.visibility =
                if (panelAuxItems.isNotEmpty()) View.VISIBLE else View.GONE

            panelAuxItems.forEach {
                auxButtonsViewHolderList.add(AuxButtonsPanelViewHolder(auxContainerLayout, it))
            }

            // This callback closes any open swipe and re-enables the layout. Then, for non-blank
            // text, it moves the slider to the parsed value.
            viewModel.onSelectedValueChanged = { updatedText: String, _: String ->
                swipeLayout.close()
                swipeLayout.isEnabled = true
                if (updatedText.isNotBlank()) {
                    slider.setProgress(updatedText.toFloat())
                }
            }
        }

        /**
         * A present extra_items string becomes the selection, with the description "On". The
         * switch is checked even when the extra is absent. CompoundButton fires its listener only
         * on a change, so checking a switch that was off also sets progress back to the initial
         * value.
         */
        override fun updateDataFromIntent(intent: Intent) {
            super.updateDataFromIntent(intent)

            val selectedValue = intent.getStringExtra("extra_items")

            if (selectedValue != null) {
                viewModel.setSelection(selectedValue, "On")
            }
            toggleSwitchStatusSelector.isChecked = true
        }

        /**
         * With update false, the value shown is the one stored in toggleList for a matching
         * feature id. Any other id changes nothing. With update true, the given value is shown as
         * is, and the slider is not moved.
         */
        override fun updateSelectedValueText(featureID: String, value: String, update: Boolean) {
            super.updateSelectedValueText(featureID, value, update)
            if (!update) {
                for (entry in toggleList.entries) {
                    if (featureID == entry.key) {
                        valueTextView.text = entry.value

                        slider.setProgress(entry.value.toFloat())
                    }
                }
            } else {
                valueTextView.text = value
            }
        }
    }

    /**
     * Builds one image button per item of an aux group. Each button is inflated with the group's
     * view as parent for its layout params, added to that view, and also collected in
     * swipeButtons.
     */
    class SwipeButtonsViewHolder(
        private val parentViewGroup: ViewGroup,
        val featureAuxModel: FeatureAuxResModel
    ) {

        val swipeButtons: MutableList<AppCompatImageView> = mutableListOf()

        init {
            featureAuxModel.items.forEach {
                val itemView = LayoutInflater.from(parentViewGroup.context).inflate(
                    R.layout.view_device_configuration_swipe_button,
                    parentViewGroup,
                    false
                ) as ConstraintLayout
                val auxImageView = itemView.findViewById<AppCompatImageView>(R.id.auxImageView)!!
                auxImageView.isClickable = true

                // The tag carries the aux item id, so code that holds the view can tell which item
                // was tapped.
                auxImageView.tag = it.featureAuxItemId
                parentViewGroup.addView(itemView)

                // Icons that start with "http", in any case, load through Picasso. The three
                // keywords map to built-in drawables. Anything else, including null, clears the
                // image.
                if (it.icon != null && it.icon!!.startsWith("http", ignoreCase = true)) {
                    Picasso
                        .get()
                        .load(it.icon!!)
                        .into(auxImageView)
                } else if (it.icon == "PLAY") {
                    auxImageView.setImageResource(R.drawable.ic_play_arrow)
                } else if (it.icon == "REVERT") {
                    auxImageView.setImageResource(R.drawable.ic_undo)
                } else if (it.icon == "STOP") {
                    auxImageView.setImageResource(R.drawable.ic_stop)
                } else {
                    auxImageView.setImageDrawable(null)
                }

                // Color strings without a leading '#' get one, so "AABBCC" becomes "#AABBCC".
                // Color.parseColor throws IllegalArgumentException for text it cannot parse.
                it.foregroundColor?.let { colorVal ->
                    val foregroundColor = if (!colorVal.startsWith("#")) "#$colorVal" else colorVal
                    auxImageView.imageTintList = ColorStateList.valueOf(Color.parseColor(foregroundColor))
                }

                it.backgroundColor?.let { bgColorVal ->
                    val backgroundColor = if (!bgColorVal.startsWith("#")) "#$bgColorVal" else bgColorVal
                    auxImageView.setBackgroundColor(Color.parseColor(backgroundColor))
                }

                auxImageView.invalidate()

                swipeButtons.add(auxImageView)
            }
            parentViewGroup.requestLayout()
        }
    }

    /**
     * Builds one titled panel per PANEL_BUTTONS group and adds it to the given container. Each
     * item becomes a button whose tag is the item id.
     */
    class AuxButtonsPanelViewHolder(
        parentViewGroup: ViewGroup,
        val featureAuxModel: FeatureAuxResModel
    ) {

        val itemView: LinearLayout = LayoutInflater.from(parentViewGroup.context).inflate(
            R.layout.item_device_configuration_panel_buttons_container, parentViewGroup, false
        ) as LinearLayout

        val buttons: MutableList<Button> = mutableListOf()
        val titleTextView: TextView
        val buttonsContainerLayout: LinearLayout

        init {
            parentViewGroup.addView(itemView)
            titleTextView = itemView.findViewById(R.id.titleTextView)!!

            // The panel title shows only when the group description has non-blank text. Otherwise
            // it takes no space.
            if (featureAuxModel.description.isNotBlank()) {
                titleTextView.visibility = View.VISIBLE
                titleTextView.text = featureAuxModel.description
            } else {
                titleTextView.visibility = View.GONE
            }

            buttonsContainerLayout = itemView.findViewById(R.id.buttonsContainerLayout)!!

            featureAuxModel.items.forEach {
                val auxButtonContainer = LayoutInflater.from(buttonsContainerLayout.context)
                    .inflate(
                        R.layout.view_device_configuration_aux_button,
                        buttonsContainerLayout, false
                    ) as ConstraintLayout

                buttonsContainerLayout.addView(auxButtonContainer)

                val auxButton = auxButtonContainer.findViewById<Button>(R.id.auxButton)!!

                auxButton.text = it.description
                auxButton.tag = it.featureAuxItemId

                it.foregroundColor?.let { colorVal ->
                    val foregroundColor = if (!colorVal.startsWith("#")) "#$colorVal" else colorVal
                    auxButton.setTextColor(Color.parseColor(foregroundColor))
                }

                // The background becomes a PaintDrawable with 10 px corner radius. This replaces
                // the layout's own background only when a color is given.
                it.backgroundColor?.let { bgColorVal ->
                    val backgroundColor = if (!bgColorVal.startsWith("#")) "#$bgColorVal" else bgColorVal
                    val drwabl = PaintDrawable(Color.parseColor(backgroundColor)).apply {
                        setCornerRadius(10f)
                    }
                    auxButton.background = drwabl
                }

                buttons.add(auxButton)
            }

            buttonsContainerLayout.requestLayout()

            parentViewGroup.requestLayout()
        }
    }

    /**
     * A switch row. The feature id goes into the switch tag, and the switch state follows
     * selectedText.
     */
    class ToggleSwitchViewHolder(
        view: View,
        viewModel: DeviceConfigurationViewModel
    ) : ViewHolderBase(view, viewModel) {
        val titleTextView: TextView = view.findViewById(R.id.titleTextView)!!
        val subTitleTextView: TextView = view.findViewById(R.id.subTitleTextView)!!
        val toggleSwitchStatusSelector: Switch = itemView.findViewById(R.id.switchStatus)!!
        val slider: IndicatorSeekBar = itemView.findViewById(R.id.indicatorSeekBar)!!

        val arrowImageView: AppCompatImageView = itemView.findViewById(R.id.arrowImageView)!!

        init {
            titleTextView.text = viewModel.model.description
            slider.visibility = View.GONE
            arrowImageView.visibility = View.GONE
            subTitleTextView.visibility = View.GONE

            toggleSwitchStatusSelector.tag = viewModel.model.featureId

            // The switch is made visible only for exactly "1" or "0", and checked only for "1".
            // Any other text leaves the layout's own switch visibility and state.
            if (viewModel.selectedText == "1" || viewModel.selectedText == "0") {
                toggleSwitchStatusSelector.visibility = View.VISIBLE

                if (viewModel.selectedText == "1") {
                    toggleSwitchStatusSelector.isChecked = true
                }
            }
        }

        /**
         * Same index rules as SelectorViewHolder: a negative or missing index clears the
         * selection, and a valid one sets that option's value and description.
         */
        override fun updateDataFromIntent(intent: Intent) {
            super.updateDataFromIntent(intent)
            val selectedId: Int = intent.getIntExtra("extra_selected_index", -1)

            if (selectedId >= 0) {
                val selectedOption = viewModel.listOptions!!.items!![selectedId]
                viewModel.setSelection(selectedOption.value, selectedOption.description)
            } else {
                viewModel.setSelection("", "")
            }
        }

        /**
         * Unchecks the switch whatever id is passed. The id is only forwarded to the no-op base
         * method.
         */
        override fun updateDataFromFeatureID(featureID: String) {
            super.updateDataFromFeatureID(featureID)

            toggleSwitchStatusSelector.isChecked = false
        }


    }

    /**
     * A single-choice row built only from the first aux group. Later groups are ignored, and with
     * no groups no buttons are made.
     */
    class ButtonSelectorViewHolder(view: View, viewModel: DeviceConfigurationViewModel) :
        ViewHolderBase(view, viewModel) {
        val titleTextView: TextView
        val subTitleTextView: TextView
        val auxContainerLayout: LinearLayout
        /**
         * The default does nothing. Callers assign it after construction. The initial default
         * selection does not call it, only taps do.
         */
        var onItemClick: (btn: Button, item: FeatureAuxItemResModel) -> Unit = { _, _ -> }
        var buttons  = mutableListOf<Button>()

        init {
            titleTextView = view.findViewById(R.id.titleTextView)!!
            subTitleTextView = view.findViewById(R.id.subTitleTextView)!!
            auxContainerLayout = view.findViewById(R.id.auxContainerLayout)!!

            titleTextView.text = viewModel.model.description

            if (viewModel.model.aux.isNotEmpty()) {
                viewModel.model.aux[0].items.forEach {
                    val itemView = LayoutInflater.from(titleTextView.context)
                        .inflate(
                            R.layout.view_device_configuration_aux_button,
                            auxContainerLayout, false
                        ) as ConstraintLayout

                    auxContainerLayout.addView(itemView)
                    // Both the container and the button are widened to match parent after addView.
                    // They take the new width on the next layout pass.
                    itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                    val btn = itemView.findViewById<Button>(R.id.auxButton)!!
                    buttons.add(btn)
                    btn.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    btn.text = it.description
                    btn.tag = it.featureAuxItemId
                    // A tap first unselects every selected button, looking up its item by the tag
                    // set from the same list, then selects the tapped one and reports it. This
                    // keeps at most one button selected after any tap.
                    btn.setOnClickListener { _ ->
                        buttons.forEach { button ->
                            if (button.isSelected)
                                viewModel.model.aux[0].items.first { auxItem -> auxItem.featureAuxItemId == button.tag as String }.let { it1 -> unselectButton(button, it1) }
                        }
                        selectButton(btn, it)
                        onItemClick(btn, it)
                    }

                    // Items flagged defaultSelection start selected. If several are flagged, all
                    // of them stay selected until the first tap.
                    if (it.defaultSelection) {
                        selectButton(btn, it)
                    } else {
                        unselectButton(btn, it)
                    }
                }
            }
        }

        /**
         * Restores the normal label and colors. A missing color falls back to the hex strings
         * "000000" for text and "E5E5E5" for background.
         */
        fun unselectButton(btn: Button, resModel: FeatureAuxItemResModel) {
            btn.text = resModel.description
            btn.isSelected = false
            setButtonColor(
                btn,
                resModel.foregroundColor ?: "000000",
                resModel.backgroundColor ?: "E5E5E5"
            )
        }

        /**
         * Selected state prefers the selected label and colors, then the normal ones, then the
         * same hex fallbacks as unselectButton.
         */
        fun selectButton(btn: Button, resModel: FeatureAuxItemResModel) {
            btn.text = resModel.selectedDescription ?: resModel.description
            btn.isSelected = true
            setButtonColor(
                btn,
                resModel.selectedForegroundColor ?: resModel.foregroundColor ?: "000000",
                resModel.selectedBackgroundColor ?: resModel.backgroundColor ?: "E5E5E5"
            )
        }

        /**
         * Adds a '#' when missing, as in the aux holders. The background is a new PaintDrawable
         * with 10 px corners, replacing the previous one on each call.
         */
        fun setButtonColor(btn: Button, foregroundColor: String, backgroundColor: String) {
            btn.setTextColor(Color.parseColor(
                if (!foregroundColor.startsWith("#")) "#$foregroundColor" else foregroundColor
            ))

            val drwabl = PaintDrawable(Color.parseColor(
                if (!backgroundColor.startsWith("#")) "#$backgroundColor" else backgroundColor)
            ).apply {
                setCornerRadius(10f)
            }
            btn.background = drwabl
        }


    }
}
