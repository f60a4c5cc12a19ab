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

/**
 * The WSS contact switch selection fragment.
 */
class WssContactSwitchSelectFragment : Fragment() {

    /**
     * A reference to the parent activity. It has to be an [WssContactSwitchSelectActivity].
     *
     * @return The parent.
     */
    val parent: WssContactSwitchSelectActivity
        get() = requireActivity() as WssContactSwitchSelectActivity

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_wss_switch_select, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.imageViewOpen).isClickable = true
        // Each image returns its row as the selected index, open 0 and closed 1, then finishes
        // the activity.
        requireView().findViewById<ImageView>(R.id.imageViewOpen).setOnClickListener {
            // Uses the nullable activity, so a click after detaching does nothing instead of
            // throwing as parent would.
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
