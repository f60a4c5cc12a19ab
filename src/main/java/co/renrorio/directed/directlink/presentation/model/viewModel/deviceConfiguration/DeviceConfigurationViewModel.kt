/*
 * Holds one configurable feature's value, read from a Bluetooth property item and written back
 * when the selection changes. The constructor pulls the value out of the item's text (one
 * space-separated element, one character at the 1-based byteOffset, or the whole text), turns hex
 * into decimal, and looks up an option description to show. setSelection keeps the old value,
 * notifies onSelectedValueChanged, then writes the new value back into the item's text through
 * packedValue; revertToLastValue sends the stored old value through the same path.
 */
package co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration

import com.ixsafen.voxxware.ble.models.res.ResPropertyItem
import com.ixsafen.voxxware.directLink.api.infrastructure.ValueTypeEnum
import com.ixsafen.voxxware.directLink.api.res.FeatureResModel
import com.ixsafen.voxxware.directLink.api.res.OptionResModel

class DeviceConfigurationViewModel(
    var model: FeatureResModel,
    var bluetoothModel: ResPropertyItem?,
    var listOptions: OptionResModel? = null
) {
    private var mPrevValue = ""
    private var mSelectedValue = ""
    private var mSelectedText = ""

    var selectedText: String
        get() = mSelectedText
        private set(value) {
            mSelectedText = value
        }

    var selectedValue: String
        get() = mSelectedValue
        private set(value) {
            mPrevValue = mSelectedValue
            mSelectedValue = value
        }

    var relatedViewModels: MutableList<DeviceConfigurationViewModel> = ArrayList()

    // region Constructor
    init {
        // A null item, null text or blank text all fall back to the feature's default value.
        mSelectedValue = if (bluetoothModel?.valueAsString?.isNullOrBlank() != false) {
            model.defaultValue
        } else {
            // Example: text "10 20 30" with byteOffset 2 gives "20"; every element must parse as
            // an Int.
            if (model.valueType == ValueTypeEnum.STRING && model.valueSubType == ValueTypeEnum.INT) {
                bluetoothModel!!.valueAsString!!.split(" ").map {
                    it.toInt()
                }[model.byteOffset!!-1].toString()
            } else {
                if (model.byteOffset != null && model.byteOffset!! > 0) {
                    // Text "ABC" with byteOffset 3 gives "C"; byteOffset 5 is past the end and
                    // falls back to the default.
                    if (bluetoothModel!!.valueAsString!!.lastIndex < model.byteOffset!!-1) {
                        model.defaultValue
                    } else {
                        bluetoothModel!!.valueAsString!![model.byteOffset!!-1].toString()
                    }
                } else {
                    bluetoothModel!!.valueAsString!!
                }
            }
        }

        if (model.valueType == ValueTypeEnum.INT && model.valueSubType == ValueTypeEnum.HEX) {
            // Hex text becomes decimal, e.g. "1F" becomes "31", so options and later selections
            // are compared as decimal strings.
            mSelectedValue = mSelectedValue.toLong(16).toString()
        }

        mSelectedText = mSelectedValue

        // When no option matches, the text shown stays equal to the raw value.
        listOptions?.let { options ->
            val findResult = options.items!!.find { it.value == mSelectedValue }

            if (findResult != null) {
                mSelectedText = findResult.description
            }
        }

        mPrevValue = ""
    }
    // endregion

    var onSelectedValueChanged: (String, String) -> Unit = { _: String, _: String ->  }

    // region Public methods
    fun setSelection(value: String, text: String) {
        mPrevValue = mSelectedValue
        mSelectedValue = value
        mSelectedText = text
        onSelectedValueChanged.invoke(value, text)

        bluetoothModel?.let {
            it.valueAsString = packedValue(it.valueAsString, value)
        }
    }

    private fun packedValue(current: String?, value: String): String {
        // Hex values go back to the Bluetooth item as hex text, and offset values replace only their own part.
        val stored = if (model.valueType == ValueTypeEnum.INT && model.valueSubType == ValueTypeEnum.HEX) {
            // Example: "255" is stored as "ff"; text that is not a number is stored unchanged.
            value.toLongOrNull()?.toString(16) ?: value
        } else value
        val offset = model.byteOffset
        if (current.isNullOrBlank() || offset == null || offset <= 0) return stored
        if (model.valueType == ValueTypeEnum.STRING && model.valueSubType == ValueTypeEnum.INT) {
            val parts = current.split(" ").toMutableList()
            // An offset past the last element replaces the whole text with the new value.
            if (offset - 1 > parts.lastIndex) return stored
            parts[offset - 1] = stored
            return parts.joinToString(" ")
        }
        if (offset - 1 > current.lastIndex) return stored
        // Replaces the one character at the offset, e.g. "ABC" with offset 2 and "7" gives "A7C".
        return StringBuilder(current).replace(offset - 1, offset, stored).toString()
    }

    fun setSelection(value: String) {
        // The text shown is the matching option's description, or empty when there is no option
        // list or no match.
        setSelection(value, listOptions?.let { options -> options.items!!.find { it.value == value }?.description } ?: "")
    }

    /**
     * Selects the previous value again and keeps it as the previous value.
     */
    fun revertToLastValue() {
        val lastValue = mPrevValue
        setSelection(lastValue)
        // Setting mPrevValue back after setSelection means a second revert selects the same value
        // again instead of switching back.
        mPrevValue = lastValue
    }
    // endregion
}
