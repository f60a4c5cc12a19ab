package co.renrorio.directed.directlink.presentation.view;

/**
 * Interface to represent a contract between a load data view and the Android system. This is to be implemented by all UI
 * Elements of the Presentation Layer and Load Data/Content related.
 */
public interface RetryableLoadDataView extends LoadDataView
{





    /**
     * Show a view with a retry option in case of an error when retrieving data.
     */
    void showRetry();


    /**
     * Hide a retry view shown if there was an error when retrieving data.
     */
    void hideRetry();



}
