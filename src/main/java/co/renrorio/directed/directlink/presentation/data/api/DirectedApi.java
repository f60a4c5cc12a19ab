/*
 * Groups the eight API wrappers behind one injectable entry point. The @Inject constructor
 * receives the raw API interfaces plus one GetSessionUseCase and one PerformReLoginUseCase. It
 * builds each wrapper with those same two use cases, so every wrapper applies one session check
 * and re-login path before its requests. The accessors only return the instances made at
 * construction, so repeated calls yield the same wrapper.
 */
package co.renrorio.directed.directlink.presentation.data.api;

import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformReLoginUseCase;

import javax.inject.Inject;

public class DirectedApi {

    private final DeviceApiCalls mDeviceApiOperations;

    private final ExceptionApiCalls mExceptionApiCalls;

    private final AppUpgradeApiCalls mAppUpgradeApiOperations;

    private final InstallationApiCalls mInstallationApiOperations;

    private final Key2GoApiCalls mKey2GoApiOperations;

    private final NewsApiCalls mNewsApiCalls;

    private final VehicleApiCalls mVehicleApiOperations;

    private final ChatUrlApiCalls mChatUrlApiCalls;

    /**
     * DirectedApi_Factory calls this constructor positionally in this exact parameter order, so
     * changing the signature requires the factory to change with it.
     */
    @Inject
    public DirectedApi(AppUpgradeApi appUpgradeApiApi,
                       ExceptionApi exceptionApi,
                       DeviceApi deviceApi,
                       InstallationApi installationApi,
                       Key2GoApi key2GoApi,
                       NewsApi newsApi,
                       VehicleApi vehicleApi,
                       GetSessionUseCase getSessionUseCase,
                       PerformReLoginUseCase performReLoginUseCase,
                       ChatUrlApi chatUrlApi) {
        mAppUpgradeApiOperations = new AppUpgradeApiCalls(getSessionUseCase, performReLoginUseCase, appUpgradeApiApi);
        mDeviceApiOperations = new DeviceApiCalls(getSessionUseCase, performReLoginUseCase, deviceApi);
        mInstallationApiOperations = new InstallationApiCalls(getSessionUseCase, performReLoginUseCase, installationApi);
        mKey2GoApiOperations = new Key2GoApiCalls(getSessionUseCase, performReLoginUseCase, key2GoApi);
        mNewsApiCalls = new NewsApiCalls(getSessionUseCase, performReLoginUseCase, newsApi);
        mVehicleApiOperations = new VehicleApiCalls(getSessionUseCase, performReLoginUseCase, vehicleApi);
        mExceptionApiCalls = new ExceptionApiCalls(getSessionUseCase, performReLoginUseCase, exceptionApi);
        mChatUrlApiCalls = new ChatUrlApiCalls(getSessionUseCase, performReLoginUseCase, chatUrlApi);
    }

    /**
     * Named errorReporter rather than after its type; it returns the wrapper whose reportException
     * call goes through the same session check.
     */
    public ExceptionApiCalls errorReporter() {
        return mExceptionApiCalls;
    }

    public AppUpgradeApiCalls appUpgrade() {
        return mAppUpgradeApiOperations;
    }

    public DeviceApiCalls device() {
        return mDeviceApiOperations;
    }

    public InstallationApiCalls installation() {
        return mInstallationApiOperations;
    }

    public Key2GoApiCalls key2go() {
        return mKey2GoApiOperations;
    }

    public NewsApiCalls news() {
        return mNewsApiCalls;
    }

    public VehicleApiCalls vehicle() {
        return mVehicleApiOperations;
    }

    public ChatUrlApiCalls chatUrlApi() {
        return mChatUrlApiCalls;
    }
}
