package com.norlera.android.simplefileexplorer

/**
 * A collection of constants the class can use.
 */
internal object Extras {

    /**
     * The key to retrieve the String[] for the
     * stack of directories the file explorer has access to.
     */
    const val EXTRA_DIRECTORY_STACK = "EXTRA_DIRECTORY_STACK"

    /**
     * The key to retrieve the String value for the directory path
     * the file explorer can access and explore.
     */
    const val EXTRA_DIRECTORY = "EXTRA_DIRECTORY"

    /**
     * The key to retrieve the boolean value whether or not
     * to display directories before files.
     */
    const val EXTRA_SHOW_DIRECTORIES_FIRST = "EXTRA_SHOW_DIRECTORIES_FIRST"

    /**
     * The key to retrieve the String value for the file extension
     * to make certain file extensions unselectable while others are.
     */
    const val EXTRA_FILTER_FILE_EXTENSION = "EXTRA_FILTER_FILE_EXTENSION"
    
}
