/*
 * Wraps one shared OkHttp client in blocking helpers for GET, form POST, JSON POST, multipart
 * upload and file download. The request helpers return the response text, or an empty string on
 * failure or a non-2xx reply; download returns a success flag. Every call passes through
 * CookieInterceptor, which attaches the stored session cookie and saves a new one from certain
 * endpoints. postJson also checks the JSON "code" field and can start a background device login.
 * Uploads report progress through FileRequestBody and downloads through their read loop, always
 * via PercentListener, and every helper blocks its caller until the exchange ends.
 */
package app.net

import android.text.TextUtils
import android.util.Log
import app.api.ApiService
import app.prefs.UserSettings
import com.obmeren.bean.protoConstants
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.closeQuietly
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object HttpUtil {
    private val jsonMediaType = "application/json;charset=utf-8".toMediaType()
    private val formMediaType = MultipartBody.FORM
    private val formUrlEncodedMediaType = "application/x-www-form-urlencoded;charset=utf-8".toMediaType()
    /**
     * Built lazily on first use and shared by every helper. The logging interceptor sits at the
     * network layer, but its level is NONE, so HttpLogger receives nothing unless the level is
     * raised.
     */
    private val client by lazy {
        val logger = HttpLoggingInterceptor(HttpLogger())
        logger.level = HttpLoggingInterceptor.Level.NONE

        OkHttpClient.Builder()
            .writeTimeout(3, TimeUnit.MINUTES)
            .readTimeout(3, TimeUnit.MINUTES)
            .connectTimeout(3, TimeUnit.MINUTES)
            .addInterceptor(CookieInterceptor())
            .addInterceptor(HostSetting())
            .addNetworkInterceptor(logger)
            .build()
    }

    /**
     * Parses the reply as JSON and reads its integer "code". A code of 0 returns at once, while
     * 100010 starts ApiService.loginDeviceAsync(false) in a GlobalScope coroutine without
     * waiting for it. Parse failures are swallowed, including the empty string that follows a
     * non-2xx reply.
     */
    private fun checkCode(result: String) {
        try {
            val json = JSONObject(result)
            val code = json.getInt("code")
            if (code == 0) {
                return
            }

            if (code == 100010) {
                GlobalScope.launch {
                    ApiService.loginDeviceAsync(false)
                }
            }
        } catch (t: Throwable) {
        }
    }

    /**
     * The suffix match is case-sensitive, so "photo.JPG" falls through to multipart/form-data
     * rather than image/jpeg.
     */
    private fun getFileContentType(file: File): MediaType {
        val name = file.name
        return if (name.endsWith(".gif")) {
            "image/gif".toMediaType()
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            "image/jpeg".toMediaType()
        } else if (name.endsWith(".png")) {
            "image/png".toMediaType()
        } else {
            formMediaType
        }
    }

    /**从网络拉取文件**/
    private val downloadMap = ConcurrentHashMap<String, String>()
    /**
     * Streams url into a uniquely named temp file beside dstPath, then renames it to dstPath when
     * the file size equals the declared Content-Length (or the stream ends, if none is declared),
     * and returns whether it did. Keys of downloadMap act as an in-progress set: a second call for
     * the same url returns false at once instead of waiting. The url is removed again before each
     * early false return and in the finally block, so it can be requested later.
     */
    fun downloadFile(url: String, dstPath: String, percentListener: PercentListener? = null): Boolean {
        if (downloadMap.putIfAbsent(url, "") != null) {//正在下载中
            return false
        }
        val finFile = File(dstPath)
        // For example, dstPath /data/a.apk gives /data/a_<uuid>.apk, so two downloads aimed at one
        // destination never write into the same partial file.
        val tmpFile = File(finFile.parent, finFile.nameWithoutExtension + "_" + UUID.randomUUID() + "." + finFile.extension)
        val dstFile = tmpFile.absolutePath
        // The url is claimed before the request is sent, so a concurrent call sees it for the
        // whole transfer.
        downloadMap[url] = ""
        println("qglog downloadFile path=$url")
        val request = Request.Builder()
            .url(url)
            .build()
        val response = try {
            client.newCall(request).execute()
        } catch (t: Throwable) {
            downloadMap.remove(url)
            println("qglog downloadFile err1=${t.message}  path=$url")
            return false
        }
        val inputStream = response.body?.byteStream()
        if (inputStream == null || !response.isSuccessful) {
            downloadMap.remove(url)
            response.closeQuietly()
            println("qglog downloadFile err2  path=$url")
            return false
        }

        val b = ByteArray(2048)
        var length = 0
        val out = try {
            FileOutputStream(File(dstFile))
        } catch (t: Throwable) {
            downloadMap.remove(url)
            inputStream.closeQuietly()
            println("qglog downloadFile err4=${t.message}  path=$url")
            return false
        }
        var done = false
        var totalLength = response.body!!.contentLength()
        try {
            var leng = inputStream.read(b)
            while (leng != -1) {
                out.write(b, 0, leng)
                length += leng
                // Float math avoids integer truncation: 2048 of 8192 bytes gives 25, where plain
                // Int division would give 0.
                val progress = (length * 1.0f / totalLength * 100).toInt()
                if (percentListener != null) {
                    percentListener.onPercent(progress)
                }
                leng = inputStream.read(b)
            }
            out.flush()
            // An unknown length (-1) counts as complete once the stream has ended normally.
            if (totalLength == -1L) totalLength = tmpFile.length()
        } catch (t: Throwable) {
            println("qglog downloadFile err3=${t.message}  path=$url")
            return false
        } finally {
            // This runs in finally, so the rename also happens after a caught error if the bytes
            // already on disk match the expected total.
            if (tmpFile.length() == totalLength) {//文件完整
                done = tmpFile.renameTo(finFile)
                println("qglog downloadFile succ path=$url")
            }
            downloadMap.remove(url)
            inputStream.closeQuietly()
            out.closeQuietly()
            if (!done) {
                tmpFile.delete()
            }
        }
        return done
    }

    /**
     * Sends body as an already-encoded x-www-form-urlencoded string. Any exception yields an empty
     * string, and nothing is logged.
     */
    fun postForm(url: String, body: String, headers: Map<String, String>? = null): String {
        var result = ""
        val builder = Request.Builder()
            .url(url)
            .post(body.toRequestBody(formUrlEncodedMediaType))
        headers?.forEach { builder.addHeader(it.key, it.value) }
        try {
            val response = client.newCall(builder.build()).execute()
            if (response.isSuccessful) {
                result = response.body?.string() ?: ""
            }
            response.close()
        } catch (_: Throwable) {
        }
        return result
    }

    /**
     * Has the same return contract as postForm, but failures are logged through printLog.
     */
    fun get(url: String, headers: Map<String, String>? = null): String {
        var result = ""
        val builder = Request.Builder()
            .url(url)
        headers?.forEach { builder.addHeader(it.key, it.value) }
        try {
            val response = client.newCall(builder.build()).execute()
            if (response.isSuccessful) {
                result = response.body?.string() ?: ""
            }
            response.close()
        } catch (t: Throwable) {
            printLog("OkHttpLog", "get err ${t.message}")
        }
        return result
    }

    fun postJson(url: String, json: String = "", headers: Map<String, String>? = null): String {
        var result = ""
        val builder = Request.Builder()
            .url(url)
            .post(json.toRequestBody(jsonMediaType))
        headers?.forEach { builder.addHeader(it.key, it.value) }
        try {
            val response = client.newCall(builder.build()).execute()
            if (response.isSuccessful) {
                result = response.body?.string() ?: ""
            }
            response.close()
            // Runs even after a non-2xx reply, when result is still empty and parsing fails
            // silently.
            checkCode(result)
        } catch (t: Throwable) {
            printLog("OkHttpLog", "post err ${t.message}")
        }
        return result
    }

    fun printLog(tag: String, _msg: String) {
        // Empty tags or messages are dropped without logging.
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(_msg))
            return
        val MAX = 3072
        if (_msg.length <= MAX) {
            Log.i(tag, _msg)
        } else {
            // long messages are logged in chunks of MAX characters
            var msg = _msg
            // For example, a 7000-character message is logged as 3072, then 3072, then the final
            // 856 characters.
            while (msg.length > MAX) {
                val sub = msg.substring(0, MAX)
                msg = msg.substring(MAX)
                Log.i(tag, sub)
            }
            Log.i(tag, msg)
        }
    }

    /**
     * Each file becomes a part named "files", with its map key as the filename. The "request"
     * param goes out as a JSON part, and every other param as a plain text field built with
     * toString(). The whole multipart body is wrapped so listener receives upload percentages.
     */
    fun uploadFile(
        url: String,
        files: Map<String, File>?,
        params: Map<String, Any>? = null,
        headers: Map<String, String>? = null,
        listener: PercentListener? = null
    ): String {
        var result = ""
        val multipartBuilder = MultipartBody.Builder().setType(formMediaType)
        files?.forEach {
            multipartBuilder.addFormDataPart("files", it.key, it.value.asRequestBody(getFileContentType(it.value)))
        }
        params?.forEach {
            if (it.key == "request") {
                multipartBuilder.addFormDataPart("request", it.key, it.value.toString().toRequestBody(jsonMediaType))
            } else {
                multipartBuilder.addFormDataPart(it.key, it.value.toString())
            }
        }
        val body = FileRequestBody(multipartBuilder.build(), listener)

        val builder = Request.Builder()
            .url(url)
            .post(body)
        headers?.forEach { builder.addHeader(it.key, it.value) }
        try {
            val response = client.newCall(builder.build()).execute()
            if (response.isSuccessful) {
                result = response.body?.string() ?: ""
            }
            response.close()
        } catch (t: Throwable) {
            printLog("OkHttpLog", "uploadFile err ${t.message}")
        }
        return result
    }

    /**
     * Routes OkHttp log lines to printLog under the tag "OkHttpLog".
     */
    class HttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            printLog("OkHttpLog", message)
        }
    }

    class CookieInterceptor : Interceptor {
        /**
         * The session header is added to every request whenever a session is stored, so each
         * helper sends it without handling cookies itself.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val requestBuilder = chain.request().newBuilder()
            val mCookie = UserSettings.getSession()
            if (mCookie.isNotEmpty()) {
                requestBuilder.addHeader("Cookie", UserSettings.getSession())
            }

            val response = chain.proceed(requestBuilder.build())
            var cookie = response.header("Set-Cookie", "")!!
            var url = chain.request().url.toString()
            if (cookie.isNotEmpty()) {
                // Set-Cookie is saved only for URLs containing deviceLoginPath, verifyCodePath or
                // mobtechPath. Replies from any other endpoint leave the stored session unchanged.
                if (url.contains(protoConstants.deviceLoginPath) || url.contains(protoConstants.verifyCodePath) || url.contains(protoConstants.mobtechPath)) {
                    UserSettings.setSession(cookie)
                }
            }
            return response
        }
    }

    /**
     * Decorates another RequestBody: its content type and bytes pass through unchanged, and the
     * bytes written are reported to percentListener as a percent of contentLength.
     */
    class FileRequestBody constructor(private val requestBody: RequestBody, val percentListener: PercentListener?) : RequestBody() {

        private var cachedContentLength: Long = 0

        override fun contentLength(): Long {
            return try {
                // A value of 0 doubles as "not cached yet", so an empty body is queried again on
                // every call. A length that throws is reported as -1.
                if (cachedContentLength == 0L) {
                    cachedContentLength = requestBody.contentLength()
                }
                cachedContentLength
            } catch (t: Throwable) {
                -1
            }
        }

        override fun contentType(): MediaType? {
            return requestBody.contentType()
        }

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            // ByteSink is wrapped in a buffered sink so every chunk the inner body emits passes
            // through its write. The final flush pushes out bytes the buffer may still hold after
            // writeTo returns.
            val teeSink = ByteSink(sink).buffer()
            requestBody.writeTo(teeSink)
            teeSink.flush()
        }

        inner class ByteSink(delegate: Sink) : ForwardingSink(delegate) {
            private var bytesWritten: Long = 0

            @Throws(IOException::class)
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                bytesWritten += byteCount
                percentListener?.let {
                    // For example, 51200 of 204800 bytes gives 25.
                    it.onPercent(((bytesWritten * 100.0f) / contentLength()).toInt())
                }
            }
        }
    }

    /**
     * Receives progress percentages from both downloadFile and FileRequestBody, on the thread
     * doing the reading or writing.
     */
    interface PercentListener {
        fun onPercent(percent: Int)
    }
}
