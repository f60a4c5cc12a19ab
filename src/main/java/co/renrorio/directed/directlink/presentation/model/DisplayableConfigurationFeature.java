package co.renrorio.directed.directlink.presentation.model;

import co.renrorio.directed.directlink.presentation.data.model.DisplayableItem;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationValue;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Displayable item acting as proxy to wrap ConfigurationFeature and include view-logic flags
 */
@Parcel
public class DisplayableConfigurationFeature extends ConfigurationFeature implements DisplayableItem {
    boolean mExpanded;
    public DisplayableConfigurationFeature(){}

    /**
     * Builds a new wrapper for each feature by copying fields one by one, so a field added to
     * ConfigurationFeature is lost unless it is copied here too. The expanded flag starts false.
     * Order is kept, and an empty list gives an empty list.
     */
    public static List<DisplayableConfigurationFeature> toDisplayableItems(List<ConfigurationFeature> features){
        List<DisplayableConfigurationFeature> displayables = new ArrayList<>();
        for(ConfigurationFeature feature:features)
        {
            DisplayableConfigurationFeature displayable = new DisplayableConfigurationFeature();
            displayable.addValues(feature.getValues());
            displayable.setVisible(feature.isVisible());
            displayable.setRangeMin(feature.getRangeMin());
            displayable.setRangeMax(feature.getRangeMax());
            displayable.setDefaultValueIndex(feature.getDefaultValueIndex());
            displayable.setSelectedValueIndex(feature.getSelectedValueIndex());
            displayable.setName(feature.getName());
            displayable.setCategoryId(feature.getCategoryId());
            displayable.setFeatureIndex(feature.getFeatureIndex());
            displayable.setRangeIncrement(feature.getRangeIncrement());
            displayables.add(displayable);
        }
        return displayables;
    }

    /**
     * Returns the same instances, not copies, in their original order. Section headers and any
     * other item kinds are skipped.
     */
    public static List<ConfigurationFeature> fromDisplayableItems(List<DisplayableItem> displayableFeatures){
        List<ConfigurationFeature> features = new ArrayList<>();
        for(DisplayableItem item:displayableFeatures)
        {
            if(item instanceof DisplayableConfigurationFeature)
                features.add((DisplayableConfigurationFeature)item);
        }
        return features;
    }
    public boolean getExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /**
     * Determine whether this item should be edited using a checkbox or other UI widgets
     * as these types of features have a binary on-off state
     * @return true if checkbox, false if other types of selection widgets
     */
    public boolean isCheckBoxViewType(){
        //only check boxes if 2 options (on/off only)
        if(getValues().size() != 2)
            return false;

        //only checkboxes if all values are suitable for a checkbox
        for(ConfigurationValue configurationValue:getValues()) {
            // A single unsuitable value makes the whole feature use another widget.
            if(!configurationValue.suitableForCheckbox())
                return false;
        }
        return true;
    }

    /**
     * Determine whether this item should be edited using a seek bar UI widget, which is the
     * case when the feature has a range increment.
     * @return true if seek bar, false otherwise
     */
    public boolean isSeekBarViewType(){
        // -1 marks a feature without a range increment. Any other value, including 0, selects the
        // seek bar.
        return getRangeIncrement() != -1;
    }
}
