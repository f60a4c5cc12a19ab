package co.renrorio.directed.directlink.presentation.model;

import co.renrorio.directed.directlink.presentation.data.model.DisplayableItem;

/**
 * A header row that carries only its title. The title is not checked for null.
 */
public class DisplayableSection implements DisplayableItem{
    private String mSectionTitle;

    /**
     * Create a displayable section to show a small header amidst a list of items ex. section
     * header for items belonging to the same solution
     * @param sectionTitle the title to display
     */
    public DisplayableSection(String sectionTitle){
        mSectionTitle = sectionTitle;
    }

    public String getSectionTitle() {
        return mSectionTitle;
    }
}
