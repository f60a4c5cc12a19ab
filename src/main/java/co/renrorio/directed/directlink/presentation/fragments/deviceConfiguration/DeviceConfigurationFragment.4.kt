package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel
import com.daimajia.swipe.SwipeLayout
import com.ixsafen.voxxware.ble.models.res.ResPropertyItem
import com.ixsafen.voxxware.directLink.api.infrastructure.ComponentTypeUIEnum
import com.ixsafen.voxxware.directLink.api.infrastructure.ValueTypeEnum
import com.ixsafen.voxxware.directLink.api.res.FeatureResModel
import com.ixsafen.voxxware.directLink.api.res.FirmwareFeaturesResModel
import com.ixsafen.voxxware.directLink.api.res.OptionResModel
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class DeviceConfigurationFragment : Fragment() {
    private var allFeatures: MutableList<FeatureResModel> = mutableListOf()
    private val viewModelList: MutableList<DeviceConfigurationViewModel> = mutableListOf()
    private val viewHolderList: MutableList<ExpandableLinearLayout.ViewHolderBase> = mutableListOf()

    private var deviceTypeReceived: String? = null
    
    /**
     * Appends to allFeatures, viewModelList and viewHolderList without clearing them, so a second
     * call duplicates every entry and adds a second set of category layouts.
     */
    private fun loadFirmwareData(resModel: FirmwareFeaturesResModel) {
        // Every category must have non-null subCategories and every subcategory non-null features
        // here; a null in either throws NullPointerException before any view is built.
        allFeatures.addAll(resModel.data.map { category ->
            category.subCategories!!.map { subCategory ->
                subCategory.features!!
            }.flatten()
        }.flatten())
        // map builds a complete new list before addAll runs, so only first-level related features
        // are appended and their own related features are not. For example, 3 features with 2
        // related each give 9 entries.
        allFeatures.addAll(allFeatures.map { feature ->
            feature.relatedFeatures
        }.flatten())

        val modelForAlias = FeatureResModel("1", "ALIAS", ValueTypeEnum.STRING, "")
        allFeatures.add(modelForAlias)

        // nvfsDumpModel must already be loaded; if it is null, this throws before any view model
        // exists.
        val propertyToAlias: ResPropertyItem? =
            getParent().deviceDataModel.nvfsDumpModel!!.data.find { prop ->
                prop.name == modelForAlias.propertyName
            }

        // create aliasVM and add it to the viewModelList
        if (propertyToAlias != null) {
            val aliasVM = DeviceConfigurationViewModel(modelForAlias, propertyToAlias, null)
            viewModelList.add(aliasVM)
        }

        // Only categories with at least one subcategory holding a non-empty feature list get a
        // layout. A null subCategories list skips the category.
        resModel.data.filter { category ->
            category.subCategories?.any { subCategory ->
                subCategory.features?.isNotEmpty() == true
            } == true
        }.forEach { category ->
            val expandableLayout = createCategoryLayout(category)

            // requireView throws IllegalStateException if this runs before the view is created or
            // after it is destroyed.
            requireView().findViewById<LinearLayout>(R.id.contentLayout)
                .addView(expandableLayout)

            category.subCategories?.filter { subCategory -> subCategory.features != null }
                ?.forEach { subCategory ->
                    expandableLayout.addSubGroupTitle(subCategory.subCategory)

                    // pair.first is null when the NVFS dump has no property with the feature's
                    // propertyName, and the view model is then built with no property.
                    subCategory.features?.map { feature ->
                        getParent().deviceDataModel.nvfsDumpModel!!.data.find { item ->
                            item.name == feature.propertyName
                        } to feature
                    }?.forEach { pair ->
                        val option: OptionResModel? =
                            if (pair.second.optionsId.isNullOrBlank().not()) {
                                // first throws NoSuchElementException if optionsId is non-blank
                                // but matches no option in resModel.options.
                                resModel.options.first { el -> el.optionId == pair.second.optionsId }
                            } else {
                                null
                            }

                        val currentViewModel =
                            DeviceConfigurationViewModel(pair.second, pair.first, option)
                        viewModelList.add(currentViewModel)

                        // The list is replaced for each feature. Related view models are also
                        // added to viewModelList, so that list holds the alias, every top-level
                        // feature and every related feature. Related models always get a null
                        // option.
                        currentViewModel.relatedViewModels = mutableListOf()
                        currentViewModel.relatedViewModels.addAll(pair.second.relatedFeatures.map { relatedFeature ->
                            val viewModel = DeviceConfigurationViewModel(relatedFeature,
                                getParent().deviceDataModel.nvfsDumpModel!!.data.find { property ->
                                    property.name == relatedFeature.propertyName
                                },
                                null)

                            viewModelList.add(viewModel)

                            viewModel
                        })

                        // DROPDOWN, CHECKBOX and any other type get no row or view holder, but
                        // their view models stay in viewModelList.
                        when (pair.second.componentTypeUI) {
                            ComponentTypeUIEnum.SLIDER -> {
                                val viewHolder = expandableLayout.addSlider(currentViewModel)

                                viewHolderList.add(viewHolder)

                                // onSeeking only refreshes the label. The selection is stored and
                                // saved once, when the drag ends, rather than on every progress
                                // step.
                                viewHolder.slider.setOnSeekChangeListener(object : OnSeekChangeListener {
                                    override fun onSeeking(seekParams: SeekParams) {
                                        viewHolder.updateSelectedValueText(
                                            currentViewModel.model.featureId,
                                            seekParams.progress.toString(),
                                            false
                                        )
                                    }

                                    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

                                    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                                        currentViewModel.selection = seekBar.progress.toString()
                                        saveToDevice(currentViewModel.model.featureId)
                                    }
                                })

                                // add click listeners for the swipe buttons
                                viewHolder.swipeAuxViewHolderList.forEach { swipeAuxViewHolder ->
                                    swipeAuxViewHolder.swipeButtons.forEach { left ->
                                        (left as AppCompatImageView).setOnClickListener {
                                            // Each button's tag must be a String equal to one
                                            // featureAuxItemId. A non-String tag throws
                                            // ClassCastException, and an unmatched one throws
                                            // NoSuchElementException on click.
                                            executeAuxCommand(
                                                viewHolder.viewModel.model.featureId,
                                                swipeAuxViewHolder.featureAuxModel.items.first { el -> el.featureAuxItemId == it.tag as String },
                                            )
                                        }
                                    }
                                }
                                // add click listeners for the aux buttons panel
                                viewHolder.auxButtonsViewHolderList.forEach { auxButtons ->
                                    auxButtons.buttons.forEach { button ->
                                        (button as Button).setOnClickListener {
                                            // WSS devices send these buttons as calibration settings commands
                                            if(deviceTypeReceived == getString(R.string.wss_type_name)) {
                                                calibrationSettingsCommand(
                                                    viewHolder.viewModel.model.featureId,
                                                    auxButtons.featureAuxModel.items.first { el -> el.featureAuxItemId == it.tag as String },
                                                    currentViewModel.selectedValue,
                                                    currentViewModel.model.propertyName,
                                                    currentViewModel
                                                )
                                            } else {
                                                executeAuxCommand(
                                                    viewHolder.viewModel.model.featureId,
                                                    auxButtons.featureAuxModel.items.first { el -> el.featureAuxItemId == it.tag as String },
                                                )
                                            }
                                        }
                                    }
                                }
                                // Each change of the status switch stores "1" or "0" and saves it
                                // immediately.
                                viewHolder.toggleSwitchStatusSelector.setOnCheckedChangeListener { _, isChecked ->
                                    if (isChecked) {
                                        currentViewModel.selection = "1"
                                        viewHolder.updateSelectedValueText(currentViewModel.model.featureId, "", false)
                                        saveToDevice(currentViewModel.model.featureId)
                                    } else {
                                        currentViewModel.selection = "0"
                                        viewHolder.updateSelectedValueText(currentViewModel.model.featureId, "0", true)
                                        saveToDevice(currentViewModel.model.featureId)
                                    }
                                }
                            }
                            ComponentTypeUIEnum.DROPDOWN, ComponentTypeUIEnum.CHECKBOX -> {}
                            ComponentTypeUIEnum.SELECTOR -> {
                                val viewHolder = expandableLayout.addSelector(currentViewModel)

                                // Read-only selectors get no click listener. INVISIBLE hides the
                                // arrow but keeps its space, so rows stay aligned.
                                if (!viewHolder.viewModel.model.readOnly) {
                                    viewHolder.arrowImageView.visibility = View.VISIBLE
                                    viewHolder.itemView.setOnClickListener {
                                        // A tap on a row swiped open to show its aux buttons does
                                        // not open the option picker.
                                        if (viewHolder.swipeLayout.openStatus == SwipeLayout.Status.Close) {
                                            showOptionSelector(currentViewModel)
                                        }
                                    }
                                } else {
                                    viewHolder.arrowImageView.visibility = View.INVISIBLE
                                }

                                viewHolderList.add(viewHolder)

                                // add click listeners for the swipe buttons
                                viewHolder.swipeAuxViewHolderList.forEach { swipeAuxViewHolder ->
                                    swipeAuxViewHolder.swipeButtons.forEach { left ->
                                        (left as AppCompatImageView).setOnClickListener {
                                            executeAuxCommand(
                                                viewHolder.viewModel.model.featureId,
                                                swipeAuxViewHolder.featureAuxModel.items.first { el -> el.featureAuxItemId == it.tag as String },
                                            )
                                        }
                                    }
                                }
                                // add click listeners for the aux buttons panel
                                viewHolder.auxButtonsViewHolderList.forEach { auxButtons ->
                                    auxButtons.buttons.forEach { btn ->
                                        (btn as Button).setOnClickListener {
                                            executeAuxCommand(
                                                viewHolder.viewModel.model.featureId,
                                                auxButtons.featureAuxModel.items.first { el -> el.featureAuxItemId == it.tag as String },
                                            )
                                        }
                                    }
                                }

                                // Only the first related view model is bound to the slider, and
                                // only when it is itself a slider. Any further related models get
                                // no control here.
                                if (currentViewModel.relatedViewModels.isNotEmpty() && currentViewModel.relatedViewModels[0].model.componentTypeUI == ComponentTypeUIEnum.SLIDER) {

                                    when {
                                        currentViewModel.relatedViewModels[0].model.valueType == ValueTypeEnum.INT &&
                                                currentViewModel.relatedViewModels[0].model.valueSubType == ValueTypeEnum.HEX ->
                                            currentViewModel.relatedViewModels[0].selectedValue.toInt(16)
                                        currentViewModel.relatedViewModels[0].model.valueType == ValueTypeEnum.INT ->
                                            currentViewModel.relatedViewModels[0].selectedValue.toInt()
                                    }

                                    // selectedValue must parse as a Float, or this throws
                                    // NumberFormatException.
                                    viewHolder.slider.setProgress(
                                        currentViewModel.relatedViewModels[0].selectedValue.toFloat()
                                    )

                                    viewHolder.slider.setOnSeekChangeListener(object : OnSeekChangeListener {
                                        override fun onSeeking(seekParams: SeekParams) {}

                                        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

                                        // The slider value is stored on the related view model and
                                        // saved under the related feature's id, not the
                                        // selector's.
                                        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                                            val relatedViewModel = currentViewModel.relatedViewModels[0]
                                            relatedViewModel.selection = seekBar.progress.toString()
                                            saveToDevice(relatedViewModel.model.featureId)
                                        }
                                    })
                                }
                            }
                            ComponentTypeUIEnum.TOGGLE -> {
                                val viewHolder = expandableLayout.addToggle(currentViewModel)
                                viewHolderList.add(viewHolder)

                                // The state holder is seeded from the initial switch state before
                                // the listener is attached, so rendering a checked toggle saves
                                // nothing.
                                if (viewHolder.toggleSwitchStatusSelector.isChecked) {
                                    setToggleStateHolder(currentViewModel, true)
                                }

                                // A click listener rather than a checked-change listener, so only
                                // user taps save. CompoundButton toggles before calling onClick,
                                // so isChecked already holds the new state.
                                viewHolder.toggleSwitchStatusSelector.setOnClickListener {
                                    if (viewHolder.toggleSwitchStatusSelector.isChecked) {
                                        // When the related-feature check fails, an error is shown,
                                        // and the selection is left unchanged and not saved.
                                        if (relatedFeatureCheck(currentViewModel)) {
                                            errorSettingToggle(currentViewModel.model.featureId)
                                        } else {
                                            // Set toggle state and save to device
                                            setToggleStateHolder(currentViewModel, true)
                                            currentViewModel.selection = "1"
                                            saveToDevice(currentViewModel.model.featureId)
                                        }
                                    } else {
                                        // Set toggle state and save to device
                                        currentViewModel.selection = "0"
                                        setToggleStateHolder(currentViewModel, false)
                                        saveToDevice(currentViewModel.model.featureId)
                                    }
                                }
                            }
                            ComponentTypeUIEnum.BUTTON_SELECTOR -> {
                                val viewHolder = expandableLayout.addButtonSelector(currentViewModel)
                                viewHolderList.add(viewHolder)

                                // A button selector sends the tapped item as an aux command and
                                // never changes the view model's selection.
                                viewHolder.setOnItemClick { _, value ->
                                    executeAuxCommand(viewHolder.viewModel.model.featureId, value)
                                }
                            }
                            else -> {}
                        }
                    }

                    // addSubGroupTitle runs for every subcategory, but the level is lowered only
                    // for subcategories with a non-blank title.
                    if (subCategory.subCategory.isNotBlank()) {
                        expandableLayout.decreaseLevel()
                    }
                }
        }
    }
}
