package co.renrorio.directed.directlink.presentation.data.interactor.vehicle;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.device.GetProductUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.UpdateKitDumpUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.kitdump.KitDumpSerializer;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;

import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.ble.commands.helpers.Bytes;
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection;
import com.ixsafen.voxxware.ble.ngmm.KitId;
import com.ixsafen.voxxware.ble.ngmm.ProductBrand;
import com.ixsafen.voxxware.ble.ngmm.SystemType;
import com.ixsafen.voxxware.ble.ngmm.VehicleDescriptor;
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult;
import com.ixsafen.voxxware.ble.nvfs.NvfsVariable;
import com.ixsafen.voxxware.ble.useCase.CoreUseCase;
import com.ixsafen.voxxware.directLink.data.database.models.BleCard;
import com.ixsafen.voxxware.directLink.data.database.models.NgmmDeviceDescriptor;
import com.ixsafen.voxxware.directLink.enums.Platform;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * Reads the device's NVFS dump, fills in the vehicle descriptor given to prepare, uploads the kit
 * dump and then looks up the matching product. The descriptor that is emitted is that same
 * prepared instance, now mutated.
 */
public class ExtractDataFromDeviceUseCase extends UseCase<VehicleDescriptor> {

    private final GetProductUseCase mGetProductUseCase;
    private final UpdateKitDumpUseCase mUpdateKitDumpUseCase;
    private Observable<Ds4DeviceConnection> mConnectionObservable;
    private VehicleDescriptor mVehicleDescriptor;
    private Session mSession;

    @Inject
    public ExtractDataFromDeviceUseCase(final GetProductUseCase getProductUseCase,
            final UpdateKitDumpUseCase updateKitDumpUseCase, final ThreadExecutor threadExecutor,
            final PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mGetProductUseCase = getProductUseCase;
        mUpdateKitDumpUseCase = updateKitDumpUseCase;
    }

    /**
     * Must be called before the observable is built. The connection and the descriptor must not be
     * null. The session is not checked and is passed unchanged to the product lookup.
     */
    public ExtractDataFromDeviceUseCase prepare(final Observable<Ds4DeviceConnection> connectionObservable,
            final VehicleDescriptor vehicleDescriptor, final Session session) {
        mConnectionObservable = Preconditions.checkNotNull(connectionObservable, "Connection observable must be set.");
        mVehicleDescriptor = Preconditions.checkNotNull(vehicleDescriptor, "VehicleDescriptor must be set.");
        mSession = session;
        return this;
    }

    @Override
    protected Observable<VehicleDescriptor> buildUseCaseObservable() {
        Preconditions.checkState(mConnectionObservable != null,
                "Connection observable must be set, did you call prepare?");

        Preconditions.checkState(mVehicleDescriptor != null,
                "VehicleDescriptor must be set, did you call prepare?");

        // The order matters: extractProduct reads the kit id, brand, platform, system type and
        // stored dump that extractFromNvfsDump has just written into the descriptor.
        return mConnectionObservable
                .flatMap(this::extractFromNvfsDump)
                .flatMap(this::extractProduct);
    }

    /**
     * Extracts needed data from device NVFS dump.
     *
     * @param connection Device connection.
     * @return {@link Observable} Vehicle descriptor.
     */
    private Observable<VehicleDescriptor> extractFromNvfsDump(final Ds4DeviceConnection connection) {

        return connection.nvfsOp().dump()

                .doOnSubscribe(() -> Timber.d("About to extract data from device."))

                .concatMap(result -> {
                    // The descriptor is filled before the upload starts, so its fields are set
                    // whatever the upload returns. concatMap runs one upload per dump, in the
                    // order the dumps arrive.
                    updateVehicleDescriptor(result);
                    return updateKitDump(result);
                })

                .doOnNext(this::logUpdateKitDumpResult)

                .map(b -> mVehicleDescriptor);
    }

