/*
 * Fetches the firmware list for a product and vehicle id. A caller first calls prepare() to store
 * the product and vehicle id, then builds the observable. Building waits for one session and one
 * logged-in user, combines them with the stored values into a request, and passes that request to
 * the device API, whose result is emitted as the list.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.device;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.device.FetchFirmwaresRequest;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.directLink.data.database.models.Product;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleId;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetFirmwaresUseCase extends UseCase<List<Firmware>> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi mDirectedApi;
    /**
     * Mutable inputs set by prepare(); they stay null until then and are overwritten by each later
     * prepare() on the same instance.
     */
    private Product mProduct;
    private VehicleId mVehicleId;

    @Inject
    public GetFirmwaresUseCase(GetSessionUseCase getSessionUseCase, GetLoggedInUserUseCase getLoggedInUserUseCase,
                               DirectedApi directedApi, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mDirectedApi = directedApi;
    }

    public GetFirmwaresUseCase prepare(Product product, VehicleId vehicleId) {
        mProduct = Preconditions.checkNotNull(product, "Product must be set.");
        mVehicleId = Preconditions.checkNotNull(vehicleId, "Vehicle id must be set.");
        return this;
    }

    @Override
    public Observable<List<Firmware>> buildUseCaseObservable() {
        // Guards against building before prepare(): prepare() itself rejects nulls, so these
        // checks only fail when it was never called.
        Preconditions.checkState(mProduct != null, "Product must be set, did you forget to call prepare?");
        Preconditions.checkState(mVehicleId != null, "Vehicle id must be set, did you call prepare?");

        // zip pairs the first session with the first user; if either source completes without
        // emitting, no request is made. The device() receiver is evaluated once here, when the
        // method reference is created.
        return Observable.zip(mGetSessionUseCase.buildUseCaseObservable(), mGetLoggedInUserUseCase.buildUseCaseObservable(),
                this::createFetchFirmwaresRequest)
                .flatMap(mDirectedApi.device()::fetchFirmwares);
    }

    /**
     * Reads mProduct and mVehicleId when zip calls it, not when the observable is built, so a
     * prepare() in between changes the request.
     */
    private FetchFirmwaresRequest createFetchFirmwaresRequest(Session session, User user) {
        return new FetchFirmwaresRequest(user, session, mProduct, mVehicleId);
    }
}
