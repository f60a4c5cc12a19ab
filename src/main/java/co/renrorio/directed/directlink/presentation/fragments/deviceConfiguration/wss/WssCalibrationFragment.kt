/*
 * Runs a sensor calibration test and hands the chosen value back to the hosting activity. The test
 * button starts a BLE report scan for the device's MAC address and appends every reported value to
 * valuesList. Each value also redraws the calibration image through calibrateProgress. For
 * channels other than TILT, checkForResults runs 16 seconds later, shows the last reported value
 * and shakes an alarm icon when that value reaches the channel level. Save picks either the manual
 * seek-bar value or the sensor value and passes it to the parent. Cancel either warns the user or
 * sends a stop-test-mode command and goes back. stopScan clears the scan subscription and
 * mHandler's pending callbacks, and onDestroyView calls it.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.wss

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.commands.TestModeSensorCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch
import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.ble.models.req.TestModeSensorReqModel
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_wss_sensor_test.view.*

import timber.log.Timber

/**
 * All state lives in fields that are reset by the test button, not by a new view, so the values
 * survive until the next test starts.
 */
class WssCalibrationFragment : Fragment() {

    /**
     * Looked up on every access; requireActivity throws while the fragment is detached, and the
     * cast fails if the host is not a DeviceConfigurationActivity.
     */
    val parent get() = requireActivity() as DeviceConfigurationActivity
    var connection: BluetoothConnectionManager? = null

    /**
     * Created in onViewCreated; it carries only the delayed checkForResults call, so stopScan can
     * cancel that call without touching the other one-off Handlers.
     */
    private lateinit var mHandler: Handler

    /**
     * Last reported value as an Int, written by checkForResults and compared against chanelLevel
     * to decide whether the alarm icon appears.
     */
    var deviceSensorValue = 0

    /**
     * Set once Save is pressed and never cleared here; it switches Cancel from the warning dialog
     * to the stop-test-mode path.
     */
    var saveWasSet = false

    /**
     * Tracks whether the shaking alarm icon is showing, so Save and Cancel only hide it when it is
     * visible.
     */
    private var alarmOnisVisible = false

    //RX
    lateinit var bleClient: RxBleClient
    lateinit var deviceSearch: BluetoothDeviceSearch
    /**
     * Cleared rather than disposed between tests, so the same container keeps accepting new scan
     * subscriptions.
     */
    protected var compositeDisposable = CompositeDisposable()

    /**
     * Snapshot of the selected value at view creation; checkForResults parses it with toInt, so it
     * must hold a number.
     */
    var chanelLevel = ""

    var calibrationNewValue = ""

    /**
     * Every reportValue from the current scan, in arrival order; emptied at the start of each
     * test.
     */
    var valuesList = ArrayList<Int>()

    /**
     * Whatever calibrateProgress last received: "0" after a test starts, otherwise the latest
     * reported value.
     */
    var sensorValueRepported = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment


