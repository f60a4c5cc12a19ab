/*
 * Joins the kit's raw feature list with its option list into DTConfigurationFeature objects, and
 * offers filters and sorts for the features to be written. build attaches to each kit feature the
 * options that match it, copies them into DTConfigurationValue entries, then copies the feature's
 * own fields, with the selection starting at the default. The companion functions work on that
 * result. Analog features pass on category alone, while digital ones also need isRequiredForWrite
 * and at least one option. Each group is then ordered by featureIndex.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.configurationFeatures

import com.google.common.collect.ComparisonChain
import com.google.common.collect.FluentIterable
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.kitFeatureOption.DTKitFeatureOption
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.kitFeatures.DTKitFeatures

import timber.log.Timber

class DTConfigurationFeatures {

    fun build(
        kitFeatures: List<DTKitFeatures>,
        kitFeatureOptions: List<DTKitFeatureOption>
    ): List<DTConfigurationFeature> {
        // A new Builder is made on each call, so nothing carries over between builds.
        return Builder(kitFeatures, kitFeatureOptions).build()
    }

    private class Builder(
        private val kitFeatures: List<DTKitFeatures>,
        private val kitFeatureOptions: List<DTKitFeatureOption>
    ) {
        fun build(): List<DTConfigurationFeature> {
            // apply always returns its non-null receiver, so mapNotNull drops nothing: the result
            // has one entry per kit feature, in the same order.
            return buildFeatureItems().mapNotNull { featureItem ->
                if (featureItem.feature?.isVisible!!) {
                    Timber.d("::: featureItem: -> Index: ${featureItem.feature?.featureIndex} >>> CatID: ${featureItem.feature?.categoryID} >>> Name: ${featureItem.feature?.publicName} >>> Opt-Size: ${featureItem.featureOptions.size} >>> Visible: ${featureItem.feature?.isVisible}")
                }
                DTConfigurationFeature().apply {
                    if (featureItem.featureOptions.isNotEmpty()) {
                        // Values are added in the order the options appear in kitFeatureOptions.
                        featureItem.featureOptions.forEach { option ->
                            DTConfigurationValue(
                                publicName = option.publicName,
                                valueIndex = option.optionIndex,
                                valueKey = option.getValueKey(),
                                isVisible = option.isVisible
                            ).apply {
                                if (featureItem.feature?.publicName == "Gate") {
                                    Timber.d("::: Value-publicName: -> ${this.publicName}")
                                    Timber.d("::: Value-valueIndex: -> ${this.valueIndex}")
                                    Timber.d("::: Value-valueKey: -> ${this.valueKey}")
                                    Timber.d("::: Value-isVisible: -> ${this.isVisible}")
                                }
                                addValue(this)
                            }
                        }
                    }
                    // buildFeatureItems sets feature on every item, so these fields are always
                    // copied; otherwise the -1 defaults would stay.
                    featureItem.feature?.let {
                        categoryId = it.categoryID
                        featureIndex = it.featureIndex
                        name = it.publicName
                        defaultValueIndex = it.intDefault
                        // We initialise the selection with the default value
                        selectedValueIndex = it.intDefault
                        visible = it.isVisible
                        isRequiredForWrite = it.writeRequired
                        rangeIncrement = it.intInc
                        rangeMin = it.intMin
                        rangeMax = it.intMax
                    }
                }
            }
        }

        /**
         * An option joins a feature only when both featureIndex and categoryID match. An option
         * matching no feature is dropped. The whole option list is scanned once for each feature.
         */
        private fun buildFeatureItems(): List<FeatureItem> {
            return kitFeatures.map { feature ->
                FeatureItem().apply {
                    this.feature = feature
                    kitFeatureOptions
                        .filter { option ->
                            option.featureIndex == feature.featureIndex &&
                                option.categoryID == feature.categoryID
                        }
                        .forEach {
                            addValue(it)
                        }
                }
            }
        }
    }

    private class FeatureItem {
        //region fields
        var feature: DTKitFeatures? = null
        val featureOptions = ArrayList<DTKitFeatureOption>()
        //endregion

        //region helper
        /**
         * Add a desired option to the option list
         * @param configurationValue DTKitFeatureOption
         */
        fun addValue(configurationValue: DTKitFeatureOption) {
            featureOptions.add(
                configurationValue
            )
        }

        //endregion
    }

    companion object {
        // Features for writing
        fun filterWritableAnalog(features: List<DTConfigurationFeature>): List<DTConfigurationFeature> {
            // Category is the only test here; isRequiredForWrite and the option count are not
            // checked for analog features.
            return features.filter {
                it.isAnalogFeature()
            }
        }

        fun sortAnalog(features: Iterable<DTConfigurationFeature>): List<DTConfigurationFeature> {
            // The comparator looks only at featureIndex, and toSortedList returns a new immutable
            // list.
            return FluentIterable.from(features).toSortedList { o1, o2 ->
                ComparisonChain.start()
                    .compare(o1.featureIndex, o2.featureIndex)
                    .result()
            }
        }

        fun filterWritableDigital(features: List<DTConfigurationFeature>): List<DTConfigurationFeature> {
            // A digital feature with no options is left out even when it is required for write.
            return features.filter {
                it.isDigitalFeature() &&
                    it.isRequiredForWrite &&
                    it.featureOptions.isNotEmpty()
            }
        }

        fun sortDigital(features: Iterable<DTConfigurationFeature>): List<DTConfigurationFeature> {
            // Index 9 sorts ahead of every other index, and the rest go in ascending order: inputs
            // with indexes 3, 9, 1 come out as 9, 1, 3.
            return FluentIterable.from(features).toSortedList { o1, o2 ->
                // Feature index 9 is always placed first
                if (o1.featureIndex == 9 && o2.featureIndex == 9) {
                    0
                } else if (o1.featureIndex == 9) {
                    -1
                } else if (o2.featureIndex == 9) {
                    1
                } else {
                    ComparisonChain.start()
                        .compare(o1.featureIndex, o2.featureIndex)
                        .result()
                }
            }
        }
    }
}
