/*
 * Lists one directory as a column of ItemFileExplorer rows and shows a clickable breadcrumb trail
 * of the folders passed through. onViewCreated reads the settings from the fragment arguments and
 * then calls loadFolder. loadFolder clears and rebuilds both layouts, calling createItem once for
 * each entry it shows. Row clicks and breadcrumb clicks are handed to the host when it is a
 * SimpleFileExplorerActivity. When nothing passes the filters, a dimmed placeholder row is shown
 * instead.
 */
package com.norlera.android.simplefileexplorer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.io.File

internal class SimpleFileExplorerFragment : Fragment() {
    // Variables
    lateinit var rootDirectory: File
    /**
     * Extensions parsed from the comma-separated filter argument and compared, ignoring case, with
     * the text after a file name's last dot; an empty list means every readable, non-hidden file
     * is shown.
     */
    private val fileExtensionFilterArray: MutableList<String> = mutableListOf()
    private var fileExtensionFilter: String? = null
    private var showDirectoriesFirst: Boolean = true

    /**
     * Breadcrumb labels in display order; the index of a clicked label is what gets passed to
     * navigateToItemPosition.
     */
    private lateinit var directoryStack: Array<String>


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sfe_fragment_simple_file_explorer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read the fragment arguments
        arguments?.let {
            // The directory and stack extras are required: the !! throws if either is absent.
            rootDirectory = File(it.getString(Extras.EXTRA_DIRECTORY)!!)
            fileExtensionFilter = it.getString(Extras.EXTRA_FILTER_FILE_EXTENSION)
            // A null or blank filter leaves the extension list empty, so no file is excluded by
            // extension.
            if (fileExtensionFilter != null && fileExtensionFilter!!.isNotBlank()) {
                fileExtensionFilterArray.addAll(fileExtensionFilter!!.split(","))
            }
            showDirectoriesFirst = it.getBoolean(Extras.EXTRA_SHOW_DIRECTORIES_FIRST, true)
            directoryStack = it.getStringArray(Extras.EXTRA_DIRECTORY_STACK)!!
        }

        // Load the current folder
        loadFolder()
    }


    // --------------------------------------------------------------------------------------------
    // Functions
    //region
    private fun loadFolder() {
        requireView().findViewById<LinearLayout>(R.id.contentLayout).removeAllViews()
        val items = rootDirectory.listFiles()?.sortedBy { it.name }
        // Directories come first, then files, each group in name order; directories skip the
        // extension check entirely.
        if (showDirectoriesFirst) {
            items?.asSequence()
                ?.filter { it.isDirectory && !it.isHidden && it.canRead() }
                ?.sortedBy { it.name }
                ?.forEach { createItem(it) }
            items?.asSequence()
                ?.filter { it.isFile && !it.isHidden && it.canRead() }
                ?.sortedBy { it.name }
                ?.forEach { file ->
                    // Filter items by file extensions
                    if (fileExtensionFilterArray.isEmpty()) {
                        createItem(file)
                    } else {
                        // The extension is the text after the last dot, so "Report.PDF" yields
                        // "PDF" and matches a filter entry "pdf"; a name without a dot yields the
                        // whole name.
                        val fileExtension = file.name.split('.').last()
                        if (fileExtensionFilterArray.any { it.equals(fileExtension, ignoreCase = true) }) {
                            createItem(file)
                        }
                    }
                }
        } else {
            // This branch keeps the name order but applies the same hidden, readable and extension
            // checks.
            items?.asSequence()
                ?.filter { (it.isDirectory || it.isFile) && !it.isHidden && it.canRead() }
                ?.filter { it.isDirectory || fileExtensionFilterArray.isEmpty() || fileExtensionFilterArray.any { ext -> ext.equals(it.name.split('.').last(), ignoreCase = true) } }
                ?.forEach { createItem(it) }
        }

        // Display the list of folders through which a user has passed
        requireView().findViewById<LinearLayout>(R.id.directoryStackLayout).removeAllViews()
        // Each stack entry becomes a TextView with a trailing arrow; clicking it reports its index
        // so the host can jump back to that level.
        directoryStack.forEachIndexed { index, it ->
            val textView = TextView(requireContext())
            textView.text = "$it  >  "
            textView.isClickable = true
            textView.setOnClickListener {
                (activity as? SimpleFileExplorerActivity)?.navigateToItemPosition(index)
            }
            requireView().findViewById<LinearLayout>(R.id.directoryStackLayout).addView(textView)
        }
        requireView().findViewById<LinearLayout>(R.id.directoryStackLayout).requestLayout()

        // Posting defers the scroll until the queued layout has run, so the rightmost, most recent
        // breadcrumb is brought into view.
        requireView().findViewById<HorizontalScrollView>(R.id.directoryStackScrollView).post {
            requireView().findViewById<HorizontalScrollView>(R.id.directoryStackScrollView).fullScroll(View.FOCUS_RIGHT)
        }


        // If the contentLayout is empty, add an information item to the view
        if (requireView().findViewById<LinearLayout>(R.id.contentLayout).childCount == 0) {
            val itemFileExplorer = ItemFileExplorer(requireContext())
            requireView().findViewById<LinearLayout>(R.id.contentLayout).addView(itemFileExplorer)
            itemFileExplorer.setInfo(
                itemType = ItemType.FILE,
                name = getString(R.string.sfe_empty),
                info = null
            )
            // INVISIBLE rather than GONE keeps the icon's space in the row while hiding it.
            itemFileExplorer.itemTypeImageView.visibility = View.INVISIBLE
            itemFileExplorer.nameTextView.alpha = 0.5f
            // Update layout
            requireView().findViewById<LinearLayout>(R.id.contentLayout).requestLayout()
        }
    }


    private fun createItem(item: File) {
        val itemFileExplorer = ItemFileExplorer(requireContext())
        requireView().findViewById<LinearLayout>(R.id.contentLayout).addView(itemFileExplorer)

        var fileSize: String? = null
        // Only files get a formatted size line; directories pass null info.
        if (item.isFile) {
            fileSize = Helper.formatFileSize(item.length())
        }
        itemFileExplorer.setInfo(
            itemType = ItemType.fromFile(item),
            name = item.name,
            info = fileSize
        )

        // Update layout
        requireView().findViewById<LinearLayout>(R.id.contentLayout).requestLayout()

        // Open the folder or pick the file through the activity
        itemFileExplorer.setOnClickListener {
            // If the host is not a SimpleFileExplorerActivity, the click does nothing.
            val activity = activity as? SimpleFileExplorerActivity
            if (activity != null) {
                if (item.isDirectory) {
                    activity.navigateToFolder(item)
                } else {
                    activity.pickFile(item)
                }
            }
        }
    }
    //endregion
}
