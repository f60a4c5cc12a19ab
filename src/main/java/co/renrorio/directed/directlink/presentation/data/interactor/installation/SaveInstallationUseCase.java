/*
 * Builds a progress-reporting pipeline that saves a finished installation to the back end. On
 * subscription it fetches the session, the logged-in user and a serialized dump from the connected
 * device, zips the three into one insert request, sends it through the installation API and keeps
 * the first id in the reply. The values stored by prepare are read only when the request is built,
 * so prepare must run before subscribing for them to be included. Subscribers receive started,
 * dump, saved and done events in that order, then completion, or an error from any stage.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.InsertPreviousInstallationRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.InsertPreviousInstallationResponse;
import co.renrorio.directed.directlink.presentation.data.exception.api.ServerFailureException;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.installation.SaveInstallationEvent;
import co.renrorio.directed.directlink.presentation.data.model.installation.kitdump.KitDumpSerializer;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import com.polidea.rxandroidble2.RxBleConnection;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * Gather all information concerning an
 * installation, pull dump info, and then
 * push all installation info to backEnd.
 */
public class SaveInstallationUseCase extends UseCase<SaveInstallationEvent> {

    /**
     * Supplies the product and the vehicle details for the request.
     */
    private final Vehicle mVehicle;
    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi mDirectedApi;
    private final Installation mInstallation;
    /**
     * The connection stream this provider returns decides whether a real dump or an empty string
     * is sent.
     */
    private final NgmmDeviceConnectionProvider mConnectionProvider;
    /**
     * These three fields are set only by prepare and read when the request is built; the boxed
     * flag stays null until prepare runs.
     */
    private Boolean mFlashingSucceeded;
    private String mErrorMessage;
    private String mErrorFlashingMessage;

    @Inject
    public SaveInstallationUseCase(GetSessionUseCase getSessionUseCase,
                                   GetLoggedInUserUseCase getLoggedInUserUseCase,
                                   Installation installation,
                                   DirectedApi directedApi,
                                   NgmmDeviceConnectionProvider connectionProvider,
                                   Vehicle vehicle,
                                   ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        // The executors go to the base class.
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mInstallation = installation;
        mDirectedApi = directedApi;
        mConnectionProvider = connectionProvider;
        mVehicle = vehicle;
    }

    /**
     * Prepares information so it is ready when pushed
     * to back-end for installation
     *
     * @param flashingSuccess      success value to save
     * @param errorMessage         The error message
     * @param errorFlashingMessage The error message for flashing
     * @return SaveInstallationUseCase
     */
    public SaveInstallationUseCase prepare(boolean flashingSuccess,
                                           @Nullable String errorMessage,
                                           @Nullable String errorFlashingMessage) {
        // Each call overwrites the previous values, and null messages are stored as given;
        // returning this lets prepare chain straight into execution.
        mErrorMessage = errorMessage;
        mFlashingSucceeded = flashingSuccess;
        mErrorFlashingMessage = errorFlashingMessage;
        return this;
    }

    @Override
    protected Observable<SaveInstallationEvent> buildUseCaseObservable() {
        // Observable.create lets progress events go straight to the downstream subscriber while
        // the inner pipeline's own item, the saved id, is dropped by the no-op onNext. Adding the
        // inner subscription to the subscriber ties them together, so unsubscribing downstream
        // also cancels the pending request. Zip calls the request builder only once all three
        // sources have each emitted. Errors are forwarded to onError, and the done event is
        // emitted only on normal completion, never after an error.
        return Observable.create(subscriber ->
                subscriber.add(Observable.zip(mGetSessionUseCase.buildUseCaseObservable(),
                        mGetLoggedInUserUseCase.buildUseCaseObservable(),
                        performKitDump(subscriber),
                        this::createInsertPreviousInstallationsRequest)
                        .flatMap(mDirectedApi.installation()::insertPreviousInstallation)
                        .flatMap(installationResponses -> transformResponse(installationResponses, subscriber))
                        .doOnSubscribe(() -> subscriber.onNext(SaveInstallationEvent.started()))
                        .doOnCompleted(() -> subscriber.onNext(SaveInstallationEvent.done()))
                        .subscribe(integer -> { /* noop */ }, subscriber::onError, subscriber::onCompleted)));
    }

    /**
     * Emits the dump event as soon as zip subscribes to this stream. concatMap handles each
     * provided connection in turn, finishing one dump before starting the next.
     */
    private Observable<String> performKitDump(Subscriber<? super SaveInstallationEvent> subscriber) {
        // dump the kit of the connected vehicle. If it is not connected, directly return an empty string
        return mConnectionProvider.provide()
                .concatMap(connection -> {
                    // check vehicle still available, exit if not
                    if (!connection.getRxBleDevice().getConnectionState().equals(RxBleConnection.RxBleConnectionState.CONNECTED)) {
                        // A disconnected device yields an empty dump, so the installation is still
                        // saved rather than failing.
                        return Observable.just("");
                    }

                    // The values read from the device are serialized into the single string sent
                    // as the kit dump.
                    return connection.nvfsOp().dump().map(NvfsDumpResult::getValues).map(KitDumpSerializer::serialize);
                })
                .doOnSubscribe(() -> subscriber.onNext(SaveInstallationEvent.nvfsDump()));
    }

    /**
     * Parameter order must match the zip sources: session, then user, then dump.
     */
    private InsertPreviousInstallationRequest createInsertPreviousInstallationsRequest(Session session,
                                                                                       User user,
                                                                                       String kitDump) {
        return new InsertPreviousInstallationRequest(user, session,
                mVehicle.getProduct(),
                mInstallation, mVehicle,
                kitDump,
                mFlashingSucceeded, mErrorMessage, mErrorFlashingMessage);
    }

    /**
     * A null or empty reply becomes a ServerFailureException, which reaches the subscriber's
     * onError. When the reply has several entries only the first is used: for replies with ids 42
     * and 43 the method logs once and emits 42.
     */
    private Observable<Integer> transformResponse(List<InsertPreviousInstallationResponse> installationResponses,
                                                  Subscriber<? super SaveInstallationEvent> subscriber) {
        if (installationResponses != null && !installationResponses.isEmpty()) {
            if (installationResponses.size() > 1) {
                Timber.d("More than one response, only keeping first.");
            }

            int id = installationResponses.get(0).getId();
            // The saved event carries the id and fires when flatMap subscribes to this stream,
            // before the id itself is discarded downstream.
            return Observable.just(id)
                    .doOnSubscribe(() -> subscriber.onNext(SaveInstallationEvent.savedToBackEnd(id)));
        } else {
            return Observable.error(new ServerFailureException());
        }
    }
}
