/*
 * Publishes a local image or video file to the device gallery. saveToAlbum inserts a MediaStore
 * row, streams the file bytes into it and, on Android Q and later, clears the pending flag so the
 * item becomes visible, then reports true to the callback. If the write throws, the row is deleted.
 * When write permission is granted, the file is then copied straight into public storage folders.
 * Afterwards a media scan is requested, and its result reaches the same callback through
 * onMediaScanned.
 */
package app.util

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.ContextCompat

import com.obmeren.App

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.net.URLConnection

object AlbumSaver {
    /**
     * Runs when the media scanner finishes. A null uri means the scan produced no entry, so the
     * callback gets false. Otherwise, camera broadcasts announce the new item before true is
     * reported.
     */
    private fun onMediaScanned(
        call: (Boolean) -> Unit,
        isVideo: Boolean,
        path: String?,
        uri: Uri?
    ) {
        if (uri == null) {
            ScanLog.info("HandleVideoUtil save album err2 uri == null")
            call(false)
            return
        }
        if (!isVideo) {
            // Images are announced under both the platform action and the literal camera action
            // string.
            App.context.sendBroadcast(Intent(Camera.ACTION_NEW_PICTURE, uri))
            App.context.sendBroadcast(Intent("com.android.camera.NEW_PICTURE", uri))
        } else {
            App.context.sendBroadcast(Intent(Camera.ACTION_NEW_VIDEO, uri))
        }
        call(true)
    }

    fun saveToAlbum(filePath: String, isVideo: Boolean, call: (Boolean) -> Unit) {
        // MediaStore takes only a concrete type (a wildcard such as "image/*" is refused), so it
        // comes from the file name.
        val mimeType = URLConnection.guessContentTypeFromName(filePath) ?: if (isVideo) "video/mp4" else "image/jpeg"
        // RELATIVE_PATH, DATE_EXPIRES and IS_PENDING are set only from API 29 (Q), where these
        // MediaStore columns exist.
        val isQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        val contentResolver = App.context.contentResolver
        val values = if (isVideo) {
            ContentValues().apply {
                if (isQ) put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "scanner")
                put(MediaStore.Video.Media.DISPLAY_NAME, File(filePath).name)
                put(MediaStore.Video.Media.MIME_TYPE, mimeType)
                put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000)
                if (isQ) put(MediaStore.Video.Media.DATE_EXPIRES, System.currentTimeMillis() / 1000)
                // IS_PENDING = 1 hides the row from other apps until its bytes are written, and
                // DATE_EXPIRES lets the system remove it if it is never finalized.
                if (isQ) put(MediaStore.Video.Media.IS_PENDING, 1)
            }
        } else {
            ContentValues().apply {
                if (isQ) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "scanner")
                put(MediaStore.Images.Media.DISPLAY_NAME, File(filePath).name)
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000)
                if (isQ) put(MediaStore.Images.Media.DATE_EXPIRES, System.currentTimeMillis() / 1000)
                if (isQ) put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }
        val url = contentResolver.insert(
            if (isVideo) {
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            },
            values
        )!!

        try {
            // The whole file is read into memory and written to the row in a single call.
            contentResolver.openOutputStream(url)?.use { it.write(File(filePath).readBytes()) }
            // The values are cleared so that the update below changes only the pending and expiry
            // columns.
            values.clear()
            if (isQ) {
                if (isVideo) {
                    values.put(MediaStore.Video.Media.IS_PENDING, 0)
                    values.putNull(MediaStore.Video.Media.DATE_EXPIRES)
                } else {
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    values.putNull(MediaStore.Images.Media.DATE_EXPIRES)
                }
            }
            contentResolver.update(url, values, null, null)
            call(true)
            // Because of this return, the fallback copy and the media scan run only after a failed
            // write.
            return
        } catch (e: Throwable) {
            ScanLog.info("HandleVideoUtil save album err " + e.message)
            // The partly written row is removed so that no empty entry is left in the gallery.
            contentResolver.delete(url, null, null)
        }
        // Fallback: copy the file into the public folders directly
        if (ContextCompat.checkSelfPermission(
                App.context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The file is copied into "video" only when that folder already exists, whereas the
            // camera folder below is created if it is missing.
            val voidFolder = File(Environment.getExternalStorageDirectory(), "video")
            if (voidFolder.exists()) {
                val voidFile = File(voidFolder, File(filePath).name)
                ScanLog.info("HandleVideoUtil copy to video folder")
                // The copies run asynchronously on the IO dispatcher, so the callback fires before
                // they finish.
                GlobalScope.launch {
                    withContext(Dispatchers.IO) {
                        runCatching { File(filePath).copyTo(voidFile) }
                            .onFailure { ScanLog.info("HandleVideoUtil copy to video folder err " + it.message) }
                    }
                }
            }
            val dcimFolder = File(Environment.getExternalStorageDirectory(), "dcim")
            val cameraFolder = File(dcimFolder, "camera")
            if (!cameraFolder.exists()) {
                cameraFolder.mkdirs()
            }
            val cameraFile = File(cameraFolder, File(filePath).name)
            ScanLog.info("HandleVideoUtil copy to cameraFolder")
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    runCatching { File(filePath).copyTo(cameraFile) }
                        .onFailure { ScanLog.info("HandleVideoUtil copy to cameraFolder err " + it.message) }
                }
            }
            call(true)
        } else {
            call(false)
        }
        // The scan covers the original file path, not the copied files.
        MediaScannerConnection.scanFile(
            App.context,
            arrayOf(filePath),
            arrayOf(mimeType)
        ) { path: String?, uri: Uri? ->
            onMediaScanned(call, isVideo, path, uri)
        }
    }
}
