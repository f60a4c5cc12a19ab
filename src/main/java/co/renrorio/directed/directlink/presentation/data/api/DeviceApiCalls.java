/*
 * Forwards each of DeviceApi's four calls to a delegate DeviceApi and routes the resulting
 * observable through AbstractApiCalls.request. No device request is subscribed until the session
 * has been read and, if its token needs refreshing, a re-login has finished. Because the class
 * implements DeviceApi itself, it can stand in wherever a DeviceApi is expected.
 */
package co.renrorio.directed.directlink.presentation.data.api;

import co.renrorio.directed.directlink.presentation.data.api.request.device.FetchFirmwareRevisionHistoryRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.device.FetchFirmwareSummaryRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.device.FetchFirmwaresRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.device.FetchProductRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.device.FetchProductResponse;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformReLoginUseCase;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.device.FirmwareRevision;
import co.renrorio.directed.directlink.presentation.data.model.device.FirmwareSummary;

import java.util.List;

import rx.Observable;

/**
 * API calls for devices.
 */
public class DeviceApiCalls extends AbstractApiCalls implements DeviceApi {

    /**
     * Package-visible and not final, unlike the delegates in the sibling wrappers, so code in this
     * package can reassign it after construction.
     */
    DeviceApi mDeviceApi;

    public DeviceApiCalls(GetSessionUseCase getSessionUseCase,
                          PerformReLoginUseCase performReLoginUseCase,
                          DeviceApi deviceApi) {
        super(getSessionUseCase, performReLoginUseCase);
        mDeviceApi = deviceApi;
    }

    @Override
    public Observable<List<Firmware>> fetchFirmwares(FetchFirmwaresRequest fetchFirmwaresRequest) {
        // All four methods follow the same pattern; adding a method to DeviceApi means adding a
        // matching override here, or this class no longer compiles.
        return request(mDeviceApi.fetchFirmwares(fetchFirmwaresRequest));
    }

    @Override
    public Observable<List<FirmwareSummary>> fetchFirmwareSummary(FetchFirmwareSummaryRequest fetchFirmwareSummaryRequest) {
        return request(mDeviceApi.fetchFirmwareSummary(fetchFirmwareSummaryRequest));
    }

    @Override
    public Observable<List<FirmwareRevision>> fetchFirmwareRevisionHistory(FetchFirmwareRevisionHistoryRequest fetchFirmwareRevisionHistoryRequest) {
        return request(mDeviceApi.fetchFirmwareRevisionHistory(fetchFirmwareRevisionHistoryRequest));
    }

    @Override
    public Observable<List<FetchProductResponse>> fetchProduct(FetchProductRequest fetchProductRequest) {
        return request(mDeviceApi.fetchProduct(fetchProductRequest));
    }
}
