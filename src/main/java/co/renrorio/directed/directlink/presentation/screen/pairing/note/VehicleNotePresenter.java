/*
 * Supplies the note screen's content from the injected Vehicle and moves the user on. When the
 * view is created, it pushes the vehicle's display name and its note, decoded by Htmls.decode, to
 * the view. onNextClicked passes the vehicle and the installation to the view's navigation method.
 * Both paths use getView, so they are meant to run after onViewCreated has passed the view to
 * BasePresenter.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.note;

import co.renrorio.directed.directlink.presentation.data.helper.Htmls;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.presenter.BasePresenter;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import javax.inject.Inject;

public class VehicleNotePresenter extends BasePresenter<VehicleNoteView> {

    //region Member Variables
    private Vehicle mVehicle;
    private Installation mInstallation;
    //endregion

    //region Constructors
    @Inject
    public VehicleNotePresenter(Vehicle vehicle, Installation installation) {
        mVehicle = vehicle;
        mInstallation = installation;
    }
    //endregion

    //region Overriddeable BasePresenter Methods
    @Override
    public void onViewCreated(VehicleNoteView view) {
        // The super call comes first, because the getView calls that follow read the view it
        // receives.
        super.onViewCreated(view);
        //work to do in view initialization
        getView().updateVehicleTitle(mVehicle.getDisplayName());
        getView().updateVehicleNote(formatVehicleNote(mVehicle.getNote()));
    }
    //endregion

    private String formatVehicleNote(String vehicleNote) {
        return Htmls.decode(vehicleNote);
    }

    //region Method
    void onNextClicked() {
        getView().navigateToFirmwareList(mVehicle, mInstallation);
    }
    //endregion
}
