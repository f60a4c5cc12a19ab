/*
 * Shows the screen reached after a successful pairing, with an action bar titled by the
 * upper-cased success string and the top logo hidden. The finish button checks
 * Installation.shared.isNew(). For a new installation it shows a dialog that cannot be cancelled:
 * one button opens the menu activity and closes this screen, and the other opens the PDF viewer
 * and leaves this screen in place. Otherwise the button goes straight to the menu activity and
 * finishes.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.screen.AbstractActivity
import co.renrorio.directed.directlink.presentation.screen.other.guides.adapter.PDFViewerActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation
import java.util.Locale

class Ds4PairingSuccessActivity : AbstractActivity() {
    override val contentView get() = R.layout.activity_pairing_success

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be inflated before the findViewById calls below can find the toolbar,
        // logo and button.
        setContentView(R.layout.activity_pairing_success)

        toolbar = findViewById(R.id.navigation_top_bar)
        setSupportActionBar(toolbar)

        // Locale.ROOT keeps the upper-casing independent of the device language.
        supportActionBar?.title = getString(R.string.success).toUpperCase(Locale.ROOT)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)
        findViewById<ImageView>(R.id.imageViewLogoTop).visibility = View.GONE

        // Named reference used as the Context for the inflater, the dialog builder and the menu
        // intent inside the click listener.
        val activity = this

        findViewById<Button>(R.id.finish_button).setOnClickListener {
            if (Installation.shared.isNew()){
                // Inflated with a null parent because the AlertDialog hosts the view.
                val dialogView = LayoutInflater.from(activity).inflate(R.layout.view_module_programming_dialog, null)

                val dialogBuilder = AlertDialog.Builder(activity)

                dialogBuilder.setView(dialogView)

                // Blocks back-press and outside taps, so the user must pick one of the two
                // buttons.
                dialogBuilder.setCancelable(false)
                dialogBuilder.setPositiveButton(R.string.ok) { dialog, _ ->
                    startActivity(Henson.with(dialogBuilder.context).gotoMenuActivity().build())
                    // Finishing removes this screen from the back stack, so going back from the
                    // menu does not return here.
                    finish()
                    dialog.dismiss()
                }
                dialogBuilder.setNegativeButton(R.string.see_installation_guide) { dialog, _ ->
                    val intent = Intent(dialogBuilder.context, PDFViewerActivity::class.java)
                    // Only the dialog is dismissed, so after the guide the user comes back here
                    // and must press finish again.
                    startActivity(intent)
                    dialog.dismiss()
                }
                dialogBuilder.show()
            }
            else {
                // Existing installation: no dialog, straight to the menu.
                startActivity(Henson.with(activity).gotoMenuActivity().build())
                finish()
            }
        }
    }


}
