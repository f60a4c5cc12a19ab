package co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess;

import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import com.ixsafen.voxxware.directLink.api.res.ProductInfoResModel;

/**
 * Interface to be implemented by any {@link Activity} or {@link Fragment} wanting
 * to show the information of an {@link Installation} which the associated
 * {@link InstallationFlashSuccessPresenter} needs in order to perform its operations.
 */
public interface InstallationFlashSuccessView extends LoadDataView {

    /** Loading tag indicating the favorite state is being updated. */
    String UPDATE_FAVORITE_STATE_LOADING_TAG = "updateFavorite";

    /**
     * Exports the installation data to an app of user choice that can process text input.
     */
    void exportInstallationViaIntent(String vehicle);

    /**
     * Shows the favorite add icon indicating the {@link Installation} can be added to the
     * user's favorites.
     */
    void updateFavoriteStateButtonToCanAdd();

    /**
     * Shows the favorite remove icon indicating the {@link Installation} can be removed to the
     * user's favorites.
     */
    void updateFavoriteStateButtonToCanRemove();

    /**
     * Navigates to the main menu.
     */
    void navigateToMainMenu();

    /**
     * Shows the action to navigate to the main menu is a destructive one. The user should confirm
     * they want to continue.
     */
    void confirmNavigateToMainMenu();


    void navigateToBleCardFirmwareUpdate();

    /**
     * Called only when the vehicle's product info carries a new firmware; receives that same
     * model.
     */
    void showUpdateBleCardMessage(ProductInfoResModel productInfoResModel);

    /**
     * The presenter calls this in both outcomes of its product info check, so the loading layout
     * never stays up after view creation.
     */
    void hideLoadingLayout();

    void showLoadingLayout();
}
