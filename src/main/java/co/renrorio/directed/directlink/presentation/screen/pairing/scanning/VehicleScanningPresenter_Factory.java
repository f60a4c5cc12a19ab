/*
 * Creates VehicleScanningPresenter instances for dependency injection. It holds one Provider per
 * constructor argument. get asks each provider for a value and passes the values to newInstance,
 * which calls the constructor in the order context, connection manager, scan use case, scanning
 * target. create and the constructor are equivalent ways to build the factory.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.interactor.device.ScanDevicesUseCase;
import co.renrorio.directed.directlink.presentation.navigation.ScanningScreenTarget;

import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleScanningPresenter_Factory implements Factory<VehicleScanningPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider;

  private final Provider<ScanDevicesUseCase> mScanDevicesUseCaseProvider;

  private final Provider<ScanningScreenTarget> mScanningScreenTargetProvider;

  public VehicleScanningPresenter_Factory(Provider<Context> mContextProvider,
      Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider,
      Provider<ScanDevicesUseCase> mScanDevicesUseCaseProvider,
      Provider<ScanningScreenTarget> mScanningScreenTargetProvider) {
    this.mContextProvider = mContextProvider;
    this.mConnectionManagerProvider = mConnectionManagerProvider;
    this.mScanDevicesUseCaseProvider = mScanDevicesUseCaseProvider;
    this.mScanningScreenTargetProvider = mScanningScreenTargetProvider;
  }

  @Override
  public VehicleScanningPresenter get() {
    // Every call queries all four providers again and constructs a new presenter. Whether the
    // arguments are shared between calls depends on how each provider is scoped.
    return newInstance(mContextProvider.get(), mConnectionManagerProvider.get(), mScanDevicesUseCaseProvider.get(), mScanningScreenTargetProvider.get());
  }

  public static VehicleScanningPresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider,
      Provider<ScanDevicesUseCase> mScanDevicesUseCaseProvider,
      Provider<ScanningScreenTarget> mScanningScreenTargetProvider) {
    return new VehicleScanningPresenter_Factory(mContextProvider, mConnectionManagerProvider, mScanDevicesUseCaseProvider, mScanningScreenTargetProvider);
  }

  /**
   * Builds a presenter straight from four values without going through providers, and checks none
   * of them for null.
   */
  public static VehicleScanningPresenter newInstance(Context mContext,
      NgmmDeviceConnectionManager mConnectionManager, ScanDevicesUseCase mScanDevicesUseCase,
      ScanningScreenTarget mScanningScreenTarget) {
    return new VehicleScanningPresenter(mContext, mConnectionManager, mScanDevicesUseCase, mScanningScreenTarget);
  }
}
