/*
 * Inflates the test layout and then drives its xpto view: it collapses the view without animation
 * and adds three fixed text items.
 */
package co.renrorio.directed.directlink.presentation.test

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import kotlinx.android.synthetic.main.activity_test_general.*

class TestGeneralActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_test_general)
        // This must follow setContentView, because the synthetic xpto reference resolves against
        // the inflated layout.
        xpto.collapseWithNoAnimation()
        xpto.addTextItem("XXX")
        xpto.addTextItem("XXX2")
        xpto.addTextItem("XXX3")
    }
}
