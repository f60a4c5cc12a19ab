/*
 * Fragment that shows progress while an installation is cleared. onViewCreated reuses the flashing
 * layout, titles the configuration row "Clearing Installation" and hides the firmware row.
 * writeInstallationProgress maps each WriteInstallationEvent stage to spinner visibility,
 * horizontal bar progress and status views for the configuration, features, firmware and saving
 * rows. It reads the binding, so it may only run after onCreateView has set it.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configurationSteps.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import co.renrorio.directed.directlink.presentation.data.model.installation.WriteInstallationEvent
import co.renrorio.directed.directlink.presentation.databinding.FragmentFlashingBinding

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class ClearInstallationFragment : Fragment(){
    private lateinit var binding: FragmentFlashingBinding
    private val compositeDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentFlashingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            installationFlashConfigurationTitleTextView.visibility = View.VISIBLE
            installationFlashConfigurationProgressRowLinearLayout.visibility = View.VISIBLE
            installationFlashConfigurationTitleTextView.text = "Clearing Installation"
            installationFlashFirmwareTitleTextView.visibility = View.GONE
            installationFlashFirmwareProgressRowLinearLayout.visibility = View.GONE
        }
    }

    private fun writeInstallationProgress(event: WriteInstallationEvent) {
        // A row is shown as finished by hiding its spinner and showing its status view; for the
        // features row, its bar is also set to 100.
        when (event.stage) {
            WriteInstallationEvent.Stage.CONNECTING,
            WriteInstallationEvent.Stage.CLEARING_INSTALLATION -> {
                binding.installationFlashConfigurationProgress.visibility = View.VISIBLE
            }
            WriteInstallationEvent.Stage.WRITING_CONFIGURATION -> {
                // toInt() drops any fraction, so a percentage of 42.7 sets the bar to 42.
                binding.installationFlashConfigurationHorizontalProgress.progress = event.percentage.toInt()
            }
            WriteInstallationEvent.Stage.WRITING_FEATURES -> {
                // The features bar is reset to 0 before its spinner appears.
                binding.installationFlashFeaturesHorizontalProgress.progress = 0
                binding.installationFlashFeaturesProgress.visibility = View.VISIBLE
            }
            WriteInstallationEvent.Stage.FETCHING_FIRMWARE -> {
                // Reaching firmware fetching marks the features row complete and starts the
                // firmware spinner.
                binding.installationFlashFeaturesProgress.visibility = View.GONE
                binding.installationFlashFeaturesHorizontalProgress.progress = 100
                binding.installationFlashFeaturesStatus.visibility = View.VISIBLE
                binding.installationFlashFirmwareProgress.visibility = View.VISIBLE
            }
            WriteInstallationEvent.Stage.WRITING_FIRMWARE -> {
                Timber.d("::: WRITING_FIRMWARE: ->  Percentage: -> ${event.percentage}" +
                        " % >>> Int-%: -> ${event.percentage.toInt()}")
                binding.installationFlashFirmwareHorizontalProgress.progress = event.percentage.toInt()
            }
            WriteInstallationEvent.Stage.WRITE_TRANSMISSION,
            WriteInstallationEvent.Stage.WRITE_TEMPSENSOR -> {
                // Either of these stages marks the configuration row complete: its spinner is
                // hidden and its status is shown.
                binding.installationFlashConfigurationProgress.visibility = View.GONE
                binding.installationFlashConfigurationStatus.visibility = View.VISIBLE
            }
            WriteInstallationEvent.Stage.SAVING_INSTALLATION -> {
                // Marks the features row complete again, repeating the FETCHING_FIRMWARE steps
                // except for the firmware spinner.
                binding.installationFlashFeaturesProgress.visibility = View.GONE
                binding.installationFlashFeaturesStatus.visibility = View.VISIBLE
                binding.installationFlashFeaturesHorizontalProgress.progress = 100
            }
            WriteInstallationEvent.Stage.OPERATIONAL_MODE -> {
                // Only the saving bar is filled; its spinner stays until DONE.
                binding.installationFlashSavingHorizontalProgress.progress = 100
            }
            WriteInstallationEvent.Stage.DONE -> {
                // Finishes the saving row by swapping its spinner for the status view.
                binding.installationFlashSavingProgress.visibility = View.GONE
                binding.installationFlashSavingStatus.visibility = View.VISIBLE
                parentFragmentManager.beginTransaction().commit()
            }
            else -> { }
        }
    }

}
