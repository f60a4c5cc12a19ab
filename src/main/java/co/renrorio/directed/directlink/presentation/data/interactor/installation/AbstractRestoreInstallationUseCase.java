/*
 * Supplies the shared steps for use cases that rebuild an Installation from a connected device's
 * saved state. Most steps take the Installation, fill in one part of it (firmware selection,
 * system type, transmission, temperature sensor, remote and brand, configuration features) and
 * re-emit that same object, so a subclass chains them and the last step's item is the finished
 * installation. Values from the NVFS dump go through extractFromNvfsDump, which falls back to a
 * per-field default when a variable is missing or empty. Order matters: extractFeatures reads the
 * firmware selection and system type set by earlier steps, and extractRemote reads the system
 * type.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.GetRemoteResponse;
import co.renrorio.directed.directlink.presentation.data.exception.installation.FirmwareDoesNotMatchException;
import co.renrorio.directed.directlink.presentation.data.exception.installation.RemotesDoesNotMatchException;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.model.TempSensorSelection;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeatures;
import co.renrorio.directed.directlink.presentation.data.model.installation.FirmwareSelection;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.presentation.data.model.vehicle.VehicleTransmission;

import com.google.common.base.Optional;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;
import com.ixsafen.voxxware.ble.commands.helpers.Bytes;
import com.ixsafen.voxxware.ble.ngmm.SystemType;
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult;
import com.ixsafen.voxxware.ble.nvfs.NvfsVariable;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.math.BigInteger;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public abstract class AbstractRestoreInstallationUseCase extends UseCase<Installation> {
	/**
	 * Filled by field injection after construction rather than through the constructor. Within
	 * this class these three are used only by getRemote, so they must be injected before it runs.
	 */
	@Inject
	GetLoggedInUserUseCase mGetLoggedInUserUseCase;
	@Inject
	GetSessionUseCase mGetSessionUseCase;
	@Inject
	DirectedApi mDirectedApi;
	private final GetFeaturesUseCase mGetFeaturesUseCase;
	private final GetRemotesUseCase mGetRemotesUseCase;
	private final GetRemoteBrandsUseCase mGetRemoteBrandsUseCase;
	/**
	 * Kept beyond the superclass call so executeInstallationObservable and getRemote can reuse
	 * them.
	 */
	private final ThreadExecutor mThreadExecutor;
	private final PostExecutionThread mPostExecutionThread;

	public AbstractRestoreInstallationUseCase(
		final GetFeaturesUseCase getFeaturesUseCase,
		final GetRemotesUseCase getRemotesUseCase,
		final GetRemoteBrandsUseCase getRemoteBrandsUseCase,
		final ThreadExecutor threadExecutor,
		final PostExecutionThread postExecutionThread
	) {
		super(
			threadExecutor,
			postExecutionThread
		);

		mGetFeaturesUseCase = getFeaturesUseCase;
		mGetRemotesUseCase = getRemotesUseCase;
		mGetRemoteBrandsUseCase = getRemoteBrandsUseCase;
		mThreadExecutor = threadExecutor;
		mPostExecutionThread = postExecutionThread;
	}

	/**
	 * Moves subscription onto the injected thread executor; this method applies no observeOn of
	 * its own.
	 */
	protected Observable<Installation> executeInstallationObservable(final Observable<Installation> installationObservable) {
		return installationObservable.subscribeOn(Schedulers.from(mThreadExecutor));
	}

	protected Observable<Installation> extractFirmware(
		final Installation installation,
		final int discoFirmwareId,
		final List<Firmware> firmwares
	) {
		// Picks the first non-null firmware whose id equals discoFirmwareId. With ids [5, 7] and
		// discoFirmwareId 7 the second is chosen. With 9 nothing matches, and the exception thrown
		// from the or supplier reaches the subscriber as onError through fromCallable.
		return Observable.fromCallable(() -> {
			installation.setFirmwareSelection(
				FluentIterable.from(firmwares)
					.filter(Predicates.notNull())
					.firstMatch(firmware -> firmware.getId() == discoFirmwareId)
					.transform(FirmwareSelection::fromFirmware)
					.or(() -> {
						throw new FirmwareDoesNotMatchException(
							firmwares,
							discoFirmwareId
						);
					})
			);

			return installation;
		}).doOnSubscribe(() -> Timber.d("Extracting firmware."));
	}

	protected Observable<Installation> extractSystemType(
		final Installation installation,
		final NvfsDumpResult dumpResult
	) {
		return Observable.fromCallable(() -> {
			// Only the first byte of the SYSTEM_TYPE variable is read; a missing or empty variable
			// yields NOT_SET.
			final SystemType extractedSystemType = extractFromNvfsDump(
				dumpResult,
				NvfsVariable.SYSTEM_TYPE,
				bytes -> SystemType.Companion.fromValue(bytes[0]),
				SystemType.NOT_SET
			);

			Timber.d("The extracted system type is [%s].", extractedSystemType);

			installation.setSystemType(extractedSystemType);

			return installation;
		}).doOnSubscribe(() -> Timber.d("Extracting system type."));
	}

	protected Observable<Installation> extractTransmissionType(
		final Installation installation,
		final NvfsDumpResult dumpResult
	) {
		return Observable.fromCallable(() -> {
			// Reads the first byte of TRANSMISSION_TYPE and falls back to AUTOMATIC when the
			// variable is missing or empty.
			final var transmission = extractFromNvfsDump(
				dumpResult,
				NvfsVariable.TRANSMISSION_TYPE,
				bytes -> VehicleTransmission.fromId(bytes[0]),
				VehicleTransmission.AUTOMATIC
			);

			Timber.d("The extracted transmission is [%s].", transmission);

			installation.setVehicleTransmission(transmission);

			return installation;
		}).doOnSubscribe(() -> Timber.d("Extracting transmission."));
	}

	protected Observable<Installation> extractTempSensorValue(
		final Installation installation,
		final NvfsDumpResult dumpResult
	) {
		return Observable.fromCallable(() -> {
			// Same first-byte rule for TEMPSENS, defaulting to NONE.
			final var valueOfTempSensor = extractFromNvfsDump(
				dumpResult,
				NvfsVariable.TEMPSENS,
				bytes -> TempSensorSelection.fromId(bytes[0]),
				TempSensorSelection.NONE
			);

			Timber.d("The extracted temp Sensor is [%s].", valueOfTempSensor);

			installation.setValueOfTempSensorSelection(valueOfTempSensor);

			return installation;
		}).doOnSubscribe(() -> Timber.d("Extracting transmission."));
	}

	protected Observable<Installation> getRemote(final int restoreDumpRemoteId, final Installation installation) {
		// A new GetRemoteUseCase is built on every call from the restore id and the field-injected
		// dependencies. defaultIfEmpty re-emits the installation unchanged if that use case emits
		// nothing.
		return new GetRemoteUseCase(
			mGetSessionUseCase,
			mGetLoggedInUserUseCase,
			mDirectedApi,
			mThreadExecutor,
			mPostExecutionThread,
			restoreDumpRemoteId
		)
			.buildUseCaseObservable()
			.concatMap(response -> {
				// An empty response leaves the installation unchanged; otherwise only the first
				// entry is used.
				if(response.size() == 0) {
					return Observable.just(installation);
				}

				final GetRemoteResponse getRemoteResponse = response.get(0);

				// The type byte is the most significant byte of valId in big-endian two's
				// complement. 5 gives [0x05] and type 5, and 300 gives [0x01, 0x2C] and type 1.
				// 128 gives [0x00, 0x80] and type 0, because a sign byte is added.
				byte[] bytes = BigInteger.valueOf(getRemoteResponse.getValId()).toByteArray();

				byte typeByte = 3;

				if(bytes.length > 0) {
					typeByte = bytes[0];
				}

				installation.setRemote(
					new Remote(
						getRemoteResponse.getId(),
						getRemoteResponse.getName(),
						getRemoteResponse.getImageString(),
						typeByte
					)
				);

				// The brand is rebuilt from the response's product line name and id, with an empty
				// string as its third value.
				installation.setRemoteBrand(
					new RemoteBrand(
						getRemoteResponse.getProductLineName(),
						getRemoteResponse.getProductLineId(),
						""
					)
				);

				return Observable.just(installation);
			})
			.defaultIfEmpty(installation)
			.doOnSubscribe(() -> Timber.d("Extracting remote."));
	}

	protected Observable<Installation> extractRemote(
		final int remoteProductLineId,
		final int remoteId,
		final Installation installation,
		final Vehicle vehicle
	) {
		// Reads the system type already stored on the installation, falling back to NOT_SET when
		// it is null, and uses it for both the brand and the remote lookups.
		final var extractedSystemType = extractSystemType(installation);

		// If the brand lookup is empty (negative product line id or no match), defaultIfEmpty
		// emits the installation with brand and remote untouched. If remoteId is negative,
		// fetchRemote emits null, so the brand is set and the remote is set to null.
		return fetchRemoteBrand(
			remoteProductLineId,
			extractedSystemType,
			vehicle
		)
			.concatMap(fetchedRemoteBrand -> fetchRemote(
				remoteId,
				fetchedRemoteBrand,
				extractedSystemType
			)
				.map(fetchedRemote -> {
					installation.setRemoteBrand(fetchedRemoteBrand);
					installation.setRemote(fetchedRemote);

					return installation;
				}))
			.defaultIfEmpty(installation)
			.doOnSubscribe(() -> Timber.d("Extracting remote."));
	}

	private SystemType extractSystemType(final Installation installation) {
		return Optional
			.fromNullable(installation.getSystemType())
			.or(SystemType.NOT_SET);
	}

	private Observable<RemoteBrand> fetchRemoteBrand(
		final int remoteProductLineId,
		final SystemType extractedSystemType,
		final Vehicle vehicle
	) {
		// A negative product line id means no brand lookup at all; the result is empty, not an
		// error.
		if(remoteProductLineId < 0) {
			return Observable.empty();
		}

		// Each list emitted by the brands use case is searched for the first non-null brand with a
		// matching product line id. No match yields an empty observable rather than an error.
		return mGetRemoteBrandsUseCase.prepare(extractedSystemType)
			.buildUseCaseObservable()
			.flatMap(remoteBrands ->
				findRemoteBrand(
					remoteProductLineId,
					remoteBrands
				)
					.transform(fetchedRemoteBrand -> Observable.just(fetchedRemoteBrand))
					.or(Observable.empty()));
	}

	private Optional<RemoteBrand> findRemoteBrand(int productLineId, final List<RemoteBrand> fetchedRemoteBrands) {
		return FluentIterable.from(fetchedRemoteBrands)
			.filter(Predicates.notNull())
			.firstMatch(remoteBrand -> remoteBrand.getProductLineId() == productLineId);
	}

	private Observable<Remote> fetchRemote(
		final int remoteId,
		final RemoteBrand extractedRemoteBrand,
		final SystemType extractedSystemType
	) {
		// A negative remote id emits a single null, which extractRemote stores as the remote.
		if(remoteId < 0) {
			return Observable.just(null);
		}

		// A non-negative id that no fetched remote matches ends with RemotesDoesNotMatchException
		// instead of an empty result, unlike the brand lookup.
		return mGetRemotesUseCase.prepare(
			extractedRemoteBrand,
			extractedSystemType
		)
			.buildUseCaseObservable()
			.flatMap(fetchedRemotes -> findRemote(remoteId, fetchedRemotes)
				.transform(fetchedRemote -> Observable.just(fetchedRemote))
				.or(Observable.error(
					new RemotesDoesNotMatchException(
						fetchedRemotes,
						remoteId
					)
				))
			);
	}

	private Optional<Remote> findRemote(final int remoteId, final List<Remote> fetchedRemotes) {
		// Skips null entries and returns the first remote whose id equals remoteId, or absent.
		return Iterables.tryFind(
			fetchedRemotes,
			remote -> remote != null && remote.getId() == remoteId
		);
	}

	/**
	 * Needs a firmware selection already on the installation, since the mapping calls isDigital on
	 * it. The features use case is prepared with that selection and the current system type.
	 */
	protected Observable<Installation> extractFeatures(final Installation installation, final NvfsDumpResult nvfsDumpResult) {
		return mGetFeaturesUseCase.prepare(
			installation.getFirmwareSelection(),
			installation.getSystemType()
		)
			.buildUseCaseObservable()
			.map(configurationFeatures -> {
				// Analog feature bytes are applied for every installation, digital ones only when
				// the firmware selection is digital, and the list is then stored on the
				// installation.
				updateAnalogFeatures(
					configurationFeatures,
					nvfsDumpResult
				);

				if(installation.getFirmwareSelection().isDigital()) {
					updateDigitalFeatures(
						installation,
						configurationFeatures,
						nvfsDumpResult
					);
				}

				installation.setConfigurationFeatures(configurationFeatures);

				return installation;
			}).doOnSubscribe(() -> Timber.d("Extracting features."));
	}

	private List<ConfigurationFeature> updateAnalogFeatures(
		final List<ConfigurationFeature> configurationFeatures,
		final NvfsDumpResult nvfsDumpResult
	) {
		// A missing ANALOG_FEATURES variable yields Bytes.EMPTY, which is passed on to
		// updateWritableAnalog as is.
		final byte[] analogFeaturesValues = extractFromNvfsDump(
			nvfsDumpResult,
			NvfsVariable.ANALOG_FEATURES,
			bytes -> bytes,
			Bytes.EMPTY
		);

		Timber.d("The extracted analog features are [%s].", Bytes.bytesToHex(analogFeaturesValues));

		return ConfigurationFeatures.updateWritableAnalog(
			configurationFeatures,
			analogFeaturesValues
		);
	}

	private List<ConfigurationFeature> updateDigitalFeatures(
		final Installation installation,
		final List<ConfigurationFeature> configurationFeatures,
		final NvfsDumpResult nvfsDumpResult
	) {
		final String vehicleCodeName = installation.getFirmwareSelection().getVehicleCodeName();

		// The digital variable name is derived from the firmware's vehicle code name, so each
		// vehicle reads its own NVFS variable.
		final String digitalFeaturesVariableName = NvfsVariable.Companion.buildDigitalFeaturesName(vehicleCodeName);

		Timber.d("The digital features variable used is [%s].", digitalFeaturesVariableName);

		final byte[] digitalFeaturesValues = extractFromNvfsDump(
			nvfsDumpResult,
			digitalFeaturesVariableName,
			bytes -> bytes,
			Bytes.EMPTY
		);

		Timber.d("The extracted digital features are [%s].", Bytes.bytesToHex(digitalFeaturesValues));

		return ConfigurationFeatures.updateWritableDigital(
			configurationFeatures,
			digitalFeaturesValues
		);
	}

	/**
	 * Resolves the enum to its internal name and delegates to the string overload.
	 */
	private <R> R extractFromNvfsDump(
		final NvfsDumpResult dumpResult,
		final NvfsVariable variable,
		final Func1<byte[], R> transformer,
		final R defaultValue
	) {
		return extractFromNvfsDump(
			dumpResult,
			variable.getInternalName(),
			transformer,
			defaultValue
		);
	}

	private <R> R extractFromNvfsDump(
		final NvfsDumpResult dumpResult,
		final String variable,
		final Func1<byte[], R> transformer,
		final R defaultValue
	) {
		// Returns the default when the variable is absent or zero-length, logging a fresh
		// IllegalStateException for a stack trace. Otherwise the whole byte array goes to the
		// transformer, so callers decide how many bytes to read.
		final byte[] variableValue = dumpResult.getVariable(variable);

		if(variableValue == null || variableValue.length <= 0) {
			Timber.e(
				new IllegalStateException(),
				"The NVFS variable [%s] is not present on device, this should not happen. Returning a default value.",
				variable
			);

			return defaultValue;
		}

		return transformer.call(variableValue);
	}
}