        return inflater.inflate(R.layout.fragment_wss_sensor_test, container, false)
    }

    /**
     * Wires the three buttons and the seek bar, then draws the initial image, arrow, title and
     * text from parent.deviceDataModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        mHandler = Handler(Looper.getMainLooper())
        // Read before any button can be pressed, so the alarm threshold stays fixed for the life
        // of this view.
        chanelLevel = parent.deviceDataModel.selectedValue

        // Initiate Ble Client.
        bleClient = activity?.applicationContext?.let { BLESingletron.getRxBleClientInstance(it) }!!

        // Initiate deviceSearch.
        deviceSearch = BluetoothDeviceSearch(requireContext(),bleClient)


        // The view is already set here because onViewCreated runs after onCreateView has returned
        // it.
        this.view!!.buttonSaveValue.isClickable = true
        this.view!!.buttonSaveValue.setOnClickListener {

            // Results are read before the scan is cleared, and stopScan also drops the pending
            // 16-second check so it cannot overwrite the saved value later.
            checkForResults()
            stopScan()

            this.view!!.scanProgressBar.visibility = View.VISIBLE

            // Shows the progress bar for 2 seconds, then tints Save green; this Handler is
            // separate from mHandler, so stopScan does not cancel it.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    this.view!!.scanProgressBar.visibility = View.INVISIBLE
                    this.view!!.buttonSaveValue.background.setTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.wss_config_green
                        )
                    )
                }, 2000
            )



            saveWasSet = true

            if (alarmOnisVisible) {
                this.view!!.imageView_alarmOn.visibility = View.INVISIBLE
                alarmOnisVisible = false
            }

            // For TILT the last reported value, or "0" if none arrived, is passed straight to the
            // parent, skipping the manual/sensor choice.
            if(parent.deviceDataModel.proteryName == "TILT" && sensorValueRepported.isNotEmpty()) {

                parent.passData(sensorValueRepported)
                return@setOnClickListener
            }

            val sensorReportedValue = this.view!!.textViewSensorValue.text.toString()
            val manualSensorValue = this.view!!.textViewManualValue.text.toString()


            // The manual value wins only when the user moved the seek bar and the sensor still
            // shows the selected value. For example, with selected "5", manual "8" and sensor "5"
            // the result is "8", but with sensor "7" it is "7".
            if (manualSensorValue != parent.deviceDataModel.selectedValue && sensorReportedValue == parent.deviceDataModel.selectedValue){
                calibrationNewValue = manualSensorValue
            } else{
                calibrationNewValue = sensorReportedValue
            }

            parent.passData(calibrationNewValue)
        }


        this.view!!.buttonCancel.setOnClickListener {

            if (alarmOnisVisible) {
                this.view!!.imageView_alarmOn.visibility = View.INVISIBLE
                alarmOnisVisible = false
            }


            // Without a save, a non-cancelable dialog asks first: its positive button only
            // dismisses, while the negative one returns to the previous fragment. Any dialog the
            // parent already showed is dismissed first.
            if (!saveWasSet) {
                parent.currentAlertDialog?.dismiss()
                parent.currentAlertDialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.warning)
                    .setMessage(R.string.back_btn_warning_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.cancel) { dialog, wich ->
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.finish) { dialog, wich ->
                        dialog.dismiss()
                        parent.swapBackFragments()

                    }.show()
            } else {
                // After a save, going back waits for the stop-test-mode command or its 3-second
                // fallback.
                sendTestModeStopCheck()
            }
            stopScan()

        }

        // Launch Query and report Value?
        this.view!!.buttonTestSensor.isClickable = true
        // Each press starts a fresh test; the image and sensorValueRepported are reset to "0"
        // before any report arrives.
        this.view!!.buttonTestSensor.setOnClickListener {
            this.view!!.scanProgressBar.visibility = View.VISIBLE

            calibrateProgress("0")


            // Only non-TILT channels get the automatic 16-second result check; TILT results are
            // taken when Save is pressed. Repeated presses queue additional checks until stopScan
            // runs.
            if(parent.deviceDataModel.proteryName != "TILT") {
                mHandler.postDelayed({
                    checkForResults()

                }, 16000)
            }

            // Drops the previous scan and its values, so results from an earlier test never mix
            // into this one.
            compositeDisposable.clear()
            valuesList.clear()
            // retry(2) resubscribes up to two more times after an error, and errors after that are
            // only logged. The scan runs on the io scheduler, while results are observed on the
            // main thread because they touch views.
            compositeDisposable.add(
                deviceSearch
                    .startScanReportValue(
                        listOf("DEIP"),
                        parent.deviceDataModel.deviceMacAddress,
                        7
                    )
                    .retry(2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result: DeviceSearchResult ->

                            Timber.d("TAG Reported Value: Returns  %s", "${result.reportValue}")

                        // A result without reportValue throws here, inside the success callback.
                        valuesList.add(result.reportValue!!)

                                calibrateProgress("${result.reportValue}")


                        }, { e: Throwable ->
                            Timber.e(e, "Scan Device Error =(")

                        }
                    )
            )

        }

        // Initial state: blank calibration image, arrow for the selected level, and both text
        // views showing the selected value.
        calibrateProgress("0")

        calibrateBarProgress(parent.deviceDataModel.selectedValue)

        navBarSetup(parent.deviceDataModel.channelSlected)

        this.view!!.textViewSensorValue.text = parent.deviceDataModel.selectedValue
        this.view!!.textViewManualValue.text = parent.deviceDataModel.selectedValue
        // The selected value is parsed as a float here, so a non-numeric value throws at view
        // creation.
        this.view!!.indicatorSeekBarManual.setProgress(parent.deviceDataModel.selectedValue.toFloat())
        this.view!!.indicatorSeekBarManual.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            // The manual value is taken only when the thumb is released, and a progress of 0 is
            // shown as "1", so the manual value is never below 1.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val progress = seekBar!!.progress.toString()
                if (progress == "0") {
                    this@WssCalibrationFragment.view!!.textViewManualValue.text = "1"
                } else {
                    this@WssCalibrationFragment.view!!.textViewManualValue.text = progress
                }
            }
        })
    }

    /**
     * The latest report becomes the shown sensor value. For example, with valuesList [3, 6, 4] the
     * result is "4" and image calib4 is drawn; with chanelLevel "4" the alarm icon is then shown.
     * An empty list gives "0".
     */
    private fun checkForResults() {
        view!!.scanProgressBar.visibility = View.INVISIBLE


        calibrateProgress(sortList())

        deviceSensorValue = sortList().toInt()
        view!!.textViewSensorValue.text = deviceSensorValue.toString()


        if (deviceSensorValue >= chanelLevel.toInt()) {
            showAlertIcon()
        }
    }

    /**
     * The icon appears and shakes 600 ms later on a separate Handler, so stopScan does not cancel
     * a pending alarm.
     */
    private fun showAlertIcon() {
        Handler(Looper.getMainLooper()).postDelayed(
            {

                view!!.imageView_alarmOn.visibility = View.VISIBLE
                view!!.imageView_alarmOn.startAnimation(
                    AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.shake
                    )
                )

                alarmOnisVisible = true
            }, 600
        )
    }

    /**
     * Only "Warning", "Tilt" and "Alarm" set a title; any other channel keeps the current
     * action-bar title.
     */
    private fun navBarSetup(chanelLevel: String) {
        when (chanelLevel) {
            "Warning" -> {
                parent.supportActionBar?.setTitle(R.string.wss_calibration_nav_title_warn)
            }

            "Tilt" -> {
                parent.supportActionBar?.setTitle(R.string.wss_calibration_nav_title_tilt)
            }
            "Alarm" -> {
                parent.supportActionBar?.setTitle(R.string.wss_calibration_nav_title_full)
            }
        }
    }

    /**
     * The value is stored before matching, so even a value outside "0".."15" updates
     * sensorValueRepported while leaving the previous image in place.
     */
    internal fun calibrateProgress(value: String) {

        sensorValueRepported = value

        when (value) {
            "0" -> {
                view!!.imageViewCalibView.setImageResource(R.drawable.ic_calib0)
            }

            "1" -> {
                view!!.imageViewCalibView.setImageResource(R.drawable.ic_calib1)
            }

            "2" -> {
                view!!.imageViewCalibView.setImageResource(R.drawable.ic_calib2)
            }

            "3" -> {
                view!!.imageViewCalibView.setImageResource(R.drawable.ic_calib3)
            }

            "4" -> {
                view!!.imageViewCalibView.setImageResource(R.drawable.ic_calib4)
            }

            "5" -> {
                view!!.imageViewCalibView.setImageResource(R.drawable.ic_calib5)
            }

            "6" -> {
                view!!.imageViewCalibView.setImageResource(R.drawable.ic_calib6)
            }

            "7" -> {
                view!!.imageViewCalibView.setImageResource(R.drawable.ic_calib7)
            }

            "8" -> {
                view!!.imageViewCalibView.setImageResource(R.drawable.ic_calib8)
            }

            "9" -> {
                view!!.imageViewCalibView.setImageResource(R.drawable.ic_calib9)
            }

            "10" -> {
                view!!.imageViewCalibView.setImageResource(R.drawable.ic_calib10)
            }

            "11" -> {
                view!!.imageViewCalibView.setImageResource(R.drawable.ic_calib11)
            }

            "12" -> {
                view!!.imageViewCalibView.setImageResource(R.drawable.ic_calib12)
            }


            "13" -> {
                view!!.imageViewCalibView.setImageResource(R.drawable.ic_calib13)
            }


            "14" -> {
                view!!.imageViewCalibView.setImageResource(R.drawable.ic_calib14)
            }


            "15" -> {
                view!!.imageViewCalibView.setImageResource(R.drawable.ic_calib15)
            }
        }
    }


    /**
     * The arrow mapping is inverted: value n shows arrow 16 − n, so "1" gives ic_arrow15 and "15"
     * gives ic_arrow1. "0" and unmatched values leave the image unchanged.
     */
    private fun calibrateBarProgress(value: String) {
        when (value) {
            "1" -> {
                view!!.imageViewBar.setImageResource(R.drawable.ic_arrow15)
            }

            "2" -> {
                view!!.imageViewBar.setImageResource(R.drawable.ic_arrow14)
            }

            "3" -> {
                view!!.imageViewBar.setImageResource(R.drawable.ic_arrow13)
            }

            "4" -> {
                view!!.imageViewBar.setImageResource(R.drawable.ic_arrow12)
            }

            "5" -> {
                view!!.imageViewBar.setImageResource(R.drawable.ic_arrow11)
            }

            "6" -> {
                view!!.imageViewBar.setImageResource(R.drawable.ic_arrow10)
            }


            "7" -> {
                view!!.imageViewBar.setImageResource(R.drawable.ic_arrow9)
            }

            "8" -> {
                view!!.imageViewBar.setImageResource(R.drawable.ic_arrow8)
            }

            "9" -> {
                view!!.imageViewBar.setImageResource(R.drawable.ic_arrow7)
            }

            "10" -> {
                view!!.imageViewBar.setImageResource(R.drawable.ic_arrow6)
            }

            "11" -> {
                view!!.imageViewBar.setImageResource(R.drawable.ic_arrow5)
            }

            "12" -> {
                view!!.imageViewBar.setImageResource(R.drawable.ic_arrow4)
            }

            "13" -> {
                view!!.imageViewBar.setImageResource(R.drawable.ic_arrow3)
            }

            "14" -> {
                view!!.imageViewBar.setImageResource(R.drawable.ic_arrow2)
            }

            "15" -> {
                view!!.imageViewBar.setImageResource(R.drawable.ic_arrow1)
            }
        }
    }



    /**
     * Returns the last reported value, not a sorted one, or "0" when nothing was reported.
     * valuesList is cleared when a new test starts, so a later test with no reports returns "0".
     */
    fun sortList(): String {

        if (valuesList.count() > 0) {
            Timber.d("TAG getting new list last %s", "${valuesList.get(valuesList.lastIndex)}")

            val byList = valuesList.get(valuesList.lastIndex).toInt().toString()

            return byList
        }
        return "0"

    }


    /**
     * Clears the scan subscription and every callback queued on mHandler, which cancels pending
     * 16-second checks but not callbacks posted on the other Handlers.
     */
    private fun stopScan() {
        compositeDisposable.clear()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Stops the scan before the view is destroyed, so later results and the delayed check cannot
     * reach a null view.
     */
    override fun onDestroyView() {
        stopScan()
        super.onDestroyView()
    }



    /**
     * Replaces the parent's current dialog; both buttons only dismiss it.
     */
    fun showMessage(titleId: Int, messageId: Int) {
        parent.currentAlertDialog?.dismiss()
        parent.currentAlertDialog = AlertDialog.Builder(requireContext())
            .setTitle(titleId)
            .setMessage(messageId)
            .setPositiveButton(R.string.ok) { dialog, wich ->
                dialog.dismiss()
            }
            .setNegativeButton(R.string.no) { dialog, wich ->
                dialog.dismiss()
            }.show()
    }


    /**
     * When the parent's connection is not CONNECTED, it reconnects and sends the command after a
     * fixed 3 seconds, without waiting for the connection to be established.
     */
    fun sendTestModeStopCheck() {
        view!!.scanProgressBar.visibility = View.VISIBLE
        if (parent.connection?.device?.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
            sendStopTestModeCmd()
        } else {
            parent.connect()
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    sendStopTestModeCmd()
                }, 3000
            )
        }
    }

    /**
     * Sends test mode value 0, and wentBack is shared by the success callback and the 3-second
     * fallback, so swapBackFragments runs only once.
     */
    fun sendStopTestModeCmd() {

        val req = TestModeSensorReqModel()
        req.value = 0
        var wentBack = false

        // Throws immediately if the parent has no connection.
        TestModeSensorCommand(parent.connection!!).sendCommandAsync(req,
            onSuccess = {


                view?.scanProgressBar?.visibility = View.INVISIBLE
                if (!wentBack) {
                    wentBack = true
                    parent.swapBackFragments()
                }


            },
            onError = {
                Timber.d("Error sending stop test mode")
            }, 3
        )

        Timber.d("Error sending stop test mode r")


        // Going back happens 3 seconds after this call whatever the command result, unless the
        // success callback has already gone back; only the first of the two goes back.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (!wentBack) {
                    wentBack = true
                    view?.scanProgressBar?.visibility = View.INVISIBLE
                    parent.swapBackFragments()
                }
            }, 3000
        )

    }




}
