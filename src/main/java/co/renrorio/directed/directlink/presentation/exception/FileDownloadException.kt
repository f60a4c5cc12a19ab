/*
 * Exception for a failed file download, carrying a numeric code and an error message.
 */
package co.renrorio.directed.directlink.presentation.exception

class FileDownloadException(val code: Int, val httpErrorMessage: String) : Exception("Unable to download the file")
