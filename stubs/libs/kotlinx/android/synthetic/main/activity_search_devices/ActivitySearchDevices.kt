// Stand-in for the kotlin-android-extensions synthetic views of layout activity_search_devices (its
// compiler plugin can't run in this build): the ids the app uses, looked up in the Activity's
// content view (an id missing there throws).
package kotlinx.android.synthetic.main.activity_search_devices

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.renrorio.directed.directlink.presentation.R
import com.google.android.material.appbar.MaterialToolbar

val Activity.devicesRecyclerView: RecyclerView get() = requireViewById(R.id.devicesRecyclerView)
val Activity.imageViewLogoTop: ImageView get() = requireViewById(R.id.imageViewLogoTop)
val Activity.loadingLayout: ConstraintLayout get() = requireViewById(R.id.loadingLayout)
val Activity.loadingMessageTextView: TextView get() = requireViewById(R.id.loadingMessageTextView)
val Activity.messageLayout: ConstraintLayout get() = requireViewById(R.id.messageLayout)
val Activity.navigation_top_bar: MaterialToolbar get() = requireViewById(R.id.navigation_top_bar)
val Activity.swipeToRefreshLayout: SwipeRefreshLayout get() = requireViewById(R.id.swipeToRefreshLayout)
val Activity.troubleshooting_button: Button get() = requireViewById(R.id.troubleshooting_button)
