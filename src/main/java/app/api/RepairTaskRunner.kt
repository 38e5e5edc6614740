/*
 * The server calls the screens make from coroutines, and from Java with a hand-built
 * Continuation. Every call switches to Dispatchers.IO, so it always suspends and always resumes its
 * continuation with a value: failures become "", false, null or an error code, never an exception.
 *
 * Image and text jobs go through the generic api: the file goes to api/v1/api/commit with a request
 * {device, api, ...} naming the job; a reply still "waiting" or "processing" is polled on
 * api/v1/api/query with its request_id until it has "succeed" (or anything else, a failure). A job
 * gives its result as files (data.files, downloaded from their url) or as text (data.result.content).
 * Uploads for review (feedback, model requests, rating screenshots) go to the feedback service,
 * products and orders to the product api, configs to ConfigFetchTask.
 */
package app.api

import android.graphics.BitmapFactory
import android.graphics.PointF
import app.net.HttpUtil
import app.net.ScannerApi
import app.prefs.UseType
import app.util.FileStorage
import app.util.ScannerCountUtil
import com.obmeren.bean.FeedbackRequest
import com.obmeren.bean.protoConstants
import com.obmeren.kbean.ChangeResponseData
import com.obmeren.kbean.CommonApiResponse
import com.obmeren.kbean.Face
import com.obmeren.kbean.FaceQueryRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.net.URL
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object RepairTaskRunner {
    private const val API = "https://api.service.example/api/v1/"
    private const val FEEDBACK = "https://feedback.example/api/v1/feedback/commit"

    /** Polls a pending job once a second, for at most five minutes. */
    private const val POLLS = 300

    /** Runs block on Dispatchers.IO; fallback when it throws. */
    private suspend fun <T> io(fallback: T, block: suspend () -> T): T = withContext(Dispatchers.IO) {
        try {
            block()
        } catch (_: Throwable) {
            fallback
        }
    }

    /**
     * Runs one job on file (fields go along in the request, beside device and api) and returns its
     * final reply: the first one that is not pending, or the last poll. "" when the commit got no
     * reply.
     */
    fun submit(api: String, file: File, fields: Map<String, Any> = emptyMap()): String {
        val request = fields + mapOf("device" to ApiService.buildDevice(), "api" to api)
        var reply = HttpUtil.uploadFile(API + "api/commit", mapOf(file.name to file), mapOf("request" to ApiClient.toJson(request)))
        repeat(POLLS) {
            val parsed = parse(reply)
            if (parsed == null || parsed.code != 0 || parsed.data.status !in PENDING) return reply
            Thread.sleep(1000)
            val query = FaceQueryRequest(ApiService.buildDevice(), parsed.data.request_id ?: "")
            reply = HttpUtil.postJson(API + "api/query", ApiClient.toJson(query))
        }
        return reply
    }

    private val PENDING = setOf("waiting", "processing")

    private fun parse(reply: String): CommonApiResponse? = runCatching { ApiClient.fromJson(reply, CommonApiResponse::class.java) }.getOrNull()

    /** What the job gave when it succeeded, else null. */
    fun runJob(api: String, file: File, fields: Map<String, Any> = emptyMap()): ChangeResponseData? =
        parse(submit(api, file, fields))?.takeIf { it.code == 0 && it.data.status == "succeed" }?.data

    /** Downloads the job's first file to out. */
    private fun save(data: ChangeResponseData, out: File): Boolean =
        HttpUtil.downloadFile(data.files[0].url, out.absolutePath) && out.exists()

    /**
     * Runs the jobs in order, each on the previous one's output, and returns the last output's
     * path in the temp dir (with the extension of the file the job gave), or "" when a job fails.
     */
    fun runApis(apis: List<String>, file: File): String {
        var current = file
        for (api in apis) {
            val data = runJob(api, current) ?: return ""
            val extension = File(URL(data.files[0].url).path).extension.ifEmpty { current.extension }
            current = File(FileStorage.getTempDir(), "${UUID.randomUUID()}_${api}.$extension")
            if (!save(data, current)) return ""
        }
        return current.absolutePath
    }

    /** Photo repair: the chosen effects (ac) on image; the result's path, "" on failure. */
    suspend fun runRepair(ac: List<String>, image: File): String = io("") { runApis(ac, image) }

    /** Face beautifying with the three slider values (0..1) and the make-up name; the result's path. */
    suspend fun beautify(file: File, smooth: Float, white: Float, sharp: Float, makeup: String): String = io("") {
        val data = runJob("image_beautify", file, mapOf("smooth" to smooth, "white" to white, "sharp" to sharp, "makeup" to makeup)) ?: return@io ""
        val out = File(FileStorage.getTempDir(), "${UUID.randomUUID()}.jpg")
        if (save(data, out)) out.absolutePath else ""
    }

    /**
     * Counts the objects of the scene api in file. The counted points (data.result.points, in the
     * photo's pixels) go to ScannerCountUtil with the photo, for the result screen to show.
     */
    suspend fun scanCount(file: File, api: String): Boolean = io(false) {
        val data = runJob(api, file) ?: return@io false
        ScannerCountUtil.setInitBitmap(BitmapFactory.decodeFile(file.absolutePath))
        ScannerCountUtil.setOffset(0f)
        ScannerCountUtil.setRatio(1f)
        ScannerCountUtil.setOtherSize(0f)
        ScannerCountUtil.setPoints(data.result.points.map { PointF(it.x, it.y) })
        ScannerCountUtil.update(true, true)
        true
    }

    /** Handwriting recognition of the files into UseType's text. */
    suspend fun recognizeTextList(files: ArrayList<File>): Boolean = io(false) { HandWriteOcrTask(files).run() }

    /**
     * Printed text recognition of the files, one job each, into UseType's text (each file's text
     * after a blank line, as HandWriteOcrTask writes it); true when every file was recognized. The
     * translate screen and the result screen read the text from there.
     */
    suspend fun recognizeTexts(isTranslate: Boolean, files: ArrayList<File>): Boolean = io(false) {
        UseType.setName("")
        files.all { file ->
            val data = runJob("image_ocr", file)
            if (data != null) UseType.setName(UseType.getName() + "\n\n" + data.result.content)
            data != null
        }
    }

    /** Table recognition of file; the path of the spreadsheet it gave, "" on failure. */
    suspend fun recognizeForm(file: File): String = io("") {
        val data = runJob("image_form_ocr", file) ?: return@io ""
        val out = File(FileStorage.getResultDir(), file.nameWithoutExtension + "." + File(URL(data.files[0].url).path).extension)
        if (save(data, out)) out.absolutePath else ""
    }

    /** Picture translation; the reply (read as TranslateImageResponse), "" when none came. */
    suspend fun translateImage(file: File, from: String, to: String): String = io("") {
        val request = mapOf("device" to ApiService.buildDevice(), "from" to from, "to" to to)
        ScannerApi.uploadFileWithFields(protoConstants.picTranslatePath, file, mapOf("request" to ApiClient.toJson(request)))
    }

    /**
     * Handwriting removal of each file into outDir under its map key. 0 when all were done, else
     * the refusing reply's code (103001: no uses left), or -1.
     */
    suspend fun uploadFilesChecked(files: Map<String, File>, outDir: File): Int = io(-1) {
        for ((name, file) in files) {
            val reply = parse(submit("image_remove_handwriting", file)) ?: return@io -1
            if (reply.code != 0) return@io reply.code
            if (reply.data.status != "succeed" || !save(reply.data, File(outDir, name))) return@io -1
        }
        0
    }

    /** Refreshes the stored cloud storage usage (see ApiService.refreshStorageUsage). */
    suspend fun sendUsageReport(): Any = io(Unit) { ApiService.refreshStorageUsage() }

    /** The faces found in file, or null on failure. */
    suspend fun detectFaces(file: File): List<Face>? = io(null) { runJob("face_detect", file)?.result?.face_list }

    /**
     * Sends files with the form fields (biz names what they are for) to the feedback service;
     * true when it answers code 0.
     */
    suspend fun uploadFiles(files: Map<String, File>, params: Map<String, String>): Boolean = io(false) {
        val request = ApiClient.toJson(FeedbackRequest(ApiService.buildDevice(), params))
        JSONObject(HttpUtil.uploadFile(FEEDBACK, files, mapOf("request" to request))).getInt("code") == 0
    }

    /** Sends the rating screenshot that asks for the ad-free reward. */
    suspend fun upload(file: File): Boolean = uploadFiles(mapOf(file.name to file), mapOf("biz" to "removeAd"))

    /** Fetches one config module and stores its values. */
    suspend fun refresh(module: String) = io(Unit) { ConfigFetchTask(module)() }

    /** Fetches the products on sale into BuyPrefs. */
    suspend fun fetchProducts() = io(Unit) { ProductListTask().run() }
    suspend fun fetchProductList() = fetchProducts()
    suspend fun requestProductList() = fetchProducts()

    /**
     * Creates an order for the product, paid through channel ("wechat" or "alipay"). The server
     * answers data.order_id and data.pay_params (WeChat's JSON object or Alipay's string), or
     * refuses with a non-zero code and a msg such as "vip" (already VIP).
     */
    suspend fun fetchOrder(code: String, channel: String): PayOrder = io(PayOrder(false, "", "")) {
        val body = mapOf("device" to ApiService.buildDevice(), "product_code" to code, "pay_method" to channel)
        val reply = JSONObject(ScannerApi.postForm(protoConstants.createOrderNewPath, ApiClient.toJson(body)))
        if (reply.getInt("code") == 0) {
            val data = reply.getJSONObject("data")
            PayOrder(true, data.getString("order_id"), data.getString("pay_params"))
        } else {
            PayOrder(false, reply.optString("msg"), "")
        }
    }
    suspend fun createOrder(code: String, channel: String) = fetchOrder(code, channel)

    /** True once the server says the order is paid; it then refreshes VIP state. */
    suspend fun queryOrder(orderId: String?): Boolean = io(false) { OrderQueryTask(orderId).run() }
    suspend fun queryOrderPaid(orderNo: String?) = queryOrder(orderNo)

    /**
     * Sends a Huawei purchase (the VerifyReceipt JSON) for the server to check. True when it
     * accepts it; VIP state is then refreshed.
     */
    suspend fun verifyPurchase(productId: String, receiptJson: String): Boolean = io(false) {
        val body = mapOf("device" to ApiService.buildDevice(), "product_code" to productId, "receipt" to receiptJson)
        val reply = JSONObject(HttpUtil.postJson(API + "product/v2/huawei/verify", ApiClient.toJson(body)))
        (reply.getInt("code") == 0).also { if (it) refreshVipState() }
    }
}

/** Stores the product code of the latest paid order. */
suspend fun refreshLastBuyCode() {
    LastBuyCodeTask().run()
}

/** Reloads the user's status (VIP and its expiry) from the server. */
suspend fun refreshVipState(): Boolean = suspendCoroutine { continuation ->
    ApiService.fetchUserStatus({ continuation.resume(it) }, false)
}
