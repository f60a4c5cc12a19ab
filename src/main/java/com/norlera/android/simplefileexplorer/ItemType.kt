/*
 * Maps a File to FOLDER if it is a directory, else FILE, even for a nonexistent path.
 */
package com.norlera.android.simplefileexplorer

import java.io.File

enum class ItemType {
    FILE,
    FOLDER;

    companion object {
        fun fromFile(file: File): ItemType {
            return when {
                file.isDirectory -> FOLDER
                file.isFile -> FILE
                else -> FILE
            }
        }
    }
}
