/*
 * Holds the two navigation targets a scanning screen needs, one for after the scan and one for
 * pairing, and binds each as given at construction.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.navigation.ScanningScreenTarget;

import dagger.Provides;

/**
 * Provides where the scanning screen leads once a module is found.
 */
@dagger.Module
public class ScanningModule {
    private final ScanningScreenTarget mScanningScreenTarget;
    /**
     * PairingModule and VehicleSelectionModule also bind PairingScreenTarget without a qualifier,
     * so within one component only one of the three can supply it.
     */
    private final PairingScreenTarget mPairingScreenTarget;

    public ScanningModule(ScanningScreenTarget scanningScreenTarget, PairingScreenTarget pairingScreenTarget) {
        mScanningScreenTarget = scanningScreenTarget;
        mPairingScreenTarget = pairingScreenTarget;
    }

    @Provides
    @PerActivity
    ScanningScreenTarget provideScanningScreenTarget() {
        return mScanningScreenTarget;
    }

    @Provides
    @PerActivity
    PairingScreenTarget providePairingScreenTarget() {
        return mPairingScreenTarget;
    }
}
