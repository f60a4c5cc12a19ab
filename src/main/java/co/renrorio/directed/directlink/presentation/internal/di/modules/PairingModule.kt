package co.renrorio.directed.directlink.presentation.internal.di.modules

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget

import dagger.Provides

/**
 * Provides where the pairing screens lead once the vehicle is identified.
 */
@dagger.Module
class PairingModule(private val pairingScreenTarget: PairingScreenTarget) {

    @Provides
    @PerActivity
    fun providePairingScreenTarget(): PairingScreenTarget = pairingScreenTarget
}
