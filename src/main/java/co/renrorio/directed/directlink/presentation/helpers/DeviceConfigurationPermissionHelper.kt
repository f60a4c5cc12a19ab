/*
 * Decides which location and Bluetooth permissions the app needs, requests whichever are missing,
 * and handles the platform's answer. A host first calls requestPermissionsIfNeeded, then forwards
 * its onRequestPermissionsResult here. That result leads either to the accepted callback or to a
 * non-cancelable dialog. The dialog either asks again, which loops back through the same result
 * path, or opens the app's system settings page. The host is passed as Any, and only an Activity
 * or Fragment is acted on.
 */
package co.renrorio.directed.directlink.presentation.helpers

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import co.renrorio.directed.directlink.presentation.AndroidApplication

object DeviceConfigurationPermissionHelper {

    /**
     * Used below Android 12. The storage permissions are added only when
     * AndroidApplication.isRetrax() is false.
     */
    val permissions: ArrayList<String>
    /**
     * Used on Android 12 (API 31) and later, where Bluetooth scanning and connecting have their
     * own runtime permissions.
     */
    val permissionOs12: ArrayList<String>
    /**
     * Runs once, on first access to the object, while the SDK check is made again on every call.
     */
    init {
        permissions = if(AndroidApplication.isRetrax()){
            arrayListOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else {
            arrayListOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        permissionOs12 = arrayListOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    }

    /**
     * Opens this app's details page in the system settings, where the user can grant permissions
     * by hand.
     */
    fun openAppSettings(context: Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", context.packageName, null)

        context.startActivity(intent)
    }

    /**
     * Returns true as soon as any permission in the active set would show a rationale, and false
     * if none would. For example, if coarse location is false and fine location is true, it
     * returns true at the second entry. Any other host type throws on the first pass, because both
     * sets are non-empty.
     */
    fun shouldShowRequestPermissionRationale(activityOrFragment: Any): Boolean {
        var should = false

        for (permission in if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) permissionOs12 else permissions) {
            should = when (activityOrFragment) {
                is Fragment -> activityOrFragment.shouldShowRequestPermissionRationale(permission)
                is Activity -> activityOrFragment.shouldShowRequestPermissionRationale(permission)
                else -> throw Exception("Invalid Context Type")
            }

            if (should) {
                return should
            }
        }

        return should
    }

    /**
     * Collects each permission in the active set that is not yet granted and requests them all in
     * one call. Returns true when a request was launched and false when everything was already
     * granted. For example, on Android 12 with both location permissions granted, only
     * BLUETOOTH_SCAN and BLUETOOTH_CONNECT are requested.
     */
    fun requestPermissionsIfNeeded(activityOrFragment: Any, requestCode: Int): Boolean {
        val permissionsNotGranted = arrayListOf<String>()        
            if (android.os.Build.VERSION.SDK_INT >=android.os.Build.VERSION_CODES.S){
                for (permission in permissionOs12) {
                // The context is resolved inside the loop, so an unsupported host throws before
                // any permission is checked.
                val context = when (activityOrFragment) {
                    is Fragment -> activityOrFragment.requireContext()
                    is Activity -> activityOrFragment
                    else -> throw Exception("Invalid Context Type")
                }

                if (ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionsNotGranted.add(permission)
                }
            }
            } else {
                for (permission in permissions) {
            val context = when (activityOrFragment) {
                is Fragment -> activityOrFragment.requireContext()
                is Activity -> activityOrFragment
                else -> throw Exception("Invalid Context Type")
            }

            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsNotGranted.add(permission)
            }
        }
            }

        return if (permissionsNotGranted.isNotEmpty()) {
            when (activityOrFragment) {
                is Fragment -> activityOrFragment.requestPermissions(permissionsNotGranted.toTypedArray(), requestCode)
                is Activity -> activityOrFragment.requestPermissions(permissionsNotGranted.toTypedArray(), requestCode)
                else -> throw Exception("Invalid Context Type")
            }
            true
        } else {
            false
        }
    }

    /**
     * Reduces the result to "all granted or not" and routes it to one of the two callbacks. On
     * denial, it rechecks the rationale for the whole set, not only the denied entries.
     */
    private fun onRequestPermissionsResultInternal(
        activityOrFragment: Any,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        onAccepted: (Int) -> Unit,
        onDenied: (Int, Boolean) -> Unit
    ) {
        // With an empty array, which Android delivers when the request is interrupted, neither
        // callback runs.
        if (permissions.isEmpty()) {
            return
        }

        // Empty grantResults folds to true and so counts as accepted, while [GRANTED, DENIED]
        // folds to false.
        val didPermissionsGrantedAll = grantResults.foldIndexed(true) { _, acc, it ->
            acc && it == PackageManager.PERMISSION_GRANTED
        }

        if (!didPermissionsGrantedAll) {
            val shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(activityOrFragment)
            onDenied(requestCode, shouldShowRequestPermissionRationale)
        } else {
            onAccepted(requestCode)
        }
    }

