package com.norlera.android.simplefileexplorer

import android.app.Activity
import android.content.Intent

object SimpleFileExplorer {

    internal const val EXTRA_SELECTED_FILE = "EXTRA_SELECTED_FILE"

    internal const val EXTRA_TITLE = "EXTRA_TITLE"

    /**
     * Launches the file select and place the extra information in an intent
     * that is started as a new activity for a result.
     *
     * @param currentActivity Hosting activity
     * @param code Request code to identify to perform actions
     * @param fileExtensionFilter The file extension to filter the search
     * other than being an un-clickable item
     */
    fun selectFile(currentActivity: Activity, code: Int, fileExtensionFilter: String = "") {
        // Only the extension filter is passed, so the activity falls back to its default title and
        // to directories first.
        val intent = Intent(currentActivity, SimpleFileExplorerActivity::class.java)
        intent.putExtra(Extras.EXTRA_FILTER_FILE_EXTENSION, fileExtensionFilter)
        // The result carries this code: RESULT_OK with EXTRA_SELECTED_FILE as a File, or
        // RESULT_CANCELED.
        currentActivity.startActivityForResult(intent, code)
    }

}
