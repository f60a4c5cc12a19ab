/*
 * Lets the user view and change two device settings, stall time at startup and pinch allowance,
 * each stored as one byte in the device's NVFS storage over the BLE connection. When the view is
 * created, the two seek bars are wired to mirror their values into text views. Both values are
 * then loaded by chaining two read commands, and only after that are the controls enabled and the
 * loading view hidden. Saving writes both values in sequence, reads them back and compares them
 * with the seek bars before reporting success. All subscriptions go into one CompositeDisposable,
 * which is cleared when the view is destroyed.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.ds4ccm

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.fragment.app.Fragment

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.Ds4CCMDeviceConfigurationActivity
import co.renrorio.directed.directlink.presentation.databinding.FragmentCcmAdvancedConfigBinding

import com.ixsafen.voxxware.ble.commands.NvfsReadCommand
import com.ixsafen.voxxware.ble.commands.NvfsWriteCommand
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.NvfsReadReqModel
import com.ixsafen.voxxware.ble.models.req.NvfsWriteReqModel
import com.ixsafen.voxxware.ble.nvfs.NvfsVariable

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class CcmAdvancedConfigFragment : Fragment() {

    /**
     * Resolved from the host activity on each access; the !! throws if that activity holds no
     * connection, so read this only while a connection exists.
     */
    val connectionManager: BluetoothConnectionManager
        get() = parent.connection!!

    private lateinit var binding: FragmentCcmAdvancedConfigBinding
    private val compositeDisposable = CompositeDisposable()

    /**
     * The cast throws if the fragment is detached or is hosted by any other activity type.
     */
    val parent: Ds4CCMDeviceConfigurationActivity
        get() = requireActivity() as Ds4CCMDeviceConfigurationActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, so load and save depend on this running before onViewCreated.
        binding = FragmentCcmAdvancedConfigBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener only updates the label; nothing reaches the device until the save button is
        // pressed.
        binding.stallTimeStartupSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                binding.stallTimeValueTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })

        binding.pinchAllowanceSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                binding.pinchAllowanceValueTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })

        binding.saveButton.setOnClickListener {
            save()
        }
        // Called after both listeners are attached, so setting progress from the loaded values
        // also refreshes the labels.
        load()
    }

    private fun load() {
        // The reads run one after another: the pinch allowance read starts only after the stall
        // time read emits, and a single Pair is emitted once both have arrived. The commands are
        // subscribed on the io scheduler, and results are applied on the main thread.
        val disposable = NvfsReadCommand(connectionManager, false, false)
            .getSendCommandObservable(
                NvfsReadReqModel(NvfsVariable.STALLTIME_STARTUP.internalName)
            )
            .flatMap { stallTimeResModel ->
                NvfsReadCommand(connectionManager, false, false)
                    .getSendCommandObservable(
                        NvfsReadReqModel(NvfsVariable.PINCH_ALLOWANCE.internalName)
                    ).map { pinchAllowanceResModel -> Pair(stallTimeResModel, pinchAllowanceResModel) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (stallTimeResModel, pinchAllowanceResModel) ->
                binding.stallTimeStartupSeekBar.progress = Bytes.asInt(*byteArrayOf(stallTimeResModel.value?.first() ?: 0))
                // The progress set above comes from the first byte of the stored value alone, and
                // a null value gives 0.
                binding.stallTimeStartupSeekBar.isEnabled = true

                binding.pinchAllowanceSeekBar.progress = Bytes.asInt(*byteArrayOf(pinchAllowanceResModel.value?.first() ?: 0))
                binding.pinchAllowanceSeekBar.isEnabled = true

                binding.saveButton.isEnabled = true

                binding.fullPageLoadingView.visibility = View.GONE
            }, {
                // On failure, OK pops back to the "configuration" back-stack entry; flag 0 leaves
                // that entry itself in place.
                Timber.e(it, "Loading Data")
                AlertDialog.Builder(requireContext())
                    .setTitle("Error")
                    .setMessage("Unable to retrieve the configuration.")
                    .setPositiveButton(R.string.ok
                    ) { _, _ -> parent.supportFragmentManager.popBackStack("configuration", 0) }
                    .show()

            })
        // Holding the disposable lets onDestroyView cancel the chain if the view goes away while a
        // request is pending.
        compositeDisposable.add(disposable)
    }

    private fun save() {
        // Shown at once, then hidden again in both the success callback and the error callback.
        binding.fullPageLoadingView.visibility = View.VISIBLE

        // toByte keeps only the low 8 bits, so a progress of 200 is sent as the signed byte -56.
        val disposable = NvfsWriteCommand(connectionManager)
            .getSendCommandObservable(
                NvfsWriteReqModel(NvfsVariable.STALLTIME_STARTUP.internalName, byteArrayOf(binding.stallTimeStartupSeekBar.progress.toByte()))
            ).flatMap {
                // This write starts only after the stall time write emits, and its emission
                // triggers the read-back below.
                NvfsWriteCommand(connectionManager).getSendCommandObservable(
                    NvfsWriteReqModel(NvfsVariable.PINCH_ALLOWANCE.internalName, byteArrayOf(binding.pinchAllowanceSeekBar.progress.toByte()))
                )
            }
            // Read both values back to verify the write
            .flatMap {
                NvfsReadCommand(connectionManager, false, false).getSendCommandObservable(
                    NvfsReadReqModel(NvfsVariable.STALLTIME_STARTUP.internalName)
                ).flatMap { stallTimeResModel ->
                    NvfsReadCommand(connectionManager, false, false)
                        .getSendCommandObservable(
                            NvfsReadReqModel(NvfsVariable.PINCH_ALLOWANCE.internalName)
                        ).map { pinchAllowanceResModel -> Pair(stallTimeResModel, pinchAllowanceResModel) }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (stallTimeResModel, pinchAllowanceResModel) ->
                binding.fullPageLoadingView.visibility = View.GONE
                // Decoded the same way as in load, so both paths convert the stored bytes
                // identically before the comparison.
                val stallTime = Bytes.asInt(*byteArrayOf(stallTimeResModel.value?.first() ?: 0))
                val pinchAllowance = Bytes.asInt(*byteArrayOf(pinchAllowanceResModel.value?.first() ?: 0))

                // A mismatch between either read-back value and its seek bar counts as failure;
                // the user stays on this screen with the current values and can retry.
                if (
                    stallTime != binding.stallTimeStartupSeekBar.progress ||
                    pinchAllowance != binding.pinchAllowanceSeekBar.progress
                ) {
                    AlertDialog.Builder(requireContext())
                        .setTitle("Error")
                        .setMessage("We were not able to validate the values. Please try saving it again")
                        .setPositiveButton(R.string.ok
                        ) { _, _ ->
                        }
                        .show()
                } else {
                    // On success, OK finishes the whole host activity, not just this fragment.
                    AlertDialog.Builder(requireContext())
                        .setTitle("Success")
                        .setMessage("The new configuration was saved. Please power cycle your device")
                        .setPositiveButton(R.string.ok
                        ) { _, _ -> parent.finish() }
                        .show()
                }

            }, {
                // An error from any write or read in the chain ends up here.
                Timber.e(it, "Error saving")
                binding.fullPageLoadingView.visibility = View.GONE
                AlertDialog.Builder(requireContext())
                    .setTitle("Error")
                    .setMessage("Something bad happened while saving the configuration.\nPlease try again")
                    .setPositiveButton(R.string.ok
                    ) { _, _ ->
                    }
                    .show()
            })
        compositeDisposable.add(disposable)
    }

    override fun onDestroyView() {
        // clear disposes the current subscriptions but keeps the composite usable, so a recreated
        // view can add new ones.
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
