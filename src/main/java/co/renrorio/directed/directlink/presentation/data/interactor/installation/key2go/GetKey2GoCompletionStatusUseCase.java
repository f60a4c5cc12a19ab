/*
 * Decides from a dump of the device's NVFS variables whether Key2Go activation is complete.
 * prepare must store the dump first. buildUseCaseObservable then zips the firmware lookup with the
 * key type list and maps the pair to a status. A log variable present without any ISK variable
 * gives INCOMPLETE, or NOT_APPLICABLE while the log is still 32 zero bytes. Every other case gives
 * COMPLETE.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.device.GetFirmwareFromDeviceUseCase;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.installation.key2go.Key2GoCompletionStatus;
import co.renrorio.directed.directlink.presentation.data.model.installation.key2go.Key2GoKeyType;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.FluentIterable;
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Get Key2Go completion status use case
 * <p>
 * Data layer dependencies: {@link GetFirmwareFromDeviceUseCase}, {@link GetKey2GoKeyTypesUseCase}
 * <p>
 * Input: {@link NvfsDumpResult}
 * <p>
 * Output {@link Key2GoCompletionStatus} that reflects whether the device has been properly
 * activated.
 *
 */
public class GetKey2GoCompletionStatusUseCase extends UseCase<Key2GoCompletionStatus> {

    private final GetFirmwareFromDeviceUseCase mGetFirmwareFromDeviceUseCase;
    private final GetKey2GoKeyTypesUseCase mGetKey2GoKeyTypesUseCase;

    /**
     * Mutable input set by prepare and read by every later step; calling prepare again replaces
     * the dump for the next build.
     */
    private NvfsDumpResult mNvfsDumpResult;

    @Inject
    public GetKey2GoCompletionStatusUseCase(GetFirmwareFromDeviceUseCase getFirmwareFromDeviceUseCase,
                                            GetKey2GoKeyTypesUseCase getKey2GoKeyTypesUseCase,
                                            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mGetFirmwareFromDeviceUseCase = getFirmwareFromDeviceUseCase;
        mGetKey2GoKeyTypesUseCase = getKey2GoKeyTypesUseCase;
    }

    /**
     * Rejects null with a NullPointerException and returns this so the call can be chained.
     */
    public GetKey2GoCompletionStatusUseCase prepare(NvfsDumpResult nvfsDumpResult) {
        mNvfsDumpResult = Preconditions.checkNotNull(nvfsDumpResult, "NvfsDumpResult must be set.");
        return this;
    }

    @Override
    protected Observable<Key2GoCompletionStatus> buildUseCaseObservable() {
        // Throws IllegalStateException when prepare was never called, instead of failing later on
        // a null dump.
        Preconditions.checkState(mNvfsDumpResult != null, "NvfsDumpResult must be set, did you forget to call prepare?");

        // zip pairs the first firmware emission with the first key type list; if either source
        // completes without emitting, no status is produced.
        return Observable.zip(
                mGetFirmwareFromDeviceUseCase.buildUseCaseObservable(),
                mGetKey2GoKeyTypesUseCase.buildUseCaseObservable(),
                this::determineCompletionStatus);
    }

    private Key2GoCompletionStatus determineCompletionStatus(Optional<Firmware> optionalFirmware, List<Key2GoKeyType> keyTypes) {
        if (!optionalFirmware.isPresent()) {
            // A missing firmware is reported but not thrown, so the stream still emits
            // NOT_APPLICABLE.
            ErrorReporter.illegalState(getClass(), "Could not extract firmware from device.");
            return Key2GoCompletionStatus.NOT_APPLICABLE;
        }

        // Both lookups take the first match in list order and run independently, so the log hit
        // and the ISK hit may come from different key types.
        Optional<Key2GoKeyType> foundKeyType = findExistingKey2GoLog(keyTypes);
        Optional<Key2GoKeyType> foundIskKeyType = findExistingKey2GoIsk(keyTypes);

        // NOT_APPLICABLE <-> key2go log variable exist and isk variable does not exist but the log
        // data has not been set yet by the device
        if (foundKeyType.isPresent() && !foundIskKeyType.isPresent()) {
            byte[] logData = mNvfsDumpResult.getVariable(foundKeyType.get().getLogNvfsVariable());
            // Example: a log of 32 zero bytes gives NOT_APPLICABLE. Any nonzero byte, a different
            // length or a null value gives INCOMPLETE, because Arrays.equals returns false in each
            // of those cases.
            byte[] emptyLog = new byte[32];
            if (Arrays.equals(logData, emptyLog)) {
                return Key2GoCompletionStatus.NOT_APPLICABLE;
            }
            return Key2GoCompletionStatus.INCOMPLETE;

        // COMPLETED <-> Key2Go log variable does not exist or both log and isk variables exist
        } else {
            // Reached when no key type's log variable is in the dump, or when some ISK variable
            // is.
            return Key2GoCompletionStatus.COMPLETE;
        }
    }

    private Optional<Key2GoKeyType> findExistingKey2GoLog(List<Key2GoKeyType> keyTypes) {
        return findExistingKey2GoNvfsVariable(keyTypes, Key2GoKeyType::getLogNvfsVariable);
    }

    private Optional<Key2GoKeyType> findExistingKey2GoIsk(List<Key2GoKeyType> keyTypes) {
        return findExistingKey2GoNvfsVariable(keyTypes, Key2GoKeyType::getIskNvfsVariable);
    }

    private Optional<Key2GoKeyType> findExistingKey2GoNvfsVariable(List<Key2GoKeyType> keyTypes,
                                                                  Func1<Key2GoKeyType, String> getNvfsVariable) {
        // Matches only on whether the name is a key of the dump's values map; the stored bytes are
        // not read here.
        return FluentIterable.from(keyTypes)
                .firstMatch(it -> mNvfsDumpResult.getValues().containsKey(getNvfsVariable.call(it)));
    }
}
