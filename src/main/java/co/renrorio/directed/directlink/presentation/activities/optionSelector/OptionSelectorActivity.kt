/*
 * Shows a list of string options passed in through intent extras and returns the tapped index,
 * with the feature id, as the activity result. If the tapped index equals the configured
 * file-selector position, it either offers to reuse an existing file or opens a file picker. A
 * readable picked file has its duration checked on an IO thread, is then converted, and the
 * converted file's URI is returned. oldPositionIndex keeps the earlier highlight so the failure
 * paths can restore it. currentAlertDialog keeps at most one dialog open, and disposables tie the
 * background work to the activity's lifetime.
 */
package co.renrorio.directed.directlink.presentation.activities.optionSelector

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.util.audio.AudioConverter
import co.renrorio.directed.directlink.presentation.util.audio.isMediaDurationLessThan

import com.norlera.android.simplefileexplorer.SimpleFileExplorer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import timber.log.Timber

class OptionSelectorActivity : AppCompatActivity() {

    /**
     * Holds the picked source file, but the returned result carries the converted file's URI
     * instead.
     */
    private var selectedFileUri: Uri? = null
    /**
     * Every builder in this class first dismisses the dialog stored here, so only the newest
     * dialog stays on screen.
     */
    private var currentAlertDialog: AlertDialog? = null
    private var mFeatureId = ""
    private var mFileExists = false
    private var mFileFilter = "*/*"
    /**
     * Position of the item that starts file selection; the default -1 matches no adapter position,
     * so every tap then finishes at once.
     */
    private var mItemPositionForFileSelector = -1
    /**
     * Highlight index from before the latest tap; the unreadable-file and conversion-error paths
     * restore it and then reset it to -1.
     */
    private var oldPositionIndex = -1
    private var mSelectedIndex = -1
    private val adapter = OptionSelectorAdapter()
    private val disposables = CompositeDisposable()
    /**
     * Maximum accepted audio length in seconds; for example 10 becomes 10000 ms in
     * runAudioValidation.
     */
    private var mCustomAudioMaxDuration = 10

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_option_selector)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        //region Set Up Toolbar
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.select_a_item)
        }
        //endregion

        mFeatureId = intent.getStringExtra("extra_feature_id").toString()
        val items = intent.getStringArrayListExtra("extra_items")
        val imageHelp = intent.getStringArrayListExtra("extra_device_image_url")

        // With -1 no row is highlighted, because no adapter position equals it.
        mSelectedIndex = intent.getIntExtra("extra_selected_index", -1)
        mItemPositionForFileSelector = intent.getIntExtra("extra_index_position_file_selector", -1)
        mFileFilter = intent.getStringExtra("extra_file_filter") ?: "*/*"
        mFileExists = intent.getBooleanExtra("extra_internal_file_exists", false)
        mCustomAudioMaxDuration = intent.getIntExtra("extra_custom_audio_max_duration", 10)

        // Labels and help image names are added as parallel lists; onBindViewHolder copes with the
        // help list being shorter.
        items?.let {
            adapter.items.addAll(it)
        }

        imageHelp?.let {
            adapter.mImageHelpView.addAll(it)
        }

        adapter.currentSelectionIndex = mSelectedIndex
        // The highlight moves before any branch runs, so oldPositionIndex can be restored later.
        // For example, with row 2 highlighted, tapping 5 sets oldPositionIndex to 2 and redraws
        // both rows.
        adapter.onItemClick = {
            mSelectedIndex = it
            oldPositionIndex = adapter.currentSelectionIndex
            adapter.currentSelectionIndex = it
            adapter.notifyItemChanged(oldPositionIndex)
            adapter.notifyItemChanged(it)
            if (mItemPositionForFileSelector == it) {
                if (mFileExists) { // If a pad file already exists, ask the user if he wants to override it
                    currentAlertDialog?.dismiss()
                    // Not cancelable, so the user must pick one of the two buttons.
                    this.currentAlertDialog = AlertDialog.Builder(this)
                            .setTitle(R.string.confirmation)
                            .setMessage(R.string.file_already_exists_confirmation_message)
                            .setCancelable(false)
                            .setPositiveButton(R.string.use_existing) { dialogInterface, _ ->
                                dialogInterface.dismiss()
                                // Reusing the existing file returns only the index and feature id,
                                // with no file URI.
                                val resultData = Intent()
                                resultData.putExtra("extra_selected_index", it)
                                resultData.putExtra("extra_feature_id", mFeatureId)
                                setResult(Activity.RESULT_OK, resultData)
                                finish()
                            }
                            .setNegativeButton(R.string.choose_a_new_one) { dialogInterface, _ ->
                                dialogInterface.dismiss()
                                selectFile()
                            }
                            .show()
                } else { // This is an empty pad item, go select the file
                    selectFile()
                }
            } else { //Not a Pad Item
                // An ordinary option finishes straight away with the index and feature id.
                val resultData = Intent()
                resultData.putExtra("extra_selected_index", it)
                resultData.putExtra("extra_feature_id", mFeatureId)
                setResult(Activity.RESULT_OK, resultData)
                finish()
            }
        }

        findViewById<RecyclerView>(R.id.itemsRecyclerView).layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayout.VERTICAL }
        findViewById<RecyclerView>(R.id.itemsRecyclerView).adapter = adapter

        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // Disposing cancels any pending validation or conversion, so their callbacks no longer run
        // on this destroyed activity.
        disposables.dispose()
        super.onDestroy()
    }

    private fun selectFile() {
        val extensions = if ("audio/*".equals(mFileFilter,true)) {
            "wav,aiff"
        } else {
            ""
        }
        // The picked file comes back in onActivityResult under FILE_REQUEST_CODE.
        SimpleFileExplorer.selectFile(this, FILE_REQUEST_CODE, extensions)
    }


    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A cancelled pick or missing data is ignored, and the highlight stays on the tapped
            // row.
            FILE_REQUEST_CODE -> if (resultCode == RESULT_OK && data != null) {
                val file = data.getSerializableExtra("EXTRA_SELECTED_FILE") as File

                when {
                    // For an unreadable file, the previous highlight is restored, both rows are
                    // redrawn and an error dialog is shown.
                    file.canRead().not() -> {
                        val resettingIndex = adapter.currentSelectionIndex
                        adapter.currentSelectionIndex = oldPositionIndex
                        adapter.notifyItemChanged(oldPositionIndex)
                        adapter.notifyItemChanged(resettingIndex)
                        oldPositionIndex = -1
                        currentAlertDialog?.dismiss()
                        currentAlertDialog = AlertDialog.Builder(this)
                                .setTitle(R.string.error)
                                .setMessage(R.string.unable_to_select_file)
                                .setCancelable(true)
                                .setPositiveButton(R.string.ok) { dialogInterface, _ -> dialogInterface.dismiss() }
                                .show()
                    }
                    else -> {
                        selectedFileUri = Uri.fromFile(file)
                        runAudioValidation(file)
                    }
                }
            }
        }
    }

    private fun runAudioValidation(selectedAudioFile: File) {
        // The limit is converted from seconds to milliseconds. The check runs on the IO scheduler,
        // and its result arrives on the main thread because the handlers show dialogs or start the
        // next step.
        disposables.add(selectedAudioFile.isMediaDurationLessThan(TimeUnit.SECONDS.toMillis(mCustomAudioMaxDuration.toLong()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { isAudioDurationAcceptable -> handleAudioValidation(isAudioDurationAcceptable, selectedAudioFile) },
                        { error -> handleAudioValidationError(error) }
                ))
    }

    /**
     * True continues to conversion; false only shows the duration dialog and leaves the highlight
     * where it is.
     */
    private fun handleAudioValidation(isAudioDurationAcceptable: Boolean, selectedAudioFile: File) {
        if (isAudioDurationAcceptable) {
            runAudioConversion(selectedAudioFile)
        } else {
            showAudioDurationInvalidErrorDialog()
        }
    }

    /**
     * Any error from the duration check is logged and reported to the user as unsupported audio.
     */
    private fun handleAudioValidationError(error: Throwable) {
        Timber.e(error)
        showAudioNotSupportedErrorDialog()
    }

    /**
     * The message is formatted with the limit in seconds, the same value used in the check.
     */
    private fun showAudioDurationInvalidErrorDialog() {
        currentAlertDialog?.dismiss()
        this.currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(getString(R.string.audio_cannot_exceed_x_seconds, mCustomAudioMaxDuration))
                .setCancelable(true)
                .setPositiveButton(R.string.ok) { dialogInterface, _ -> dialogInterface.dismiss() }
                .show()
    }

    private fun runAudioConversion(selectedAudioFile: File) {
        // The listener only logs the progress values.
        val listener = object : AudioConverter.ConversionProgressListener {
            override fun progress(progress: Int) {
                Timber.d("SND :: Progress Decoding Audio: [ %d ]", progress)
            }
        }
        // The conversion writes into the folder returned by getConvertedAudioFolder.
        val outputFile = AudioConverter.getConvertedAudioFolder(this)
        // The emitted converted file becomes the URI passed to finishWithResult.
        disposables.add(AudioConverter.processAudioFile(selectedAudioFile, outputFile, listener)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { convertedAudio -> finishWithResult(Uri.fromFile(convertedAudio))
                        },
                        { error -> handleAudioConversionError(error) }
                ))

    }

    /**
     * mSelectedIndex here is the file-selector position that the tap handler set before the picker
     * opened.
     */
    private fun finishWithResult(convertedAudioFile: Uri) {
        with(Intent()) {
            putExtra("extra_selected_index", mSelectedIndex)
            putExtra("extra_feature_id", mFeatureId)
            putExtra("extra_file_uri", convertedAudioFile)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    private fun handleAudioConversionError(error: Throwable) {
        Timber.e(error, "Error during the conversion")
        // clear() disposes the tracked subscriptions but keeps the container usable for a later
        // pick, unlike dispose() in onDestroy.
        disposables.clear()
        val resettingIndex = adapter.currentSelectionIndex
        adapter.currentSelectionIndex = oldPositionIndex
        adapter.notifyItemChanged(oldPositionIndex)
        adapter.notifyItemChanged(resettingIndex)
        oldPositionIndex = -1
        showAudioNotSupportedErrorDialog()
    }


    private fun showAudioNotSupportedErrorDialog() {
        currentAlertDialog?.dismiss()
        this.currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(R.string.audio_file_not_supported)
                .setCancelable(true)
                .setPositiveButton(R.string.ok) { dialogInterface, _ -> dialogInterface.dismiss() }
                .show()
    }


    /**
     * The Up arrow finishes without calling setResult, so the caller gets the default cancelled
     * result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> false
        }
    }


    companion object {
        /**
         * Marks the picker's result so onActivityResult can tell it apart from other results.
         */
        const val FILE_REQUEST_CODE = 1237
    }

}
