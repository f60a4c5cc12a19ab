/*
 * Contract between TempSensorsPresenter and the screen that shows the sensor choices, implemented
 * by TempSensorsFragment. The presenter delivers loaded choices through finishWithResult, and the
 * navigation methods move the flow on.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors;

import co.renrorio.directed.directlink.presentation.data.api.response.installation.TempSensorsResponse;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.ArrayList;

/**
 * Interface representing a View in a model view presenter (MVP) pattern.
 */
public interface TempSensorsView extends LoadDataView {

    /**
     * Receives the loaded choices, from which the fragment builds its list.
     */
    void finishWithResult(ArrayList<TempSensorsResponse> tempSensorsResponses);

    void navigateToSmartStart(Installation installation, Vehicle vehicle);
    void navigateToRemoteBrandSelection(Installation installation, Vehicle vehicle);
}