    /**
     * Update the kit dump.
     *
     * @param dumpResult NVFS dump result which is fetched and sent to API.
     * @return {@link Observable} True if it was success or false.
     */
    private Observable<Boolean> updateKitDump(final NvfsDumpResult dumpResult) {

        final String serializedDump = KitDumpSerializer.serialize(dumpResult.getValues());

        // The label is the firmware name and version joined by one space, e.g. name "FW" and
        // version "1.2" give "FW 1.2".
        final String firmwareLabel = String.format("%s %s", dumpResult.getFirmwareName(),
                                                   dumpResult.getFirmwareVersion());

        // This is derived from the same dump by the same method as the kit id set on the
        // descriptor, so both values match.
        final KitId id = extractKitId(dumpResult);

        return mUpdateKitDumpUseCase
                .prepare(id, serializedDump, firmwareLabel)
                .buildUseCaseObservable();
    }

    /**
     * Update the vehicle descriptor with device data.
     *
     * @param result NvfsDumpResult already obtained from device.
     */
    private void updateVehicleDescriptor(final NvfsDumpResult result) {

        mVehicleDescriptor.setFirmwareName(result.getFirmwareName());
        mVehicleDescriptor.setFirmwareVersion(result.getFirmwareVersion());
        mVehicleDescriptor.setKitId(extractKitId(result));
        mVehicleDescriptor.setHasPreviousInstallation(extractHasPreviousInstallation(result));
        mVehicleDescriptor.setProductBrand(extractBrand(result));
        mVehicleDescriptor.setSystemType(extractSystemType(result));
        mVehicleDescriptor.setPlatform(extractPlatform(result));
        mVehicleDescriptor.setBleCard(extractBleCard(result));
        mVehicleDescriptor.setmTempSenseVariable(extractTempSenseVariable(result));
        // The dump is stored only when a device descriptor exists. extractProduct reads the dump
        // back from here.
        final NgmmDeviceDescriptor deviceDescriptor = mVehicleDescriptor.getDeviceDescriptor();
        if (deviceDescriptor != null) {
            deviceDescriptor.setNvfsDumpResult(result);
        }
    }

    /** Display result in logs. */
    private void logUpdateKitDumpResult(Boolean updateKitDumpSucceed) {

        // A failed upload does not end the stream. It only produces an error log.
        if (!updateKitDumpSucceed) {
            Timber.e("Error while updating kit dump.");
        }
        else {
            Timber.v("Kit dump updated successfully.");
        }
    }

    /** Extract the product from the kit id. */
    private Observable<VehicleDescriptor> extractProduct(final VehicleDescriptor vehicleDescriptor) {

        final NgmmDeviceDescriptor deviceDescriptor = vehicleDescriptor.getDeviceDescriptor();
        NvfsDumpResult nvfsDumpResult = deviceDescriptor != null ? deviceDescriptor.getNvfsDumpResult() : null;

        // This fallback module id is sent when there is no dump or no usable ID value.
        String moduleId = "000000";

        if (nvfsDumpResult != null) {
            String rawModuleId = null;

            try {

                // ID2 takes precedence. ID is read only when ID2 is absent or yields null. A value
                // shorter than six characters keeps the fallback; "ABC12345" becomes "ABC123". Any
                // error is logged and the fallback is kept.
                if (vehicleDescriptor.getDeviceDescriptor().getNvfsDumpResult().getValues().containsKey("ID2"))
                    rawModuleId = vehicleDescriptor.getDeviceDescriptor().getNvfsDumpResult().getVariableAsString("ID2");

                if (rawModuleId == null)
                    rawModuleId = vehicleDescriptor.getDeviceDescriptor().getNvfsDumpResult().getVariableAsString("ID");

                if (rawModuleId != null && rawModuleId.length() >= 6)
                    moduleId = rawModuleId.substring(0, 6); // keeps only the first six characters
            }
            catch (Throwable t) {
                Timber.e(t, "Trying to get the Module ID");
            }
        }

        return mGetProductUseCase
                .prepare(
                        vehicleDescriptor.getKitId(),
                        vehicleDescriptor.getProductBrand(),
                        vehicleDescriptor.getPlatform(),
                        vehicleDescriptor.getSystemType(),
                        moduleId,
                        mSession)
                .buildUseCaseObservable()
                .map(product -> {
                    // The product is attached to the same descriptor, and that descriptor is what
                    // gets emitted.
                    vehicleDescriptor.setProduct(product);
                    return vehicleDescriptor;
                });
    }

