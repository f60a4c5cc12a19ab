/*
 * Runs the Key2Go key flow as one progress stream. It reads the key types and dumps the device
 * NVFS to find a log belonging to one type. It has that log validated, then obtains a key: the key
 * already stored on the device, a pre-computed key, or one produced by a server job it polls. It
 * writes the key to the type's ISK variable and finally requests operational mode. Progress events
 * are pushed to the outer subscriber from side-effect callbacks at each stage, while the chain's
 * own items are discarded. KeyGenerationData carries the type, hex log, job id and key between the
 * stages and is changed in place.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.exception.installation.key2go.Key2GoLogNotGeneratedException;
import co.renrorio.directed.directlink.presentation.data.exception.installation.key2go.ServerKey2GoInvalidLogFailureException;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.key2go.GenerateKey2GoProgress;
import co.renrorio.directed.directlink.presentation.data.model.installation.key2go.Key2GoKeyType;

import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import com.ixsafen.voxxware.ble.commands.helpers.Bytes;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * Reads the Key2Go log from the device, obtains the matching installation key and writes it to the
 * device's non volatile file system.
 */
public class GenerateKey2GoUseCase extends UseCase<GenerateKey2GoProgress> {

    /**
     * Bound handed to the ready-status use case while the device gathers log data; it is used only
     * when no log is known to be present.
     */
    private static final int DATA_GATHERING_TIMEOUT_IN_MINUTES = 2;
    /**
     * Pause before each new status poll, both while the job is queued and while the key is being
     * computed.
     */
    private static final int POLL_KEY_RETRY_DELAY_IN_SECONDS = 10;
    /**
     * Ten minutes expressed in seconds (600), the limit for the job to leave the server queue.
     */
    private static final long POLL_KEY_WAITING_IN_QUEUE_TIMEOUT_IN_SECONDS = TimeUnit.MINUTES.toSeconds(10);
    /**
     * Matches a single whitespace character; used to strip separators from hex key strings before
     * they are decoded.
     */
    private static final Pattern WHITESPACE_REMOVER = Pattern.compile("\\s");

    private final GetKey2GoKeyUseCase mGetKey2GoKeyUseCase;
    private final GetKey2GoKeyTypesUseCase mGetKey2GoKeyTypesUseCase;
    private final GetKey2GoReadyStatusUseCase mGetKey2GoReadyStatusUseCase;
    private final NgmmDeviceConnectionProvider mConnectionProvider;
    private final PollKey2GoGenerationStatusUseCase mPollKey2GoGenerationStatusUseCase;
    private final StartKey2GoGenerationUseCase mStartKey2GoGenerationUseCase;
    private final ValidateKey2GoLogUseCase mValidateKey2GoLogUseCase;

    /**
     * Read when the connection is provided, not when prepare is called, and kept on the instance,
     * so it also applies to later runs of the same use case; if prepare is never called it is
     * false.
     */
    private boolean mIsKey2GoLogPresent;

    @Inject
    public GenerateKey2GoUseCase(final GetKey2GoKeyUseCase getKey2GoKeyUseCase,
                                 final GetKey2GoKeyTypesUseCase getKey2GoKeyTypesUseCase,
                                 final GetKey2GoReadyStatusUseCase getKey2GoReadyStatusUseCase,
                                 final NgmmDeviceConnectionProvider connectionProvider,
                                 final PollKey2GoGenerationStatusUseCase pollKey2GoGenerationStatusUseCase,
                                 final PostExecutionThread postExecutionThread,
                                 final ThreadExecutor threadExecutor,
                                 final StartKey2GoGenerationUseCase startKey2GoGenerationUseCase,
                                 final ValidateKey2GoLogUseCase validateKey2GoLogUseCase) {
        super(threadExecutor, postExecutionThread);
        mGetKey2GoKeyUseCase = getKey2GoKeyUseCase;
        mGetKey2GoKeyTypesUseCase = getKey2GoKeyTypesUseCase;
        mGetKey2GoReadyStatusUseCase = getKey2GoReadyStatusUseCase;
        mConnectionProvider = connectionProvider;
        mPollKey2GoGenerationStatusUseCase = pollKey2GoGenerationStatusUseCase;
        mStartKey2GoGenerationUseCase = startKey2GoGenerationUseCase;
        mValidateKey2GoLogUseCase = validateKey2GoLogUseCase;
    }

