/*
 * Turns fetched kit features and kit feature options into DTConfigurationFeature objects, one for
 * each kit feature, in input order. A new Builder is made on each call, so no state carries over
 * between builds. Builder first pairs each feature with every option that has both the same
 * featureIndex and categoryID. It then copies the feature's name, flags, default index and range
 * into a new configuration feature, and wraps each paired option as a DTConfigurationValue.
 */
package com.ixsafen.voxxware.ble.configuration

import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.kitFeatureOption.DTKitFeatureOption
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.kitFeatures.DTKitFeatures

import timber.log.Timber

class DTConfigurationFeatures {

    fun build(
        kitFeatures: List<DTKitFeatures>,
        kitFeatureOptions :List<DTKitFeatureOption>,
    ): List<DTConfigurationFeature> {

        Timber.e("::: DTConfigurationFeatures BUILD >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
        Timber.e("::: Names: -> ${kitFeatures.size}")
        Timber.e("::: Values: -> ${kitFeatureOptions.size}")

        return Builder(kitFeatures, kitFeatureOptions).build()
    }

    private class Builder(
        private val kitFeatures: List<DTKitFeatures>,
        private val kitFeatureOptions: List<DTKitFeatureOption>,
    ) {
        fun build(): List<DTConfigurationFeature> {
            val configurationFeatures = mutableListOf<DTConfigurationFeature>()

            val featureItems = buildFeatureItems()
            for(featureItem in featureItems) {
                // A null isVisible throws here. Hidden features skip only this log; they are still
                // built and returned.
                if (featureItem.feature?.isVisible!!) {
                    Timber.e("::: featureItem: -> Index: ${featureItem.feature?.featureIndex} >>> " +
                            "CatID: ${featureItem.feature?.categoryID} >>> " +
                            "Name: ${featureItem.feature?.publicName} >>> " +
                            "Opt-Size: ${featureItem.featureOptions.size} >>> " +
                            "Visible: ${featureItem.feature?.isVisible}")
                }
                val configurationFeature = DTConfigurationFeature()

                if (featureItem.featureOptions.isNotEmpty()) {
                    for (itemFeatureOption in featureItem.featureOptions) {

                        // The option's visibility is kept, so hidden options stay in the list
                        // alongside visible ones.
                        val configurationValue = DTConfigurationValue(
                            itemFeatureOption.publicName,
                            itemFeatureOption.optionIndex,
                            "",
                            itemFeatureOption.isVisible
                        )

                        // This branch only logs the values of the feature named "Gate"; it does
                        // not change the result.
                        if(featureItem.feature?.publicName == "Gate") {
                            Timber.e( "::: Value-publicName: -> ${configurationValue.publicName}")
                            Timber.e( "::: Value-valueIndex: -> ${configurationValue.valueIndex}")
                            Timber.e( "::: Value-valueKey: -> ${configurationValue.valueKey}")
                            Timber.e( "::: Value-isVisible: -> ${configurationValue.isVisible}")
                        }

                        configurationFeature.addValue(configurationValue)
                    }
                }

                // buildFeatureItems sets feature on every item, so these !! checks hold for items
                // it produced.
                configurationFeature.categoryId = featureItem.feature!!.categoryID
                configurationFeature.featureIndex = featureItem.feature!!.featureIndex
                configurationFeature.name = featureItem.feature!!.publicName
                configurationFeature.defaultValueIndex = featureItem.feature!!.intDefault
                // The selected index starts equal to the default; nothing here reads a stored
                // selection.
                configurationFeature.selectedValueIndex = featureItem.feature!!.intDefault
                configurationFeature.visible = featureItem.feature!!.isVisible
                configurationFeature.isRequiredForWrite = featureItem.feature!!.writeRequired

                // The range is copied unchanged; DTConfigurationFeature.isSliderOption later
                // decides from these values and the empty option list whether a slider applies.
                configurationFeature.rangeIncrement = featureItem.feature!!.intInc
                configurationFeature.rangeMin = featureItem.feature!!.intMin
                configurationFeature.rangeMax = featureItem.feature!!.intMax

                configurationFeatures.add(configurationFeature)
            }

            return configurationFeatures
        }

        /**
         * Every option is compared against every feature, so 20 features and 100 options take 2000
         * comparisons. Options matching no feature are dropped. Matched options keep their input
         * order. A repeated feature gets its own copy of the same matches.
         */
        private fun buildFeatureItems() : List<FeatureItem> {
            val featureItems: MutableList<FeatureItem> = mutableListOf()

            for(kitFeature in kitFeatures) {

                val featureItem = FeatureItem()
                featureItem.feature = kitFeature

                for (itemFeatureValueType in kitFeatureOptions) {
                    // Both keys must agree. A feature with index 3 in category 1 takes an option
                    // (3, 1) but not (3, 2).
                    if (itemFeatureValueType.featureIndex == kitFeature.featureIndex &&
                        itemFeatureValueType.categoryID == kitFeature.categoryID) {
                        featureItem.addValue(itemFeatureValueType)
                    }
                }

                featureItems.add(featureItem)
            }

            return featureItems
        }
    }

    /**
     * Pairs one kit feature with the options matched to it during buildFeatureItems.
     */
    private class FeatureItem {
        var feature: DTKitFeatures? = null

        private val options = mutableListOf<DTKitFeatureOption>()
        /**
         * Returns the backing mutable list itself, not a copy.
         */
        val featureOptions get() = options

        fun addValue(configurationValue: DTKitFeatureOption) {
            options.add(configurationValue)
        }
    }
}
