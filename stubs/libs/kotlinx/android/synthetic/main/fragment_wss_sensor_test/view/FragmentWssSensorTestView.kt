// Stand-in for the kotlin-android-extensions synthetic views of layout fragment_wss_sensor_test on
// a View (its compiler plugin can't run in this build): the ids the app uses, looked up under the
// given view (an id missing there throws).
package kotlinx.android.synthetic.main.fragment_wss_sensor_test.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import co.renrorio.directed.directlink.presentation.R
import com.warkiz.widget.IndicatorSeekBar

val View.buttonCancel: Button get() = requireViewById(R.id.buttonCancel)
val View.buttonSaveValue: Button get() = requireViewById(R.id.buttonSaveValue)
val View.buttonTestSensor: Button get() = requireViewById(R.id.buttonTestSensor)
val View.imageViewBar: ImageView get() = requireViewById(R.id.imageViewBar)
val View.imageViewCalibView: ImageView get() = requireViewById(R.id.imageViewCalibView)
val View.imageView_alarmOn: ImageView get() = requireViewById(R.id.imageView_alarmOn)
val View.indicatorSeekBarManual: IndicatorSeekBar get() = requireViewById(R.id.indicatorSeekBarManual)
val View.scanProgressBar: ProgressBar get() = requireViewById(R.id.scanProgressBar)
val View.textViewManualValue: TextView get() = requireViewById(R.id.textViewManualValue)
val View.textViewSensorValue: TextView get() = requireViewById(R.id.textViewSensorValue)
