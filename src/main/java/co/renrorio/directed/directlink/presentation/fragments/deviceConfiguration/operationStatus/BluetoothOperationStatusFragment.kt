/*
 * Provides a reusable status screen for device operations. Subclasses drive it by calling its
 * state setters: progress, processing, warning, success and error. Each setter sets the same group
 * of views to fixed visibilities, so one state fully replaces the previous one. A download path
 * fetches a file over HTTP with a one-off Retrofit client, writes it to the cache directory and
 * posts percentage updates to the UI thread as bytes arrive. The error passed to setErrorState is
 * kept in operationThrowable, shown in a details panel on long press, and sent to the report-error
 * API through an RxJava subscription that onDestroy disposes along with any open dialog.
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
import java.io.InputStream
import java.io.OutputStream

import javax.inject.Inject

import kotlin.math.roundToInt

import okhttp3.ResponseBody

import retrofit2.Retrofit

/**
 * No members are abstract, so subclasses only add their own flow and call these setters. Every
 * setter goes through requireView(), so it may only be called after onViewCreated and before the
 * view is destroyed, and on the main thread because it changes views.
 */
abstract class BluetoothOperationStatusFragment : Fragment() {

    /**
     * Title used by setDownloadingState and by the no-argument setProcessingState; overriding it
     * changes those screens without overriding the methods.
     */
    protected open val titleResId = R.string.content_update

    /**
     * Message shown during a download, by setDownloadingState, by setDownloadProcess and by the
     * indeterminate fallback in processDownloadBody when the content length is unknown.
     */
    protected open val downloadMessageResId = R.string.downloading_file

    /**
     * Message used only by the no-argument setProcessingState.
     */
    protected open val processingMessageResId = R.string.processing_file

    /**
     * Filled only by the inject call in onViewCreated; createReportErrorModel reads it, so
     * building a report before injection throws because the lateinit is still unset.
     */
    @Inject
    protected lateinit var sessionRepository: SessionRepository

    /**
     * Holds the error from the three-argument setErrorState. The warning, success, progress and
     * processing setters clear it, so the long-press details and the report cover only the error
     * currently shown.
     */
    protected var operationThrowable: Throwable? = null

    /**
     * Subscription of the pending error report; it is cleared in its own callbacks and disposed in
     * onDestroy.
     */
    private var _disposable: Disposable? = null
    /**
     * The only dialog the fragment tracks; each report result dismisses the previous one before
     * replacing it, and onDestroy dismisses it.
     */
    private var _currentDialog: AlertDialog? = null

    /**
     * Every view lookup in this class searches this inflated layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_bluetooth_operation_status, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity().application as AndroidApplication).applicationComponent?.inject(this)

        // Both overlays start hidden; only showErrorMessageLayout and showLoading make them
        // visible.
        requireView().findViewById<ConstraintLayout>(R.id.errorMessageLayout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.GONE

        // Closing the details panel only hides it; operationThrowable is kept, so a later long
        // press can reopen the same details.
        requireView().findViewById<Button>(R.id.closeErrorMessageLayoutButton).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.errorMessageLayout).visibility = View.GONE
        }

        // Uses the default arguments, so both the loading overlay and a result dialog are shown.
        requireView().findViewById<Button>(R.id.sendReportButton).setOnClickListener {
            reportError()
        }

        // A long press opens the details only while an error is held; returning true consumes the
        // press either way.
        requireView().findViewById<ConstraintLayout>(R.id.statusLayout).setOnLongClickListener {
            if (operationThrowable != null) {
                showErrorMessageLayout()
            }
            true
        }

    }

    /**
     * Dismissing the dialog and disposing the report subscription before super stops the report
     * callbacks, which call requireView and requireContext, from running after destruction.
     */
    override fun onDestroy() {
        _currentDialog?.dismiss()
        _disposable?.dispose()
        _disposable = null
        super.onDestroy()
    }

