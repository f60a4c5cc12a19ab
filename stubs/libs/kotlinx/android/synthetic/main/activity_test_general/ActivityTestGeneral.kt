// Stand-in for the kotlin-android-extensions synthetic views of layout activity_test_general (its
// compiler plugin can't run in this build): the ids the app uses, looked up in the Activity's
// content view (an id missing there throws).
package kotlinx.android.synthetic.main.activity_test_general

import android.app.Activity
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout

val Activity.xpto: ExpandableLinearLayout get() = requireViewById(R.id.xpto)
