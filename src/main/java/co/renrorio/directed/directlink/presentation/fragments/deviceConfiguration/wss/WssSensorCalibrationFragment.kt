/*
 * Shows a screen with an open and a closed image and hands the tapped choice back to the host
 * activity as an activity result, then finishes that activity, so the caller reads the choice from
 * the result extras under Extras.EXTRA_SELECTED_INDEX.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.wss

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.wss.WssContactSwitchSelectActivity
import co.renrorio.directed.directlink.presentation.util.Extras

class WssSensorCalibrationFragment : Fragment() {

    /**
     * Casts the host on every access, so reading it while the fragment sits in any other activity
     * throws ClassCastException, and reading it before attachment makes requireActivity throw
     * IllegalStateException.
     */
    val parent: WssContactSwitchSelectActivity get() = requireActivity() as WssContactSwitchSelectActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_wss_switch_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the open or the closed image returns it as the selected index, open 0 and closed
        // 1, and finishes the host activity.
        requireView().findViewById<ImageView>(R.id.imageViewOpen).isClickable = true
        requireView().findViewById<ImageView>(R.id.imageViewOpen).setOnClickListener {
            activity?.setResult(Activity.RESULT_OK, Intent().putExtra(Extras.EXTRA_SELECTED_INDEX, 0))
            activity?.finish()
        }

        requireView().findViewById<ImageView>(R.id.imageViewClosed).isClickable = true
        requireView().findViewById<ImageView>(R.id.imageViewClosed).setOnClickListener {
            activity?.setResult(Activity.RESULT_OK, Intent().putExtra(Extras.EXTRA_SELECTED_INDEX, 1))
            activity?.finish()
        }
    }

}
