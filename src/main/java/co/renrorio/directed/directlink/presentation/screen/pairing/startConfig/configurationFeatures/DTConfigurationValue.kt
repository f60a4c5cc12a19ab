package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.configurationFeatures

/**
 * Defines a configuration options
 *
 * [publicName] naming used to present the options value in the UI
 * [valueIndex] internal index value of the given options value
 * [valueKey] internal value of the given options value
 * [isVisible]  Visibility in the app if teh configuration value should be selectable
 */
class DTConfigurationValue (
    var publicName: String? = null,
    var valueIndex: Int = 0,
    var valueKey: String? = null,
    var isVisible: Boolean = false
) {
    /**
     * True only when publicName is one of the four on/off words, so any other name is not treated
     * as a toggle.
     */
    fun isFeatureToggleType() =
        isOnValue() || isOffValue()


    /**
     * A null publicName matches neither word, so both checks return false for it. Matching ignores
     * case, so "ON" and "Enabled" also count.
     */
    fun isOnValue(): Boolean =
        publicName.equals("on", ignoreCase = true) || publicName.equals("enabled", ignoreCase = true)


    fun isOffValue(): Boolean =
        publicName.equals("off", ignoreCase = true) || publicName.equals("disabled", ignoreCase = true)

}