    /**
     * Returns this so the call can be chained with buildUseCaseObservable.
     */
    public GenerateKey2GoUseCase prepare(final boolean isKey2GoLogPresent) {
        mIsKey2GoLogPresent = isKey2GoLogPresent;
        return this;
    }

    @Override
    protected Observable<GenerateKey2GoProgress> buildUseCaseObservable() {
        // The inner chain's Void items are dropped, and only its error or completion is forwarded;
        // progress reaches the subscriber through callbacks inside the stages. Adding the inner
        // subscription to the subscriber means that unsubscribing from the outer stream also
        // cancels the device and server work.
        return Observable.create(subscriber -> subscriber.add(
                buildProgressReporterObservable(subscriber)
                        .subscribe(
                                __ -> { },
                                subscriber::onError,
                                subscriber::onCompleted)
        ));
    }

    private Observable<Void> buildProgressReporterObservable(final Subscriber<? super GenerateKey2GoProgress> subscriber) {
        // Each stage receives the KeyGenerationData from the previous one. An error at any stage
        // skips every later stage, including the request for operational mode.
        return fetchKeyTypes()
                .flatMap(this::retrieveLogData)
                .flatMap(data -> validateLogData(data, subscriber))
                .flatMap(data -> retrieveKey(data, subscriber))
                .flatMap(data -> writeGenerateKey(data, subscriber))
                .flatMap(data -> putDeviceBackInOperationalMode());
    }

    private Observable<List<Key2GoKeyType>> fetchKeyTypes() {
        return mGetKey2GoKeyTypesUseCase.buildUseCaseObservable();
    }

    private Observable<KeyGenerationData> retrieveLogData(final List<Key2GoKeyType> key2GoKeyTypes) {
        // A connection is obtained first, then the flow waits for the device to be ready (or skips
        // the wait), and only then dumps the NVFS. first() keeps only the first dump result.
        return mConnectionProvider.provide().flatMap(
                connection -> createKey2GoReadyUseObservable()
                        .flatMap(__ -> connection.nvfsOp()
                                .dump()
                                .map(result -> extractLogData(key2GoKeyTypes, result))
                                .first()
                                .flatMap(data -> {
                                    // Absent means no dumped variable name matched any type's log
                                    // variable.
                                    if (!data.isPresent()) {
                                        return Observable.error(new Key2GoLogNotGeneratedException());
                                    }

                                    return Observable.just(data.get());
                                })));
    }

    private Observable<Void> createKey2GoReadyUseObservable() {
        // If we already have a Key2Go log on the system, there's no need to wait for the device to generate one.
        if (mIsKey2GoLogPresent) {
            // One null item lets the dump in retrieveLogData go ahead immediately.
            return Observable.just(null);
        }

        // Passes the two-minute data-gathering bound; the dump starts when this observable emits.
        return mGetKey2GoReadyStatusUseCase.prepare(DATA_GATHERING_TIMEOUT_IN_MINUTES, TimeUnit.MINUTES)
                .buildUseCaseObservable();
    }

    private Observable<KeyGenerationData> validateLogData(final KeyGenerationData keyGenerationData,
                                                          final Subscriber<? super GenerateKey2GoProgress> subscriber) {
        // validatingData is emitted on subscription, before the server check runs. Whatever the
        // validator emits is replaced by the same data object, so the later stages keep working
        // with it.
        return mValidateKey2GoLogUseCase.prepare(keyGenerationData.mKeyType, keyGenerationData.mLogData)
                                .buildUseCaseObservable()
                                .doOnSubscribe(() -> subscriber.onNext(GenerateKey2GoProgress.validatingData()))
                                .flatMap(__ -> Observable.just(keyGenerationData))
                                .onErrorResumeNext(e -> {
                                    if (e instanceof ServerKey2GoInvalidLogFailureException) {
                                        // Logs rejected by the server are removed from the device
                                        // before the error is propagated.
                                        return deleteInvalidLog(keyGenerationData)
                                                .flatMap(__ -> Observable.error(e));
                                    }

                                    return Observable.error(e);
                                });
    }

