/*
 * Creates EditInstallationUseCase objects and fills in the three fields they inherit from
 * AbstractRestoreInstallationUseCase. The nine constructor dependencies and the three inherited
 * fields each have their own provider. get() draws all twelve values, builds the object through
 * newInstance, then assigns the inherited fields with the base class's injector helpers. create
 * only stores the providers, so no dependency is resolved until get() runs.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.device.GetFirmwaresUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.GetFeaturesUseCase;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph can obtain EditInstallationUseCase through get().
 */
public final class EditInstallationUseCase_Factory implements Factory<EditInstallationUseCase> {
    /**
     * One provider per constructor parameter, kept in the constructor's order.
     */
    private final Provider<FetchNvfsDumpUseCase> fetchNvfsDumpUseCaseProvider;
    private final Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider;
    private final Provider<GetRemoteBrandsUseCase> getRemoteBrandsUseCaseProvider;
    private final Provider<GetRemotesUseCase> getRemotesUseCaseProvider;
    private final Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider;
    private final Provider<GetPreviousInstallationByKitIdUseCase> getPreviousInstallationByKitIdUseCaseProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    /**
     * Supplies the vehicle whose stored data the built use case reads. It is drawn on each get(),
     * so each use case is tied to whichever vehicle the binding yields at that moment.
     */
    private final Provider<Vehicle> vehicleProvider;
    /**
     * These three providers are not passed to the constructor. Their values are written after
     * construction into fields declared on AbstractRestoreInstallationUseCase.
     */
    private final Provider<GetSessionUseCase> mGetSessionUseCaseProvider;
    private final Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider;
    private final Provider<DirectedApi> mDirectedApiProvider;

    /**
     * Parameters come in the same order as create's: the nine constructor providers first, then
     * the three field providers.
     */
    public EditInstallationUseCase_Factory(
            Provider<FetchNvfsDumpUseCase> fetchNvfsDumpUseCaseProvider,
            Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
            Provider<GetRemoteBrandsUseCase> getRemoteBrandsUseCaseProvider,
            Provider<GetRemotesUseCase> getRemotesUseCaseProvider,
            Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider,
            Provider<GetPreviousInstallationByKitIdUseCase>
                    getPreviousInstallationByKitIdUseCaseProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<Vehicle> vehicleProvider,
            Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
            Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
            Provider<DirectedApi> mDirectedApiProvider) {
        this.fetchNvfsDumpUseCaseProvider = fetchNvfsDumpUseCaseProvider;
        this.getFeaturesUseCaseProvider = getFeaturesUseCaseProvider;
        this.getRemoteBrandsUseCaseProvider = getRemoteBrandsUseCaseProvider;
        this.getRemotesUseCaseProvider = getRemotesUseCaseProvider;
        this.getFirmwaresUseCaseProvider = getFirmwaresUseCaseProvider;
        this.getPreviousInstallationByKitIdUseCaseProvider =
                getPreviousInstallationByKitIdUseCaseProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.vehicleProvider = vehicleProvider;
        this.mGetSessionUseCaseProvider = mGetSessionUseCaseProvider;
        this.mGetLoggedInUserUseCaseProvider = mGetLoggedInUserUseCaseProvider;
        this.mDirectedApiProvider = mDirectedApiProvider;
    }

    @Override
    public EditInstallationUseCase get() {
        // Every get() draws a value from each provider and builds a new object, so use cases from
        // two calls are separate objects even when they share dependencies.
        EditInstallationUseCase instance = newInstance(
                fetchNvfsDumpUseCaseProvider.get(),
                getFeaturesUseCaseProvider.get(),
                getRemoteBrandsUseCaseProvider.get(),
                getRemotesUseCaseProvider.get(),
                getFirmwaresUseCaseProvider.get(),
                getPreviousInstallationByKitIdUseCaseProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get(),
                vehicleProvider.get());
        // Inherited fields are set only after the constructor returns, so code run by the
        // constructor cannot see these values. The order matches the base injector's
        // injectMembers.
        AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(instance,
                mGetSessionUseCaseProvider.get());
        AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(instance,
                mGetLoggedInUserUseCaseProvider.get());
        // The API provider is drawn last, after the session and logged-in user providers.
        AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(instance,
                mDirectedApiProvider.get());
        // The object is handed out only once all three inherited fields are set.
        return instance;
    }

    /**
     * Only stores the providers; it neither checks them for null nor calls any of them.
     */
    public static EditInstallationUseCase_Factory create(
            Provider<FetchNvfsDumpUseCase> fetchNvfsDumpUseCaseProvider,
            Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
            Provider<GetRemoteBrandsUseCase> getRemoteBrandsUseCaseProvider,
            Provider<GetRemotesUseCase> getRemotesUseCaseProvider,
            Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider,
            Provider<GetPreviousInstallationByKitIdUseCase>
                    getPreviousInstallationByKitIdUseCaseProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<Vehicle> vehicleProvider,
            Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
            Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
            Provider<DirectedApi> mDirectedApiProvider) {
        return new EditInstallationUseCase_Factory(
                fetchNvfsDumpUseCaseProvider,
                getFeaturesUseCaseProvider,
                getRemoteBrandsUseCaseProvider,
                getRemotesUseCaseProvider,
                getFirmwaresUseCaseProvider,
                getPreviousInstallationByKitIdUseCaseProvider,
                threadExecutorProvider,
                postExecutionThreadProvider,
                vehicleProvider,
                mGetSessionUseCaseProvider,
                mGetLoggedInUserUseCaseProvider,
                mDirectedApiProvider);
    }

    /**
     * Calls the constructor only and leaves the three inherited fields as the constructor leaves
     * them. A caller using this directly must inject those fields itself, as get() does.
     */
    public static EditInstallationUseCase newInstance(
            FetchNvfsDumpUseCase fetchNvfsDumpUseCase,
            GetFeaturesUseCase getFeaturesUseCase,
            GetRemoteBrandsUseCase getRemoteBrandsUseCase,
            GetRemotesUseCase getRemotesUseCase,
            GetFirmwaresUseCase getFirmwaresUseCase,
            GetPreviousInstallationByKitIdUseCase getPreviousInstallationByKitIdUseCase,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            Vehicle vehicle) {
        // Passes the arguments straight through in the constructor's own order.
        return new EditInstallationUseCase(
                fetchNvfsDumpUseCase,
                getFeaturesUseCase,
                getRemoteBrandsUseCase,
                getRemotesUseCase,
                getFirmwaresUseCase,
                getPreviousInstallationByKitIdUseCase,
                threadExecutor,
                postExecutionThread,
                vehicle);
    }
}
