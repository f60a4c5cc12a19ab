/*
 * Runs a calibration screen for a Bluetooth LE sensor whose MAC address and current level arrive
 * in the launching intent. After connecting, it sends an allow-user-pairing command and then
 * resends it on a 48-second timer to keep the link up. The test button scans for reported values,
 * keeps every reading in listOfHits and shows the highest on a level image, while a seek bar sets
 * a manual level. Save picks between the sensor and manual levels, Cancel returns the chosen level
 * as the result, and every dialog goes through currentAlertDialog.
 */
package co.renrorio.directed.directlink.presentation.activities.wss

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar

import com.google.common.collect.Iterables
import com.polidea.rxandroidble2.RxBleClient
import com.ixsafen.voxxware.ble.commands.AllowUserPairingCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import kotlinx.android.synthetic.main.fragment_wss_sensor_test.*

import timber.log.Timber

class WssSensorCalibrationActivity : AppCompatActivity() {

    /**
     * Set by connect() from BluetoothConnectionManager.getInstance for deviceMacAddress; the
     * keep-alive observables read it, so connect() must run before them.
     */
    var connection: BluetoothConnectionManager? = null
    var mLostConnection = false
    lateinit var bleClient: RxBleClient
    lateinit var deviceSearch: BluetoothDeviceSearch
    /**
     * True while a connect() attempt is in flight; cleared on success, on each failure path and
     * when Bluetooth is unavailable or off.
     */
    var mIsConnecting = false
    /**
     * Assigned only by runKeepAlive(true), so it does not exist until the first pairing command is
     * acknowledged; onDestroy checks isInitialized for that reason.
     */
    lateinit var countDownTimer: CountDownTimer
    //Keep all the channel variables
    var deviceSensorValue: Int = 0
    var deviceMacAddress: String = ""
    var chanelLevel: String = ""
    var currentLevel: String = ""
    /**
     * Records whether the shaking alarm image is showing, so Save and Cancel know to hide it.
     */
    var alarmOnisVisible: Boolean = false
    var featureID: String = ""
    var selectedIndex: Int = 0
    var propertyName: String = ""
    var calibrationNewValue: String = ""
    /**
     * Becomes true only after a timer-driven resend succeeds, not when onConnected starts the
     * first timer; Cancel uses it to decide whether to stop the timer.
     */
    var isRunningKeepAlive = false
    /**
     * Every value reported since the screen opened; nothing clears it, so the peak shown on the
     * level image carries over between test runs.
     */
    val listOfHits = mutableListOf<Int>()
    /**
     * Keep-alive period in milliseconds: 48000 ms means the pairing command is resent every 48
     * seconds.
     */
    val waitTimeForReconnectWss: Long = 48000
    /**
     * Tick interval for the timer; onTick is empty, so only the finish at the end of each period
     * has any effect.
     */
    val countDownInterval: Long = 1000
    protected var compositeDisposable = CompositeDisposable()
    /**
     * Emits true each time onConnected runs.
     */
    val connectionStatusObservable = PublishSubject.create<Boolean>()

