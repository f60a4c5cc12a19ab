package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.configurationFeatures

import co.renrorio.directed.directlink.presentation.data.model.installation.FeatureCategory

/**
 * The -1 defaults mark fields not yet filled from a kit feature.
 */
open class DTConfigurationFeature(
    var featureIndex: Int = -1,
    var categoryId: Int = -1,
    var name: String? = null,
    var visible: Boolean = false,
    var isRequiredForWrite: Boolean = false,
    var defaultValueIndex: Int = -1,
    var selectedValueIndex: Int = -1,
    var rangeIncrement: Int = -1,
    var rangeMin: Int = -1,
    var rangeMax: Int = -1
) {
    var featureOptions: MutableList<DTConfigurationValue> = ArrayList()

    //region feature type helpers
    fun hasOptions(): Boolean {
        return featureOptions.isNotEmpty()
    }

    fun isMultipleChoicesOption(): Boolean {
        return featureOptions.size > 2
    }

    /**
     * Needs exactly two options, both of toggle type; two options of another type match none of
     * the type helpers.
     */
    fun isToggleOption(): Boolean {
        return featureOptions.size == 2 &&
            featureOptions[0].isFeatureToggleType() &&
            featureOptions[1].isFeatureToggleType()
    }

    /**
     * A slider needs no options and a usable range, e.g. increment 1, min 0, max 10; the -1
     * defaults fail this check.
     */
    fun isSliderOption(): Boolean {
        return featureOptions.isEmpty() &&
            (rangeIncrement > 0 && rangeMin >= 0 && rangeMax > 0)
    }
    //endregion

    //region helper
    /**
     * Add a desired option to the option list
     * @param value DTConfigurationValue
     */
    fun addValue(value: DTConfigurationValue) {
        featureOptions.add(value)
    }

    open fun isDigitalFeature(): Boolean {
        return categoryId == FeatureCategory.DATA_CONFIGURATION.id
    }

    /**
     * A category that is neither analog nor digital is dropped by both writable filters.
     */
    fun isAnalogFeature(): Boolean {
        return categoryId == FeatureCategory.SECURITY.id ||
            categoryId == FeatureCategory.REMOTE_STARTER.id ||
            categoryId == FeatureCategory.SYSTEM.id ||
            categoryId == FeatureCategory.SENSE_CONFIG.id ||
            categoryId == FeatureCategory.SPECIAL.id ||
            categoryId == FeatureCategory.PROGRAMMABLE_INPUTS_OUTPUTS.id ||
            categoryId == FeatureCategory.THREE_X_LOCK_START.id
    }

    /**
     * Gets selected value form available values and returns their public names.
     * If there is no such value format selectedValueIndex as string.
     * @return String
     */
    fun getSelectedValuePublicName(): String? {
        // Never null in practice: with selectedValueIndex 5 and no option whose valueIndex is 5,
        // this returns "5".
        return getValueAtIndex(
            selectedValueIndex
        )?.publicName ?: selectedValueIndex.toString()
    }

    /**
     * Gets value defined displayed to users for valueIndex
     *
     * @param featureIndex int
     * @return DTConfigurationValue or null
     */
    private fun getValueAtIndex(featureIndex: Int): DTConfigurationValue? {
        return featureOptions.firstOrNull {
            it.valueIndex == featureIndex
        }
    }

    /**
     * Add list of desired option to the option list
     * @param values List<DTConfigurationValue>
     */
    fun addValues(values: List<DTConfigurationValue>) {
        featureOptions.addAll(values)
    }

    fun getFirstOnValue(): DTConfigurationValue? {
        return featureOptions.firstOrNull { it.isOnValue() }
    }

    fun getFirstOffValue(): DTConfigurationValue? {
        return featureOptions.firstOrNull { it.isOffValue() }
    }
    //endregion
}
