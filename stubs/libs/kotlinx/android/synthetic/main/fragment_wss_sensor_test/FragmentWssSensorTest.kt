// Stand-in for the kotlin-android-extensions synthetic views of layout fragment_wss_sensor_test
// (its compiler plugin can't run in this build): the ids the app uses, looked up in the Activity's
// content view (an id missing there throws).
package kotlinx.android.synthetic.main.fragment_wss_sensor_test

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import co.renrorio.directed.directlink.presentation.R

val Activity.buttonCancel: Button get() = requireViewById(R.id.buttonCancel)
val Activity.buttonSaveValue: Button get() = requireViewById(R.id.buttonSaveValue)
val Activity.buttonTestSensor: Button get() = requireViewById(R.id.buttonTestSensor)
val Activity.imageViewBar: ImageView get() = requireViewById(R.id.imageViewBar)
val Activity.imageViewCalibView: ImageView get() = requireViewById(R.id.imageViewCalibView)
val Activity.imageView_alarmOn: ImageView get() = requireViewById(R.id.imageView_alarmOn)
val Activity.textViewManualValue: TextView get() = requireViewById(R.id.textViewManualValue)
val Activity.textViewSensorValue: TextView get() = requireViewById(R.id.textViewSensorValue)
