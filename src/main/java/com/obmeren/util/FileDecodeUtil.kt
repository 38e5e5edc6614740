/*
 * Writes the first file of a change response to disk, either by decoding inline base64 content or
 * by downloading it from a URL, and returns the target File.
 */
package com.obmeren.util

import com.obmeren.kbean.ChangeResponseData
import com.obmeren.kbean.FileInfo

import app.net.HttpUtil
import app.util.FileStorage

import java.io.File
import java.util.UUID

import org.apache.commons.codec.binary.Base64

object FileDecodeUtil {
    fun decodeFile(data: ChangeResponseData, dstFilePath: String = ""): File {
        val fileInfo = data.files[0] as FileInfo
        val file = if (dstFilePath.isEmpty()) {
            // A random UUID is prefixed to the last segment of the given name, so "a/b.jpg"
            // becomes "<uuid>b.jpg".
            File(FileStorage.getTempDir(), UUID.randomUUID().toString() + File(fileInfo.filename).name)
        } else {
            File(dstFilePath)
        }
        if (file.exists()) file.delete()
        // For any other type nothing is written, so the returned file may not exist.
        when (fileInfo.type) {
            "base64" -> Base64.decodeBase64(fileInfo.base64).let { file.writeBytes(it) }
            "url" -> HttpUtil.downloadFile(fileInfo.url, file.absolutePath)
        }
        return file
    }
}
