/*
 * Turns server name and value responses into ConfigurationFeature lists and applies settings read
 * from a device onto them. build pairs each name response with every value response sharing its
 * category id and feature index, giving one feature per name in name order, with the selection
 * starting at the default. updateWritableAnalog and updateWritableDigital first narrow the
 * features with the matching filter, then copy selected indices out of a byte buffer: analog by
 * position, digital by the feature index in each three-byte record. The sort helpers order by
 * feature index, and the digital one puts index 9 first.
 */
package co.renrorio.directed.directlink.presentation.data.model.installation;

import co.renrorio.directed.directlink.presentation.data.api.response.installation.FeatureNamesResponse;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.FeatureValuesResponse;
import co.renrorio.directed.directlink.presentation.data.helper.ErrorReporter;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

/**
 * Creates a list of ConfigurationFeature objects by merging the feature name
 * responses with their matching feature value responses.
 */
public final class ConfigurationFeatures {
    /**
     * Only static members are used, so no instance is created.
     */
    private ConfigurationFeatures() {
    }

    public static List<ConfigurationFeature> build(List<FeatureNamesResponse> name, List<FeatureValuesResponse> values) {
        return new Builder(name, values).build();
    }

    public static ConfigurationFeature findEngineCheckingMode(Iterable<ConfigurationFeature> configurationFeatures) {
        // The name must equal "engine checking mode" exactly, case included; null is returned when
        // no feature matches.
        return Iterables.find(configurationFeatures, feature -> "engine checking mode".equals(feature.getName()), null);
    }

    /**
     * Applies the selected option values obtained from the device to the
     * associated ConfigurationFeature objects.
     *
     * @param defaultFeatureIterable A collection of model retrieved from the
     *                               endpoints.
     * @param analogFeatures         A collection of data obtained from
     *                               interacting with the device.
     */
    public static List<ConfigurationFeature> updateWritableAnalog(
            Iterable<ConfigurationFeature> defaultFeatureIterable,
            byte[] analogFeatures) {

        // Copied into a list so byte i can be applied to the i-th analog feature in input order;
        // the buffer must not be longer than this list, since get(i) would throw, and a shorter
        // buffer leaves the remaining features at their current selection.
        final List<ConfigurationFeature> featureIterable =
                Lists.newArrayList(filterWritableAnalog(defaultFeatureIterable));
        for (int i = 0; i < analogFeatures.length; ++i) {
            // Masking reads the byte as unsigned 0 to 255, so 0xFF gives 255 instead of -1.
            featureIterable.get(i).setSelectedValueIndex(analogFeatures[i] & 0xFF);
        }

        return featureIterable;
    }

    public static Iterable<ConfigurationFeature> filterWritableAnalog(Iterable<ConfigurationFeature> features) {
        // Returns a lazy view, so the filter runs again each time the result is iterated.
        return FluentIterable.from(features).filter(ConfigurationFeature::isAnalogFeature);
    }

    public static List<ConfigurationFeature> updateWritableDigital(Iterable<ConfigurationFeature> defaultFeatureIterable,
                                                      byte[] digitalFeaturesBuffer) {
         // This is a lazy view over the caller's objects, so setSelectedValueIndex below changes
         // the caller's features themselves.
         final Iterable<ConfigurationFeature> configurationFeatures = filterWritableDigital(defaultFeatureIterable);

        // Each entry is 3 bytes long: feature index first, selected option index last.
        for(int i = 0; i < digitalFeaturesBuffer.length; i = i + 3) {
            // The feature index byte is read unsigned through the byte overload, and the middle
            // byte of each record is never read; a record whose feature index matches no writable
            // digital feature is skipped. The buffer length must be a multiple of three or i+2
            // runs past the end. Example: record {4, x, 2} selects option 2 on feature index 4.
            final ConfigurationFeature feature = findConfigurationFeature(configurationFeatures, digitalFeaturesBuffer[i]);

            if( feature != null ) {
                // Unlike the feature index, the option byte is widened with its sign, so only
                // bytes 0 to 127 arrive as the same number.
                final ConfigurationValue configurationValue = feature.getValueAtIndex(digitalFeaturesBuffer[i+2]);

                if( configurationValue == null ) {
                    // The selection is not changed in this branch; the report carries the option,
                    // the feature index and the option count.
                    ErrorReporter.illegalArgument( ConfigurationFeatures.class,
                            "Option index [%s] does not exist for feature index [%s] having [%s] values.",
                            digitalFeaturesBuffer[i+2],
                            feature.getFeatureIndex(),
                            feature.getValues().size() );
                } else {
                    Timber.d("Updating digital feature [%s] value to [%s].", feature , configurationValue.getPublicName());

                    // Runs only after the option has been confirmed to exist on this feature.
                    feature.setSelectedValueIndex(digitalFeaturesBuffer[i + 2]);
                }
            }
        }

        // Iterating the view again yields the digital writable features in input order, now
        // carrying the updated selections, copied into a new list.
        return Lists.newArrayList(configurationFeatures);
    }

    private static ConfigurationFeature findConfigurationFeature(Iterable<ConfigurationFeature> candidates,
                                                                 byte featureIndex) {
        // Without the unsigned mask a feature index of 200 would arrive as -56 and never match.
        return findConfigurationFeature(candidates, featureIndex & 0xFF);
    }

