/*
 * Exception for a failed download, keeping an integer code and error text; its own message is
 * always the same fixed sentence.
 */
package com.ixsafen.voxxware.directLink.api.exceptions

class FileDownloadException(val code: Int, val httpErrorMessage: String) : Exception("Unable to download the file")
