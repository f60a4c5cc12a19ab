/*
 * Writes the temperature-sensor selection from the injected Installation to a connected device's
 * NVFS variable, after getting an authentication signature for that write. One chain is built for
 * each subscription. It reads the module id and then the trust value over the connection, and
 * passes both to FetchNvfsAuthSignatureUseCase along with the variable and the hex form of the
 * selected id. It then writes the returned signature to the device and finally writes the
 * selection itself. Every step uses the same connection from the provider, and each later step
 * starts only when the previous one emits.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.google.common.base.Charsets;
import com.ixsafen.voxxware.ble.commands.helpers.Bytes;
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.directLink.enums.NvfsVariable;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class WriteTempSensorUseCase extends UseCase<Void> {

    private final FetchNvfsAuthSignatureUseCase mFetchNvfsAuthSignatureUseCase;
    private final Installation mInstallation;
    private final NgmmDeviceConnectionProvider mConnectionProvider;

    @Inject
    public WriteTempSensorUseCase(
            FetchNvfsAuthSignatureUseCase fetchNvfsAuthSignatureUseCase,
            Installation installation,
            NgmmDeviceConnectionProvider connectionProvider,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mFetchNvfsAuthSignatureUseCase = fetchNvfsAuthSignatureUseCase;
        mInstallation = installation;
        mConnectionProvider = connectionProvider;
    }

    @Override protected Observable<Void> buildUseCaseObservable() {
        // concat subscribes to the trust read only after the module id read completes, so toList
        // yields the module id at index 0 and the trust at index 1, which is the order
        // fetchAuthenticationSignature indexes by; an error at any step ends the whole chain.
        return mConnectionProvider.provide().flatMap(connection -> Observable
                .concat(readModuleId(connection), readTrust(connection))
                .toList()
                .flatMap(this::fetchAuthenticationSignature)
                .flatMap(bs -> writeAuthenticationSignature(connection, bs))
                .flatMap(v -> writeTempSensor(connection)));
    }

    public Observable<byte[]> readModuleId(Ds4DeviceConnection connection) {
        return connection
                .nvfsOp()
                .read(String.valueOf(NvfsVariable.MODULE_ID))
                .doOnSubscribe(() -> Timber.d("About to read module id from device."));
    }

    public Observable<byte[]> readTrust(Ds4DeviceConnection connection) {
        return connection
                .nvfsOp()
                .trust()
                .doOnSubscribe(() -> Timber.d("About to read NVFS trust from device."));
    }

    private Observable<Void> writeAuthenticationSignature(
            Ds4DeviceConnection connection, byte[] authenticationSignature) {
        Timber.d("The authentication signature fetched from the server is [%s].",
                Bytes.bytesToHex(authenticationSignature));

        return connection
                .nvfsOp()
                .authenticationSignature(authenticationSignature)
                .doOnSubscribe(() -> Timber.d("About to write NVFS authentication signature on device."));
    }

    /**
     * flatMap runs this once for each item the signature write emits, so the variable is written
     * only after that write has emitted something.
     */
    private Observable<Void> writeTempSensor(Ds4DeviceConnection connection) {
        return connection
                .nvfsOp()
                .write(
                        String.valueOf(NvfsVariable.TEMPSENS),
                        mInstallation.getTempSenseSelection().getId())
                .doOnSubscribe(() -> Timber.d("About to write Temp Sensor value on device."));
    }

    /**
     * Expects exactly the two values in concat order; if a read emitted more or fewer items, the
     * indexes would pick the wrong value or throw.
     */
    private Observable<byte[]> fetchAuthenticationSignature(List<byte[]> nvfsValues) {
        // The module id bytes are decoded as US-ASCII text before being sent on.
        String moduleId = new String(nvfsValues.get(0), Charsets.US_ASCII);
        int trust = Bytes.asInt(nvfsValues.get(1));

        Timber.d(
                "Read module id [%s] and trust value [%d] from device.", moduleId, trust);

        // The same selection id that writeTempSensor later writes is sent here in hex, so the
        // signature is requested for the value being written; buildUseCaseObservable is called
        // directly, so the fetch becomes part of this chain.
        return mFetchNvfsAuthSignatureUseCase
                .prepare(
                        moduleId,
                        trust,
                        NvfsVariable.TEMPSENS,
                        Bytes.byteToHex(mInstallation.getTempSenseSelection().getId()))
                .buildUseCaseObservable()
                .doOnSubscribe(
                        () -> Timber.d(
                                "About to fetch NVFS authentication signature from server."));
    }

}