    private static ConfigurationFeature findConfigurationFeature(Iterable<ConfigurationFeature> candidates,
                                                                 int featureIndex) {
        // Returns the first match in iteration order, skipping null entries, or null when there is
        // none.
        return FluentIterable.from(candidates)
                .firstMatch(feature -> feature != null && feature.getFeatureIndex() == featureIndex)
                .orNull();
    }

    public static Iterable<ConfigurationFeature> filterWritableDigital(Iterable<ConfigurationFeature> features){
        // A feature with no options is dropped because getValueAtIndex could never find an option
        // for it.
        return FluentIterable.from(features)
                .filter(feature -> feature.isDigitalFeature() &&
                        feature.isRequiredForWrite() &&
                        !feature.getValues().isEmpty());
    }

    public static List<ConfigurationFeature> sortAnalog(Iterable<ConfigurationFeature> features) {
        // Orders by ascending feature index only; the result is a sorted copy and ties keep their
        // input order.
        return FluentIterable.from(features).toSortedList((feature, otherFeature) -> {
            return ComparisonChain.start()
                    .compare(feature.getFeatureIndex(), otherFeature.getFeatureIndex()).result();
        });
    }

    public static List<ConfigurationFeature> sortDigital(Iterable<ConfigurationFeature> features) {
        Comparator<ConfigurationFeature> comparator = (feature, otherFeature) -> {
            // Index 9 sorts before every other index and two 9s compare equal; the rest sort
            // ascending, so indices 3, 9, 1 become 9, 1, 3.
            if (feature.getFeatureIndex() == 9 || otherFeature.getFeatureIndex() == 9) {
                return ComparisonChain.start()
                        .compareTrueFirst(feature.getFeatureIndex() == 9, otherFeature.getFeatureIndex() == 9)
                        .result();
            }

            return ComparisonChain.start()
                    .compare(feature.getFeatureIndex(), otherFeature.getFeatureIndex()).result();
        };

        return FluentIterable.from(features).toSortedList(comparator);
    }

    /**
     * Groups one name response with all value responses that share its identity before conversion.
     */
    private static class FeatureItem {
        private FeatureNamesResponse mName;
        private List<FeatureValuesResponse> mValues = new ArrayList<>();

        public FeatureNamesResponse getName() {
            return mName;
        }

        public void setName(FeatureNamesResponse name) {
            mName = name;
        }

        public List<FeatureValuesResponse> getValues() {
            return mValues;
        }

        public void addValue(FeatureValuesResponse configurationValue) {
            mValues.add(configurationValue);
        }
    }

    private static class Builder {

        /**
         * The raw lists are only read, and each call to build repeats the whole join.
         */
        private List<FeatureNamesResponse> mNames;
        private List<FeatureValuesResponse> mValues;

        public Builder(List<FeatureNamesResponse> names, List<FeatureValuesResponse> values) {
            mNames = names;
            mValues = values;
        }

        public List<ConfigurationFeature> build() {
            final List<ConfigurationFeature> result = new ArrayList<>();

            // Every name entry becomes a feature, even one whose item has no values.
            for (FeatureItem item : buildFeatureItems()) {
                final ConfigurationFeature feature = new ConfigurationFeature();

                if (item.getValues().size() > 0) {
                    for (FeatureValuesResponse v : item.getValues()) {
                        // The response's option index becomes the value index that getValueAtIndex
                        // and the selected index are compared with.
                        final ConfigurationValue value = new ConfigurationValue(
                                v.getPublicName(), v.getOptionIndex(), v.getValueKey(), v.isVisible());

                        feature.addValue(value);
                    }
                }

                feature.setCategoryId(item.getName().getCategoryId());
                feature.setFeatureIndex(item.getName().getFeatureIndex());
                feature.setName(item.getName().getPublicName());
                feature.setDefaultValueIndex(item.getName().getDefaultValue());
                // The selection starts equal to the default until device data replaces it.
                feature.setSelectedValueIndex(item.getName().getDefaultValue());
                feature.setVisible(item.getName().isVisible());
                feature.setRequiredForWrite(item.getName().getWriteRequired());

                // Each range field is set only when the response supplies a number, so missing
                // fields keep their defaults.
                if (item.getName().getValueIncrement() != null) {
                    feature.setRangeIncrement(item.getName().getValueIncrement());
                }

                if (item.getName().getValueLowerBound() != null) {
                    feature.setRangeMin(item.getName().getValueLowerBound());
                }

                if (item.getName().getValueUpperBound() != null) {
                    feature.setRangeMax(item.getName().getValueUpperBound());
                }

                result.add(feature);
            }

            return result;
        }

        /**
         * Compares every name with every value, so the cost is names times values; a value joins
         * each name with the same category and feature index, in response order. The name's boxed
         * feature index and category id are unboxed, so both must be present.
         */
        private List<FeatureItem> buildFeatureItems() {
            final List<FeatureItem> result = new ArrayList<>();

            for (FeatureNamesResponse name : mNames) {
                FeatureItem item = new FeatureItem();
                item.setName(name);

                for (FeatureValuesResponse v : mValues) {
                    if (v.getFeatureIndex() == name.getFeatureIndex().intValue()
                            && v.getCategoryId() == name.getCategoryId().intValue()) {
                        item.addValue(v);
                    }
                }

                result.add(item);
            }

            return result;
        }
    }
}
