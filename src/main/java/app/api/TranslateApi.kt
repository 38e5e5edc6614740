/*
 * Text translation for the translate screen, through the translation service that
 * TranslateRequest signs for. The result is the translated lines joined by line breaks, "" on
 * failure.
 */
package app.api

import app.ocr.util.TranslateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object TranslateApi {
    suspend fun translate(from: String, to: String, text: String): Any = withContext(Dispatchers.IO) {
        try {
            val reply = JSONObject(TranslateRequest("YOUR_BAIDU_APP_ID", "YOUR_BAIDU_SECRET_KEY").translate(text, from, to))
            val lines = reply.getJSONArray("trans_result")
            (0 until lines.length()).joinToString("\n") { lines.getJSONObject(it).getString("dst") }
        } catch (_: Throwable) {
            ""
        }
    }
}
