/*
 * Shows one page of pairing steps as a vertical list that does not scroll. createFragment splits
 * the models into two parallel int arrays stored in the arguments. onViewCreated zips those arrays
 * back into models and gives them to the adapter before attaching it to the RecyclerView.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import co.renrorio.directed.directlink.presentation.databinding.FragmentPairingInstructionsStepBinding

class PairingInstructionsStepFragment : Fragment() {

    private lateinit var binding: FragmentPairingInstructionsStepBinding

    /**
     * The adapter belongs to the fragment instance, so it outlives a recreated view. addItems
     * replaces the list rather than appending, so a second onViewCreated does not duplicate rows.
     */
    private val adapter: PairingInstructionsAdapter = PairingInstructionsAdapter()

    companion object {

        // The items go into the fragment arguments as two resource id arrays, so a fragment that
        // the system recreates through the no-arg constructor still lists them.
        fun createFragment(items: List<PairingInstructionModel>): PairingInstructionsStepFragment {
            val fragment = PairingInstructionsStepFragment()
            fragment.arguments = Bundle().apply {
                putIntArray("extra_image_res", items.map { it.imageRes }.toIntArray())
                putIntArray("extra_description_res", items.map { it.descriptionRes }.toIntArray())
            }

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached to the container here, because the fragment manager attaches
        // the view returned from onCreateView.
        binding = FragmentPairingInstructionsStepBinding
            .inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.let {
            with(it.pairingInstructionRecyclerView) {
                setLayoutManager(object : LinearLayoutManager(requireContext()) {
                    // Disabling vertical scrolling stops touch drags from scrolling this list.
                    override fun canScrollVertically(): Boolean = false
                })
            }
            val args = requireArguments()
            // zip pairs the entries by index and stops at the shorter array. createFragment writes
            // both arrays from the same list, so they have the same length: three models give
            // three pairs. Without createFragment's arguments, requireArguments or the !! throws.
            adapter.addItems(args.getIntArray("extra_image_res")!!
                .zip(args.getIntArray("extra_description_res")!!, ::PairingInstructionModel))
            it.pairingInstructionRecyclerView.adapter = adapter
        }
    }
}
