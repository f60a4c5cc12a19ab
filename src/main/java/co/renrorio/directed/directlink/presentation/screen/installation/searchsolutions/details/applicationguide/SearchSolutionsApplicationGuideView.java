package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide;

import co.renrorio.directed.directlink.presentation.view.LoadDataView;

/**
 * Callback target for the application guide presenter. It receives the fully formatted guide URL.
 */
public interface SearchSolutionsApplicationGuideView extends LoadDataView {
    /**
     * Loads a web page.
     *
     * @param url Web page URL
     */
    void loadWebPage(String url);
}
