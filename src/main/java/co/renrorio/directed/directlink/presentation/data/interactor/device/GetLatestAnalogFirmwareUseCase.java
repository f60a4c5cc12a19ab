/*
 * Finds the first analog firmware offered for the injected vehicle's product. It prepares the
 * injected GetFirmwaresUseCase with that product and a fixed vehicle id, flattens the returned
 * list, and emits the first item whose isAnalog() is true, turning a result with no match into
 * LatestAnalogFirmwareNotFoundException.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.device;

import co.renrorio.directed.directlink.presentation.data.exception.installation.LatestAnalogFirmwareNotFoundException;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleId;

import java.util.NoSuchElementException;

import javax.inject.Inject;

import rx.Observable;

public class GetLatestAnalogFirmwareUseCase extends UseCase<Firmware> {

    /**
     * Fixed id sent in place of the vehicle's own id in every firmware request from this class.
     */
    private static final VehicleId VEHICLE_ID_TO_GET_LATEST_DEFAULT_ANALOG_FW = new VehicleId(-1);

    private final GetFirmwaresUseCase mGetFirmwaresUseCase;
    private final Vehicle mVehicle;

    @Inject
    public GetLatestAnalogFirmwareUseCase(GetFirmwaresUseCase getFirmwaresUseCase, ThreadExecutor threadExecutor,
                                          PostExecutionThread postExecutionThread, Vehicle vehicle) {
        super(threadExecutor, postExecutionThread);
        mGetFirmwaresUseCase = getFirmwaresUseCase;
        mVehicle = vehicle;
    }

    @Override
    public Observable<Firmware> buildUseCaseObservable() {
        // first(predicate) errors with NoSuchElementException when nothing matches, for example a
        // list of two firmwares whose isAnalog() is false; only that error is replaced, and other
        // errors pass through unchanged.
        return getFirmwares()
                .first(Firmware::isAnalog)
                .onErrorResumeNext(e -> e instanceof NoSuchElementException
                        ? Observable.error(new LatestAnalogFirmwareNotFoundException()) : Observable.error(e));
    }

    private Observable<Firmware> getFirmwares() {
        // Calls prepare() on the injected GetFirmwaresUseCase on every build, overwriting any
        // product and id set elsewhere on that instance; flatMap(Observable::from) emits the
        // list's items one by one.
        return mGetFirmwaresUseCase.prepare(mVehicle.getProduct(), VEHICLE_ID_TO_GET_LATEST_DEFAULT_ANALOG_FW)
                .buildUseCaseObservable()
                .flatMap(Observable::from);
    }
}
