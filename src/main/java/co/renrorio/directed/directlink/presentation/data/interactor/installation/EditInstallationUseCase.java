/*
 * Builds an Installation of type EDIT from what a vehicle's device already stores. The firmware
 * list and an NVFS dump are subscribed together and joined by zip. processFetchResults then fills
 * the installation stage by stage: firmware, system type, transmission, remote, temperature sensor
 * and features. After that, the inherited executeInstallationObservable takes over. The remote
 * stage depends on the firmware stage, because it looks up the previous installation by the
 * selected firmware's id.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.response.installation.PreviousInstallationResponse;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.presentation.data.interactor.device.GetFirmwaresUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult;
import com.ixsafen.voxxware.ble.nvfs.NvfsVariable;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class EditInstallationUseCase extends AbstractRestoreInstallationUseCase {

    // Bindings
    private final FetchNvfsDumpUseCase mFetchNvfsDumpUseCase;
    private final GetFirmwaresUseCase mGetFirmwaresUseCase;
    private final GetPreviousInstallationByKitIdUseCase mGetPreviousInstallationByKitIdUseCase;

    // Data
    private final Vehicle mVehicle;

    @Inject
    public EditInstallationUseCase(
        FetchNvfsDumpUseCase fetchNvfsDumpUseCase,
        GetFeaturesUseCase getFeaturesUseCase,
        GetRemoteBrandsUseCase getRemoteBrandsUseCase,
        GetRemotesUseCase getRemotesUseCase,
        GetFirmwaresUseCase getFirmwaresUseCase,
        GetPreviousInstallationByKitIdUseCase getPreviousInstallationByKitIdUseCase,
        ThreadExecutor threadExecutor,
        PostExecutionThread postExecutionThread,
        Vehicle vehicle) {
        super(getFeaturesUseCase, getRemotesUseCase, getRemoteBrandsUseCase, threadExecutor, postExecutionThread);
        mFetchNvfsDumpUseCase = fetchNvfsDumpUseCase;
        mGetFirmwaresUseCase = getFirmwaresUseCase;
        mGetPreviousInstallationByKitIdUseCase = getPreviousInstallationByKitIdUseCase;

        mVehicle = vehicle;
    }

    @Override
    public Observable<Installation> buildUseCaseObservable() {
        // zip pairs the first firmware list with the first dump. processFetchResults returns an
        // Observable, so flatMap flattens it and sends each built installation on to
        // executeInstallationObservable. An error from either source ends the stream.
        return Observable.zip(
            fetchFirmwares(),
            performNvfsDump(),
            this::processFetchResults
        ).flatMap(this::executeInstallationObservable);
    }

    private Observable<List<Firmware>> fetchFirmwares() {
        return mGetFirmwaresUseCase.prepare(mVehicle.getProduct(), mVehicle.getId()).buildUseCaseObservable();
    }

    private Observable<NvfsDumpResult> performNvfsDump() {
        // A dump cached on the vehicle's device descriptor is reused, so the dump use case runs
        // only when no dump is cached.
        NvfsDumpResult nvfsDumpResult = mVehicle.getNgmmDeviceDescriptor().getNvfsDumpResult();
        if (nvfsDumpResult != null) {
            return Observable.just(nvfsDumpResult);
        } else {
            return mFetchNvfsDumpUseCase.buildUseCaseObservable();
        }
    }

    private Observable<Installation> processFetchResults(List<Firmware> firmwares, NvfsDumpResult nvfsDump) {
        // Each stage is chained with concatMap, so stages run in order on one installation.
        // doOnError only logs, so a failing stage still ends the stream with its error. The
        // firmware id is read from the XPRESSKIT_ID variable of this same dump.
        return createInstallation(nvfsDump)
            .concatMap(installation -> extractFirmware(installation, extractFirmwareId(nvfsDump), firmwares).doOnError(e -> Timber.e(e, "Error extracting extractFirmware type")))
            .concatMap(installation -> extractSystemType(installation, nvfsDump).doOnError(e -> Timber.e(e, "Error extracting extractSystemType type")))
            .concatMap(installation -> extractTransmissionType(installation, nvfsDump).doOnError(e -> Timber.e(e, "Error extracting transmission type")))
            .concatMap(installation -> extractRemote(installation).doOnError(e -> Timber.e(e, "Error extracting extractRemote type")))
            .concatMap(installation -> extractTempSensorValue(installation, nvfsDump).doOnError(e -> Timber.e(e, "Error extracting Temp Sensors value")))
            .concatMap(installation -> extractFeatures(installation, nvfsDump).doOnError(e -> Timber.e(e, "Error extracting extractFeatures type")));
    }

    private Observable<Installation> createInstallation(NvfsDumpResult nvfsDumpResult) {
        Installation installation = new Installation();
        installation.setType(Installation.Type.EDIT);

        // Fetch system ports.
        byte[] variableByte = nvfsDumpResult.getVariableByte(NvfsVariable.CONFIG_PORT);
        // Boxes each port byte into a list, keeping the stored byte order; an empty CONFIG_PORT
        // value gives an empty port list.
        ArrayList<Byte> list = new ArrayList<>();
        for (byte b : variableByte) {
            list.add(b);
        }
        installation.setPorts(list);

        return Observable.just(installation);
    }

    private int extractFirmwareId(NvfsDumpResult result) {
        return NvfsVariable.Companion.extractFirmwareId(result.getVariableByte(NvfsVariable.XPRESSKIT_ID));
    }

    // ------------------------------------------------------
    // Remote
    // ------------------------------------------------------

    private Observable<Installation> extractRemote(Installation installation) {
        // Looks up the previous installation, then resolves the remote. If the lookup or getRemote
        // emits nothing, switchIfEmpty passes the installation on unchanged, so the later stages
        // still run.
        return fetchPreviousInstallation(installation)
            .concatMap(response -> {
                // The remote id comes from the RFID variable when that value is non-zero,
                // otherwise from the previous installation. This runs inside concatMap on the
                // lookup result, so the RFID is read only when a previous installation was found.
                int deviceRemoteId = 0;
                if (mVehicle.getNgmmDeviceDescriptor().getNvfsDumpResult().getValues().containsKey("RFID")) {
                    // Reads the dump stored on the vehicle's descriptor, not the one passed
                    // through processFetchResults. BigInteger treats the bytes as a signed
                    // big-endian number and intValue keeps its low 32 bits; for example, bytes
                    // {0x01, 0x02} give 258.
                    deviceRemoteId = new BigInteger(mVehicle.getNgmmDeviceDescriptor().getNvfsDumpResult().getValues().get("RFID")).intValue();
                }

                int remoteId = deviceRemoteId == 0 ? response.getRemoteId() : deviceRemoteId;
                return getRemote(remoteId, installation);
            })
            .switchIfEmpty(Observable.just(installation));
    }

    private Observable<PreviousInstallationResponse> fetchPreviousInstallation(Installation installation) {
        // Requires the firmware stage to have set a firmware selection. Any lookup error, not only
        // a missing record, is reported and turned into an empty result.
        return mGetPreviousInstallationByKitIdUseCase.prepare(installation.getFirmwareSelection().getId())
            .buildUseCaseObservable()
            .onErrorResumeNext(e -> handlePreviousInstallationNotFound(installation, e));
    }

    // ------------------------------------------------------
    // Error handling
    // ------------------------------------------------------

    private Observable<PreviousInstallationResponse> handlePreviousInstallationNotFound(Installation installation, Throwable throwable) {
        ErrorReporter.reportError(getClass(), throwable, "We were unable to find previous installation for vehicle [%s (%s)] and firmware [%s].",
            mVehicle, mVehicle.getKitId(), installation.getFirmwareSelection());
        // Returning empty instead of an error lets extractRemote fall back to the unchanged
        // installation.
        return Observable.empty();
    }

}
