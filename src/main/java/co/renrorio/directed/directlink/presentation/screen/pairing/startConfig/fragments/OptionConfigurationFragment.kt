/*
 * Lists the options of the kit feature selected in the activity-scoped view model as a vertical,
 * divider-separated list, and titles the action bar with that feature's name. The feature must
 * already be selected before this view is created. The lazily built adapter calls back into the
 * fragment to pop the back stack.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.databinding.FragmentOptionConfigurationBinding
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.DataConfigurationActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.adapters.FeatureOptionsAdapter
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.model.DataConfigurationViewModel
import kotlin.lazy

class OptionConfigurationFragment : Fragment() {

    /**
     * Scoped to the host activity, so this is the same instance the other configuration screens
     * write the selected feature into.
     */
    private val sharedViewModel: DataConfigurationViewModel by activityViewModels()

    /**
     * Built once per fragment instance and reused if the view is recreated.
     */
    private val featureOptionsAdapter: FeatureOptionsAdapter by lazy {
        FeatureOptionsAdapter { navigateBack() }
    }

    private lateinit var binding: FragmentOptionConfigurationBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOptionConfigurationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException under any other host activity; the action bar may be null,
        // hence the safe call below.
        val dataConfigAppBarTitle = (activity as DataConfigurationActivity).supportActionBar
        dataConfigAppBarTitle?.title = sharedViewModel.selectedKitFeature.name
        setRecyclerView()
    }

    private fun setRecyclerView() {
        // Loads the options before the adapter is attached to the list.
        featureOptionsAdapter.setKitFeatureOptions(sharedViewModel.selectedKitFeature)
        binding.optionRecycler.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        binding.optionRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.optionRecycler.adapter = featureOptionsAdapter
    }

    private fun navigateBack() {
        // Pops this options screen so the DataConfigurationFragment that opened it is shown again.
        parentFragmentManager.popBackStack()
    }
}
