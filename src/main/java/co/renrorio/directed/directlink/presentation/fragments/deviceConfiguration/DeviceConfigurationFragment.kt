package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel
import com.ixsafen.voxxware.ble.commands.BluetoothCommandInterface
import com.ixsafen.voxxware.directLink.api.res.FeatureResModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import timber.log.Timber

class DeviceConfigurationFragment : Fragment() {

    companion object {
        val TAG: String = DeviceConfigurationFragment::class.java.simpleName
    }

    /**
     * requireActivity() throws when detached, and the cast fails when the host is any other
     * activity.
     */
    val parent: DeviceConfigurationActivity
        get() = requireActivity() as DeviceConfigurationActivity

    private var connectionStatusDisposable: Disposable? = null
    private var cancelCommandDisposable: Disposable? = null
    private var dataLoadedDisposable: Disposable? = null

    val DATA_RECEIVE = "data_receive"
    val viewHolderList: MutableList<ExpandableLinearLayout.ViewHolderBase> = ArrayList()
    val viewModelList: MutableList<DeviceConfigurationViewModel> = ArrayList()
    var allFeatures: MutableList<FeatureResModel> = ArrayList()
    var queuedToSave: MutableList<FeatureResModel> = ArrayList()
    var currentCommand: BluetoothCommandInterface? = null
    var allowDisposeCommand = false
    var loadFileAndSaveDisposable: Disposable? = null
    var isLoaded = false
    var firstTimeUpdateMessage = true
    var deviceTypeReceived = ""
    var wssHasMaster = false
    var tempToggleState = false
    var fenceToggleState = false
    var safetyToggleState = false
    val aliasNamefeatureID = "1"
    val toggleList = ArrayMap<String, String>()
    var featureID = ""
    var featureValue = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val myView = inflater.inflate(
            R.layout.fragment_device_configuration,
            container, false
        )
        return myView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("TAG OnViewCreated frg")
        // The release notes panel starts hidden; closing it also shows the parent's pending alert
        // dialog, if there is one.
        requireView().findViewById<ConstraintLayout>(R.id.releaseNotesLayout).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.closeReleaseNotesTextView)
            .setOnClickListener {
                requireView().findViewById<ConstraintLayout>(R.id.releaseNotesLayout).visibility =
                    View.GONE
                parent.currentAlertDialog?.show()
            }

        connectionStatusDisposable =
            parent.connectionStatusObservable.subscribe { connected ->
                if (!connected) {
                    onConnectionLost()
                }
            }

        cancelCommandDisposable =
            parent.connectionStatusObservable.subscribe { isCancelled ->
                if (isCancelled) {
                    currentCommand?.disposeCommand()
                }
            }

        // Data-loaded events are delivered on the main thread because loadData changes views.
        dataLoadedDisposable = parent.dataLoadedObservable.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                loadData()
            }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            parent.loadData()
        }
    }

    fun checkIfPassedData() {
        if (parent.deviceDataModel.newValuePassed != null
            && parent.deviceDataModel.newValuePassed!!.isNotEmpty()
        ) {
            val data = Intent().apply {
                putExtra("extra_feature_id", parent.deviceDataModel.featureID)
                putExtra("extra_selected_index", 1)
                putExtra("extra_property_name", parent.deviceDataModel.proteryName)
                putExtra(
                    "extra_items", parent.deviceDataModel.newValuePassed
                )
            }

            //Update the temporary value of the view based on its feature id, then save it

            val featureIdOfDataPassed = parent.deviceDataModel.featureID
            // A view holder with this feature id must already exist; first() throws
            // NoSuchElementException when none matches.
            viewHolderList.first { viewHolder ->
                viewHolder.viewModel.model.featureId == featureIdOfDataPassed
            }.run {
                updateDataFromIntent(data)
            }

            saveToDevice(featureIdOfDataPassed)
        }
    }

    override fun onStart() {
        super.onStart()
        // isLoaded becomes true only once firmware features are present, so both onStart and
        // onResume keep retrying loadData until they are.
        if (!isLoaded) {
            loadData()
        }
        parent.setBackButtonEnabled(true)
    }

    override fun onStop() {
        super.onStop()
        // Load-and-save work is cancelled when the fragment stops, as it also is when the
        // connection drops.
        loadFileAndSaveDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a value passed back from another screen is applied to its
        // row and saved right away.
        checkIfPassedData()
        if (!isLoaded) {
            loadData()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // Commands and subscriptions are disposed before the view goes away, since their callbacks
        // reach requireView(), which throws once the view is destroyed.
        currentCommand?.disposeCommand()
        connectionStatusDisposable?.dispose()
        cancelCommandDisposable?.dispose()
        dataLoadedDisposable?.dispose()
        super.onDestroyView()
    }

    private fun onConnectionLost() {
        loadFileAndSaveDisposable?.dispose()
    }

    private fun loadData() {
        // Any swipe-refresh spinner is stopped before the views are rebuilt.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
        clearViews()

        if (parent.deviceDataModel.firmwareFeaturesResModel != null) {
            // generalInfoModel must be set whenever firmwareFeaturesResModel is; !! throws
            // otherwise.
            deviceTypeReceived = parent.deviceDataModel.generalInfoModel!!.type
            parent.deviceDataModel.aliasName=parent.deviceDataModel.generalInfoModel!!.aliasName.toString()
            updateFirmwareVersion()

            if (deviceTypeReceived == getString(R.string.wss_type_name) && deviceTypeReceived == getString(
                    R.string.dsccm_device_name
                ) && deviceTypeReceived == getString(R.string.dsccm_device_ccm_name) && deviceTypeReceived == getString(
                    R.string.dsccm_ds4_device_ccm_name
                )
            ) {
                loadFirmwareData(parent.deviceDataModel.firmwareFeaturesResModel!!)
            } else {
                loadFirmwareDataSiren(parent.deviceDataModel.firmwareFeaturesResModel!!)
            }

            isLoaded = true
            // The update prompt needs both the flag and a non-null newFirmware.
            if (firstTimeUpdateMessage &&
                parent.deviceDataModel.productInfoResModel?.newFirmware != null
            ) {
                confirmFirmwareUpdate()
            }
        }
        // The loading indicator is hidden even when no firmware features were loaded.
        parent.hideLoading()
    }

}
