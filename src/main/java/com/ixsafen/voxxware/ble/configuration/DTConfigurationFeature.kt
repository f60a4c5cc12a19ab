/*
 * Holds one configurable feature: its index and category, display flags, default and selected
 * value indexes, a list of option values and a numeric range. The predicates choose a presentation
 * from the option list and range. More than two options is multiple choice. Exactly two on/off
 * style values is a toggle. No options, with a positive increment and maximum and a minimum of at
 * least zero, is a slider. The -1 defaults fail the slider check.
 */
package com.ixsafen.voxxware.ble.configuration

open class DTConfigurationFeature constructor(
    var featureIndex: Int = -1,
    var categoryId: Int = -1,

    var name: String? = null,
    var visible: Boolean = false,
    var isRequiredForWrite: Boolean = false,
    var defaultValueIndex: Int = -1,
    var selectedValueIndex: Int = -1,

    var rangeIncrement: Int = -1,
    var rangeMin: Int = -1,
    var rangeMax: Int = -1,
) {
    var featureOptions: MutableList<DTConfigurationValue> = ArrayList()

    fun hasOptions() : Boolean {
        return featureOptions.isNotEmpty()
    }

    fun isMultipleChoicesOption() : Boolean {
        return featureOptions.size > 2
    }

    /**
     * Two options that are not both on/off words give neither a toggle nor a multiple choice.
     */
    fun isToggleOption() : Boolean {
        return featureOptions.size == 2 &&
                featureOptions[0].isFeatureToggleType() &&
                featureOptions[1].isFeatureToggleType()
    }

    fun isSliderOption() : Boolean {
        return featureOptions.isEmpty() &&
                rangeIncrement > 0 && rangeMin >= 0 && rangeMax > 0
    }

    fun addValue(value: DTConfigurationValue) {
        featureOptions.add(value)
    }

    fun addValues(values: List<DTConfigurationValue>) {
        featureOptions.addAll(values)
    }

    /**
     * Returns null when no option's name reads as on or enabled.
     */
    fun getFirstOnValue() : DTConfigurationValue? {
        return featureOptions.firstOrNull {
            it.isOnValue()
        }
    }

    fun getFirstOffValue() : DTConfigurationValue? {
        return featureOptions.firstOrNull {
            it.isOffValue()
        }
    }
}
