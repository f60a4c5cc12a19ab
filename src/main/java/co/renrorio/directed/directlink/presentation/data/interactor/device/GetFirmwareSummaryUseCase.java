/*
 * Requests firmware summaries from the Directed API for a given product and firmware on the
 * injected vehicle. prepare() stores the product and firmware. buildUseCaseObservable() checks
 * they are set, pairs the session with the logged-in user, and builds a
 * FetchFirmwareSummaryRequest from all five values. It then flat-maps that request into the API
 * call, which emits the summary list.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.device;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.device.FetchFirmwareSummaryRequest;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.device.FirmwareSummary;
import co.renrorio.directed.directlink.presentation.data.model.device.Product;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetFirmwareSummaryUseCase extends UseCase<List<FirmwareSummary>> {

    private final GetSessionUseCase mGetSessionUseCase;

    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;

    private final DirectedApi mDirectedApi;

    private final Vehicle mVehicle;

    /**
     * prepare() sets mProduct and mFirmware together, and both stay set for later builds. The
     * chain reads them when zip combines its inputs, so a prepare() call in between changes the
     * request.
     */
    private Product mProduct;

    private Firmware mFirmware;

    @Inject
    public GetFirmwareSummaryUseCase(GetSessionUseCase getSessionUseCase,
                                     GetLoggedInUserUseCase getLoggedInUserUseCase,
                                     DirectedApi directedApi,
                                     Vehicle vehicle,
                                     ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {

        super(threadExecutor, postExecutionThread);

        mGetSessionUseCase = getSessionUseCase;

        mGetLoggedInUserUseCase = getLoggedInUserUseCase;

        mDirectedApi = directedApi;

        mVehicle = vehicle;
    }

    public GetFirmwareSummaryUseCase prepare(Product product, Firmware firmware) {

        mProduct = Preconditions.checkNotNull(product, "Product must not be null.");
        mFirmware = Preconditions.checkNotNull(firmware, "Firmware must not be null.");

        return this;
    }

    @Override
    public Observable<List<FirmwareSummary>> buildUseCaseObservable() {

        // prepare() rejects nulls, so these checks fail only when prepare() was never called. They
        // fail at build time as IllegalStateException rather than inside the stream.
        Preconditions.checkState(mProduct != null, "Product must be set. Did you forget to call prepare?");
        Preconditions.checkState(mFirmware != null, "Firmware must be set. Did you forget to call prepare?");

        // zip emits once for each session and user pair, so an empty session or user Observable
        // means no API call is made. mDirectedApi.device() is evaluated here, when the chain is
        // built.
        return Observable.zip(
                mGetSessionUseCase.buildUseCaseObservable(),
                mGetLoggedInUserUseCase.buildUseCaseObservable(),
                this::createFetchFirmwaresSummaryRequest)
                .flatMap(mDirectedApi.device()::fetchFirmwareSummary);
    }

    /**
     * The parameters are (Session, User) to match zip's source order, while the request
     * constructor takes the user first.
     */
    private FetchFirmwareSummaryRequest createFetchFirmwaresSummaryRequest(Session session, User user) {
        return new FetchFirmwareSummaryRequest(user, session, mProduct, mFirmware, mVehicle);
    }
}
