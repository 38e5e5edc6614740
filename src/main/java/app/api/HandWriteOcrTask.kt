/*
 * Sends each image file to the handwriting OCR endpoint, one request per file, and joins the
 * recognized text into UseType's name value. It returns true once every file is sent. An exception
 * stops at that file and returns false, keeping the text gathered so far.
 */
package app.api

import app.net.HttpUtil
import app.prefs.UseType
import com.obmeren.kbean.CommonApiRequest
import com.obmeren.kbean.CommonApiResponse
import java.io.File

class HandWriteOcrTask(private val files: ArrayList<File>) {
    suspend fun run(): Boolean {
        return try {
            // The value is cleared first so text from an earlier run is not mixed in.
            UseType.setName("")
            files.forEach { file ->
                val map = HashMap<String, File>()
                map[file.name] = file
                val data = HashMap<String, String>()
                val device = ApiService.buildDevice()
                data["request"] = ApiClient.toJson(CommonApiRequest(device, "image_handwrite_ocr"))
                val response = HttpUtil.uploadFile("https://api.service.example/api/v1/api/commit", map, data)
                val parsed = ApiClient.fromJson(response, CommonApiResponse::class.java)
                if (parsed.code == 0 && parsed.data.status == "succeed") {
                    // Each result is prefixed with two newlines, so files giving "a" and "b"
                    // produce "\n\na\n\nb". Files that fail or do not succeed add nothing.
                    UseType.setName(UseType.getName() + "\n\n" + parsed.data.result.content)
                }
            }
            true
        } catch (_: Throwable) {
            false
        }
    }
}