    /**
     * Turns a failed delete into the original data after logging it, so the caller in
     * validateLogData always goes on to raise the server's rejection error rather than the delete
     * error.
     */
    private Observable<KeyGenerationData> deleteInvalidLog(KeyGenerationData keyGenerationData) {
        final String logNvfsVariable = keyGenerationData.mKeyType.getLogNvfsVariable();
        return mConnectionProvider.provide()
                .flatMap(connection -> connection.nvfsOp().delete(logNvfsVariable, false))
                .map(__ -> keyGenerationData)
                .onErrorReturn(e -> {
                    Timber.e(e, "Unable to delete NVFS log variable [%s].", logNvfsVariable);
                    // Fail silently.
                    return keyGenerationData;
                });
    }

    private Observable<KeyGenerationData> retrieveKey(final KeyGenerationData keyGenerationData,
                                                      final Subscriber<? super GenerateKey2GoProgress> subscriber) {
        // The key is already stored on the device, return it.
        if (keyGenerationData.isKeySet()) {
            return Observable.just(keyGenerationData);
        }

        // The pre-computed key is tried first. switchIfEmpty subscribes to the compute path only
        // when that lookup completes without a key. The compute observable is built here, but no
        // job starts until it is subscribed.
        return retrievePreComputedKey(keyGenerationData, subscriber)
                .switchIfEmpty(computeAndRetrieveKey(keyGenerationData, subscriber));
    }

    private Observable<KeyGenerationData> writeGenerateKey(final KeyGenerationData keyGenerationData,
                                                           final Subscriber<? super GenerateKey2GoProgress> subscriber) {
        // writingKeyToDevice is reported when the write is subscribed; the decoded key bytes go
        // into the matched type's ISK variable.
        return mConnectionProvider.provide()
                .doOnSubscribe(() -> subscriber.onNext(GenerateKey2GoProgress.writingKeyToDevice()))
                .flatMap(connection -> connection.nvfsOp()
                        .write(keyGenerationData.mKeyType.getIskNvfsVariable(), keyGenerationData.mKey)
                        .map(__ -> keyGenerationData));
    }

    private Observable<Void> putDeviceBackInOperationalMode() {
        // onErrorReturn emits a single null, so a failure here still lets the outer stream
        // complete normally.
        return mConnectionProvider.provide()
                .flatMap(connection -> connection.d2dOp().requestOperationalMode())
                .doOnSubscribe(() -> Timber.d("Putting device in operational mode."))
                .onErrorReturn(e -> {
                    // Errors are logged and ignored.
                    Timber.e(e, "There was an error while trying to put the device in operational mode.");
                    return null;
                });
    }

    /**
     * Finds the type from the dump, then looks up its log and ISK values ignoring case. A missing
     * ISK value gives null, which KeyGenerationData treats as no key yet.
     */
    private Optional<KeyGenerationData> extractLogData(final List<Key2GoKeyType> key2GoKeyTypes,
                                                       final NvfsDumpResult result) {
        final Optional<Key2GoKeyType> key2GoKeyType = findMatchingKeyType(key2GoKeyTypes, result);

        if (!key2GoKeyType.isPresent()) {
            return Optional.absent();
        }

        final Map<String, byte[]> values = result.getValues();
        final Key2GoKeyType type = key2GoKeyType.get();
        return Optional.of(new KeyGenerationData(type,
                getValueIgnoreCase(values, type.getLogNvfsVariable()),
                getValueIgnoreCase(values, type.getIskNvfsVariable())));
    }

