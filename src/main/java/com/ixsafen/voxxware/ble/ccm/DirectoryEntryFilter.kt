/*
 * A predicate over zip entries that is true exactly when the entry is a directory.
 */
package com.ixsafen.voxxware.ble.ccm

import java.util.zip.ZipEntry

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object DirectoryEntryFilter : Function1<ZipEntry, Boolean> {

    override fun invoke(entry: ZipEntry): Boolean {
        return entry.isDirectory
    }
}
