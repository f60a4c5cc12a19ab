package co.renrorio.directed.directlink.presentation.data.model.installation;

import java.util.List;

public final class Configurations {

    private Configurations() {
    }

    /**
     * Sets the selected value index of every feature holding a value with the same key
     * as the given value.
     */
    public static void updateSingleConfigurationValue(ConfigurationValue configurationValue,
                                                      List<ConfigurationFeature> oldListData) {
        // Matches on value key across every feature, and each match sets the given value's index.
        // A null key in the list throws NullPointerException.
        for (ConfigurationFeature e : oldListData) {
            for (ConfigurationValue value : e.getValues()) {
                if (value.getValueKey().equals(configurationValue.getValueKey())) {
                    e.setSelectedValueIndex(configurationValue.getIndex());
                }
            }
        }
    }

    /**
     * Updates the selected values of the old list to match those of the matching features
     * in the new list.
     */
    public static void updateInstallationModelSelectedValueIndices(List<ConfigurationFeature> newFeaturesData,
                                                                   List<ConfigurationFeature> oldListData) {
        // When several new features match one old feature, the last match in the new list wins.
        for (ConfigurationFeature newFeature : newFeaturesData) {
            for (ConfigurationFeature oldFeature : oldListData) {
                if (newFeature.matches(oldFeature)) {
                    oldFeature.setSelectedValueIndex(newFeature.getSelectedValueIndex());
                }
            }
        }
    }
}
