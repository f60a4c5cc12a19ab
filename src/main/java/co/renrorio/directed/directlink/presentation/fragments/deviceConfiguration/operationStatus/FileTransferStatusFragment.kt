/*
 * Writes one file to a connected Bluetooth device through a status screen and shows the transfer's
 * progress. When the view is created, it reads the target directory, filename and file sources
 * from the fragment arguments, starts watching the host activity's connection flag, and then runs
 * a single RxJava chain. The chain has these steps: an optional download of the file and its
 * signature, a directory listing, removal of any old copy, a free-space check, the write with live
 * progress, a second listing that checks the name and size, and a final hook. The chain runs on
 * the io scheduler and reports its result on the main thread. The try-again button rebuilds and
 * reruns the whole chain from the start.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity

import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.ixsafen.voxxware.ble.commands.GfsDelCommand
import com.ixsafen.voxxware.ble.commands.GfsDirCommand
import com.ixsafen.voxxware.ble.commands.GfsSpaceCommand
import com.ixsafen.voxxware.ble.commands.GfsWriteCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.BluetoothExceptionType
import com.ixsafen.voxxware.ble.exceptions.NotEnoughSpaceException
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.req.GfsDelReqModel
import com.ixsafen.voxxware.ble.models.req.GfsDirReqModel
import com.ixsafen.voxxware.ble.models.req.GfsWriteReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.models.res.GfsDirResModel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.FileNotFoundException

open class FileTransferStatusFragment : BluetoothOperationStatusFragment() {

    /**
     * When true, the write model gets no setPath call, the delete goes to the model's own path,
     * and the listing-based checks are skipped.
     */
    var decodeDirFromFileData: Boolean = false
    var directory = ""
    var filename = ""
    /**
     * Given in seconds. 0 shows success at once, and 3 posts the success state 3000 ms later.
     */
    var delayBeforeShowSuccess = 0

    var downloadUrl: String? = null
    var signatureDownloadUrl: String? = null
    var fileUri: Uri? = null
    var fileSignatureUri: Uri? = null
    /**
     * Set to the write data's byte count just before the write, so the verifying listing can
     * compare it with the size the device reports.
     */
    private var fileSize: Long = 0

    var transferSucceed: Boolean = false

    /**
     * Holds the whole transfer chain. It is disposed in onStop, and also by the chain itself when
     * it succeeds or fails.
     */
    var commandDisposable: Disposable? = null
    var connectionStateDisposable: Disposable? = null
    var progressDisposable: Disposable? = null
    private val successHandler = Handler(Looper.getMainLooper())

    /**
     * Runs as the last step of the chain. The default emits true at once, so success follows right
     * after verification unless this var is replaced.
     */
    var getTransferFinishedObservable = { _: BluetoothConnectionManager, _: DeviceConfigurationActivity -> Observable.just(true) }

    /**
     * Throws if the fragment is detached or if its host activity is not a
     * DeviceConfigurationActivity.
     */
    val parent: DeviceConfigurationActivity
        get() = requireActivity() as DeviceConfigurationActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back stays disabled until onDoneClick turns it back on.
        parent.backButtonEnabled = false

        arguments?.let { arguments ->
            decodeDirFromFileData = arguments.getBoolean("extra_decode_path_from_file", false)

            filename = arguments.getString("extra_filename") ?: ""
            directory = arguments.getString("extra_directory") ?: ""

            delayBeforeShowSuccess = arguments.getInt("extra_delay_before_show_success", 0)

            // Each optional key is read only when it is present, so a missing key leaves the field
            // unchanged.
            if (arguments.containsKey("extra_file_uri")) {
                fileUri = arguments.getParcelable("extra_file_uri")
            }

            if (arguments.containsKey("extra_download_file_url")) {
                downloadUrl = arguments.getString("extra_download_file_url")
            }
            if (arguments.containsKey("extra_signature_download_file_url")) {
                signatureDownloadUrl = arguments.getString("extra_signature_download_file_url")
            }

            if (arguments.containsKey("extra_file_signature_uri")) {
                fileSignatureUri = arguments.getParcelable("extra_file_signature_uri")
            }
        }

        requireView().findViewById<TextView>(R.id.doneButton).isClickable = true
        requireView().findViewById<TextView>(R.id.doneButton).setOnClickListener { onDoneClick() }
        requireView().findViewById<AppCompatImageView>(R.id.tryAgainImageView).isClickable = true
        requireView().findViewById<AppCompatImageView>(R.id.tryAgainImageView).setOnClickListener { onTryAgainClick() }

        // Any false emission switches the screen to the error state, even in the middle of a
        // transfer. This subscription is disposed on success, on done and in onDestroy, so after
        // success a disconnect no longer replaces the success screen.
        connectionStateDisposable = parent.connectionStatusObservable
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { isConnected ->
                    if (!isConnected) {
                        setErrorState(titleResId, R.string.error_transferring_content_to_the_device,
                                BleDisconnectedException(parent.deviceDataModel.deviceMacAddress))
                    }
                }

        startTransfer()
    }

    open fun onDoneClick() {
        connectionStateDisposable?.dispose()
        parent.backButtonEnabled = true
        parent.navigateToDeviceConfiguration()
    }

    open fun onTryAgainClick() {
        startTransfer()
    }

    open fun getSuccessMessage(): String = requireContext().resources.getString(R.string.content_updated)

    /**
     * Stopping cancels the transfer and the progress updates. Only onViewCreated and try-again
     * start a transfer again.
     */
    override fun onStop() {
        commandDisposable?.dispose()
        progressDisposable?.dispose()

        super.onStop()
    }

    override fun onDestroy() {
        connectionStateDisposable?.dispose()
        // Drops a pending delayed success post so it cannot run after the fragment is destroyed.
        successHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * With no downloadUrl, this emits true and keeps the fileUri from the arguments. Otherwise it
     * downloads to "file.tmp", stores the result in fileUri, optionally downloads the signature,
     * and emits whether fileUri is set. firstOrError keeps only the first emission.
     */
    private fun getFileSourceObservable(): Single<Boolean>{
        return if(downloadUrl != null) {
            // Posted to the UI thread because this runs inside the deferred chain on the io
            // scheduler.
            activity?.runOnUiThread { setDownloadingState() }

            getDownloadObservable(Uri.parse(downloadUrl), "file.tmp").toObservable().concatMap { file ->
                fileUri = file
                var obs: Observable<Uri> = Observable.just(file)

                // A blank or null signature URL skips the second download, so any fileSignatureUri
                // from the arguments is kept.
                if(!signatureDownloadUrl.isNullOrBlank()){
                    obs = getDownloadObservable(Uri.parse(signatureDownloadUrl), "signature.tmp").toObservable().concatMap { signature ->
                        fileSignatureUri = signature
                        Observable.just(signature)
                    }
                }
                obs
            }.doOnError {
                // On a failed download both uris are cleared, and the error still reaches the
                // subscriber's error branch.
                fileUri = null
                fileSignatureUri = null
            }.map {
                fileUri != null
            }.firstOrError()
        } else{
            Single.just(true)
        }
    }

    private fun startTransfer() {

        // The space command is created once per attempt, outside defer. This needs
        // parent.connection to be non-null when startTransfer is called.
        val cmd = GfsSpaceCommand(parent.connection!!)
        val requestModel = EmptyReqModel()

        setProcessingState()
        // defer builds the chain when it is subscribed, so each attempt reads the current field
        // values.
        val observer: Observable<Boolean> = Observable.defer {
            getFileSourceObservable().toObservable()
                .concatMap {
                    // The emitted string is ignored by the next step. This stage only switches the
                    // screen back to processing once any download is done.
                    requireActivity().runOnUiThread { setProcessingState() }
                    Observable.just("DUMMY VALUE")
                }
                .concatMap {
                    if(!decodeDirFromFileData){
                        val gfsCmd = GfsDirCommand(parent.connection!!)
                        val gfsDirReqModel = GfsDirReqModel(directory)
                        gfsCmd.getSendCommandObservable(gfsDirReqModel).toObservable()
                    }else{
                        // In decode mode the empty result only keeps the stream moving, and the
                        // next step does not read it.
                        Observable.just(GfsDirResModel())
                    }
                }
                .concatMap {
                    // Remove any previous copy of the file before writing it again
                    if(!decodeDirFromFileData){
                        // The file is deleted only if the listing contains an item with exactly
                        // this filename. Otherwise an empty result passes through.
                        if (it.dirItems.firstOrNull { it.name == filename } != null) {
                            val command = GfsDelCommand(parent.connection!!)
                            val model = GfsDelReqModel(directory, filename)
                            command.getSendCommandObservable(model).toObservable()
                        } else {
                            Observable.just(EmptyResModel())
                        }
                    }else {
                        // The write model is built here only to learn the target path, and that
                        // path is deleted without a listing check.
                        val model = getGfsWriteReqModel()
                        val command = GfsDelCommand(parent.connection!!, false)
                        val delReqModel = GfsDelReqModel()
                        delReqModel.path = model.path
                        command.getSendCommandObservable(delReqModel).toObservable()
                    }
                }
                .concatMap {
                    cmd.getSendCommandObservable(requestModel).toObservable()
                }
                .concatMap {
                    val model = getGfsWriteReqModel()
                    fileSize = model.fileData.size.toLong()
                    // For example, 1000 bytes free and 1200 bytes of data give
                    // NotEnoughSpaceException. A free space equal to the data size passes.
                    if (it.space < model.fileData.size) {
                        Observable.error(NotEnoughSpaceException())
                    } else {
                        parent.runOnUiThread {
                            setProgressState(titleResId, R.string.transferring_content_to_the_device)
                            setProgressImageDirectionSending(parent.deviceDataModel.productInfoResModel!!.productImageUrl!!)
                        }

                        val writeCommand = GfsWriteCommand(parent.connection!!)
                        // The progress observable is subscribed before the write command is sent,
                        // and its updates are delivered on the main thread.
                        progressDisposable = writeCommand.writeProgressObservable
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    setProgress(it.progress.toDouble(), R.string.transferring_content_to_the_device)
                                }

                        writeCommand.getSendCommandObservable(model).toObservable()
                    }
                }
                .concatMap {
                    val model = GfsDirReqModel(directory)
                    val command = GfsDirCommand(parent.connection!!)
                    // retry(1) resubscribes once on error, so the verifying listing is tried at
                    // most twice.
                    command.getSendCommandObservable(model).retry(1).toObservable()
                }
                .concatMap {
                    // Check that the written file exists on the device with the expected size
                    if(!decodeDirFromFileData) {
                        val file = it.dirItems.firstOrNull { it.name == filename }
                        if (file == null) {
                            Observable.error(FileNotFoundException())
                        } else {
                            // A missing size counts as 0. For example, a 512-byte write with no
                            // reported size fails as FILE_CORRUPTED.
                            if ((file.size ?: 0L) != fileSize) {
                                Observable.error(BluetoothExceptionType.FILE_CORRUPTED.exception())
                            } else {
                                Observable.just(it)
                            }
                        }
                    }else {
                        Observable.just(it)
                    }
                }
                .concatMap {
                    getTransferFinishedObservable(parent.connection!!, parent)
                }
        }

        // The chain works on the io scheduler, and both result branches run on the main thread.
        commandDisposable = observer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    commandDisposable?.dispose()
                    // The connection watcher is released so that a later disconnect cannot
                    // overwrite the success screen.
                    connectionStateDisposable?.dispose()

                    transferSucceed = true
                    if (delayBeforeShowSuccess == 0) {
                        setSuccessState(titleResId, getSuccessMessage())
                    } else {
                        successHandler.postDelayed({
                            setSuccessState(titleResId, getSuccessMessage())
                        }, (delayBeforeShowSuccess * 1000).toLong())
                    }
                },
                        {
                            // Only the chain is released here. The connection watcher keeps
                            // running, so a retry still reacts to disconnects.
                            commandDisposable?.dispose()

                            transferSucceed = false
                            // A shortage of space gets its own warning screen, and every other
                            // failure goes to the generic error state.
                            if (it is NotEnoughSpaceException) {
                                setNotEnoughSpaceState()
                            } else {
                                setErrorState(titleResId, R.string.error_transferring_content_to_the_device, it)
                            }
                        })
    }

    private fun setNotEnoughSpaceState() {
        setWarningState(titleResId, R.string.not_enough_disk_space, false)
    }

    /**
     * Needs a non-null fileUri, from the arguments or a finished download, while the signature uri
     * may be null. Each call builds a new model from the uri.
     */
    internal fun getGfsWriteReqModel(): GfsWriteReqModel {
        val model = GfsWriteReqModel(requireActivity(), fileUri!!, fileSignatureUri, decodeDirFromFileData)
        if(!decodeDirFromFileData) {
            model.setPath(directory, filename)
        }
        return model
    }
}
