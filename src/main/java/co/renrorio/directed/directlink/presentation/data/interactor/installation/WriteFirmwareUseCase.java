/*
 * Downloads a firmware image for a chosen firmware selection and flashes it to a connected device,
 * reporting progress to the subscriber along the way. The caller must call prepare with a
 * selection before subscribing. On subscription the chain gets a session, builds a download
 * request, fetches a list of blobs, keeps the first one, then opens a device connection and
 * flashes it. Each step calls onNext on the outer subscriber directly with its stage, so progress
 * flows through side effects rather than through the chain's own emissions.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.FetchFirmwareBlobRequest;
import co.renrorio.directed.directlink.presentation.data.exception.api.ServerFailureException;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.FirmwareSelection;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;

import com.google.common.base.Preconditions;
import com.google.common.base.Stopwatch;
import com.ixsafen.voxxware.ble.commands.flashing.FirmwareBlob;
import com.ixsafen.voxxware.ble.commands.flashing.FlashFirmwareProgressEvent;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class WriteFirmwareUseCase extends UseCase<FlashProgress>
{
  /**
   * 300 seconds, passed to the flash call together with TimeUnit.SECONDS.
   */
  private static final long FLASH_TO_DEVICE_TIMEOUT_IN_SECONDS = TimeUnit.MINUTES.toSeconds(5);

  private final GetSessionUseCase mGetSessionUseCase;
  private final DirectedApi mDirectedApi;
  private final NgmmDeviceConnectionProvider mConnectionProvider;

  /**
   * Null until prepare is called; a later prepare replaces it for any chain built afterwards.
   */
  private FirmwareSelection mFirmwareSelection;

  @Inject
  public WriteFirmwareUseCase(
    GetSessionUseCase getSessionUseCase,
    DirectedApi directedApi,
    NgmmDeviceConnectionProvider connectionProvider,
    ThreadExecutor threadExecutor,
    PostExecutionThread postExecutionThread)
  {
    super(threadExecutor, postExecutionThread);

    mGetSessionUseCase = getSessionUseCase;
    mDirectedApi = directedApi;
    mConnectionProvider = connectionProvider;
  }

  /**
   * Rejects null with a NullPointerException from Guava's checkNotNull, and returns this so the
   * call can be chained before subscribing.
   */
  public WriteFirmwareUseCase prepare(FirmwareSelection firmwareSelection)
  {
    mFirmwareSelection = Preconditions.checkNotNull(firmwareSelection, "Firmware selection must be set.");
    return this;
  }

  @Override
  public Observable<FlashProgress> buildUseCaseObservable()
  {
    // The inner chain's own items are dropped. Progress reaches the subscriber only through the
    // onNext calls inside each step, while errors and completion are passed on. Adding the inner
    // subscription to the subscriber means unsubscribing downstream also cancels the session,
    // download and flash work.
    return Observable.create(subscriber -> {
      subscriber.add(
        buildProgressReporterObservable(subscriber)
          .subscribe(
            __ -> { },
            subscriber::onError,
            subscriber::onCompleted));
    });
  }

  protected Observable<FlashFirmwareProgressEvent> buildProgressReporterObservable(
    final Subscriber<? super FlashProgress> subscriber)
  {
    // Throws IllegalStateException when prepare was never called.
    Preconditions.checkState(mFirmwareSelection != null, "Firmware selection must be set, did you call prepare?");

    // The steps run in a fixed order, and each reports its stage before doing its work. An error
    // at any step skips all later steps.
    return mGetSessionUseCase.buildUseCaseObservable()
      .map(session -> createFetchFirmwareBlobRequest(session, subscriber))
      .flatMap(request -> fetchFirmwareBlob(request, subscriber))
      .flatMap(response -> extractFirmwareBlob(response, subscriber))
      .flatMap(firmwareBlob -> flashFirmware(firmwareBlob, subscriber));
  }

  private FetchFirmwareBlobRequest createFetchFirmwareBlobRequest(
    Session session,
    final Subscriber<? super FlashProgress> subscriber)
  {
    subscriber.onNext(FlashProgress.createFetchFirmwareBlobRequest());
    return new FetchFirmwareBlobRequest(session, mFirmwareSelection);
  }

  private Observable<List<FirmwareBlob>> fetchFirmwareBlob(
    FetchFirmwareBlobRequest request,
    final Subscriber<? super FlashProgress> subscriber)
  {
    subscriber.onNext(FlashProgress.fetchFirmwareBlob());
    return mDirectedApi.installation().fetchFirmwareBlob(request);
  }

  private Observable<FirmwareBlob> extractFirmwareBlob(
    List<FirmwareBlob> responses,
    final Subscriber<? super FlashProgress> subscriber)
  {
    subscriber.onNext(FlashProgress.extractFirmwareBlob());

    // A null or empty list becomes a ServerFailureException error, so nothing is flashed.
    if (responses == null || responses.isEmpty()) {
      return Observable.error(new ServerFailureException());
    }

    if (responses.size() > 1) {
      Timber.d("More than one response, only keeping first.");
    }

    // When there are several blobs, only the first one is used.
    return Observable.just(responses.get(0));
  }

  private Observable<FlashFirmwareProgressEvent> flashFirmware(
    FirmwareBlob firmwareBlob,
    final Subscriber<? super FlashProgress> subscriber)
  {
    // A new stopwatch is made for each call. It starts only when the flash is subscribed, so the
    // logged time leaves out the session lookup and the download.
    final Stopwatch stopwatch = Stopwatch.createUnstarted();

    // A flash runs for each connection the provider emits, on that connection.
    return mConnectionProvider.provide()
      .flatMap(connection ->
        connection.firmwareOp()
          .flash(firmwareBlob, FLASH_TO_DEVICE_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
          .doOnSubscribe(
            () -> {
              stopwatch.start();
              subscriber.onNext(FlashProgress.flashFirmware());
            })
          .doOnNext(flashFirmwareProgressEvent -> {
            // Null progress events are skipped and not reported.
            if (flashFirmwareProgressEvent == null) {
              return;
            }
            // Reports chunk progress, for example chunk 3 of 10.
            subscriber.onNext(FlashProgress.flashFirmware(
              flashFirmwareProgressEvent.getCurrentChunk(),
              flashFirmwareProgressEvent.getChunkCount()));
          })
          .doOnTerminate(() -> Timber.i(
            "Firmware flashing took [%s ms].",
            stopwatch.elapsed(TimeUnit.MILLISECONDS))));
  }
}
