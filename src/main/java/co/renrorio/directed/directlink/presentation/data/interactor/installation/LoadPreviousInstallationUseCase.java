/*
 * Rebuilds an Installation from a previously saved one so it can be loaded again. After prepare()
 * sets the saved installation id, buildUseCaseObservable() fetches the saved record. It then loads
 * the firmware list for the vehicle and decodes the stored kit dump into an NVFS dump, and zips
 * the two results. Those results feed a chain that creates a LOAD-type installation and fills in
 * firmware, system type, transmission type, remote and features, using helpers from
 * AbstractRestoreInstallationUseCase. The assembled installation is passed to the inherited
 * executeInstallationObservable, and the saved id is stamped on each installation that comes out.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.response.installation.PreviousInstallationResponse;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.device.GetFirmwaresUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.installation.kitdump.KitDumpDeserializer;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.primitives.Bytes;
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult;
import com.ixsafen.voxxware.ble.nvfs.NvfsVariable;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleId;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class LoadPreviousInstallationUseCase extends AbstractRestoreInstallationUseCase {

    /**
     * Set only by prepare() and must be non-null before buildUseCaseObservable() runs;
     * createInstallation() reads it again while the chain runs.
     */
    private Integer mPreviousInstallationId;

    private final GetPreviousInstallationUseCase mGetPreviousInstallationUseCase;
    private final GetFirmwaresUseCase mGetFirmwaresUseCase;
    private final Vehicle mVehicle;

    /**
     * The session use case, logged-in user use case and DirectedApi of the base class are not
     * parameters here; the factory and members injector set them after construction.
     */
    @Inject
    public LoadPreviousInstallationUseCase(final GetFeaturesUseCase getFeaturesUseCase,
                                           final GetPreviousInstallationUseCase getPreviousInstallationUseCase,
                                           final GetRemoteBrandsUseCase getRemoteBrandsUseCase,
                                           final GetRemotesUseCase getRemotesUseCase,
                                           final GetFirmwaresUseCase getFirmwaresUseCase,
                                           final ThreadExecutor threadExecutor,
                                           final PostExecutionThread postExecutionThread,
                                           final Vehicle vehicle) {
        super(getFeaturesUseCase, getRemotesUseCase, getRemoteBrandsUseCase, threadExecutor, postExecutionThread);
        mGetPreviousInstallationUseCase = getPreviousInstallationUseCase;
        mGetFirmwaresUseCase = getFirmwaresUseCase;
        mVehicle = vehicle;
    }

    /**
     * Must be called before buildUseCaseObservable(). A null id fails at once with a
     * NullPointerException carrying the message below. The method returns this so that
     * prepare(id).buildUseCaseObservable() can be chained.
     */
    public LoadPreviousInstallationUseCase prepare(final Integer previousInstallationId) {
        mPreviousInstallationId = Preconditions.checkNotNull(previousInstallationId,
                                                             "Previous installation id cannot be null.");
        return this;
    }

    @Override
    public Observable<Installation> buildUseCaseObservable() {
        // The id is read once when the observable is built and set again on the emitted
        // installation, so calling prepare() again before the run finishes does not change it.
        final Integer previousInstallationId = mPreviousInstallationId;
        // The record lookup is prepared with the same captured id. Each emitted record is
        // processed in full, and the final map then overwrites the installation's id with that
        // captured value.
        return mGetPreviousInstallationUseCase.prepare(previousInstallationId)
                                              .buildUseCaseObservable()
                                              .flatMap(this::processPreviousInstallation)
                                              .map(installation -> {
                                                  installation.setId(previousInstallationId);
                                                  return installation;
                                              });
    }

    private Observable<Installation> processPreviousInstallation(final PreviousInstallationResponse previousInstallation) {
        // createNvfsDump emits exactly one value, so zip emits at most once however many firmware
        // lists arrive. The combiner returns an Observable of the assembled installation rather
        // than the installation itself, and that Observable is handed whole to
        // executeInstallationObservable.
        return Observable.zip(fetchFirmwares(previousInstallation),
                              createNvfsDump(previousInstallation.getKitDump()),
                              (list, result) -> processFetchResults(list, result, previousInstallation))
                         .flatMap(this::executeInstallationObservable);
    }

    private Observable<List<Firmware>> fetchFirmwares(final PreviousInstallationResponse response) {
        // The firmware lookup uses the current vehicle's product together with the vehicle id
        // stored in the saved record.
        return mGetFirmwaresUseCase.prepare(mVehicle.getProduct(), new VehicleId(response.getVehicleId()))
                                   .buildUseCaseObservable();
    }

    private Observable<NvfsDumpResult> createNvfsDump(final String kitDump) {
        // Observable.just takes an already computed value, so the kit dump is decoded as soon as
        // this method is called inside the surrounding flatMap, not on subscription. A decoding
        // exception therefore escapes processPreviousInstallation, and the flatMap reports it as
        // an error on the stream.
        return Observable.just(new NvfsDumpResult(KitDumpDeserializer.INSTANCE.deserialize(kitDump)));
    }

    private Observable<Installation> processFetchResults(final List<Firmware> firmwares,
                                                         final NvfsDumpResult nvfsDump,
                                                         final PreviousInstallationResponse previousInstallation) {
        // Steps run in this order, each receiving the installation from the previous one:
        // firmware, system type, transmission type, remote, then features. An error in any step
        // ends the chain before later steps run.
        return createInstallation(previousInstallation, nvfsDump)
                .flatMap(installation -> extractFirmware(installation, previousInstallation.getFirmwareId(), firmwares))
                .flatMap(installation -> extractSystemType(installation, nvfsDump))
                .flatMap(installation -> extractTransmissionType(installation, nvfsDump))
                .flatMap(installation -> extractRemote(installation, previousInstallation))
                .flatMap(installation -> extractFeatures(installation, nvfsDump));
    }

    private Observable<Installation> createInstallation(final PreviousInstallationResponse previousInstallation,
                                                        final NvfsDumpResult nvfsDump) {
        // Starts a fresh LOAD installation with the id read from the field at this moment;
        // buildUseCaseObservable sets its captured id on the result again afterwards.
        final Installation installation = new Installation();
        installation.setType(Installation.Type.LOAD);
        installation.setId(mPreviousInstallationId);
        // The system ports as the kit dump holds them, as an edit reads them from the module.
        installation.setPorts(Lists.newArrayList(Bytes.asList(nvfsDump.getVariableByte(NvfsVariable.CONFIG_PORT))));
        return Observable.just(installation);
    }

    private Observable<Installation> extractRemote(final Installation installation,
                                                  final PreviousInstallationResponse previousInstallation) {
        // Takes the remote product line and remote id from the saved record and passes them, with
        // the installation and the injected vehicle, to the inherited four-argument extractRemote.
        return extractRemote(previousInstallation.getRemoteProductLineId(),
                             previousInstallation.getRemoteId(),
                             installation,
                             mVehicle);
    }

}