    /**
     * Warning look: a white-tinted warning icon, warning colours and the single message line.
     * showTryAgain alone decides whether the try-again row appears, and the done button stays
     * visible.
     */
    fun setWarningState(titleResId: Int, statusMessageId: Int, showTryAgain: Boolean) {
        operationThrowable = null

        requireView().findViewById<TextView>(R.id.titleTextView).setText(titleResId)

        requireView().findViewById<ConstraintLayout>(R.id.statusLayout)
            .setBackgroundResource(R.drawable.bg_bluetooth_operation_status_warning)

        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).visibility =
            View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView)
            .setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_warning,
                    null
                )
            )
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView)
            .setImageTintList(ColorStateList.valueOf(Color.WHITE))
        requireView().findViewById<CircularProgress>(R.id.circularProgress).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.statusMessageLayout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.statusMessageTextView)
            .setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bluetooth_operation_status_warning_dark
                )
            )
        requireView().findViewById<TextView>(R.id.statusMessageTextView).setText(statusMessageId)
        requireView().findViewById<TextView>(R.id.statusMessageSecondLineTextview).visibility = View.GONE
        // The row is set in both branches so a previous state cannot leave it showing.
        if (showTryAgain) {
            requireView().findViewById<LinearLayout>(R.id.tryAgainLayout).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.tryAgainLayout).visibility = View.GONE
        }
        requireView().findViewById<LinearLayout>(R.id.progressMessageLayout).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.doneButton).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.doneButton)
            .setBackgroundResource(R.drawable.bg_btn_bluetooth_operation_status_warning)
    }

    /**
     * The three overloads that take resource ids resolve them to strings and delegate to the
     * string version, which does all the view work.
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
     * Unlike the warning and error states, success shows the second message line with a fixed
     * prompt to press done, and it always hides try-again.
     */
    fun setSuccessState(title: String, message: String) {
        operationThrowable = null

        requireView().findViewById<TextView>(R.id.titleTextView).text = title

        requireView().findViewById<ConstraintLayout>(R.id.statusLayout)
            .setBackgroundResource(R.drawable.bg_bluetooth_operation_status_success)

        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).visibility =
            View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView)
            .setImageResource(R.drawable.ic_check)
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView)
            .setImageTintList(ColorStateList.valueOf(Color.WHITE))
        requireView().findViewById<CircularProgress>(R.id.circularProgress).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.statusMessageLayout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.statusMessageTextView)
            .setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bluetooth_operation_status_success_dark
                )
            )
        requireView().findViewById<TextView>(R.id.statusMessageTextView).text = message
        requireView().findViewById<TextView>(R.id.statusMessageSecondLineTextview).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.statusMessageSecondLineTextview)
            .setText(R.string.click_done_to_close_screen)
        requireView().findViewById<LinearLayout>(R.id.tryAgainLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.progressMessageLayout).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.doneButton).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.doneButton)
            .setBackgroundResource(R.drawable.bg_btn_bluetooth_operation_status_success)
    }

    /**
     * Stores the throwable for the long-press details and the report; try-again is always shown.
     */
    fun setErrorState(titleResId: Int, statusMessageId: Int, throwable: Throwable) {
        operationThrowable = throwable

        requireView().findViewById<TextView>(R.id.titleTextView).setText(titleResId)

        requireView().findViewById<ConstraintLayout>(R.id.statusLayout)
            .setBackgroundResource(R.drawable.bg_bluetooth_operation_status_error)

        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).visibility =
            View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView)
            .setImageResource(R.drawable.ic_error)
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView)
            .setImageTintList(ColorStateList.valueOf(Color.WHITE))
        requireView().findViewById<CircularProgress>(R.id.circularProgress).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.statusMessageLayout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.statusMessageTextView).setText(statusMessageId)
        requireView().findViewById<TextView>(R.id.statusMessageTextView)
            .setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bluetooth_operation_status_error_dark
                )
            )
        requireView().findViewById<TextView>(R.id.statusMessageSecondLineTextview).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.tryAgainLayout).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.progressMessageLayout).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.doneButton).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.doneButton)
            .setBackgroundResource(R.drawable.bg_btn_bluetooth_operation_status_error)
    }

    /**
     * Same view changes as the three-argument overload, but operationThrowable is left untouched,
     * so a throwable from an earlier error stays available to long press and reporting.
     */
    fun setErrorState(titleResId: Int, statusMessageId: Int) {
        requireView().findViewById<TextView>(R.id.titleTextView).setText(titleResId)

        requireView().findViewById<ConstraintLayout>(R.id.statusLayout)
            .setBackgroundResource(R.drawable.bg_bluetooth_operation_status_error)

        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).visibility =
            View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView)
            .setImageResource(R.drawable.ic_error)
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView)
            .setImageTintList(ColorStateList.valueOf(Color.WHITE))
        requireView().findViewById<CircularProgress>(R.id.circularProgress).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.statusMessageLayout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.statusMessageTextView).setText(statusMessageId)
        requireView().findViewById<TextView>(R.id.statusMessageTextView)
            .setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bluetooth_operation_status_error_dark
                )
            )
        requireView().findViewById<TextView>(R.id.statusMessageSecondLineTextview).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.tryAgainLayout).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.progressMessageLayout).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.doneButton).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.doneButton)
            .setBackgroundResource(R.drawable.bg_btn_bluetooth_operation_status_error)
    }

    /**
     * Determinate progress layout: the circle and the percentage row replace the status icon and
     * message, the label resets to 0%, and done is hidden until a final state is set.
     */
    fun setProgressState(titleResId: Int, loadingMessageId: Int) {
        operationThrowable = null

        requireView().findViewById<TextView>(R.id.titleTextView).setText(titleResId)
        requireView().findViewById<ConstraintLayout>(R.id.statusLayout)
            .setBackgroundColor(Color.TRANSPARENT)
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.GONE
        requireView().findViewById<CircularProgress>(R.id.circularProgress).visibility =
            View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.statusMessageLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.tryAgainLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.progressMessageLayout).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.percentageTextView).text = "0%"
        requireView().findViewById<TextView>(R.id.loadingMessageTextView).setText(loadingMessageId)
        requireView().findViewById<TextView>(R.id.doneButton).visibility = View.GONE
    }

    /**
     * Puts the loading text in the larger status message area instead of the percentage row.
     * loadingMesageColor is a colour resource id resolved through ContextCompat. The circle is
     * made visible, but its mode is not changed here; setProgress or setProgressIndeterminate sets
     * it.
     */
    fun setProgressIndeterminateStateBigText(
        titleResId: Int,
        loadingMessageId: Int,
        loadingMesageColor: Int,
        secondLineMessageId: Int?
    ) {
        operationThrowable = null

        requireView().findViewById<TextView>(R.id.titleTextView).setText(titleResId)
        requireView().findViewById<ConstraintLayout>(R.id.statusLayout)
            .setBackgroundColor(Color.TRANSPARENT)
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.GONE
        requireView().findViewById<CircularProgress>(R.id.circularProgress).visibility =
            View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.statusMessageLayout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.statusMessageTextView).setTextColor(
            ContextCompat.getColor(requireContext(), loadingMesageColor)
        )
        requireView().findViewById<TextView>(R.id.statusMessageTextView).setText(loadingMessageId)
        // A null id hides the second line, so text from an earlier state does not linger.
        if (secondLineMessageId == null) {
            requireView().findViewById<TextView>(R.id.statusMessageSecondLineTextview).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.statusMessageSecondLineTextview).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.statusMessageSecondLineTextview)
                .setText(secondLineMessageId)
        }
        requireView().findViewById<LinearLayout>(R.id.tryAgainLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.progressMessageLayout).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.doneButton).visibility = View.GONE
    }

    /**
     * Changes only the circle and the texts, not which layout is shown, so a progress state should
     * be set first.
     */
    fun setProgressIndeterminate(loadingMessageId: Int?) {
        setProgress(null, loadingMessageId, true)
    }

    /**
     * With indeterminate true, progress is ignored and the percentage label is cleared. Otherwise
     * a null progress draws the circle at 0 with no label. A null loadingMessageId keeps the text
     * already shown.
     */
    fun setProgress(
        progress: Double?,
        loadingMessageId: Int?,
        indeterminate: Boolean = false
    ) {
        if (indeterminate) {
            requireView().findViewById<CircularProgress>(R.id.circularProgress)
                .setProgressIndeterminate()

            requireView().findViewById<TextView>(R.id.percentageTextView).text = ""
        } else {
            requireView().findViewById<CircularProgress>(R.id.circularProgress)
                .setCurrentProgress(progress ?: 0.00, false)

            // roundToInt rounds halves upward, for example 33.4 gives 33% and 33.5 gives 34%.
            if (progress != null) {
                requireView().findViewById<TextView>(R.id.percentageTextView).text =
                    "${progress.roundToInt()}%"
            } else {
                requireView().findViewById<TextView>(R.id.percentageTextView).text = ""
            }
        }

        if (loadingMessageId != null) {
            requireView().findViewById<TextView>(R.id.loadingMessageTextView).setText(loadingMessageId)
        }
    }

    /**
     * Shows a single local icon in place of the two-image transfer row.
     */
    fun setProgressImageUnique(imageResId: Int) {
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView)
            .setImageResource(imageResId)
        requireView().findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility =
            View.GONE
    }

    /**
     * Picasso loads the URL asynchronously, so the image appears after this call returns.
     */
    fun setProgressImageUnique(imageUrl: String) {
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility =
            View.GONE
        Picasso.get().load(imageUrl)
            .into(requireView().findViewById<AppCompatImageView>(R.id.statusImageView))
    }

    /**
     * Transfer row with the phone on the left, a forward arrow in the middle, and the image
     * fetched by Picasso on the right.
     */
    fun setProgressImageDirectionSending(imageUrl: String) {
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility =
            View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.dataTransferLeftImageView)
            .setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_phone, null))
        requireView().findViewById<AppCompatImageView>(R.id.dataTransferArrowImageView)
            .setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_arrow_forward,
                    null
                )
            )
        Picasso.get().load(imageUrl)
            .into(requireView().findViewById<AppCompatImageView>(R.id.dataTransferRightImageView))
    }

    /**
     * Mirrors the sending layout; only the arrow direction differs.
     */
    fun setProgressImageDirectionReceiving(imageUrl: String) {
        requireView().findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility =
            View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.dataTransferLeftImageView)
            .setImageResource(R.drawable.ic_phone)
        requireView().findViewById<AppCompatImageView>(R.id.dataTransferArrowImageView)
            .setImageResource(R.drawable.ic_arrow_back)
        Picasso.get().load(imageUrl)
            .into(requireView().findViewById<AppCompatImageView>(R.id.dataTransferRightImageView))
    }

    /**
     * Blocking: call.execute() runs the request on the calling thread, so this must run off the
     * main thread, as getDownloadObservable allows. Any response outside 200–299 becomes a
     * FileDownloadException carrying the status code and the error body text, or empty text when
     * there is no body.
     */
    protected open fun downloadFile(downloadUri: Uri, tempFilename: String = "temp.tmp"): Uri {
        // A Uri with no path yields an empty relative path.
        var path = downloadUri.path ?: ""

        // Appends the query in its encoded form, for example path /dir/f.bin with query v=2
        // becomes /dir/f.bin?v=2.
        if (!downloadUri.query.isNullOrBlank()) {
            path = "$path?${downloadUri.encodedQuery}"
        }

        // Retrofit needs the scheme, host and port as base URL; the rest is passed as the relative path
        val retrofit = Retrofit.Builder()
            .baseUrl("${downloadUri.scheme}://${downloadUri.encodedAuthority}/")
            .build()
        val downloadInterface = retrofit.create(DownloadInterface::class.java)

        val call = downloadInterface.downloadFile(path)
        val response = call.execute()

        if (response.isSuccessful) {
            // A successful response is expected to carry a body; its bytes are streamed into the
            // cache file.
            return processDownloadBody(response.body()!!, tempFilename = tempFilename)
        } else {
            val errorCode = response.code()
            var errorText = ""
            // OkHttp's string() reads and consumes the error body, so it can be read only once
            // here.
            response.errorBody()?.let { errorBody ->
                errorBody.string()?.let {
                    errorText = it
                }
            }
            throw FileDownloadException(errorCode, errorText)
        }
    }

    /**
     * Streams the body into cacheDir/tempFilename in 4096-byte chunks and returns a file Uri. A
     * progress update is posted to the UI thread after each chunk; if the fragment has no activity
     * at that moment, that update is skipped while the copy goes on. Both streams are closed in
     * finally even when a read or write throws.
     */
    protected open fun processDownloadBody(body: ResponseBody, tempFilename: String): Uri {
        // This can be -1 when the server sends no length.
        val fileContentLength = body.contentLength()
        val inputStream: InputStream = BufferedInputStream(body.byteStream(), 8192)
        val outputStreamWriter: OutputStream

        val tempFile = File(requireActivity().cacheDir, tempFilename)

        // Removes any earlier file with the same name, so a reused tempFilename holds only the
        // latest download.
        if (tempFile.exists()) {
            tempFile.delete()
        }

        outputStreamWriter = FileOutputStream(tempFile)

        try {
            val data = ByteArray(4096)
            var totalCount: Long = 0
            var lastCount = inputStream.read(data)

            while (lastCount != -1) {
                totalCount += lastCount
                // Computed for every chunk even when the length is unknown; the check on the UI
                // thread uses it only when the length is positive. Example: 2048 of 8192 bytes
                // gives 25.0.
                val percentageDownloaded = (totalCount * 100.00 / fileContentLength)

                // Each posted lambda captures its own percentage value, so a late update shows the
                // value from its own chunk.
                activity?.runOnUiThread {
                    if (fileContentLength > 0) {
                        setDownloadProcess(percentageDownloaded)
                    } else {
                        setProgressIndeterminate(downloadMessageResId)
                    }
                }

                outputStreamWriter.write(data, 0, lastCount)
                lastCount = inputStream.read(data)
            }

            outputStreamWriter.flush()
        } finally {
            outputStreamWriter.close()
            inputStream.close()
        }

        return Uri.fromFile(tempFile)
    }

    /**
     * Defers the blocking download until subscription, so the subscriber's scheduler picks the
     * thread; exceptions from downloadFile arrive as onError.
     */
    protected open fun getDownloadObservable(downloadUri: Uri, tempFilename: String): Single<Uri> = Single.fromCallable { downloadFile(downloadUri, tempFilename) }

    /**
     * Hook called for each chunk on the UI thread; override it to send download progress
     * elsewhere.
     */
    protected open fun setDownloadProcess(progress: Double) {
        setProgress(progress, downloadMessageResId, false)
    }

    /**
     * Order matters: setProgressState resets the layout, setProgress zeroes the circle, and the
     * download icon comes last because setProgressState hides the status image.
     */
    protected open fun setDownloadingState() {
        setProgressState(titleResId, downloadMessageResId)
        setProgress(0.0, downloadMessageResId, false)
        setProgressImageUnique(R.drawable.ic_download)
    }

    protected open fun setProcessingState() {
        setProcessingState(titleResId, processingMessageResId)
    }

    /**
     * Same layout as downloading, but with an indeterminate circle and an hourglass icon.
     */
    protected open fun setProcessingState(
        titleResId: Int,
        messageResId: Int
    ) {
        operationThrowable = null

        setProgressState(titleResId, messageResId)
        setProgress(null, messageResId, true)
        setProgressImageUnique(R.drawable.ic_hourglass_empty)
    }

    /**
     * Requires operationThrowable to be non-null; both callers check it first. Falls back to
     * localizedMessage when message is null or blank, and the result can still be null.
     */
    private fun getOperationThrowableMessage(): String? {
        var message = operationThrowable!!.message
        if (message.isNullOrBlank() && !operationThrowable!!.localizedMessage.isNullOrBlank()) {
            message = operationThrowable!!.localizedMessage
        }
        return message
    }

    /**
     * Rebuilds the text from empty on each call. It shows the exception's simple class name, then
     * the message on a new line when there is one, or Unknown Error when nothing is held.
     */
    protected open fun showErrorMessageLayout() {
        requireView().findViewById<TextView>(R.id.errorMessageTextView).text = ""
        if (operationThrowable != null) {
            val message = getOperationThrowableMessage()

            requireView().findViewById<TextView>(R.id.errorMessageTextView)
                .append("Error: ${operationThrowable!!.javaClass.simpleName}")
            if (!message.isNullOrBlank()) {
                requireView().findViewById<TextView>(R.id.errorMessageTextView).append("\n")
                requireView().findViewById<TextView>(R.id.errorMessageTextView).append(message)
            }

        } else {
            requireView().findViewById<TextView>(R.id.errorMessageTextView).append("Unknown Error")
        }
        requireView().findViewById<ConstraintLayout>(R.id.errorMessageLayout).visibility = View.VISIBLE
    }

    /**
     * Gathers device and OS details and the active user's id, and sends username, email and log as
     * empty strings. The exception fields are filled only while an error is held, and a missing
     * message becomes an empty string.
     */
    open fun createReportErrorModel() = ReportErrorReqModel().apply {
        deviceBrand = Build.BRAND
        deviceModel = Build.MODEL
        // this@... resolves to the concrete subclass at run time, so each screen reports its own
        // class name.
        screen = this@BluetoothOperationStatusFragment::class.java.simpleName
        osName = "Android"
        osVersion = Build.VERSION.RELEASE.toString()
        userId = sessionRepository.active.userId
        username = ""
        email = ""
        log = ""

        operationThrowable?.let { throwable ->
            exceptionType = throwable.javaClass.simpleName
            val message = getOperationThrowableMessage()
            exceptionMessage = message ?: ""
        }
    }

    /**
     * Overlay over the whole status screen until hideLoading removes it.
     */
    fun showLoading(textId: Int) {
        requireView().findViewById<TextView>(R.id.loadingModalTextView).setText(textId)
        requireView().findViewById<ConstraintLayout>(R.id.loadingLayout).visibility =
            View.VISIBLE
    }

    fun hideLoading() {
        requireView().findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.GONE
    }

    /**
     * Sends the report on the io scheduler and handles the result on the main thread. With
     * showLoading, the overlay covers the wait, and success also closes the error details panel,
     * while on failure the panel stays visible. With showDialog, a confirmation or failure dialog
     * replaces any current one.
     */
    protected open fun reportError(showDialog: Boolean = true, showLoading: Boolean = true) {
        if (showLoading) {
            showLoading(R.string.please_wait)
        }

        _disposable = DirectFirmwareApiManager.getReportErrorObservable(createReportErrorModel())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (showLoading) {
                        hideLoading()
                        requireView().findViewById<ConstraintLayout>(R.id.errorMessageLayout).visibility =
                            View.GONE
                    }
                    // Once a result arrives the subscription is finished; clearing the field lets
                    // onDestroy skip it.
                    _disposable?.dispose()
                    _disposable = null

                    if (showDialog) {
                        _currentDialog?.dismiss()
                        _currentDialog = AlertDialog.Builder(requireContext())
                            .setTitle(R.string.confirmation)
                            .setMessage(R.string.thank_you_for_reporting_the_issue)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .show()
                    }
                },
                {
                    if (showLoading) {
                        hideLoading()
                    }
                    // Same cleanup as the success path, so either outcome leaves no pending
                    // subscription.
                    _disposable?.dispose()
                    _disposable = null
                    if (showDialog) {
                        _currentDialog?.dismiss()
                        _currentDialog = AlertDialog.Builder(requireContext())
                            .setTitle(R.string.confirmation)
                            .setMessage(R.string.error_reporting_issue_message)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .show()
                    }
                }
            )
    }

}
