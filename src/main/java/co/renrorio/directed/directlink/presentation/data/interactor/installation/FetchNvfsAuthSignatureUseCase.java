package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.FetchNvfsAuthSignatureRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.NvfsAuthSignatureResponse;
import co.renrorio.directed.directlink.presentation.data.exception.api.ServerFailureException;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.ble.commands.helpers.Bytes;
import com.ixsafen.voxxware.directLink.enums.NvfsVariable;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * This use case fetches the NVFS Authorization signature from the server for the variable name,
 * trust value, and module id specified on the prepare method prior to executing the use case.
 */
public class FetchNvfsAuthSignatureUseCase extends UseCase<byte[]> {
    private final DirectedApi mDirectedApi;
    private final GetSessionUseCase mGetSessionUseCase;
    private String mModuleId;
    /**
     * Boxed so that null means prepare was not called; buildUseCaseObservable checks this.
     */
    private Integer mTrustValue;
    private NvfsVariable mVariable;
    private String mVariableValue;

    @Inject
    public FetchNvfsAuthSignatureUseCase(GetSessionUseCase getSessionUseCase, DirectedApi directedApi,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mDirectedApi = directedApi;
    }

    /**
     * Prepares this use case. You must call this method prior to executing the use case.
     *
     * @param moduleId      module id for which the signature is requested
     * @param trustValue    trust value for which the signature is requested
     * @param variable        NVFS variable name for which the signature is requested
     * @param variableValue NVFS variable's value for which the signature is requested
     * @return this use case
     */
    public FetchNvfsAuthSignatureUseCase prepare(String moduleId, int trustValue, NvfsVariable variable, String variableValue) {
        // prepare throws NullPointerException at once on a null module id, variable or value.
        // trustValue is a primitive, so it can never be null.
        mModuleId = Preconditions.checkNotNull(moduleId, "Module id must be set.");
        mTrustValue = trustValue;
        mVariable = Preconditions.checkNotNull(variable, "NvfsVariable name must be set.");
        mVariableValue = Preconditions.checkNotNull(variableValue, "Variable value must be set.");

        return this;
    }

    @Override
    protected Observable<byte[]> buildUseCaseObservable() {
        // These checks run while the observable is built. Executing without prepare therefore
        // fails with IllegalStateException before any session or API call.
        Preconditions.checkState(mModuleId != null, "Module id must be set, did you call prepare?");
        Preconditions.checkState(mTrustValue != null, "Trust value must be set, did you call prepare?");
        Preconditions.checkState(mVariable != null, "Variable name must be set, did you call prepare?");
        Preconditions.checkState(mVariableValue != null, "Variable value must be set, did you call prepare?");

        // The session is fetched first because the request carries it. The API returns a list,
        // which transformResponse reduces to one signature.
        return mGetSessionUseCase.buildUseCaseObservable()
                .map(this::createFetchNvfsAuthSignatureRequest)
                .flatMap(mDirectedApi.installation()::fetchNvfsAuthSignature)
                .flatMap(this::transformResponse);
    }

    private FetchNvfsAuthSignatureRequest createFetchNvfsAuthSignatureRequest(Session session) {
        // The request sends the variable's internal name, not the enum constant.
        return new FetchNvfsAuthSignatureRequest(session, mModuleId, mTrustValue, mVariable.getInternalName(), mVariableValue);
    }

    /**
     * A null or empty list, or a first entry that reports failure, becomes ServerFailureException.
     * Entries after the first are ignored once logged.
     */
    private Observable<byte[]> transformResponse(List<NvfsAuthSignatureResponse> response) {

        if (response == null || response.isEmpty()) {
            return Observable.error(new ServerFailureException());
        }

        if (response.size() > 1) {
            Timber.d("More than one response, only keeping first.");
        }

        final NvfsAuthSignatureResponse signatureResponse = response.get(0);

        if (signatureResponse.hasFailed()) {
            return Observable.error(new ServerFailureException());
        }

        // The signature is converted with hexToBytes, so the stream emits a single byte array and
        // then completes.
        return Observable.just(
                Bytes.hexToBytes(signatureResponse.getSignature()));
    }
}
