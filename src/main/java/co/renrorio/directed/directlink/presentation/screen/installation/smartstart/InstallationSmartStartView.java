/*
 * Defines what the presenter calls on the screen: it reads ports with getPorts, writes them back
 * with setSelectedPorts, and returns the result through finishWithResult.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.smartstart;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.ArrayList;

public interface InstallationSmartStartView extends LoadDataView {

    /**
     * Passed to showLoading by gotoNextPage so the view can tell the features load apart from
     * other loading states.
     */
    public static final String FEATURES_LOADING_TAG = "features";

    ArrayList<Byte> getPorts();

    void navigateTo3xLockStart();

    void navigateToRemoteBrandSelection(Installation installation, Vehicle vehicle);

    void navigateToTempSensorsSelection(Installation installation, Vehicle vehicle);

    void finishWithResult(Installation installation, Vehicle vehicle);

    void setSelectedPorts(ArrayList<Byte> selectedPorts);
}
