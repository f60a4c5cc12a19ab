/*
 * Drives one status screen for a long-running operation. It inflates a single layout and switches
 * its views among warning, success, error, determinate progress and indeterminate progress looks,
 * with optional images that show data moving between the phone and a target. Subclasses run the
 * operation and call these setters, and every setter uses requireView, so they work only between
 * onViewCreated and onDestroyView. It can also download a file over HTTP into the cache directory
 * while posting progress to the UI thread. operationThrowable is kept by the error state and
 * cleared by the others, and it feeds the long-press error details and the error report sent
 * through DirectFirmwareApiManager.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.components.circularProgress.CircularProgress
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository
import co.renrorio.directed.directlink.presentation.exception.FileDownloadException

import com.squareup.picasso.Picasso
import com.ixsafen.voxxware.directLink.api.DirectFirmwareApiManager
import com.ixsafen.voxxware.directLink.api.interfaces.DownloadInterface
import com.ixsafen.voxxware.directLink.api.req.ReportErrorReqModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import kotlin.math.roundToInt

import okhttp3.ResponseBody

import retrofit2.Retrofit

/**
 * Subclasses supply the operation logic and call the state setters. They may override the three
 * resource ids to change the title and messages of the download and processing states.
 */
abstract class Ds4ThBluetoothOperationStatusFragment : Fragment() {
    /**
     * Filled by the injection in onViewCreated. createReportErrorModel reads the active session's
     * user id from it, so a report cannot be built before the view is created.
     */
    @Inject protected lateinit var sessionRepository: SessionRepository

    /**
     * Holds only the error-report subscription started by reportError. It is disposed and cleared
     * when the report finishes or when the view is destroyed.
     */
    private var _disposable: Disposable? = null
    /**
     * The last confirmation dialog shown by reportError. It is dismissed before a new one replaces
     * it and when the fragment is destroyed.
     */
    private var _currentDialog: AlertDialog? = null
    /**
     * Set only by setErrorState, and cleared by the warning, success, progress and processing
     * setters. When it is non-null, a long press on the status area opens the error details, and
     * createReportErrorModel copies its type and message into the report.
     */
    protected var operationThrowable: Throwable? = null

