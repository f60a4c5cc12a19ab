/*
 * Holds a file-write request made of a destination path, the file's bytes and optional signature
 * bytes. The path comes from setPath or, when decoding is asked for, from a zero-terminated ASCII
 * prefix of the file itself. loadFile strips that prefix and stores the rest as the payload.
 */
package com.ixsafen.voxxware.ble.models.req

import android.content.Context
import android.net.Uri
import com.ixsafen.voxxware.ble.commands.helpers.Util

class GfsWriteReqModel : ReqInterface{

    /**
     * Path to file needs be specified.
     */
    var path: String = ""

    /**
     * List of bytes of loaded file.
     */
    var fileData = mutableListOf<Byte>()
    /**
     * Bytes of the optional signature file; loadFile leaves them unchanged when it gets no
     * signature Uri.
     */
    var signatureData = mutableListOf<Byte>()

    constructor()

    constructor(context: Context, fileUri: Uri, decodeDirFromFileData: Boolean = false) {
        loadFile(context, fileUri, null, decodeDirFromFileData)
    }

    constructor(context: Context, fileUri: Uri, fileSignatureUri: Uri?, decodeDirFromFileData: Boolean = false) {
        loadFile(context, fileUri, fileSignatureUri, decodeDirFromFileData)
    }

    constructor(directory: String, filename: String) {
        setPath(directory, filename)
    }

    fun setPath(directory: String, filename: String) {
        path = Util.formatPath(directory, filename)
    }

    fun loadFile(context: Context, fileUri: Uri, fileSignatureUri: Uri?, decodeDirFromFileData: Boolean) {
        // This local list shadows the property, so the field is reached below through this.
        var fileData = convertFileToByteArray(context, fileUri).toMutableList()

        if (decodeDirFromFileData) {
            // The file starts with a zero-terminated ASCII path, followed by the payload
            val list: MutableList<Byte> = mutableListOf()

            // Consumes bytes up to and including the first zero: 61 2F 62 00 01 02 gives the path
            // "a/b" and the payload [01, 02]. With no zero byte, the whole file becomes the path
            // and the payload is empty.
            while (fileData.size> 0){
                val byte = fileData.first()
                fileData.removeFirst()
                if (byte == 0x00.toByte()) break

                list.add(byte)
            }

            path = String(list.toByteArray(), Charsets.US_ASCII)
        }

        // Clearing and refilling keeps the same list instance, so code holding a reference to it
        // sees the new contents.
        this.fileData.clear()
        this.fileData.addAll(fileData)

        if (fileSignatureUri != null) {
            signatureData.clear()
            signatureData.addAll(convertFileToByteArray(context, fileSignatureUri).toList())
        }

    }

    private fun convertFileToByteArray(context: Context, uri: Uri): ByteArray {
        // A null stream yields an empty array, so missing content reads as an empty file; use
        // closes the stream.
        val inputStream = context.contentResolver.openInputStream(uri) ?: return ByteArray(0)
        return inputStream.use { it.readBytes() }
    }
}
