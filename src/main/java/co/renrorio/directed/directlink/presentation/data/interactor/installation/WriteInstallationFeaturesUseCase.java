/*
 * Writes an installation's chosen feature settings to a connected device as named non-volatile
 * variables, reporting progress as it goes. For analog firmware it writes the analog feature bytes
 * and then the analog version byte. Otherwise it writes those two and then the digital feature
 * bytes and digital version byte, whose variable names are built from the vehicle code name.
 * Writes run one after another through concat, and each completed write reports the next stage
 * from the counter mCurrentStage against mStageCount.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeatures;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.ble.commands.helpers.Bytes;
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.directLink.enums.NvfsVariable;

import java.util.List;

import javax.inject.Inject;

import okio.Buffer;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class WriteInstallationFeaturesUseCase extends UseCase<FeatureProgress>
{
  private final Installation mInstallation;
  private final NgmmDeviceConnectionProvider mConnectionProvider;
  /**
   * Fixed at construction from the firmware selection, so the Installation must already have a
   * selection when it is injected.
   */
  private final boolean mIsAnalogFirmware;
  private final int mStageCount;

  /**
   * Starts at 0 and goes up by one after each completed write. It is kept for the life of the
   * instance and is never reset in this class.
   */
  private int mCurrentStage;

  @Inject
  public WriteInstallationFeaturesUseCase(
    Installation installation,
    NgmmDeviceConnectionProvider connectionProvider,
    ThreadExecutor threadExecutor,
    PostExecutionThread postExecutionThread)
  {
    super(threadExecutor, postExecutionThread);

    mInstallation = installation;
    mConnectionProvider = connectionProvider;

    mIsAnalogFirmware = installation.getFirmwareSelection().isAnalog();
    mStageCount = mIsAnalogFirmware ? FeatureProgress.ANALOG_STAGE_COUNT : FeatureProgress.DIGITAL_STAGE_COUNT;
  }

  @Override
  public Observable<FeatureProgress> buildUseCaseObservable()
  {
    // The inner chain's items are dropped, and progress comes only from the onNext calls inside
    // each write. Adding the inner subscription to the subscriber lets an unsubscribe cancel the
    // pending writes.
    return Observable.create(subscriber -> {
      subscriber.add(
        buildProgressReporterObservable(subscriber)
          .subscribe(
            written -> { },
            subscriber::onError,
            subscriber::onCompleted));
    });
  }

  protected Observable<Void> buildProgressReporterObservable(
    final Subscriber<? super FeatureProgress> subscriber)
  {
    return mConnectionProvider.provide().flatMap(connection -> {
      if (mIsAnalogFirmware) {
        // concat subscribes to each write only after the one before it completes, so the order is
        // kept and an error stops the writes that remain.
        return Observable.concat(
          writeAnalogFeatures(connection, mInstallation, subscriber),
          writeAnalogFeaturesVersion(connection, mInstallation, subscriber)
        );
      }

      return Observable.concat(
        writeAnalogFeatures(connection, mInstallation, subscriber),
        writeAnalogFeaturesVersion(connection, mInstallation, subscriber),
        writeDigitalFeatures(connection, mInstallation, subscriber),
        writeDigitalFeaturesVersion(connection, mInstallation, subscriber)
      );
    });
  }

  private Observable<Void> writeAnalogFeatures(
    Ds4DeviceConnection connection,
    Installation installation,
    final Subscriber<? super FeatureProgress> subscriber)
  {
    final NvfsVariable variable = NvfsVariable.ANALOG_FEATURES;
    final byte[] value = computeAnalogFeaturesNvfsValue(installation);
    // Reports writingAnalog when the write starts and a stage on completion. With post-increment,
    // the first completed write reports stage 0 and the second reports stage 1.
    return connection.nvfsOp().write(String.valueOf(variable), value)
      .doOnSubscribe(
        () -> {
          subscriber.onNext(FeatureProgress.writingAnalog());
          Timber.d("Writing analog features [%s] with [%s].", variable, Bytes.bytesToHex(value));
        })
      .doOnCompleted(() -> subscriber.onNext(FeatureProgress.writingAnalog(mCurrentStage++, mStageCount)));
  }

  private Observable<Void> writeAnalogFeaturesVersion(
    Ds4DeviceConnection connection,
    Installation installation,
    final Subscriber<? super FeatureProgress> subscriber)
  {
    final NvfsVariable variable = NvfsVariable.ANALOG_FEATURES_VERSION;
    // The cast keeps only the low 8 bits, so for example 300 becomes 44.
    final byte value = (byte) installation.getFirmwareSelection().getAnalogFeaturesVersion();
    return connection.nvfsOp().write(String.valueOf(variable), value)
      .doOnSubscribe(() -> Timber.d("Writing analog features version [%s] with [%s].", variable, Bytes.byteToHex(value)))
      .doOnCompleted(() -> subscriber.onNext(FeatureProgress.writingAnalogVersion(mCurrentStage++, mStageCount)));
  }

  private Observable<Void> writeDigitalFeatures(
    Ds4DeviceConnection connection,
    Installation installation,
    final Subscriber<? super FeatureProgress> subscriber)
  {
    // The variable name depends on the vehicle code name, unlike the fixed analog variable names.
    final String variableName = NvfsVariable.buildDigitalFeaturesName(
      installation.getFirmwareSelection().getVehicleCodeName());
    final byte[] value = computeDigitalFeaturesNvfsValue(installation);
    return connection.nvfsOp().write(variableName, value)
      .doOnSubscribe(() -> Timber.d("Writing digital features [%s] with [%s].", variableName, Bytes.bytesToHex(value)))
      .doOnCompleted(() -> subscriber.onNext(FeatureProgress.writingAnalogVersion(mCurrentStage++, mStageCount)));
  }

  private Observable<Void> writeDigitalFeaturesVersion(
    Ds4DeviceConnection connection,
    Installation installation,
    final Subscriber<? super FeatureProgress> subscriber)
  {
    final String variableName = NvfsVariable.buildDigitalFeaturesVersionName(
      installation.getFirmwareSelection().getVehicleCodeName());
    // Cast to a byte the same way as the analog version.
    final byte value = (byte) installation.getFirmwareSelection().getDigitalFeaturesVersion();
    return connection.nvfsOp().write(variableName, value)
      .doOnSubscribe(() -> Timber.d("Writing digital features version [%s] with [%s].", variableName, Bytes.byteToHex(value)))
      .doOnCompleted(() -> subscriber.onNext(FeatureProgress.writingAnalogVersion(mCurrentStage++, mStageCount)));
  }

  /**
   * Keeps the writable analog features, sorts them, and writes one byte per feature with its
   * selected value index. For example, selections 0, 2 and 1 give the bytes 00 02 01.
   * readByteArray drains the buffer into the result.
   */
  byte[] computeAnalogFeaturesNvfsValue(Installation installation)
  {
    List<ConfigurationFeature> analogFeatures = ConfigurationFeatures.sortAnalog(
      ConfigurationFeatures.filterWritableAnalog(
        installation.getConfigurations()));
    Buffer buffer = new Buffer();
    writeAnalogFeaturesToBuffer(analogFeatures, buffer);

    if (shouldWriteEngineCheckingModeHack(installation)) {
      writeAnalogEngineCheckingModeHack(analogFeatures, buffer);
    }

    return buffer.readByteArray();
  }

  private boolean shouldWriteEngineCheckingModeHack(Installation installation)
  {
    // The engine checking mode hack is currently disabled.
    return false;
  }

  /**
   * Each writable digital feature, after sorting, takes three bytes: feature index, number of
   * values, and selected index. For example, index 2 with 4 values and selection 1 gives 02 04 01.
   */
  byte[] computeDigitalFeaturesNvfsValue(Installation installation)
  {
    List<ConfigurationFeature> analogFeatures = ConfigurationFeatures.sortDigital(
      ConfigurationFeatures.filterWritableDigital(
        installation.getConfigurations()));
    Buffer buffer = new Buffer();
    writeDigitalFeaturesToBuffer(analogFeatures, buffer);
    return buffer.readByteArray();
  }

  private void writeAnalogFeaturesToBuffer(List<ConfigurationFeature> features, Buffer buffer)
  {
    for (ConfigurationFeature analogFeature : features) {
      writeAnalogFeatureToBuffer(analogFeature, buffer);
    }
  }

  private void writeAnalogEngineCheckingModeHack(List<ConfigurationFeature> analogFeatures, Buffer buffer)
  {
    // Writes nothing when no such feature is found. Otherwise it appends three fixed bytes, chosen
    // by whether the selected index is 4.
    ConfigurationFeature engineCheckingMode = ConfigurationFeatures.findEngineCheckingMode(analogFeatures);
    if (engineCheckingMode == null) {
      return;
    }

    if (engineCheckingMode.getSelectedValueIndex() == 4) {
      buffer
        .writeByte(0x20)
        .writeByte(0x03)
        .writeByte(0x03);
    }
    else {
      buffer
        .writeByte(0x00)
        .writeByte(0x00)
        .writeByte(0x03);
    }
  }

  private void writeDigitalFeaturesToBuffer(List<ConfigurationFeature> features, Buffer buffer)
  {
    for (ConfigurationFeature digitalFeature : features) {
      writeDigitalFeatureToBuffer(digitalFeature, buffer);
    }
  }

  private void writeAnalogFeatureToBuffer(ConfigurationFeature feature, Buffer buffer)
  {
    // writeByte keeps only the low 8 bits of the int.
    buffer.writeByte(feature.getSelectedValueIndex());
  }

  private void writeDigitalFeatureToBuffer(ConfigurationFeature feature, Buffer buffer)
  {
    buffer.writeByte(feature.getFeatureIndex());
    // A value count over 255 wraps, so 256 is written as 0.
    buffer.writeByte(feature.getValues().size());
    buffer.writeByte(feature.getSelectedValueIndex());

    Timber.d("Writing digital feature to byte buffer [%s][%d:%d:%d]",
      feature.getSelectedValuePublicName(),
      feature.getFeatureIndex(),
      feature.getValues().size(),
      feature.getSelectedValueIndex());
  }
}