    /**
     * Scans linearly and returns the first entry, in map iteration order, whose name equals the
     * given name ignoring case. Null names are skipped, and null is returned when nothing matches.
     */
    private static byte[] getValueIgnoreCase(final Map<String, byte[]> values, final String name) {
        for (final Map.Entry<String, byte[]> entry : values.entrySet()) {
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }

        return null;
    }

    private Observable<KeyGenerationData> retrievePreComputedKey(final KeyGenerationData keyGenerationData,
                                                                 final Subscriber<? super GenerateKey2GoProgress> subscriber) {
        // retrievePreComputedKey progress is emitted on subscription. An absent result becomes an
        // empty stream for switchIfEmpty; a present one is a hex string that setKey decodes into
        // the shared data.
        return mGetKey2GoKeyUseCase.prepare(keyGenerationData.mKeyType, keyGenerationData.mLogData)
                .buildUseCaseObservable()
                .doOnSubscribe(() -> subscriber.onNext(GenerateKey2GoProgress.retrievePreComputedKey()))
                .flatMap(key -> {
                    if (!key.isPresent()) {
                        return Observable.empty();
                    }

                    keyGenerationData.setKey(key.get().getValue());
                    return Observable.just(keyGenerationData);
                });
    }

    private Observable<KeyGenerationData> computeAndRetrieveKey(final KeyGenerationData keyGenerationData,
                                                                final Subscriber<? super GenerateKey2GoProgress> subscriber) {
        // startKeyGeneration stores the job id on the data, and retrieveGeneratedKey reads that id
        // back to poll the job.
        return startKeyGeneration(keyGenerationData, subscriber)
                .flatMap(__ -> retrieveGeneratedKey(keyGenerationData, subscriber));
    }

    private Optional<Key2GoKeyType> findMatchingKeyType(final List<Key2GoKeyType> key2GoKeyTypes,
                                                        final NvfsDumpResult result) {
        // Returns the type of the first dumped variable whose name equals a type's log variable.
        // If several logs exist, map iteration order decides which one is chosen.
        for (final Map.Entry<String, byte[]> entry : result.getValues().entrySet()) {
            final Key2GoKeyType key2GoKeyType = getMatchingKeyType(key2GoKeyTypes, entry.getKey());

            if (key2GoKeyType != null) {
                return Optional.of(key2GoKeyType);
            }
        }

        return Optional.absent();
    }

    private Observable<KeyGenerationData> startKeyGeneration(final KeyGenerationData keyGenerationData,
                                                             final Subscriber<? super GenerateKey2GoProgress> subscriber) {
        // The job id emitted by the start use case is stored on the same data object, which is
        // then passed on.
        return mStartKey2GoGenerationUseCase.prepare(keyGenerationData.mKeyType, keyGenerationData.mLogData)
                .buildUseCaseObservable()
                .map(generatorJobId -> {
                    keyGenerationData.mGeneratorJobId = generatorJobId;
                    return keyGenerationData;
                });
    }

    private Observable<KeyGenerationData> retrieveGeneratedKey(final KeyGenerationData keyGenerationData,
                                                               final Subscriber<? super GenerateKey2GoProgress> subscriber) {
        // If the queue phase already returns a key, the second polling loop is never started.
        return waitInQueueToGenerateKey(keyGenerationData.mKeyType, keyGenerationData.mGeneratorJobId, subscriber)
                .flatMap(progress -> {
                    // An in-line ISK has been retrieved from an in-progress request, return it.
                    if (progress.getKey() != null) {
                        keyGenerationData.setKey(progress.getKey());
                        return Observable.just(keyGenerationData);
                    }

                    return waitForKeyGenerationCompletion(keyGenerationData, subscriber);
                });
    }