    /**
     * The host calls this from its own onRequestPermissionsResult. On acceptance it runs
     * acceptedCallback. On denial it shows a dialog whose buttons each run
     * onAlertDialogButtonClick, and only Cancel goes on to run onDenied. Any other host type gets
     * no callback at all.
     */
    fun onRequestPermissionsResult(
        activityOrFragment: Any,
        requestCode: Int,
        permissionsResult: Array<out String>,
        grantResults: IntArray,
        acceptedCallback: () -> Unit,
        onDenied: (requestCode: Int, shouldShowRequestPermissionRationale: Boolean) -> Unit,
        onAlertDialogButtonClick: () -> Unit
    ) {
        // Adapts the no-argument callback to the (Int) shape the internal router expects and drops
        // the request code.
        val accepted = { _: Int ->
            acceptedCallback()
        }

        val denied = { requestCode: Int, shouldShowRequestPermissionRationale: Boolean ->
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                showPermissionDenied(
                    activityOrFragment, requestCode,
                    shouldShowRequestPermissionRationale
                ) { reject ->
                    onAlertDialogButtonClick()
                    if (reject) onDenied(
                        requestCode,
                        shouldShowRequestPermissionRationale
                    )
                }
            } else {
                showPermissionDenied(
                    activityOrFragment,
                    requestCode,
                    shouldShowRequestPermissionRationale
                ) { reject ->
                    onAlertDialogButtonClick()
                    if (reject) onDenied(
                        requestCode,
                        shouldShowRequestPermissionRationale
                    )
                }
            }
        }

        when (activityOrFragment) {
            is Activity -> onRequestPermissionsResultInternal(
                activityOrFragment,
                requestCode,
                permissionsResult,
                grantResults,
                accepted,
                denied
            )
            is Fragment -> onRequestPermissionsResultInternal(
                activityOrFragment,
                requestCode,
                permissionsResult,
                grantResults,
                accepted,
                denied
            )
        }
    }

    private fun showPermissionDenied(
        activityOrFragment: Any,
        requestCode: Int,
        shouldShowRequestPermissionRationale: Boolean,
        onAlertDialogButtonClick: (reject: Boolean) -> Unit,
    ) {

        // With a rationale the message is permission_denied_device_configuration, and without one
        // it is the _rationale variant.
        val message = if (shouldShowRequestPermissionRationale)
                co.renrorio.directed.directlink.presentation.R.string.permission_denied_device_configuration else co.renrorio.directed.directlink.presentation.R.string.permission_denied_device_configuration_rationale
        val context = when (activityOrFragment) {
            is Fragment -> activityOrFragment.requireContext()
            is Activity -> activityOrFragment
            else -> throw Exception("Invalid Context Type")
        }

        // Both dialogs report reject = false from the positive button and reject = true from
        // Cancel, before dismissing.
        if (shouldShowRequestPermissionRationale) {
            AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(message)
                .setTitle(co.renrorio.directed.directlink.presentation.R.string.attention)
                .setPositiveButton(co.renrorio.directed.directlink.presentation.R.string.grant_permissions) { dialogInterface, _ ->
                    onAlertDialogButtonClick(false)
                    dialogInterface.dismiss()
                    // Asks again with the same request code and ignores the returned Boolean. The
                    // outcome comes back through onRequestPermissionsResult and can show this
                    // dialog again.
                    requestPermissionsIfNeeded(activityOrFragment, requestCode)
                }
                .setNeutralButton(co.renrorio.directed.directlink.presentation.R.string.cancel) { dialogInterface, _ ->
                    onAlertDialogButtonClick(true)
                    dialogInterface.dismiss()
                }
                .show()
        } else {
            AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(co.renrorio.directed.directlink.presentation.R.string.not_enough_permissions)
                .setMessage(message)
                .setPositiveButton(co.renrorio.directed.directlink.presentation.R.string.go_to_settings) { dialogInterface, _ ->
                    onAlertDialogButtonClick(false)
                    dialogInterface.dismiss()
                    // Uses the resolved context, which for a Fragment is its requireContext().
                    openAppSettings(context)
                }
                .setNeutralButton(co.renrorio.directed.directlink.presentation.R.string.cancel) { dialogInterface, _ ->
                    onAlertDialogButtonClick(true)
                    dialogInterface.dismiss()
                }
                .show()
        }
    }
}
