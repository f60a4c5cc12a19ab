/*
 * Hosts the file-picking screen: it reads the extension filter, title and directory-order flag
 * from its launch intent, then shows a main fragment in frameLayout. Its own fragment list acts as
 * the navigation stack, because each switch is a plain replace with no FragmentManager back stack.
 * navigateToFolder pushes a configured folder fragment, while back, the up button and
 * navigateToItemPosition pop entries and show the new top. pickFile returns the chosen File as
 * RESULT_OK, and backing out of the last entry returns RESULT_CANCELED.
 */
package com.norlera.android.simplefileexplorer

import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.io.File

internal class SimpleFileExplorerActivity : AppCompatActivity() {

    /**
     * Copied into the arguments of every folder fragment that navigateToFolder creates.
     */
    private var mFileExtensionFilter: String = ""
    private var mShowDirectoryFirst: Boolean = true
    private var mMainFragment: SimpleFileExplorerMainFragment = SimpleFileExplorerMainFragment()
    /**
     * Index 0 holds the main fragment added in onCreate, and the last entry is the one on screen.
     */
    private var mFragmentStack: MutableList<Fragment> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sfe_activity_simple_file_explorer)
        requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        if (intent.hasExtra(Extras.EXTRA_FILTER_FILE_EXTENSION)) {
            mFileExtensionFilter = intent
                    .getStringExtra(Extras.EXTRA_FILTER_FILE_EXTENSION)
                    .toString()
        }
        var title = getString(R.string.sfe_file_explorer)
        if (intent.hasExtra(SimpleFileExplorer.EXTRA_TITLE)) {
            title = intent.getStringExtra(SimpleFileExplorer.EXTRA_TITLE).toString()
        }
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(title)
        }
        // Defaults to true when the caller did not set the extra.
        mShowDirectoryFirst = intent.getBooleanExtra(Extras.EXTRA_SHOW_DIRECTORIES_FIRST, true)
        mFragmentStack.add(this.mMainFragment)
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.frameLayout, this.mMainFragment)
                .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow goes through the same pop logic as the system back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // The bottom entry is never popped here, so backing out from the main fragment ends the
        // activity instead.
        if (this.mFragmentStack.size > 1) {
            this.mFragmentStack.removeAt(this.mFragmentStack.size - 1)
            this.supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.frameLayout, this.mFragmentStack.last())
                    .commit()
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Removes all the fragments that exist on top of the
     * one at the given position in the stack and shows it.
     */
    fun navigateToItemPosition(position: Int) {
        // Keeps position + 1 entries, so with size 4 and position 1 two entries go and index 1 is
        // shown; a position at or past the top removes nothing.
        while (this.mFragmentStack.size > position + 1) {
            this.mFragmentStack.removeAt(this.mFragmentStack.size - 1)
        }
        this.supportFragmentManager
                .beginTransaction()
                .replace(R.id.frameLayout, this.mFragmentStack.last())
                .commit()
    }

    /**
     * Adds a new SimpleFileExplorerFragment for the given folder
     * to the stack of fragments and shows it.
     *
     * @param folder directory selected
     */
    fun navigateToFolder(folder: File) {
        // Breadcrumb names: the home label, the rootDirectory name of each stacked
        // SimpleFileExplorerFragment in order, then the new folder; with one such fragment for A,
        // opening B yields home, A, B.
        val directories = arrayListOf<String>()
        directories.add(getString(R.string.sfe_home))
        this.mFragmentStack.forEach { fragment ->
            if (fragment is SimpleFileExplorerFragment)
                directories.add(fragment.rootDirectory.name)
        }
        directories.add(folder.name)
        val fileExplorerFragment = SimpleFileExplorerFragment()
        val bundle = Bundle()
        // The full path, not just the name, so the fragment can list that directory.
        bundle.putString(Extras.EXTRA_DIRECTORY, folder.path)
        bundle.putBoolean(Extras.EXTRA_SHOW_DIRECTORIES_FIRST, this.mShowDirectoryFirst)
        bundle.putString(Extras.EXTRA_FILTER_FILE_EXTENSION, this.mFileExtensionFilter)
        bundle.putStringArray(Extras.EXTRA_DIRECTORY_STACK, directories.toTypedArray())
        fileExplorerFragment.arguments = bundle
        // Pushed before the commit so later back presses and position jumps treat it as the top.
        this.mFragmentStack.add(fileExplorerFragment)
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.frameLayout, fileExplorerFragment)
                .commit()
    }

    /**
     * Allows the user to pick a file by "setResult"
     * back to the calling activity.
     *
     * @param file a specific file selected
     */
    fun pickFile(file: File) {
        val intent = Intent()
        // File is Serializable, so the caller reads it back from EXTRA_SELECTED_FILE in its result
        // intent.
        intent.putExtra(SimpleFileExplorer.EXTRA_SELECTED_FILE, file)
        setResult(RESULT_OK, intent)
        finish()
    }

}
