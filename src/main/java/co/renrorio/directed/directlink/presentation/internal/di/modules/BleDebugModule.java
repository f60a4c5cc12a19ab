package co.renrorio.directed.directlink.presentation.internal.di.modules;

/**
 * Module of the the BLE debug screens; they need nothing beyond the parent graph.
 */
@dagger.Module
public class BleDebugModule {
}
