/*
 * Shows a read-only summary of the pending installation (vehicle, firmware, and each visible kit
 * feature with its chosen option) and keeps a flash button inactive until two confirmation
 * checkboxes are both ticked. Vehicle and firmware come from the Installation.shared singleton,
 * and features come from the view model shared with the host activity. Each checkbox's state
 * stream re-checks the button, and those subscriptions are held in a disposable that is cleared
 * with the view. Clicking the enabled button replaces this screen with the flashing fragment.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.databinding.FragmentSummaryBinding
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.DataConfigurationActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.model.DataConfigurationViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SummaryFragment: Fragment() {
    private var binding: FragmentSummaryBinding? = null
    private val sharedViewModel: DataConfigurationViewModel by activityViewModels()
    /**
     * clear() rather than dispose() is used in onDestroyView, so this container stays usable if
     * the view is created again from the back stack.
     */
    private var compositeDisposable = CompositeDisposable()
    private val installation
        get() = Installation.shared

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSummaryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as DataConfigurationActivity).supportActionBar?.title = getString(R.string.summary).uppercase()
        binding?.vehicleInfo?.text = installation.vehicle?.displayName
        binding?.firmwareInfo?.text = installation.firmwareSelection?.name
        setFeatureAndOptionsRecyclerView()

        // The emitted value is ignored; each emission re-reads both checkboxes' isChecked.
        binding?.accurateInfoCheckbox
            ?.state
            ?.subscribe {
                enableFlashButton()
            }
            ?.addTo(compositeDisposable)
        binding?.rangeInfoCheckbox
            ?.state
            ?.subscribe {
                enableFlashButton()
            }
            ?.addTo(compositeDisposable)

        // This is the initial disabled look; it stays until both boxes report checked.
        binding?.flashButton?.setTextColor(resources.getColor(R.color.background_group_item, null))
        binding?.flashButton?.isClickable = false
    }

    override fun onDestroyView() {
        // Clearing before super stops checkbox emissions from reaching enableFlashButton once the
        // view is torn down.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun setFeatureAndOptionsRecyclerView() {
        // The option title is the public name of the option whose valueIndex equals
        // selectedValueIndex; for example, selectedValueIndex 2 picks the option with valueIndex
        // 2. A null feature, null option list or no match gives an empty title, and a null feature
        // list gives an empty adapter.
        val featuresOptionModels = sharedViewModel.getVisibleKitFeatures()
            ?.map { feature ->
                FeatureAndOptionItemModel(
                    featureTitle = feature?.name.orEmpty(),
                    optionTitle = feature?.let { selected ->
                        selected.featureOptions
                            ?.firstOrNull { it.valueIndex == selected.selectedValueIndex }
                    }?.publicName.orEmpty()
                )
            }.orEmpty()

        val featuresAndOptionsAdapter = FeaturesAndOptionsAdapter(featuresOptionModels)
        binding?.featuresAndOptionRecyclerView?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding?.featuresAndOptionRecyclerView?.adapter = featuresAndOptionsAdapter
    }

    private fun enableFlashButton() {
        val accurateCheckbox = binding?.accurateInfoCheckbox?.isChecked ?: false
        val rangeCheckbox = binding?.rangeInfoCheckbox?.isChecked ?: false

        // This is true only when both boxes are checked, and then the button becomes clickable.
        val disableFlashButton = accurateCheckbox && rangeCheckbox

        binding?.flashButton?.isClickable = disableFlashButton
        if (disableFlashButton) {
            binding?.flashButton?.setTextColor(resources.getColor(R.color.black, null))
            // setOnClickListener replaces any earlier listener, so re-checking the boxes never
            // stacks navigations.
            binding?.flashButton?.setOnClickListener {
                navigateToFlashingFragment()
            }
        } else {
            binding?.flashButton?.setTextColor(resources.getColor(R.color.background_group_item, null))
        }
    }

    private fun navigateToFlashingFragment() {
        val flashingFragment = FlashingFragment()
        parentFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, flashingFragment)
            setReorderingAllowed(true)
            // Adding to the back stack lets Back return to this summary.
            addToBackStack("flash")
            commit()
        }
    }
}