    /**
     * Only one dialog is shown at a time: each place that opens a dialog first dismisses the one
     * stored here.
     */
    var currentAlertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.fragment_wss_sensor_test)

        // All extras are read only when the MAC address extra is present; a missing string extra
        // becomes the text "null" through toString(), and a missing index becomes -1.
        if(intent.hasExtra("extra_mac_address")){
            deviceMacAddress = intent.getStringExtra("extra_mac_address").toString()
            chanelLevel = intent.getStringExtra("extra_channel_level").toString()
            currentLevel = intent.getStringExtra("extra_items").toString()
            featureID = intent.getStringExtra("extra_feature_id").toString()
            selectedIndex = intent.getIntExtra("extra_selected_index", -1)
            propertyName = intent.getStringExtra("extra_property_name").toString()

        }

        // The shared RxBleClient backs both the scan helper and every connection manager created
        // below.
        bleClient = BLESingletron.getRxBleClientInstance(applicationContext)
        deviceSearch = BluetoothDeviceSearch(this, bleClient)

        // Connecting starts before the views are filled in; the pairing command and keep-alive
        // timer follow asynchronously from onConnected.
        connect()


        //Save The Calibrated Value
        buttonSaveValue.isClickable = true
        buttonSaveValue.setOnClickListener {

            //Load back the original warning before the calibration was executed.
            if(alarmOnisVisible){
                imageView_alarmOn.visibility = View.INVISIBLE
                alarmOnisVisible = false
            }

            // The sensor text holds the latest reported reading, not the peak shown on the level
            // image.
            val sensorValueCalibration = textViewSensorValue.text.toString()
            val manualValueCalibration = textViewManualValue.text.toString()

            // The manual value wins only when the slider was moved and the sensor still shows the
            // starting level: with currentLevel 5, sensor 5 and manual 8 the result is 8, but with
            // sensor 7 and manual 8 the sensor's 7 is kept.
            if(manualValueCalibration != currentLevel && sensorValueCalibration == currentLevel){
                calibrationNewValue = manualValueCalibration
                Timber.d("TAG new Level is %s", calibrationNewValue)
            }else{
                calibrationNewValue = sensorValueCalibration
                Timber.d("TAG new Level is %s", calibrationNewValue)
            }
            // This runs after calibrationNewValue is recomputed, so the arrow shows the value
            // chosen by this tap.
            calibrateBarProgress(calibrationNewValue)
        }

        buttonCancel.isClickable = true
        buttonCancel.setOnClickListener {
            // Only one of these runs: when keep-alive is running the timer is stopped and the
            // alarm image is left as it is.
            if(isRunningKeepAlive){
                runKeepAlive(false)
            }else if(alarmOnisVisible){
                imageView_alarmOn.visibility = View.INVISIBLE
                alarmOnisVisible = false
            }
            // The result always reports selected index 1 and returns calibrationNewValue as the
            // new level; until Save is tapped that value is empty, and the current level is
            // returned unchanged.
            val intent = Intent().apply {
                putExtra("extra_feature_id", featureID)
                putExtra("extra_selected_index", 1)
                putExtra("extra_property_name", propertyName)
                putExtra("extra_items", calibrationNewValue.ifEmpty { currentLevel })
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        buttonTestSensor.isClickable =true
        buttonTestSensor.setOnClickListener{

            // Disposes any earlier scan subscription so only one scan feeds listOfHits at a time.
            compositeDisposable.clear()
            showMessage(R.string.wss_shock_calibration_test_alert_title, R.string.wss_shock_calibration_how_to_test)
            // Scan results are produced on the io scheduler and delivered on the main thread,
            // where the views are updated.
            val observable = deviceSearch.startScanReportValue(listOf("DEIP"), deviceMacAddress, 7)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            compositeDisposable.add(observable.subscribe(
                { result ->
                    Timber.d("TAG Reported Value: Returns  %s", result.reportValue.toString())
                    // Readings are appended, so sortList below sees every value collected so far.
                    listOfHits.add(result.reportValue!!)

                    textViewSensorValue.text = result.reportValue.toString()

                    // sortList sorts listOfHits in place and returns its largest value, so the
                    // level image and deviceSensorValue follow the peak while the text view shows
                    // the latest reading.
                    calibrateProgress(sortList())
                    deviceSensorValue = sortList().toInt()

                    // A reading at or below the current level raises the alarm: with currentLevel
                    // 6, a reported 4 shows the shaking image after 600 ms, while a reported 9
                    // does not; currentLevel is parsed as an integer on each reading.
                    if(result.reportValue!! <= currentLevel.toInt()){
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(Runnable {
                            imageView_alarmOn.visibility = View.VISIBLE
                            imageView_alarmOn.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake))
                            alarmOnisVisible = true
                        }, 600)

                    }
                },
                { error ->
                    Timber.e(error, "Device Error =(")
                }
            ))
        }

        // Both text views start at the incoming level, which is what the Save rule compares
        // against.
        textViewSensorValue.text = currentLevel
        textViewManualValue.text = currentLevel


        navBarSetup(chanelLevel)
        // Level image and arrow both start at the incoming level; values outside 1 to 15 leave
        // them unchanged.
        calibrateProgress(currentLevel)
        calibrateBarProgress(currentLevel)

        val indicatorSeekBar = findViewById<IndicatorSeekBar>(com.norlera.android.directlink.retrax.R.id.indicatorSeekBarManual)
        indicatorSeekBar!!.setProgress(currentLevel.toFloat())
        indicatorSeekBar!!.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            // The manual value changes only when the finger is lifted, never while dragging, since
            // onSeeking and onStartTrackingTouch are empty.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val progress = seekBar!!.progress
                val progressString = progress.toString()
                textViewManualValue.text = progressString
                Timber.d("TAG New Value %s", progressString)
            }
        })

    }

    //Sort the Hits List so can figure out the max reading without erros
    fun sortList(): String{
        // Sorts listOfHits ascending in place and returns its last element as text, which is the
        // largest: hits 3, 9, 5 become 3, 5, 9 and the result is "9". An empty list gives "0",
        // which matches no case in calibrateProgress.
        return if(listOfHits.size > 0) {
            if(listOfHits.size> 1){
                listOfHits.sortBy {
                    it
                }
            }

            Iterables.getLast(listOfHits, null).toString()
        }else{
            "0"
        }
    }
    //Reconnect Run Keep Alive
    fun reconnectAndKeepAlive() {
        Timber.d("TAG AllowUserPairing command ")
        // Each emission of the connection observable sends one allow-user-pairing command,
        // concatMap keeping the sends in order, and each acknowledgement is mapped to true.
        val observable = connection?.getConnectionObservable()
            ?.concatMap { _ ->
                EmptyResModel()
                Timber.d("TAG Sending allow user")
                sendAllowUserPairingCommandObservable().toObservable()
            }
            ?.concatMap { _ ->
                Observable.just(true)
            }
        // An acknowledgement starts a keep-alive timer; a failure offers a reconnect through
        // showErrorMessage.
        observable!!.observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                Timber.d("TAG AllowUserPairing command done - On ACK Received")
                runKeepAlive(true)
            },
            { error: Throwable ->
                showErrorMessage(R.string.error_connecting, R.string.wss_select_pairing_error)
                Timber.e(error, "Device Error =(")
            })

    }

    private fun sendAllowUserPairingCommandObservable(): Single<EmptyResModel> {
        Timber.d("TAG AllowUserPairing command Sending")
        // The command is built on the manager that getInstance returns for deviceMacAddress, not
        // on the connection field.
        val command = AllowUserPairingCommand(
            BluetoothConnectionManager.getInstance(bleClient, deviceMacAddress, this))
        return  command.getSendCommandObservable(null)
    }

    fun connectKeepAliveObservable(): Observable<Boolean> {
        // Requires connection to be set by connect() first; the trailing !! throws otherwise.
        return connection?.getConnectionObservable()
            ?.concatMap { _ ->
                Timber.d("TAG Is connectKeepAliveObservable set")
                AllowUserPairingCommand(
                    BluetoothConnectionManager.getInstance(bleClient, deviceMacAddress, this))
                    .getSendCommandObservable(null).toObservable()
                    .concatMap { _ ->
                        Observable.just(true)
                    }
            }!!
    }

    fun runKeepAlive(status: Boolean) {
        Timber.d("TAG Is run keep Alive set to %s", status)

        if (status) {
            // Each call with true creates and starts a new timer; when it finishes, the pairing
            // command is sent and success calls runKeepAlive(true) again, so the command repeats
            // every 48 seconds until cancelled or until a send fails, which only logs.
            countDownTimer = object : CountDownTimer(waitTimeForReconnectWss, countDownInterval) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    connectKeepAliveObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                runKeepAlive(true)
                                isRunningKeepAlive = true
                                Timber.d("TAG Is runkeepAlive set to true")
                            },
                            { error: Throwable ->
                                Timber.e(error, "Device Error for RunKeepAlive")
                            })
                }
            }.start()
        } else {
            // Cancels the timer most recently stored in countDownTimer.
            countDownTimer.cancel()
            Timber.d("TAG Is runkeepAlive set to False")
            isRunningKeepAlive = false
        }
    }


    /**
     * The title comes from the channel level name; any other name leaves the title unset here.
     */
    private fun navBarSetup(chanelLevel: String) {
        when(chanelLevel){
            "TILT" -> {
                (this.findViewById(R.id.navigation_bar) as NavigationBar).setTitle(R.string.wss_calibration_nav_title_tilt)
            }
            "ALARM" ->{
                (this.findViewById(R.id.navigation_bar) as NavigationBar).setTitle(R.string.wss_calibration_nav_title_full)
            }
            "WARNING" ->{
                (this.findViewById(R.id.navigation_bar) as NavigationBar).setTitle(R.string.wss_calibration_nav_title_warn)
            }
        }
    }

    /**
     * Maps level strings "1" through "15" to the matching level image; any other string, including
     * "0" from an empty hit list, leaves the current image.
     */
    fun calibrateProgress(value : String){
        when(value){
            "1" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib1))
            }
            "2" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib2))
            }
            "3" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib3))
            }
            "4" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib4))
            }
            "5" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib5))
            }
            "6" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib6))
            }
            "7" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib7))
            }
            "8" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib8))
            }
            "9" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib9))
            }
            "10" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib10))
            }
            "11" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib11))
            }
            "12" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib12))
            }
            "13" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib13))
            }
            "14" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib14))
            }
            "15" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib15))
            }
        }
    }

    /**
     * Same mapping as calibrateProgress, applied to the arrow image.
     */
    private fun calibrateBarProgress(value : String){
        when(value){
            "1" ->{
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow1))
            }
            "2" ->{
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow2))
            }
            "3" ->{
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow3))
            }
            "4" ->{
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow4))
            }
            "5" ->{
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow5))
            }
            "6" ->{
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow6))
            }
            "7" ->{
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow7))
            }
            "8" ->{
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow8))
            }
            "9" ->{
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow9))
            }
            "10" ->{
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow10))
            }
            "11" ->{
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow11))
            }
            "12" ->{
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow12))
            }
            "13" ->{
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow13))
            }
            "14" ->{
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow14))
            }
            "15" ->{
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow15))
            }
        }
    }

    fun connect() {
        Timber.d("TAG connect WSS To Calibrate")
        mIsConnecting = true
        // Failure paths below pass this manager's MAC address to disposeInstance before the user
        // can retry.
        connection = BluetoothConnectionManager.getInstance(bleClient, deviceMacAddress, this)

        // The adapter state is checked before any connection attempt; both unusable states return
        // early with a non-cancelable dialog.
        when (bleClient.state) {
            RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> {

                mIsConnecting = false
                Timber.d("Bluetooth not available")
                if (currentAlertDialog != null) {
                    currentAlertDialog!!.dismiss()
                }
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.bluetooth_not_available)
                    .setMessage(R.string.bluetooth_not_available_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes) { dialog, which -> dialog.dismiss()
                        finish()
                    }
                    .show()
                return
            }
            RxBleClient.State.BLUETOOTH_NOT_ENABLED -> {
                mIsConnecting = false
                Timber.d("Bluetooth not enabled")
                if (currentAlertDialog != null) {
                    currentAlertDialog!!.dismiss()
                }
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.bluetooth_deactivated)
                    .setMessage(R.string.bluetooth_deactivated_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok
                    ) { dialog, which ->
                        dialog.dismiss()
                        // OK reruns the whole connect(), state check included, so the dialog comes
                        // back while Bluetooth stays off.
                        connect()
                    }
                    .setNegativeButton(R.string.cancel
                    ) { dialog, which ->
                        dialog.dismiss()
                        finish()
                    }
                    .show()
                return
            }
            else -> {
                Timber.d("Everything is ok with WSS")
            }
        }

        try {
            // Errors arrive either through this callback or as a thrown exception caught below;
            // both paths dispose the manager and show the same dialog.
            connection!!.connectInstallerMode(
                { onConnected() },
                { error: Throwable ->
                    Timber.e(error, "TAG Wss Error - connection!!.connect")

                    if (connection != null) {
                        BluetoothConnectionManager.disposeInstance(connection!!.deviceMacAddress)
                    }
                    mIsConnecting = false
                    if (currentAlertDialog != null) {
                        currentAlertDialog!!.dismiss()
                    }
                    currentAlertDialog = AlertDialog.Builder(this)
                        .setTitle(R.string.error_connecting)
                        .setMessage(R.string.error_connecting_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.yes) { dialog, which -> dialog.dismiss() }
                        .setNegativeButton(R.string.no) { dialog, which ->
                            dialog.dismiss()
                            finish()
                        }
                        .show()
                }
            )
        } catch (error: Throwable) {
            Timber.e(error, "TAG Wss Error - connection!!.connect Not Working")

            if (connection != null) {
                BluetoothConnectionManager.disposeInstance(connection!!.deviceMacAddress)
            }
            mIsConnecting = false
            if (currentAlertDialog != null) {
                currentAlertDialog!!.dismiss()
            }
            currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.error_connecting)
                .setMessage(R.string.error_connecting_message)
                .setCancelable(false)
                .setPositiveButton(R.string.yes) { dialog, which -> dialog.dismiss() }
                .setNegativeButton(R.string.no) { dialog, which ->
                    dialog.dismiss()
                    finish()
                }
                .show()
        }
    }

    /**
     * Runs on a successful connection; once the pairing command is acknowledged, the first
     * keep-alive timer starts.
     */
    private fun onConnected() {
        mIsConnecting = false
        mLostConnection = false
        Timber.d("TAG Wss onConnected can calibrate")
        connectionStatusObservable.onNext(true)

        val command =
            AllowUserPairingCommand(BluetoothConnectionManager.getInstance(bleClient, deviceMacAddress, this))
                .getSendCommandObservable(null)
                .observeOn(AndroidSchedulers.mainThread())

        command.subscribe(
            { _ ->
                runKeepAlive(true)
                Timber.d("TAG Is run keep Alive set to true")
            },
            { error: Throwable ->
                Timber.e(error, "Device Error For Allow User Pairing CMD")
                // The Yes button of this dialog calls connect() again.
                showErrorMessage(R.string.error_connecting, R.string.wss_select_pairing_error)
            }
        )
    }

    /**
     * Both buttons only dismiss; the sensor test uses this for its instructions.
     */
    protected fun showMessage(titleId: Int, messageId: Int) {
        if (currentAlertDialog != null) {
            currentAlertDialog!!.dismiss()
        }
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(titleId)
            .setMessage(messageId)
            .setPositiveButton(R.string.ok) { dialog, which -> dialog.dismiss() }
            .setNegativeButton(R.string.no) { dialog, which -> dialog.dismiss() }
            .show()
    }

    /**
     * Unlike showMessage, Yes here calls connect() before dismissing.
     */
    protected fun showErrorMessage(titleId: Int, messageId: Int) {
        if (currentAlertDialog != null) {
            currentAlertDialog!!.dismiss()
        }
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(titleId)
            .setMessage(messageId)
            .setPositiveButton(R.string.yes) { dialog, which ->
                connect()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.no) { dialog, which -> dialog.dismiss() }
            .show()
    }

    companion object {
        const val CALIBRATION_DONE_CODE = 6589
    }

    override fun onDestroy() {
        // Stops the sensor scan subscription held in the composite.
        compositeDisposable.dispose()
        // The lateinit check avoids an exception when the screen closes before any acknowledgement
        // has started a timer.
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        // Drops every connection manager instance, not only the one for this device.
        BluetoothConnectionManager.disposeAllInstances()
        super.onDestroy()
    }
}
