package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.app.AlertDialog
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel
import com.daimajia.swipe.SwipeLayout
import com.ixsafen.voxxware.directLink.api.infrastructure.ComponentTypeUIEnum
import com.ixsafen.voxxware.directLink.api.infrastructure.ValueTypeEnum
import com.ixsafen.voxxware.directLink.api.res.FeatureResModel
import com.ixsafen.voxxware.directLink.api.res.FirmwareFeaturesResModel
import com.ixsafen.voxxware.directLink.api.res.OptionResModel

class DeviceConfigurationFragment : Fragment() {

  private val viewHolderList: MutableList<ExpandableLinearLayout.ViewHolderBase> = mutableListOf()
  private val viewModelList: MutableList<DeviceConfigurationViewModel> = mutableListOf()
  private var allFeatures: MutableList<FeatureResModel> = mutableListOf()

  /**
   * Processes the firmware feature data and shows the settings on the screen
   * @param resModel the firmware feature data
   */
  private fun loadFirmwareDataSiren(resModel: FirmwareFeaturesResModel) {
    // The double !! throws if any category has null subCategories or any sub-category has null
    // features. This happens even though the loop below tolerates nulls.
    allFeatures.addAll(
      resModel.data.map { cat -> cat.subCategories!!.map { it.features!! }.flatten() }.flatten())
    // map builds a new list before addAll, so the list is not changed while it is read. Related
    // features are added one level deep only.
    allFeatures.addAll(allFeatures.map { it.relatedFeatures }.flatten())

    for (category in resModel.data) {
      // A category gets a layout only when at least one sub-category has a non-empty feature list.
      if (category.subCategories?.any { it.features?.isNotEmpty() == true } == true) {
        val linearLayout = createCategoryLayout(category)
        requireView().findViewById<LinearLayout>(R.id.contentLayout).addView(linearLayout)
        for (subCategory in category.subCategories!!) {
          if (subCategory.features != null) {
            linearLayout.addSubGroupTitle(subCategory.subCategory)

            for (feat in subCategory.features!!) {
              // Throws if nvfsDumpModel is null. nvmData is null when no dump entry has the
              // feature's propertyName.
              val nvmData = parent.deviceDataModel.nvfsDumpModel!!.data.firstOrNull {
                it.name == feat.propertyName
              }

              val tempFeatureOption: OptionResModel? = if (!feat.optionsId.isNullOrBlank()) {
                // first throws NoSuchElementException when optionsId names no entry in
                // resModel.options.
                resModel.options.first { it.optionId == feat.optionsId!! }
              }
              else {
                null
              }

              val viewModel = DeviceConfigurationViewModel(feat, nvmData, tempFeatureOption)
              viewModelList.add(viewModel)

              viewModel.relatedViewModels = mutableListOf()

              viewModel.relatedViewModels
                .addAll(
                  feat.relatedFeatures.map {
                    val relatedNvmData = parent.deviceDataModel.nvfsDumpModel!!.data.firstOrNull { data ->
                      data.name == it.propertyName
                    }

                    // Related view models get no option model. They go into viewModelList too, so
                    // that list holds both top-level and related view models.
                    DeviceConfigurationViewModel(it, relatedNvmData, null).also { relModel ->
                      viewModelList.add(relModel)
                    }
                  }
                )

              // Component types not listed here get no view holder and no listeners.
              when (feat.componentTypeUI) {
                ComponentTypeUIEnum.BUTTON_SELECTOR -> {
                  val viewHolder = linearLayout.addButtonSelector(viewModel)

                  viewHolderList.add(viewHolder)

                  viewHolder.setOnItemClick { _, item ->
                    executeAuxCommand(viewHolder.viewModel.model.featureId, item)
                  }
                }
                ComponentTypeUIEnum.SLIDER -> {
                  val viewHolder = linearLayout.addSlider(viewModel)

                  viewHolderList.add(viewHolder)

                  viewHolder.slider.setOnSeekChangeListener(SliderSeekListener(viewHolder, viewModel, this))

                  viewHolder.swipeAuxViewHolderList.forEach { holder ->
                    holder.swipeButtons.forEach {
                      // Each button's tag must be a String equal to a featureAuxItemId in its
                      // holder. Otherwise the cast or first throws on click.
                      it.setOnClickListener { view ->
                        val auxItem = holder.featureAuxModel.items.first { itModel ->
                          itModel.featureAuxItemId == (view.tag as String)
                        }

                        executeAuxCommand(viewHolder.viewModel.model.featureId, auxItem)
                      }
                    }
                  }

                  viewHolder.auxButtonsViewHolderList.forEach { holder ->
                    holder.buttons.forEach {
                      it.setOnClickListener { view ->
                        val auxItem = holder.featureAuxModel.items.first { itModel ->
                          itModel.featureAuxItemId == (view.tag as String)
                        }

                        executeAuxCommand(viewHolder.viewModel.model.featureId, auxItem)
                      }
                    }
                  }
                }
                ComponentTypeUIEnum.SELECTOR -> {
                  val viewHolder = linearLayout.addSelector(viewModel)

                  if (!viewHolder.viewModel.model.readOnly) {
                    viewHolder.arrowImageView.visibility = View.VISIBLE
                    viewHolder.itemView.setOnClickListener {
                      // A tap opens the option selector only while the swipe row is closed.
                      // Swiping to reveal the aux buttons therefore does not also open it.
                      if (viewHolder.swipeLayout.openStatus == SwipeLayout.Status.Close) {
                        showOptionSelector(viewModel)
                      }
                    }
                  }
                  else {
                    // INVISIBLE keeps the arrow's space, so read-only rows stay aligned with
                    // editable ones.
                    viewHolder.arrowImageView.visibility = View.INVISIBLE
                  }

                  viewHolderList.add(viewHolder)

                  viewHolder.swipeAuxViewHolderList.forEach { holder ->
                    holder.swipeButtons.forEach {
                      it.setOnClickListener { view ->
                        val auxItem = holder.featureAuxModel.items.first { itModel ->
                          itModel.featureAuxItemId == (view.tag as String)
                        }

                        executeAuxCommand(viewHolder.viewModel.model.featureId, auxItem)
                      }
                    }
                  }

                  viewHolder.auxButtonsViewHolderList.forEach { holder ->
                    holder.buttons.forEach {
                      it.setOnClickListener { view ->
                        val auxItem = holder.featureAuxModel.items.first { itModel ->
                          itModel.featureAuxItemId == (view.tag as String)
                        }

                        executeAuxCommand(viewHolder.viewModel.model.featureId, auxItem)
                      }
                    }
                  }

                  // Only the first related view model is checked. When it is a slider, this
                  // selector's slider shows and edits that related value.
                  if (viewModel.relatedViewModels.isNotEmpty() &&
                    viewModel.relatedViewModels[0].model.componentTypeUI == ComponentTypeUIEnum.SLIDER) {
                    if (viewModel.relatedViewModels[0].model.valueType == ValueTypeEnum.INT &&
                      viewModel.relatedViewModels[0].model.valueSubType == ValueTypeEnum.HEX) {
                      viewModel.relatedViewModels[0].selectedValue.toInt(16)
                    }
                    else if (viewModel.relatedViewModels[0].model.valueType == ValueTypeEnum.INT) {
                      viewModel.relatedViewModels[0].selectedValue.toInt()
                    }

                    viewHolder.slider.setProgress(viewModel.relatedViewModels[0].selectedValue.toFloat())

                    // This replaces any earlier seek listener, so slider changes go through the
                    // related view model.
                    viewHolder.slider.setOnSeekChangeListener(RelatedSliderSeekListener(viewModel, this))
                  }
                }
              }
            }

            // The level is lowered only for sub-categories with a non-blank title.
            if (!subCategory.subCategory.isBlank()) {
              linearLayout.decreaseLevel()
            }
          }
        }
      }
    }
  }

  private fun errorSettingToggle(featureId: String) {
    // Any open dialog is dismissed first, so parent.currentAlertDialog only ever refers to one
    // shown dialog.
    parent.currentAlertDialog?.dismiss()
    parent.currentAlertDialog = AlertDialog.Builder(context)
      .setTitle(R.string.wss_toggle_error_title)
      .setMessage(R.string.wss_toggle_error_msg)
      .setCancelable(false)
      .setPositiveButton(R.string.ok) { dialog, _ ->
        revertToggleValueToDefault(featureId)
        // The dialog cannot be cancelled, so OK is the only way out, and it always reverts the
        // toggle first.
        dialog.dismiss()
      }.show()
  }

}
