package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.model

import com.ixsafen.voxxware.ble.commands.flashing.FirmwareBlob
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * A class that will be called when you want to Write a [FirmwareBlob].
 * It goes through the blob line by line.
 * @param connectionManager A bluetooth connection manager to write the file to.
 */
class FirmwareWriter(
    private val connectionManager: BluetoothConnectionManager
) {
    /**
     * Iterate through [FirmwareBlob.linesTh]
     * @param firmwareBlob Blob to transfer
     * @return Observable<Boolean> that completes once every line has been handled.
     */
    fun prepareFirmwareBlobToWrite(firmwareBlob: FirmwareBlob): Observable<Boolean> {
        // Lines are handled in blob order. Each Completable becomes an observable with no items,
        // so this only completes and never emits a Boolean. An empty blob completes at once.
        return Observable.fromIterable(firmwareBlob.linesTh)
            .concatMap {
                writeLine(it)
                    .toObservable<Boolean>()
            }
    }

    // Each line write completes immediately without sending anything.
    private fun writeLine(line: String): Completable {
        return Completable.complete()
    }
}