    private Observable<PollKey2GoProgress> waitInQueueToGenerateKey(final Key2GoKeyType keyType,
                                                                    final String jobId,
                                                                    final Subscriber<? super GenerateKey2GoProgress> subscriber) {
        // repeatWhen resubscribes to the status use case 10 seconds after each completion. Every
        // queued reading reports its position as progress; skipWhile drops those readings, and
        // take(1) stops polling at the first reading that is not queued. Because timeout sits
        // after skipWhile and take, queued readings do not reset it, so that first reading must
        // arrive within 600 seconds of subscribing.
        return mPollKey2GoGenerationStatusUseCase.prepare(keyType, jobId)
                .buildUseCaseObservable()
                .repeatWhen(observable -> observable.delay(POLL_KEY_RETRY_DELAY_IN_SECONDS, TimeUnit.SECONDS))
                .doOnNext(progress -> {
                    if (progress.isWaitingInQueue()) {
                        subscriber.onNext(GenerateKey2GoProgress
                                .waitingInQueue(progress.getQueuePosition()));
                    }
                })
                .skipWhile(PollKey2GoProgress::isWaitingInQueue)
                .take(1)
                .timeout(POLL_KEY_WAITING_IN_QUEUE_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS);
    }

    private Observable<KeyGenerationData> waitForKeyGenerationCompletion(final KeyGenerationData keyGenerationData,
                                                                         final Subscriber<? super GenerateKey2GoProgress> subscriber) {
        final Key2GoKeyType keyType = keyGenerationData.mKeyType;
        final String jobId = keyGenerationData.mGeneratorJobId;

        // Polls the same way, reporting every reading that has a percentage as generatingKey
        // progress. Polling stops at the first reading that carries a key, and that key is decoded
        // into the data. The time limit is the type's expected compute time, in seconds.
        return mPollKey2GoGenerationStatusUseCase.prepare(keyType, jobId)
                .buildUseCaseObservable()
                .repeatWhen(observable -> observable.delay(POLL_KEY_RETRY_DELAY_IN_SECONDS, TimeUnit.SECONDS))
                .doOnNext(progress -> {
                    if (progress.hasPercentage()) {
                        subscriber.onNext(GenerateKey2GoProgress
                                .generatingKey(progress.getPercentage()));
                    }
                })
                .skipWhile(progress -> progress.getKey() == null)
                .take(1)
                .map(progress -> {
                    keyGenerationData.setKey(progress.getKey());
                    return keyGenerationData;
                })
                .timeout(keyType.getExpectedComputeTimeoutInSeconds(), TimeUnit.SECONDS);
    }

    private Key2GoKeyType getMatchingKeyType(final List<Key2GoKeyType> key2GoKeyTypes,
                                             final String key) {
        // Null types are skipped, and the variable name is compared with each log variable
        // ignoring case; null means there is no match.
        return FluentIterable.from(key2GoKeyTypes)
                .firstMatch(type -> type != null && key.equalsIgnoreCase(type.getLogNvfsVariable())).orNull();
    }

    /**
     * Mutable carrier shared by all the stages of one run; setKey and the job id assignment change
     * it in place.
     */
    static final class KeyGenerationData {

        public Key2GoKeyType mKeyType;
        public String mLogData;
        public String mGeneratorJobId;
        public byte[] mKey;

        KeyGenerationData(final Key2GoKeyType keyType, final byte[] logData, final byte[] key) {
            mKeyType = keyType;
            // Stored as space-separated hex text, which is the form sent to the validate, lookup
            // and start-generation calls.
            mLogData = Bytes.bytesToHex(logData, " ");

            // A null ISK leaves mKey null, so isKeySet returns false and retrieveKey asks the
            // server for a key.
            if (key != null) {
                mKey = key;
            }
        }

        public boolean isKeySet() {
            return mKey != null;
        }

        /**
         * Whitespace is removed before decoding, so a spaced key such as "0A FF" is passed on as
         * "0AFF".
         */
        public void setKey(final String key) {
            mKey = Bytes.hexToBytes(
                    WHITESPACE_REMOVER
                            .matcher(key)
                            .replaceAll("")
            );
        }
    }
}
