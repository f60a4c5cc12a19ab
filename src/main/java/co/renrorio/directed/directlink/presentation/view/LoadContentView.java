package co.renrorio.directed.directlink.presentation.view;

/**
 * Interface to represent a contract between a load data view and the Android system. This is to be implemented by all Activities or
 * UI Elements of the Presentation Layer and Load Data/Content related.
 */
public interface LoadContentView
{





    /**
     * Show the content.
     */
    void showContentView();


    /**
     * Show the empty view.
     */
    void showEmptyView();





}
