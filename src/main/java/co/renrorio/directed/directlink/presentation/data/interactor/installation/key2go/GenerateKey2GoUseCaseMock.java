/*
 * Simulates Key2Go generation without a device: each step waits on a timer, sends a progress value
 * straight to the outer subscriber, then passes fixed placeholder data to the next step. The steps
 * run strictly in order: key types, log validation, a pre-computed key lookup that falls back to
 * key generation with percentage updates, key writing, then the return to operational mode. The
 * chain's own values are discarded, so only the progress side effects and the final completion or
 * error reach the caller. A full run takes about nineteen seconds: four two-second waits plus
 * eleven one-second ticks.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.model.installation.key2go.GenerateKey2GoProgress;
import co.renrorio.directed.directlink.presentation.data.model.installation.key2go.Key2GoKeyType;

import com.ixsafen.voxxware.ble.commands.helpers.Bytes;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * Generate Key2Go use case that simulates the behaviour of the original implementation.
 *
 */
public class GenerateKey2GoUseCaseMock extends GenerateKey2GoUseCase {

    /**
     * Placeholder result handed from step to step; none of the steps read it.
     */
    private KeyGenerationData mMockedKeyGenerationData = new KeyGenerationData(
            new Key2GoKeyType(2, "", "", "", 2), Bytes.EMPTY, Bytes.EMPTY);
    private Observable<KeyGenerationData> mMockedKeyGenerationDataObservable = Observable.just(mMockedKeyGenerationData);
    /**
     * Shared by every step through timer(). Observable.timer is cold, so each subscription starts
     * its own two-second wait and emits 0 once, instead of all steps sharing one countdown.
     */
    private Observable<Long> mTimer = Observable.timer(2, TimeUnit.SECONDS);

    @Inject
    public GenerateKey2GoUseCaseMock(GetKey2GoKeyUseCase getKey2GoKeyUseCase, GetKey2GoKeyTypesUseCase getKey2GoKeyTypesUseCase,
                                 GetKey2GoReadyStatusUseCase getKey2GoReadyStatusUseCase, NgmmDeviceConnectionProvider connectionProvider,
                                 PollKey2GoGenerationStatusUseCase pollKey2GoGenerationStatusUseCase,
                                 PostExecutionThread postExecutionThread, ThreadExecutor threadExecutor,
                                 StartKey2GoGenerationUseCase startKey2GoGenerationUseCase, ValidateKey2GoLogUseCase validateKey2GoLogUseCase) {
        // All collaborators go to the superclass; the overridden pipeline below calls none of
        // them.
        super(getKey2GoKeyUseCase, getKey2GoKeyTypesUseCase, getKey2GoReadyStatusUseCase, connectionProvider, pollKey2GoGenerationStatusUseCase, postExecutionThread, threadExecutor, startKey2GoGenerationUseCase, validateKey2GoLogUseCase);
    }

    @Override
    protected Observable<GenerateKey2GoProgress> buildUseCaseObservable() {
        // Adding the inner subscription to the caller's subscriber means unsubscribing also
        // cancels any running timer. Emitted values are ignored because the steps send progress
        // themselves.
        return Observable.create(subscriber -> subscriber.add(buildProgressReporterObservable(subscriber)
                .subscribe(v -> {}, subscriber::onError, subscriber::onCompleted)));
    }

    private Observable<Void> buildProgressReporterObservable(Subscriber<? super GenerateKey2GoProgress> subscriber) {
        // concatMap subscribes each step only after the previous one emits, so the progress events
        // arrive in step order.
        return fetchKeyTypes()
                .concatMap(keyTypes -> validateLogData(subscriber))
                .concatMap(keyGenerationData -> retrieveKey(keyGenerationData, subscriber))
                .concatMap(keyGenerationData -> writeGenerateKey(subscriber))
                .concatMap(data -> putDeviceBackInOperationalMode());
    }

    @SuppressWarnings("ConstantConditions")
    private Observable<List<Key2GoKeyType>> fetchKeyTypes() {
        // Emits one empty list at once, which only serves to start the next step.
        return Observable.just(Collections.emptyList());
    }

    private Observable<KeyGenerationData> validateLogData(Subscriber<? super GenerateKey2GoProgress> subscriber) {
        return timer()
                .doOnNext(v -> subscriber.onNext(GenerateKey2GoProgress.validatingData()))
                .concatMap(v -> mMockedKeyGenerationDataObservable);
    }

    private Observable<KeyGenerationData> retrieveKey(KeyGenerationData keyGenerationData, Subscriber<? super GenerateKey2GoProgress> subscriber) {
        // retrievePreComputedKey always completes empty, so switchIfEmpty always falls through to
        // key generation; the fallback is built here but subscribed only after the lookup
        // completes with nothing.
        return retrievePreComputedKey(subscriber)
                .switchIfEmpty(computeAndRetrieveKey(keyGenerationData, subscriber));
    }

    private Observable<KeyGenerationData> writeGenerateKey(Subscriber<? super GenerateKey2GoProgress> subscriber) {
        return timer()
                .doOnNext(v -> subscriber.onNext(GenerateKey2GoProgress.writingKeyToDevice()))
                .concatMap(v -> mMockedKeyGenerationDataObservable);
    }

    @SuppressWarnings("ConstantConditions")
    private Observable<Void> putDeviceBackInOperationalMode() {
        // The single null item completes the whole chain, which then calls onCompleted on the
        // caller's subscriber.
        return Observable.just(null);
    }

    @SuppressWarnings("unchecked")
    private Observable<KeyGenerationData> retrievePreComputedKey(Subscriber<? super GenerateKey2GoProgress> subscriber) {
        return timer()
                .doOnNext(v -> subscriber.onNext(GenerateKey2GoProgress.retrievePreComputedKey()))
                .flatMap(v -> Observable.empty());
    }

    private Observable<KeyGenerationData> computeAndRetrieveKey(GenerateKey2GoUseCase.KeyGenerationData keyGenerationData, Subscriber<? super GenerateKey2GoProgress> subscriber) {
        return startKeyGeneration(subscriber).concatMap(data -> retrieveGeneratedKey(subscriber));
    }

    private Observable<KeyGenerationData> startKeyGeneration(Subscriber<? super GenerateKey2GoProgress> subscriber) {
        return timer()
                .doOnNext((v) -> subscriber.onNext(GenerateKey2GoProgress.generatingKey()))
                .concatMap(v -> mMockedKeyGenerationDataObservable);
    }

    private Observable<KeyGenerationData> retrieveGeneratedKey(Subscriber<? super GenerateKey2GoProgress> subscriber) {
        // Ticks l = 0 to 10 arrive one second apart and report (l+1)*10 capped at 100: 10, 20, up
        // to 100 at l = 9, and l = 10 gives 110, which is capped to 100 again. skipWhile drops
        // ticks 0 to 9, so only the eleventh tick reaches concatMap and the placeholder is emitted
        // about eleven seconds in.
        return Observable.interval(1L, TimeUnit.SECONDS)
                .take(11)
                .doOnNext((l) -> subscriber.onNext(
                        GenerateKey2GoProgress.generatingKey(Math.min((l.intValue()+1) * 10, 100))))
                .skipWhile(time -> time < 10)
                .concatMap(v -> mMockedKeyGenerationDataObservable);

    }

    private Observable<Long> timer() {
        return mTimer;
    }
}
