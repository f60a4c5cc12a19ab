/*
 * Shows the kit feature configuration list during pairing setup and decides where Continue goes
 * next. On view creation it either fetches features and options through the activity-scoped view
 * model or reuses ones already loaded there, and the progress bar stays up until the list is
 * bound. Continue copies the features into Installation.shared and opens SummaryFragment. In edit
 * mode, when the vehicle needs pairing mode and the device is disconnected, it first asks the user
 * to put the device in pairing mode and rescans. Rx subscriptions go into compositeDisposable,
 * which is cleared in onDestroyView.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.databinding.FragmentDataConfigurationBinding
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.DataConfigurationActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.adapters.DataConfigurationAdapter
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.model.DataConfigurationViewModel
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.utils.EditConfigurationHelper

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch
import com.ixsafen.voxxware.enumerators.DeviceSearchStatus
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTKitFeatureOptionsRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTKitFeaturesRequest

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import timber.log.Timber

class DataConfigurationFragment : Fragment() {

    /**
     * Assigned in onViewCreated before the Continue listener is set, so it is ready by the time
     * the button can be tapped.
     */
    private lateinit var connectionManager: BluetoothConnectionManager

    /**
     * Scoped to the activity, so features loaded on a first visit are still there when the user
     * comes back from the summary.
     */
    private val sharedViewModel: DataConfigurationViewModel by activityViewModels()
    private val compositeDisposable = CompositeDisposable()
    private lateinit var binding: FragmentDataConfigurationBinding

    /**
     * Created on first use in setRecyclerView, after features are available. It takes a snapshot
     * of the visible features at that moment, or an empty list if there are none. Each selection
     * is written back to the view model.
     */
    private val configurationAdapter: DataConfigurationAdapter by lazy {
        DataConfigurationAdapter(sharedViewModel.getVisibleKitFeatures().orEmpty()) { it ->
            Timber.d("::: Selected-Index: ${it.selectedValueIndex}")
            sharedViewModel.setKitFeatureOptions(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentDataConfigurationBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as DataConfigurationActivity).supportActionBar?.title =
            getString(R.string.configuration).uppercase()

        // Hidden again by setRecyclerView or by the fetch error path. When no features are
        // visible, the fetch navigates away without hiding it.
        showProgress()

        // A null value means the features have not been fetched yet. A later visit binds the list
        // straight from the view model.
        if (sharedViewModel.getKitFeatures() == null)
            getKitFeaturesAndOptions()
        else
            setRecyclerView()

        val bleClient = BLESingletron.getRxBleClientInstance(requireContext())
        // Uses an empty string when no DS4 MAC has been recorded.
        val ds4MacAddress = Installation.shared.ds4Mac ?: ""
        connectionManager = BluetoothConnectionManager.getInstance(
            bleClient,
            ds4MacAddress,
            requireContext()
        )

        binding.continueButton.setOnClickListener {
            // Get the kit features and set them to Installation ---->
            sharedViewModel.getKitFeatures()?.let { Installation.shared.kitFeatures = it }
            // A missing vehicle or descriptor counts as not in pairing mode.
            val isPairingMode = Installation.shared.vehicle?.ngmmDeviceDescriptor?.isPairingMode ?: false
            val isDisconnected = connectionManager.device.connectionState == RxBleConnection.RxBleConnectionState.DISCONNECTED
            val isEdit = Installation.shared.isEdit()

            // All three conditions must hold to show the alert. A new install with a disconnected
            // device still goes straight to the summary.
            if (isPairingMode && isDisconnected && isEdit) {
                showPutDeviceInPairingModeAlert()
            } else {
                navigateToSummaryFragment()
            }
        }
    }

    override fun onDestroyView() {
        // clear keeps the container usable, so subscriptions work if the same fragment instance
        // gets a new view from the back stack.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun navigateToSummaryFragment() {
        // Adding the transaction to the back stack lets Back return to this fragment with its view
        // model state intact.
        parentFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, SummaryFragment())
            setReorderingAllowed(true)
            addToBackStack("summary")
            commit()
        }
    }

    private fun showPutDeviceInPairingModeAlert() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.pairing_mode_required_alert))
            .setMessage(getString(R.string.put_device_in_pairing_mode_and_continue))
            .setPositiveButton(R.string.continue_word) { dialog, _ ->
                scanDeviceForReconnection()
                dialog.dismiss()
            }
            .show()

    }

    private fun scanDeviceForReconnection() {
        val client = BLESingletron.getRxBleClientInstance(requireContext())
        // Searches only for the recorded DS4 name. take(1) handles just the first emission, then
        // the subscription completes.
        BluetoothDeviceSearch(requireContext(), client).startScanDl(
            listOf(
                Installation.shared.ds4Name ?: ""
            ), 5
        ).take(1)
            .flatMap {
                // The result is saved on Installation.shared before its status is checked, so it
                // is kept whichever branch follows.
                Installation.shared.ds4DeviceSearchResult = it
                Observable.just(it)
            }
            .subscribe(
                {
                    // A denied result shows the alert again, so the user can retry until another
                    // status arrives and navigation goes ahead.
                    if (it.searchStatus == DeviceSearchStatus.INSTALLER_DENIED) {
                        showPutDeviceInPairingModeAlert()
                    } else {
                        navigateToSummaryFragment()
                    }
                },
                {
                    // Scan errors are ignored
                }
            ).addTo(compositeDisposable)
    }

    private fun setRecyclerView() {
        // dataConfigurationAdapter here is the RecyclerView in the binding, not the adapter
        // object.
        binding.dataConfigurationAdapter.layoutManager = LinearLayoutManager(requireContext())
        binding.dataConfigurationAdapter.adapter = configurationAdapter
        hideProgress()
    }

    private fun getKitFeaturesAndOptions() {

        // Missing firmware or vehicle ids are sent as -1. The second argument is 0 for a new
        // install and 1 otherwise. Both requests use the same three values.
        val kitFeaturesRequest = DTKitFeaturesRequest(
            Installation.shared.firmwareSelection?.id ?: -1, // Declare -1 Invalid id
            if (Installation.shared.isNew()) 0 else 1,
            Installation.shared.vehicle?.id?.value() ?: -1,
        )

        val kitFeatureOptionsRequest = DTKitFeatureOptionsRequest(
            Installation.shared.firmwareSelection?.id ?: -1,
            if (Installation.shared.isNew()) 0 else 1,
            Installation.shared.vehicle?.id?.value() ?: -1
        )

        sharedViewModel.matchDataToField(kitFeaturesRequest, kitFeatureOptionsRequest)
            .subscribe({
                // A null result does nothing, so the progress bar stays visible and the list is
                // never bound.
                it?.let {
                    // fill featureOptions
                 if(it.filter { it?.visible == true }.isEmpty()){
                     Installation.shared.kitFeatures = it
                     navigateToSummaryFragment()
                 } else{
                     // In edit mode the visible features go to the helper before the list is
                     // bound. The non-null assertion relies on the view model holding visible
                     // features after a successful match.
                     if (Installation.shared.isEdit()) {
                         EditConfigurationHelper(Installation.shared).updateDigitalFeatures(
                             sharedViewModel.getVisibleKitFeatures()!!
                         )
                     }
                     setRecyclerView()
                 }
                }
            }, {
                Timber.e("::: Error: -> $it\n>>> ${it.printStackTrace()}")
                // After an error the list stays unbound, but the Continue button still works.
                hideProgress()
            }
            ).addTo(compositeDisposable)
    }

    private fun showProgress() {
        binding.progressBarFetching.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        // INVISIBLE keeps the bar's layout space, so surrounding views do not shift.
        binding.progressBarFetching.visibility = View.INVISIBLE
    }



}
