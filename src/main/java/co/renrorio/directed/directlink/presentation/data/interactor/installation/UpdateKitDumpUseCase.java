/*
 * Sends a new kit dump and firmware name for a kit to the back end and emits whether the server
 * reported success. prepare validates and stores the three values, and building the observable
 * checks them again before any request is made. The pipeline zips the session and logged-in user
 * into a request, calls the installation API and maps the list reply to a Boolean. A null, empty
 * or incomplete reply yields false rather than an error.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import android.text.TextUtils;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.UpdateKitDumpRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.UpdateKitDumpResponse;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.ble.ngmm.KitId;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * Update a kit dump and its firmware name for an already saved previous installation.
 */
public class UpdateKitDumpUseCase extends UseCase<Boolean> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi mDirectedApi;
    /**
     * These three fields are set only by prepare; the kit id is not validated there and is checked
     * only at build time.
     */
    private KitId mKitId;
    private String mKitDump;
    private String mFirmwareName;

    @Inject
    public UpdateKitDumpUseCase(GetSessionUseCase getSessionUseCase,
                                GetLoggedInUserUseCase getLoggedInUserUseCase,
                                DirectedApi directedApi,
                                ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mDirectedApi = directedApi;
    }

    /**
     * @param kitId        Kit Id to update the kit dump for
     * @param kitDump      New kit dump
     * @param firmwareName Firmware name for the update
     * @return UpdateKitDumpUseCase
     */
    public UpdateKitDumpUseCase prepare(KitId kitId, String kitDump, String firmwareName) {
        // TextUtils.isEmpty treats both null and the empty string as empty. Both checks run before
        // any field is assigned, so an IllegalArgumentException leaves earlier values unchanged.
        Preconditions.checkArgument(!TextUtils.isEmpty(kitDump), "KitDump must not be empty.");
        Preconditions.checkArgument(!TextUtils.isEmpty(firmwareName),
                "Firmware name must not be empty.");

        mKitId = kitId;
        mKitDump = kitDump;
        mFirmwareName = firmwareName;
        return this;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable() {
        // These state checks throw IllegalStateException if prepare was never called or was never
        // given a kit id.
        Preconditions.checkState(mKitId != null, "KitId must be set, did you call prepare?");
        Preconditions.checkState(!TextUtils.isEmpty(mKitDump),
                "KitDump must not be empty, did you call prepare?");
        Preconditions.checkState(!TextUtils.isEmpty(mFirmwareName),
                "Firmware name must not be empty, did you call prepare?");

        // Zip builds the request only after both the session and the user have emitted; map then
        // turns the reply list into a single Boolean.
        return Observable.zip(mGetSessionUseCase.buildUseCaseObservable(),
                mGetLoggedInUserUseCase.buildUseCaseObservable(),
                this::createUpdateKitDumpRequest)
                .flatMap(mDirectedApi.installation()::updateKitDump)
                .map(this::extractResult);
    }

    /**
     * @param responses List of {@link UpdateKitDumpResponse} from server.
     * @return true if the server returned success, false otherwise
     */
    private Boolean extractResult(List<UpdateKitDumpResponse> responses) {
        if (responses == null || responses.isEmpty() || responses.get(0) == null ||
                responses.get(0).getResult() == null) {
            Timber.e("Error while updating kit dump, server response is empty.");
            return false;
        }

        return responses.get(0).getResult().equalsIgnoreCase("success");
    }

    /**
     * Parameter order follows the zip sources, session then user.
     */
    private UpdateKitDumpRequest createUpdateKitDumpRequest(Session session, User user) {
        return new UpdateKitDumpRequest(user, session, mKitId, mKitDump, mFirmwareName);
    }
}