    /**
     * Extracts kit ID from NVFS dump result.
     *
     * @param dumpResult NvfsDumpResult containing new data
     * @return KitId object
     */
    private KitId extractKitId(final NvfsDumpResult dumpResult) {
        return KitId.of(NvfsVariable.Companion.extractKitId(dumpResult.getVariableAsString(NvfsVariable.MODULE_ID)));
    }

    /**
     * Extracts data from NVFS dump result.
     *
     * @param dumpResult NvfsDumpResult containing new data
     * @return byte[]  of temp Sens
     */
    private byte[] extractTempSenseVariable(final NvfsDumpResult dumpResult) {
        // CoreUseCase's, which gives an empty value where the module holds no TEMPSENS (as after a clear).
        return new CoreUseCase().extractTempSenseVariable(dumpResult);
    }

    /**
     * Determines whether or not the vehicle has already been installed.
     *
     * @param dumpResult NVFS dump result to verify
     * @return boolean true if it has been installed before, false if not
     */
    private boolean extractHasPreviousInstallation(final NvfsDumpResult dumpResult) {
        return dumpResult.hasVariable(NvfsVariable.XPRESSKIT_ID);
    }

    /**
     * Extracts the brand from result.
     *
     * @param result NVFS Dump result.
     * @return Brand if in result, not set otherwise.
     */
    private ProductBrand extractBrand(final NvfsDumpResult result) {

        if (!result.hasVariable(NvfsVariable.BRAND)) {
            return ProductBrand.NOT_SET;
        }

        // The whole BRAND value is read as an int. When the variable is absent, NOT_SET is
        // returned.
        return ProductBrand.Companion.of(Bytes.asInt(result.getVariableByte(NvfsVariable.BRAND)));
    }

    /**
     * Extracts the system type from the NvfsDumpResult parameter.
     *
     * @param result NVFS Dump result.
     * @return System type if in result, not set otherwise.
     */
    private SystemType extractSystemType(final NvfsDumpResult result) {

        if (!result.hasVariable(NvfsVariable.SYSTEM_TYPE)) {
            return SystemType.NOT_SET;
        }

        final byte[] variableByte = result.getVariableByte(NvfsVariable.SYSTEM_TYPE);

        // The variable can be present but empty, and that also gives NOT_SET. Only the first byte
        // is used.
        if (variableByte.length <= 0) {
            return SystemType.NOT_SET;
        }

        return SystemType.Companion.fromValue(variableByte[0]);
    }

    /**
     * Extracts the ble card data from the result.
     *
     * @param result NVFS Dump result.
     * @return bleCard object if in result, default values otherwise.
     */
    private BleCard extractBleCard(final NvfsDumpResult result) {

        if (!result.hasVariable(NvfsVariable.BLE_INFO)) {
            // When BLE_INFO is absent, a default card is returned rather than null.
            return new BleCard();
        }
        final byte[] variableByte = result.getVariableByte(NvfsVariable.BLE_INFO);

        return BleCard.Companion.from(variableByte);
    }

    /**
     * Extracts the Platform from the NvfsDumpResult parameter.
     *
     * @param result NVFS Dump result.
     * @return Platform if in result, default platform otherwise.
     */
    private Platform extractPlatform(final NvfsDumpResult result) {

        if (!result.hasVariable(NvfsVariable.PLATFORM)) {
            // A missing platform is reported but does not stop extraction. The default platform is
            // used instead.
            ErrorReporter.illegalState(getClass(),
                                       "The device does not have a [%s] variable, assuming [%s].",
                                       NvfsVariable.PLATFORM, Platform.DEFAULT);
            return Platform.DEFAULT;
        }

        byte[] value = result.getVariableByte(NvfsVariable.PLATFORM);
        // The raw bytes are decoded as US-ASCII and then matched by name.
        final String platform = new String(value, Charsets.US_ASCII);
        return Platform.fromName(platform);

    }
}
