/*
 * Shows a fixed set of shortcuts to shared storage locations: the storage root, Downloads,
 * Pictures and Documents. Each click passes the chosen directory to the host
 * SimpleFileExplorerActivity through navigateToFolder. The Documents shortcut is removed from the
 * layout when that directory does not exist.
 */
package com.norlera.android.simplefileexplorer

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.io.File

class SimpleFileExplorerMainFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sfe_fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // localItemFileExplorer
        //region
        requireView().findViewById<ItemFileExplorer>(R.id.localItemFileExplorer).setOnClickListener {
            // Opens the root of primary shared storage rather than a named public folder.
            navigateToFolder(Environment.getExternalStorageDirectory())
        }
        //endregion

        // downloadItemFileExplorer
        //region
        requireView().findViewById<ItemFileExplorer>(R.id.downloadItemFileExplorer).setOnClickListener {
            navigateToFolder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))
        }
        //endregion

        // galleryItemFileExplorer
        //region
        requireView().findViewById<ItemFileExplorer>(R.id.galleryItemFileExplorer).setOnClickListener {
            navigateToFolder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))
        }
        //endregion

        // documentsItemFileExplorer
        //region
        val documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        // Existence is checked once, when the view is created; a folder created later is not
        // picked up until the view is rebuilt.
        if (documentsDir.exists()) {
            requireView().findViewById<ItemFileExplorer>(R.id.documentsItemFileExplorer).setOnClickListener {
                navigateToFolder(documentsDir)
            }
        } else {
            requireView().findViewById<ItemFileExplorer>(R.id.documentsItemFileExplorer).visibility = View.GONE
        }
        //endregion
    }


    // --------------------------------------------------------------------------------------------
    // Functions
    //region
    private fun navigateToFolder(folder: File) {
        // The as? cast makes clicks do nothing when the fragment is hosted by any other activity.
        val activity = activity as? SimpleFileExplorerActivity
        activity?.navigateToFolder(folder)
    }
    //endregion
}
