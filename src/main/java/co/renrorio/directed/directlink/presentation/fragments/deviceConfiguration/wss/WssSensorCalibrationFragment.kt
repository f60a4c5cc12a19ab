package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.wss

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.wss.WssContactSwitchSelectActivity

class WssSensorCalibrationFragment : Fragment() {

    /**
     * Only works while hosted by WssContactSwitchSelectActivity; any other host throws
     * ClassCastException on access.
     */
    val parent: WssContactSwitchSelectActivity get() = requireActivity() as WssContactSwitchSelectActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wss_switch_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping either the open or the closed image finishes the host activity; neither records
        // which one was chosen.
        requireView().findViewById<ImageView>(R.id.imageViewOpen).isClickable = true
        requireView().findViewById<ImageView>(R.id.imageViewOpen).setOnClickListener { activity?.finish() }

        requireView().findViewById<ImageView>(R.id.imageViewClosed).isClickable = true
        requireView().findViewById<ImageView>(R.id.imageViewClosed).setOnClickListener { activity?.finish() }
    }

}
