/*
 * Resets a connected device in three strictly ordered steps: a hard reset that clears its
 * configuration, a write of the latest analog firmware, and a request to enter operational mode.
 * The public observable does not relay the steps' own output. Instead, each step pushes a
 * ResetDeviceProgressEvent straight into the outer subscriber when it is subscribed, so the caller
 * sees one event per step as it starts. Failures in the first and last steps are logged and
 * swallowed, while a firmware failure ends the reset with an error.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.device;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.FlashProgress;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.WriteFirmwareUseCase;
import co.renrorio.directed.directlink.presentation.data.model.device.ResetDeviceProgressEvent;
import co.renrorio.directed.directlink.presentation.data.model.installation.FirmwareSelection;

import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;
import rx.Subscriber;

import timber.log.Timber;

public class ResetDeviceUseCase extends UseCase<ResetDeviceProgressEvent> {
	private final GetLatestAnalogFirmwareUseCase mGetLatestAnalogFirmwareUseCase;
	private final WriteFirmwareUseCase mWriteFirmwareUseCase;
	private final NgmmDeviceConnectionProvider mNgmmDeviceConnectionProvider;

	@Inject
	public ResetDeviceUseCase(
		final GetLatestAnalogFirmwareUseCase getLatestAnalogFirmwareUseCase,
		final PostExecutionThread postExecutionThread,
		final ThreadExecutor threadExecutor,
		final NgmmDeviceConnectionProvider ngmmConnectionProvider,
		final WriteFirmwareUseCase writeFirmwareUseCase
	) {
		super(
			threadExecutor,
			postExecutionThread
		);

		mGetLatestAnalogFirmwareUseCase = getLatestAnalogFirmwareUseCase;
		mWriteFirmwareUseCase = writeFirmwareUseCase;
		mNgmmDeviceConnectionProvider = ngmmConnectionProvider;
	}

	/**
	 * Adds the inner subscription to the outer subscriber, so unsubscribing from this use case
	 * also cancels whichever step is running. Inner items are dropped because progress is reported
	 * by the steps themselves.
	 */
	@Override
	protected Observable<ResetDeviceProgressEvent> buildUseCaseObservable() {
		return Observable.create(subscriber ->
			subscriber.add(
				buildProgressReporterObservable(subscriber)
					.subscribe(
						completed -> { },
						subscriber::onError,
						subscriber::onCompleted
					)
			)
		);
	}

	private Observable<Void> buildProgressReporterObservable(final Subscriber<? super ResetDeviceProgressEvent> subscriber) {
		// concat subscribes to each step only after the previous one completes, which is what
		// makes the progress events arrive as clearing, then flashing, then operational mode.
		return Observable.concat(
			clearConfiguration(subscriber),
			flashFirmware(subscriber),
			putDeviceInOperationalMode(subscriber)
		)
			.toList()
			.flatMap(progressEvents -> null);
	}

	private Observable<Void> clearConfiguration(final Subscriber<? super ResetDeviceProgressEvent> subscriber) {
		return mNgmmDeviceConnectionProvider.provide()
			.flatMap(this::performHardReset)
			.doOnSubscribe(() -> {
				Timber.d("Performing hard reset operation.");

				subscriber.onNext(ResetDeviceProgressEvent.clearingConfiguration());
			})
			.onErrorReturn(exception -> {
				Timber.e(
					exception,
					"There was an error while trying to put the device in operational mode."
				);

				// Returning null turns the error into a single item followed by completion, so
				// concat still moves on to flashing after a failed hard reset.
				return null;
			});
	}

	private Observable<Void> performHardReset(final Ds4DeviceConnection ds4DeviceConnection) {
		return ds4DeviceConnection.utilityOp().hardReset()
			.doOnNext(result -> Timber.d("The hard reset command result was [%s].", result))
			.map(result -> null);
	}

	/**
	 * Has no error fallback, so a failure fetching or writing the firmware ends the chain with
	 * onError and the operational mode step never runs. FlashProgress items are not turned into
	 * progress events.
	 */
	private Observable<FlashProgress> flashFirmware(final Subscriber<? super ResetDeviceProgressEvent> subscriber) {
		return retrieveFirmware()
			.flatMapObservable(this::writeFirmware)
			.doOnSubscribe(() -> subscriber.onNext(ResetDeviceProgressEvent.flashingFirmware()));
	}

	/**
	 * toSingle fails if the firmware source completes without a value or emits more than one.
	 */
	private Single<FirmwareSelection> retrieveFirmware() {
		return mGetLatestAnalogFirmwareUseCase.buildUseCaseObservable()
			.map(FirmwareSelection::fromFirmware)
			.toSingle();
	}

	private Observable<FlashProgress> writeFirmware(final FirmwareSelection firmwareSelection) {
		return mWriteFirmwareUseCase.prepare(firmwareSelection).buildUseCaseObservable();
	}

	private Observable<Void> putDeviceInOperationalMode(final Subscriber<? super ResetDeviceProgressEvent> subscriber) {
		return mNgmmDeviceConnectionProvider.provide()
			.flatMap(this::putInOperationalMode)
			.doOnSubscribe(() -> {
				Timber.d("Putting device in operational mode.");

				subscriber.onNext(ResetDeviceProgressEvent.operationalMode());
			})
			.onErrorReturn(exception -> {
				Timber.e(
					exception,
					"There was an error while trying to put the device in operational mode."
				);

				// Same fallback as the hard reset: the error is logged and the sequence completes
				// normally.
				return null;
			});
	}

	private Observable<Void> putInOperationalMode(final Ds4DeviceConnection ngmmDeviceConnection) {
		return ngmmDeviceConnection.d2dOp().requestOperationalMode();
	}
}