    /**
     * Defaults used by setDownloadingState, setProcessingState and the download progress updates;
     * subclasses may override them.
     */
    protected open val titleResId = R.string.content_update
    protected open val downloadMessageResId = R.string.downloading_file
    protected open val processingMessageResId = R.string.processing_file

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_bluetooth_operation_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().application as AndroidApplication).applicationComponent?.inject(this)

        // Both overlays start hidden; showErrorMessageLayout and showLoading reveal them later.
        requireView().findViewById<ConstraintLayout>(R.id.errorMessageLayout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.GONE

        requireView().findViewById<Button>(R.id.closeErrorMessageLayoutButton).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.errorMessageLayout).visibility = View.GONE
        }

        // Uses the default arguments, so both the loading overlay and a result dialog are shown.
        requireView().findViewById<Button>(R.id.sendReportButton).setOnClickListener {
            reportError()
        }

        // The error details open only while a throwable is kept. Returning true consumes the long
        // press either way.
        requireView().findViewById<ConstraintLayout>(R.id.statusLayout).setOnLongClickListener {
            if (operationThrowable != null)
                showErrorMessageLayout()
            true
        }
    }

    /**
     * Disposing here stops the report callbacks, which call requireView, from running after the
     * view is gone. The dialog is kept until onDestroy.
     */
    override fun onDestroyView() {
        _disposable?.dispose()
        _disposable = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        _currentDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Shows the warning look: a white warning icon, the message in the dark warning colour, no
     * second line, and the done button. The try-again row appears only when showTryAgain is true.
     * Because operationThrowable is cleared, a long press does nothing afterwards.
     */
    fun setWarningState(titleResId: Int, statusMessageId: Int, showTryAgain: Boolean) {
        operationThrowable = null
        requireView().findViewById<TextView>(R.id.titleTextView).setText(titleResId)
        requireView().findViewById<ConstraintLayout>(R.id.statusLayout).setBackgroundResource(R.drawable.bg_bluetooth_operation_status_warning)
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_warning, null))
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).imageTintList = ColorStateList.valueOf(Color.WHITE)
        requireView().findViewById<CircularProgress>(R.id.circularProgress).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.statusMessageLayout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.statusMessageTextView).setTextColor(
            ContextCompat.getColor(requireContext(), R.color.bluetooth_operation_status_warning_dark)
        )
        requireView().findViewById<TextView>(R.id.statusMessageTextView).setText(statusMessageId)
        requireView().findViewById<TextView>(R.id.statusMessageSecondLineTextview).visibility = View.GONE
        if (showTryAgain)
            requireView().findViewById<LinearLayout>(R.id.tryAgainLayout).visibility = View.VISIBLE
        else requireView().findViewById<LinearLayout>(R.id.tryAgainLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.progressMessageLayout).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.doneButton).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.doneButton).setBackgroundResource(R.drawable.bg_btn_bluetooth_operation_status_warning)
    }

    /**
     * The four setSuccessState overloads accept each mix of resource id and plain string. The
     * first three resolve ids through requireContext and delegate to the String, String version.
     */
    fun setSuccessState(titleResId: Int, messageResId: Int) {
        val title = requireContext().getString(titleResId)
        val message = requireContext().getString(messageResId)
        setSuccessState(title, message)
    }

    fun setSuccessState(title: String, messageResId: Int) {
        val message = requireContext().getString(messageResId)
        setSuccessState(title, message)
    }

    fun setSuccessState(titleResId: Int, message: String) {
        val title = requireContext().getString(titleResId)
        setSuccessState(title, message)
    }

    /**
     * Shows the success look with a check icon and a fixed second line telling the user to press
     * done. Try-again and the progress row are hidden.
     */
    fun setSuccessState(title: String, message: String) {
        operationThrowable = null
        requireView().findViewById<TextView>(R.id.titleTextView).text = title
        requireView().findViewById<ConstraintLayout>(R.id.statusLayout).setBackgroundResource(R.drawable.bg_bluetooth_operation_status_success)
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).setImageResource(R.drawable.ic_check)
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).imageTintList = ColorStateList.valueOf(Color.WHITE)
        requireView().findViewById<CircularProgress>(R.id.circularProgress).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.statusMessageLayout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.statusMessageTextView).setTextColor(
            ContextCompat.getColor(requireContext(), R.color.bluetooth_operation_status_success_dark)
        )
        requireView().findViewById<TextView>(R.id.statusMessageTextView).text = message
        requireView().findViewById<TextView>(R.id.statusMessageSecondLineTextview).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.statusMessageSecondLineTextview).setText(R.string.click_done_to_close_screen)
        requireView().findViewById<LinearLayout>(R.id.tryAgainLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.progressMessageLayout).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.doneButton).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.doneButton).setBackgroundResource(R.drawable.bg_btn_bluetooth_operation_status_success)
    }

    /**
     * Unlike the other setters, this keeps the given throwable, which may be null. With null, the
     * long press does nothing and createReportErrorModel leaves the exception fields unset.
     * Try-again is always shown here.
     */
    fun setErrorState(titleResId: Int, statusMessageId: Int, t: Throwable?) {
        operationThrowable = t
        requireView().findViewById<TextView>(R.id.titleTextView).setText(titleResId)
        requireView().findViewById<ConstraintLayout>(R.id.statusLayout).setBackgroundResource(R.drawable.bg_bluetooth_operation_status_error)
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).setImageResource(R.drawable.ic_error)
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).imageTintList = ColorStateList.valueOf(Color.WHITE)
        requireView().findViewById<CircularProgress>(R.id.circularProgress).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.statusMessageLayout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.statusMessageTextView).setText(statusMessageId)
        requireView().findViewById<TextView>(R.id.statusMessageTextView).setTextColor(
            ContextCompat.getColor(requireContext(), R.color.bluetooth_operation_status_error_dark)
        )
        requireView().findViewById<TextView>(R.id.statusMessageSecondLineTextview).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.tryAgainLayout).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.progressMessageLayout).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.doneButton).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.doneButton).setBackgroundResource(R.drawable.bg_btn_bluetooth_operation_status_error)
    }

    /**
     * Resets the screen to determinate progress: the circle is shown, the status image and status
     * message are hidden, the percentage reads 0%, and the done button is hidden. The circle
     * itself is moved by later setProgress calls.
     */
    fun setProgressState(titleResId: Int, loadingMessageId: Int) {
        operationThrowable = null
        requireView().findViewById<TextView>(R.id.titleTextView).setText(titleResId)
        requireView().findViewById<ConstraintLayout>(R.id.statusLayout).setBackgroundColor(Color.TRANSPARENT)
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.GONE
        requireView().findViewById<CircularProgress>(R.id.circularProgress).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.statusMessageLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.tryAgainLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.progressMessageLayout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.percentageTextView).text = "0%"
        requireView().findViewById<TextView>(R.id.loadingMessageTextView).setText(loadingMessageId)
        requireView().findViewById<TextView>(R.id.doneButton).visibility = View.GONE
    }

    /**
     * Spinner variant with large text. The message goes into the status message view in the given
     * colour resource, and the small progress row with its percentage stays hidden. A null
     * secondLineMessageId hides the second line.
     */
    fun setProgressIndeterminateStateBigText(titleResId: Int, loadingMessageId: Int, loadingMesageColor : Int, secondLineMessageId: Int?) {
        operationThrowable = null
        requireView().findViewById<TextView>(R.id.titleTextView).setText(titleResId)
        requireView().findViewById<ConstraintLayout>(R.id.statusLayout).setBackgroundColor(Color.TRANSPARENT)
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.GONE
        requireView().findViewById<CircularProgress>(R.id.circularProgress).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.statusMessageLayout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.statusMessageTextView).setTextColor(
            ContextCompat.getColor(requireContext(), loadingMesageColor)
        )
        requireView().findViewById<TextView>(R.id.statusMessageTextView).setText(loadingMessageId)
        if (secondLineMessageId == null)
            requireView().findViewById<TextView>(R.id.statusMessageSecondLineTextview).visibility = View.GONE
        else {
            requireView().findViewById<TextView>(R.id.statusMessageSecondLineTextview).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.statusMessageSecondLineTextview).setText(secondLineMessageId)

        }
        requireView().findViewById<LinearLayout>(R.id.tryAgainLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.progressMessageLayout).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.doneButton).visibility = View.GONE
    }

    /**
     * Passes null progress, which is fine because the indeterminate branch never reads it.
     */
    fun setProgressIndeterminate(@StringRes loadingMessageId: Int?) =
        setProgress(null, loadingMessageId, true)

    /**
     * Progress is a percentage on a 0 to 100 scale. For example, 37.6 sets the circle to 37.6 and
     * the text to 38%. In determinate mode, a null progress sets the circle to 0 and blanks the
     * text. A null message id leaves the current loading message unchanged.
     */
    fun setProgress(progress: Double?, @StringRes loadingMessageId: Int?, indeterminate: Boolean = false) {
        if (indeterminate) {
            requireView().findViewById<CircularProgress>(R.id.circularProgress).setProgressIndeterminate()
            requireView().findViewById<TextView>(R.id.percentageTextView).text = ""
        } else {
            requireView().findViewById<CircularProgress>(R.id.circularProgress).setCurrentProgress(progress ?: 0.0, false)
            if (progress != null)
                requireView().findViewById<TextView>(R.id.percentageTextView).text = "${progress.roundToInt()}%"
            else requireView().findViewById<TextView>(R.id.percentageTextView).text = ""
        }
        if (loadingMessageId != null)
            requireView().findViewById<TextView>(R.id.loadingMessageTextView).setText(loadingMessageId)
    }

    /**
     * Shows one image in place of the transfer row. The two overloads differ only in loading a
     * drawable resource or a URL.
     */
    fun setProgressImageUnique(@DrawableRes imageResId: Int) {
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).setImageResource(imageResId)
        requireView().findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility = View.GONE
    }

    fun setProgressImageUnique(imageUrl: String) {
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility = View.GONE

        // Picasso loads the URL asynchronously and sets the result on the view when it is ready.
        Picasso.get().load(imageUrl).into(requireView().findViewById<AppCompatImageView>(R.id.statusImageView))
    }

    /**
     * Lays out the phone, a forward arrow and the given image, so the row reads as data going from
     * the phone to the target.
     */
    fun setProgressImageDirectionSending(@DrawableRes imageResId: Int) {
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.dataTransferLeftImageView).setImageDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_phone, null)
        )
        requireView().findViewById<AppCompatImageView>(R.id.dataTransferArrowImageView).setImageDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_forward, null)
        )
        requireView().findViewById<AppCompatImageView>(R.id.dataTransferRightImageView).setImageResource(imageResId)
    }

    /**
     * Mirror of the sending layout with a back arrow. The right-hand image comes from a URL
     * through Picasso.
     */
    fun setProgressImageDirectionReceiving(imageUrl: String) {
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.dataTransferLeftImageView).setImageResource(R.drawable.ic_phone)
        requireView().findViewById<AppCompatImageView>(R.id.dataTransferArrowImageView).setImageResource(R.drawable.ic_arrow_back)

        Picasso.get().load(imageUrl).into(requireView().findViewById<AppCompatImageView>(R.id.dataTransferRightImageView))
    }

    /**
     * Blocks the calling thread, because the call is executed synchronously; getDownloadObservable
     * wraps it so a caller can subscribe on a background scheduler. A non-successful HTTP code
     * throws FileDownloadException with the code and the error body text.
     */
    protected open fun downloadFile(downloadUri: Uri, tempFilename: String = "temp.tmp"): Uri {
        // Path relative to the host, with the encoded query appended when one is present
        val downloadPath = downloadUri.path
            .orEmpty()
            .let {
                // The encoded query is appended so already-escaped characters pass through
                // unchanged; the decoded query is only used to test whether one exists.
                if (!downloadUri.query.isNullOrBlank()) "$it?${downloadUri.encodedQuery}"
                else it
            }
        val baseUrl = downloadUri.scheme
            .plus("://")
            .plus(downloadUri.host)
            .plus(if (downloadUri.port != -1) ":${downloadUri.port}" else "")
            .plus("/")

        // A new Retrofit instance is built for each download because the base URL comes from each
        // URI.
        val retrofit = Retrofit
            .Builder()
            .baseUrl(baseUrl)
            .build()

        val downloadInterface = retrofit.create(DownloadInterface::class.java)
        val call = downloadInterface.downloadFile(downloadPath)
        val response = call.execute()
        if (response.isSuccessful)
            return processDownloadBody(response.body()!!, tempFilename)
        else {
            throw FileDownloadException(response.code(), response.errorBody()?.string().orEmpty())
        }
    }

    /**
     * Streams the body into a file in the activity's cache directory, replacing any file with the
     * same name, and returns a file URI for it. Progress is posted to the UI thread after each
     * chunk of up to 4096 bytes. requireActivity throws if the fragment is detached when this
     * starts.
     */
    protected open fun processDownloadBody(body: ResponseBody, tempFilename: String): Uri {
        // OkHttp reports -1 when the length is unknown. In that case the UI shows the
        // indeterminate spinner instead of a percentage.
        val fileSize = body.contentLength()
        val input = BufferedInputStream(body.byteStream(), 8192)
        val file = File(requireActivity().cacheDir, tempFilename)

        if (file.exists())
            file.delete()

        val output = FileOutputStream(file)
        try {
            var total: Long = 0
            val data = ByteArray(4096)
            var count: Int = input.read(data)

            while (count != -1) {
                total += count.toLong()
                // Example: 4096 bytes read out of 16384 gives 25.0. With fileSize 0 or -1 the
                // value is infinite or negative, but it is used only when fileSize > 0.
                val progress = total * 100.0 / fileSize
                // The safe call skips the UI update when the fragment has no activity; the copy
                // itself carries on.
                activity?.runOnUiThread {
                    if (fileSize > 0) setDownloadProcess(progress)
                    else setProgressIndeterminate(downloadMessageResId)
                }
                output.write(data, 0, count)
                count = input.read(data)
            }

            output.flush()
        } finally {
            // Both streams are closed even when reading or writing throws, and the exception then
            // reaches the caller of downloadFile.
            output.close()
            input.close()
        }

        return Uri.fromFile(file)
    }

    protected open fun getDownloadObservable(downloadUri: Uri, tempFilename: String): Single<Uri> {
        // Single.fromCallable defers the download until subscription, so it runs on the
        // subscribing scheduler and its exceptions are passed to onError.
        return Single.fromCallable { downloadFile(downloadUri, tempFilename) }
    }

    /**
     * Routes determinate download progress through setProgress with the download message.
     */
    protected open fun setDownloadProcess(progress: Double) =
        setProgress(progress, downloadMessageResId)

    /**
     * Order matters here. setProgressState resets the screen and hides the status image,
     * setProgress sets the circle to zero, and setProgressImageUnique makes the status image
     * visible again with the download icon.
     */
    protected open fun setDownloadingState() {
        setProgressState(titleResId, downloadMessageResId)
        setProgress(0.0,downloadMessageResId)
        setProgressImageUnique(R.drawable.ic_download)
    }

    protected open fun setProcessingState() = setProcessingState(titleResId, processingMessageResId)

    /**
     * Same sequence as setDownloadingState, but with an indeterminate spinner and an hourglass
     * icon.
     */
    protected open fun setProcessingState(titleResId: Int, messageResId: Int) {
        operationThrowable = null
        setProgressState(titleResId, messageResId)
        setProgress(null, messageResId, true)
        setProgressImageUnique(R.drawable.ic_hourglass_empty)
    }

    /**
     * Requires operationThrowable to be non-null, and both callers check this first. It prefers
     * message and falls back to localizedMessage only when message is blank and localizedMessage
     * is not. The result may still be null or blank.
     */
    private fun getOperationThrowableMessage() :String?{
        return if (operationThrowable!!.message.isNullOrBlank() && !operationThrowable!!.localizedMessage.isNullOrBlank()) operationThrowable!!.localizedMessage
        else operationThrowable!!.message
    }

    /**
     * Rebuilds the text each time. It shows the throwable's simple class name, then its message on
     * a new line when there is one, or Unknown Error when no throwable is kept.
     */
    protected open fun showErrorMessageLayout() {
        requireView().findViewById<TextView>(R.id.errorMessageTextView).text = ""

        if (operationThrowable != null) {
            val operationThrowableMessage = getOperationThrowableMessage()
            requireView().findViewById<TextView>(R.id.errorMessageTextView).append("Error: ${operationThrowable!!.javaClass.simpleName}")
            if (!operationThrowableMessage.isNullOrBlank()) {
                requireView().findViewById<TextView>(R.id.errorMessageTextView).append("\n")
                requireView().findViewById<TextView>(R.id.errorMessageTextView).append(operationThrowableMessage)
            }
        } else requireView().findViewById<TextView>(R.id.errorMessageTextView).append("Unknown Error")

        requireView().findViewById<ConstraintLayout>(R.id.errorMessageLayout).visibility = View.VISIBLE
    }

    /**
     * Fills the report from build constants and the active session's user id; username, email and
     * log are sent as empty strings. screen takes the runtime class, so it names the concrete
     * subclass. Exception fields are set only when a throwable is kept, with an empty string in
     * place of a null message.
     */
    open fun createReportErrorModel() = ReportErrorReqModel().apply {
        deviceBrand = Build.BRAND
        deviceModel = Build.MODEL
        screen = this@Ds4ThBluetoothOperationStatusFragment::class.java.simpleName
        osName = "Android"
        osVersion = Build.VERSION.RELEASE
        userId = sessionRepository.active.userId
        username = ""
        email = ""
        log = ""
        operationThrowable?.let {
            exceptionType = it.javaClass.simpleName
            val operationThrowableMessage = getOperationThrowableMessage()
            exceptionMessage = operationThrowableMessage ?: ""
        }
    }

    /**
     * Shows the modal overlay with the given text until hideLoading is called. Repeated calls only
     * replace the text.
     */
    fun showLoading(@StringRes textId: Int) {
        requireView().findViewById<TextView>(R.id.loadingModalTextView).setText(textId)
        requireView().findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.VISIBLE
    }

    fun hideLoading() {
        requireView().findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.GONE
    }

    /**
     * Sends the report on the io scheduler and handles the result on the main thread. On success
     * with showLoading, the error details layout is also hidden; on failure it stays open. Each
     * outcome clears the subscription and, when showDialog is true, replaces any open dialog with
     * a thank-you or failure dialog.
     */
    protected open fun reportError(showDialog: Boolean = true, showLoading: Boolean = true) {
        if (showLoading)
            showLoading(R.string.please_wait)

        _disposable = DirectFirmwareApiManager.getReportErrorObservable(createReportErrorModel())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (showLoading) {
                    hideLoading()
                    requireView().findViewById<ConstraintLayout>(R.id.errorMessageLayout).visibility = View.GONE
                }

                // The Single has already finished at this point; clearing the field leaves nothing
                // for onDestroyView to dispose.
                _disposable?.dispose()
                _disposable = null

                if (showDialog) {
                    // Dismissing first means only one tracked dialog is open at a time, which
                    // onDestroy can then close.
                    _currentDialog?.dismiss()
                    _currentDialog = AlertDialog.Builder(requireContext())
                        .setTitle(R.string.confirmation)
                        .setMessage(R.string.thank_you_for_reporting_the_issue)
                        .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }, {
                if (showLoading)
                    hideLoading()

                // Same cleanup as the success path, so a failed report also leaves no subscription
                // behind.
                _disposable?.dispose()
                _disposable = null

                if (showDialog) {
                    _currentDialog?.dismiss()
                    _currentDialog = AlertDialog.Builder(requireContext())
                        .setTitle(R.string.confirmation)
                        .setMessage(R.string.error_reporting_issue_message)
                        .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            })
    }
}
