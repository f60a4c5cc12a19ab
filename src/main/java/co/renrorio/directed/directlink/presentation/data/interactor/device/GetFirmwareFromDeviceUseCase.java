/*
 * Works out which Firmware a vehicle's device is running. It reads an NVFS dump, taken from the
 * cache on the vehicle's device descriptor or else fetched over a device connection. It pulls a
 * firmware id from the XPRESSKIT_ID variable, fetches the vehicle's firmware list through
 * GetFirmwaresUseCase, and keeps the entries whose id matches. Each match is wrapped in Optional,
 * and Optional.absent() is emitted when nothing is found.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.device;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;

import com.google.common.base.Optional;
import com.ixsafen.voxxware.ble.commands.helpers.Bytes;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult;
import com.ixsafen.voxxware.ble.nvfs.NvfsVariable;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import javax.inject.Inject;

import rx.Observable;

public class GetFirmwareFromDeviceUseCase extends UseCase<Optional<Firmware>> {

    private final NgmmDeviceConnectionProvider mConnectionProvider;

    private final GetFirmwaresUseCase mGetFirmwaresUseCase;

    private final Vehicle mVehicle;

    @Inject
    public GetFirmwareFromDeviceUseCase(NgmmDeviceConnectionProvider connectionProvider,
                                        GetFirmwaresUseCase getFirmwaresUseCase,
                                        Vehicle vehicle,
                                        ThreadExecutor threadExecutor,
                                        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        mConnectionProvider = connectionProvider;
        mGetFirmwaresUseCase = getFirmwaresUseCase;
        mVehicle = vehicle;
    }

    @Override
    public Observable<Optional<Firmware>> buildUseCaseObservable() {

        // defaultIfEmpty turns a missing variable, an unreadable id or no matching firmware into a
        // single absent value. Errors from the device read or the firmware fetch still reach the
        // subscriber as onError.
        return getNvfsDumpResult()
                .flatMap(this::extractFirmware)
                .map(Optional::of)
                .defaultIfEmpty(Optional.absent());
    }

    private Observable<Firmware> extractFirmware(NvfsDumpResult dumpResult) {
        return extractFirmwareId(dumpResult).flatMap(this::fetchFirmware);
    }

    private Observable<Firmware> fetchFirmware(Integer firmwareId) {
        // The inner buildUseCaseObservable() is subscribed as part of this chain. Observable.from
        // flattens each emitted collection so every firmware is filtered on its own. intValue()
        // makes the id test a numeric comparison rather than one of Integer identity.
        return mGetFirmwaresUseCase.prepare(mVehicle.getProduct(), mVehicle.getId())
                .buildUseCaseObservable()
                .flatMap(Observable::from)
                .filter(firmware -> firmware.getId() == firmwareId.intValue());
    }

    private Observable<Integer> extractFirmwareId(NvfsDumpResult dumpResult) {

        byte[] variableByte = dumpResult.getVariable(NvfsVariable.XPRESSKIT_ID.getInternalName());
        if (variableByte == null) {
            // The variable does not exist.
            return Observable.empty();
        }

        Integer firmwareId = NvfsVariable.Companion.extractFirmwareId(variableByte);
        // A variable that is present but yields no id is reported together with its hex dump, then
        // treated like a missing variable.
        if (firmwareId == null) {
            ErrorReporter.illegalState(
                    GetFirmwareFromDeviceUseCase.this.getClass(),
                    "Was not able to extract firmware id from [%s].",
                    Bytes.bytesToHex(variableByte));
            return Observable.empty();
        }

        return Observable.just(firmwareId);
    }

    /**
     * The cache is checked when buildUseCaseObservable() is called, not when the result is
     * subscribed, so a dump cached between those two moments is not used. A failing connection or
     * dump surfaces as onError.
     */
    private Observable<NvfsDumpResult> getNvfsDumpResult() {

        NvfsDumpResult nvfsDumpResult = mVehicle.getNgmmDeviceDescriptor().getNvfsDumpResult();

        // Prefers to use the cached NVFS dump result.
        if (nvfsDumpResult != null) {
            return Observable.just(nvfsDumpResult);
        }

        // No cached NVFS dump result, read a new one from the device.
        return mConnectionProvider.provide().flatMap(connection -> connection.nvfsOp().dump());
    }
}
