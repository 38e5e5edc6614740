/*
 * Converts a local PDF on a remote conversion service through a chain of blocking, signed HTTP
 * calls. startConvert fills convertInfo with file metadata on the caller's thread, then hands
 * runConvert to ThreadUtil. runConvert drives uploadAndConvert: it opens an upload with
 * initUpload, sends parts sized by the server with uploadPart and closes with finishUpload.
 * waitForResult then commits the job, polls query every three seconds and saves the output through
 * downloadResult. Each request sends the same header set plus a WpsSigner Authorization value
 * computed from its own Date, and results reach the ConvertCallback only as posts to
 * ScanUtils.mainHandler.
 */
package app.pdfconvert;

import android.text.TextUtils;

import com.obmeren.bean.WpsInfoRequest;
import com.tencent.smtt.utils.Md5Utils;

import com.lowagie.text.pdf.PdfReader;

import app.api.ApiService;
import app.net.HostSetting;
import app.ocr.util.Md5Util;
import app.util2.ThreadUtil;
import app.util.ChannelUtil;
import app.util.FileHelper;
import app.util.ScanUtils;
import app.util.StreamUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class WpsPdfConverter {

    /**
     * Shared by every instance and built once in the static block; all calls here use execute(),
     * so they block the calling thread.
     */
    public static OkHttpClient httpClient;
    private static final String logTag = "PdfApi";
    private static final String baseUrl = "https://opendc.wps.cn";
    /**
     * Sent as the Client-Type header and also passed into every signature, so changing it changes
     * every Authorization value.
     */
    private static final String clientType = "scanmaster-android";
    private static final String clientChannel = "scanmaster";
    /**
     * Created anew by each startConvert and then filled in step by step: metadata first, then the
     * task id, file id, convert id, status and error code as the server returns them.
     */
    public WpsInfoRequest convertInfo;

    // 转换类型常量
    public static final String TYPE_DOCX = "pdf2docx";
    public static final String TYPE_XLSX = "pdf2xlsx";
    public static final String TYPE_PPTX = "pdf2pptx";
    public static final String TYPE_PIC = "pdf2pic";

    static {
        // Built once when the class loads; every request in this class goes through this client
        // and its HttpLogger-backed network interceptor.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(new HostSetting())
                .addNetworkInterceptor(loggingInterceptor)
                .build();
    }

    /**
     * Commits a conversion for an already uploaded file id (strRsp) with the type strParam. It
     * returns the server's task "id", which query then polls. Any status other than 200 throws,
     * and runConvert turns that into onError.
     */
    private String commitTask(String strRsp, String strParam) throws Throwable {
        String url;
        // The same date string must go into both the Date header and the signature, since the
        // signature is computed over it; it is also recorded as the convert time.
        String date = WpsSigner.httpDate();
        this.convertInfo.setConvert_time(date);
        String path = "/api/v1/commit/" + strParam;
        // The body is passed as null, so no content hash is signed; only the method, path, date,
        // content type and client type are.
        String sign = WpsSigner.buildAuthHeader(date, path, "post", clientType, "application/json;charset=utf-8", null);
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("fileid", strRsp);
        JSONObject jsonThird = new JSONObject();
        jsonThird.put("pay_type", "times");
        jsonParam.put("third_params", jsonThird);
        RequestBody body = RequestBody.create(jsonParam.toString(), MediaType.parse("application/json;charset=utf-8"));
        url = baseUrl + path;
        Request request = new Request.Builder()
                .addHeader("Client-Type", clientType)
                .addHeader("Client-Chan", clientChannel)
                .addHeader("Client-Ver", ApiService.getVersionName())
                .addHeader("Client-Lang", WpsSigner.currentLanguage())
                .addHeader("Date", date)
                .addHeader("Authorization", sign)
                .url(url)
                .post(body)
                .build();
        Response response = httpClient.newCall(request).execute();
        int nErr = response.code();
        if (nErr != 200) {
            response.close();
            throw new RuntimeException("convert code=" + nErr);
        }
        String strBody = response.body().string();
        JSONObject jsonRsp = new JSONObject(strBody);
        // getString throws a JSONException if "id" is missing, which also ends in onError.
        return jsonRsp.getString("id");
    }

    /**
     * Fetches the converted output at /download/{resultId}/{fileId} and streams it into savePath.
     * strLen is the size string taken from the query result, so a size of "2048" sends "Range:
     * bytes=0-2048".
     */
    private void downloadResult(String strResult, String strRsp, String strLen, String savePath) throws Throwable {
        String url;
        String date = WpsSigner.httpDate();
        String path = "/api/v1/download/" + strResult + "/" + strRsp;
        String sign = WpsSigner.buildAuthHeader(date, path, "get", clientType, null, null);
        url = baseUrl + path;
        Request request = new Request.Builder()
                .addHeader("Client-Type", clientType)
                .addHeader("Client-Chan", clientChannel)
                .addHeader("Client-Ver", ApiService.getVersionName())
                .addHeader("Client-Lang", WpsSigner.currentLanguage())
                .addHeader("Date", date)
                .addHeader("Authorization", sign)
                .addHeader("Range", "bytes=0-" + strLen)
                .url(url)
                .get()
                .build();
        Response response = httpClient.newCall(request).execute();
        int nErr = response.code();
        // Because of short-circuit evaluation, the body is copied only on a 200; a failed copy
        // throws the same exception, carrying the status code.
        if (nErr != 200 || !StreamUtils.copyToFile(response.body().byteStream(), savePath)) {
            response.close();
            throw new RuntimeException("download code=" + nErr);
        }
    }

    /**
     * Closes the chunked upload with an empty, signed PUT to /upload/{uploadId}. It returns the
     * raw JSON, from which the caller reads "fileid".
     */
    private String finishUpload(String strRsp) throws Throwable {
        String url;
        String date = WpsSigner.httpDate();
        String path = "/api/v1/upload/" + strRsp;
        String sign = WpsSigner.buildAuthHeader(date, path, "put", clientType, "application/json;charset=utf-8", null);
        RequestBody body = RequestBody.create("", MediaType.parse("application/json;charset=utf-8"));
        url = baseUrl + path;
        Request request = new Request.Builder()
                .addHeader("Client-Type", clientType)
                .addHeader("Client-Chan", clientChannel)
                .addHeader("Client-Ver", ApiService.getVersionName())
                .addHeader("Client-Lang", WpsSigner.currentLanguage())
                .addHeader("Date", date)
                .addHeader("Authorization", sign)
                .url(url)
                .put(body)
                .build();
        Response response = httpClient.newCall(request).execute();
        int nErr = response.code();
        if (nErr != 200) {
            response.close();
            throw new RuntimeException("endUpload code=" + nErr);
        }
        return response.body().string();
    }


    /**
     * Copies len bytes starting at offset into a new array; offset + len must not exceed
     * src.length, or the loop throws ArrayIndexOutOfBoundsException. Example: offset 4 and len 3
     * copy src[4..6] into sliced[0..2].
     */
    private byte[] sliceBytes(byte[] src, int offset, int len) {
        byte[] sliced = new byte[len];
        int j = 0;
        int i = offset;
        while (i < offset + len) {
            sliced[j] = src[i];
            i++;
            j++;
        }
        return sliced;
    }



    /**
     * Each method is invoked through ScanUtils.mainHandler, never on the worker thread; onProgress
     * receives the server's progress value as is.
     */
    public interface ConvertCallback {
        void onSuccess();
        void onError();
        void onProgress(int percent);
    }

    /**
     * Runs on the ThreadUtil thread. Any Throwable from the upload, poll or download chain
     * becomes a posted onError, and converting is reset afterwards; if posting itself fails, the
     * flag is still cleared before the error is rethrown.
     */
    private void runConvert(String pdfPath, String type, String savePath, ConvertCallback callback) {
        try {
            uploadAndConvert(pdfPath, type, savePath, callback);
        } catch (Throwable th) {
            try {
                ScanUtils.mainHandler.post(() -> callback.onError());
            } catch (Throwable th2) {
                ConvertState.converting = false;
                throw th2;
            }
        }
        ConvertState.converting = false;
    }

    /**
     * Starts converting pdfPath to type (one of the TYPE_ constants) into savePath; the outcome
     * reaches callback on the main thread.
     */
    public void startAsync(boolean convertOnly, String pdfPath, String type, String savePath, ConvertCallback callback) {
        ConvertState.converting = true;
        startConvert(pdfPath, type, savePath, callback);
    }

    /**
     * Fetches the status JSON for a committed task at /query/{taskId}. It returns the body only on
     * 200 and otherwise throws.
     */
    private String query(String param) throws Throwable {
        String date = WpsSigner.httpDate();
        String path = "/api/v1/query/" + param;
        String sign = WpsSigner.buildAuthHeader(date, path, "get", clientType, null, null);
        String url = baseUrl + path;
        Request request = new Request.Builder()
                .addHeader("Client-Type", clientType)
                .addHeader("Client-Chan", clientChannel)
                .addHeader("Client-Ver", ApiService.getVersionName())
                .addHeader("Client-Lang", WpsSigner.currentLanguage())
                .addHeader("Date", date)
                .addHeader("Authorization", sign)
                .url(url)
                .get()
                .build();
        Response response = httpClient.newCall(request).execute();
        int nErr = response.code();
        if (nErr == 200) {
            String body = response.body().string();
            return body;
        }
        response.close();
        throw new RuntimeException("query code=" + nErr);
    }




    /**
     * The metadata work here (file length, hashing, page value) runs on the caller's thread before
     * the network work is handed to ThreadUtil.
     */
    private void startConvert(String pdfPath, String type, String savePath, ConvertCallback callback) {
        this.convertInfo = new WpsInfoRequest();
        this.convertInfo.setConvert_type(type);
        this.convertInfo.setConvert_os("Android");
        this.convertInfo.setConvert_channel(ChannelUtil.getChannel());
        this.convertInfo.setConvert_version(ApiService.getVersionName());
        this.convertInfo.setConvert_pay_type("times");
        this.convertInfo.setExp("pdf");
        this.convertInfo.setConvert_title("");
        this.convertInfo.setConvert_byte(new File(pdfPath).length() + "");
        try {
            // If this throws IOException, the page stays unset and the conversion still goes
            // ahead.
            this.convertInfo.setPage(new PdfReader(pdfPath).getNumberOfPages() + "");
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.convertInfo.setMd5(Md5Utils.getMD5(new File(pdfPath)));
        ThreadUtil.execute(() -> runConvert(pdfPath, type, savePath, callback));
    }



    /**
     * uploadById carries the conversion type through to waitForResult and commitTask.
     */
    private void uploadAndConvert(String pdfPath, String uploadById, String savePath, ConvertCallback callback) throws Throwable {
        String initRsp = initUpload(pdfPath);
        JSONObject initJson = new JSONObject(initRsp);
        // 服务端已有同一文件时直接返回 fileid，无需分片上传
        if (initJson.has("fileid")) {
            // The marker "uploaded" stands in for a task id, because no upload session was opened.
            this.convertInfo.setConvert_task_id("uploaded");
            String fileId = initJson.getString("fileid");
            this.convertInfo.setConvert_fileid(fileId);
            waitForResult(fileId, uploadById, savePath, callback);
            return;
        }
        // The server decides the first part number and its size; the client only follows these
        // instructions.
        String upId = initJson.getString("id");
        this.convertInfo.setConvert_task_id(upId);
        int nextPartNum = initJson.getInt("nextpart");
        int nextPartSize = initJson.getInt("nextsize");
        int offset = 0;
        byte[] fileData = FileHelper.readBytes(pdfPath);
        // An unreadable or empty file returns without any callback, and runConvert then just
        // clears converting.
        if (fileData == null || fileData.length <= 0) {
            return;
        }
        // Repeats until a response reports nextpart 0; the part number itself is never sent.
        // Example for a 10-byte file: nextsize 6 sends bytes 0–5 (offset becomes 6), nextsize 4
        // sends bytes 6–9, and nextpart 0 ends the loop.
        for (int i = nextPartNum; i != 0; i = nextPartNum) {
            byte[] chunk = sliceBytes(fileData, offset, nextPartSize);
            int numChunk = nextPartSize;
            offset += numChunk;
            String partRsp = uploadPart(upId, chunk);
            JSONObject partJson = new JSONObject(partRsp);
            partJson.getInt("size");
            nextPartNum = partJson.getInt("nextpart");
            nextPartSize = partJson.getInt("nextsize");
            // nextsleep is a pause the server asks for, in milliseconds, before the next part.
            int speed = partJson.getInt("nextsleep");
            if (speed > 0)
                Thread.sleep(speed);
        }
        String finishRsp = finishUpload(upId);
        JSONObject jsonRet = new JSONObject(finishRsp);
        String fileId = jsonRet.getString("fileid");
        this.convertInfo.setConvert_fileid(fileId);
        waitForResult(fileId, uploadById, savePath, callback);
    }

    /**
     * POSTs one raw chunk as application/octet-stream, and that content type also goes into the
     * signature. It returns the JSON that carries nextpart, nextsize and nextsleep.
     */
    private String uploadPart(String strRsp, byte[] data) throws Throwable {
        String url;
        String path = "/api/v1/upload/" + strRsp;
        url = baseUrl + path;
        String date = WpsSigner.httpDate();
        String sign = WpsSigner.buildAuthHeader(date, path, "post", clientType, "application/octet-stream", null);
        RequestBody body = RequestBody.create(data, MediaType.parse("application/octet-stream"));
        Request request = new Request.Builder()
                .addHeader("Client-Type", clientType)
                .addHeader("Client-Chan", clientChannel)
                .addHeader("Client-Ver", ApiService.getVersionName())
                .addHeader("Client-Lang", WpsSigner.currentLanguage())
                .addHeader("Date", date)
                .addHeader("Authorization", sign)
                .url(url)
                .post(body)
                .build();
        Response response = httpClient.newCall(request).execute();
        int nErrNew = response.code();
        if (nErrNew == 200) {
            String strBody = response.body().string();
            return strBody;
        }
        response.close();
        throw new RuntimeException("uploadPart code=" + nErrNew);
    }

    // 提交转换任务，每 3 秒轮询进度，完成后下载结果
    private void waitForResult(String taskId, String type, String savePath, ConvertCallback callback) throws Throwable {
        // cloudId and percentTaskId (the result's size string) are set only on a finished poll
        // with resultcode 0; infoId holds the "id" from the last poll.
        String infoId = null;
        String percentTaskId = null;
        String cloudId = null;
        int percentId = -1;
        String convertTaskId = commitTask(taskId, type);
        convertInfo.setConvert_id(convertTaskId);
        // The loop ends only when a poll reports exactly 100, and it still sleeps 3000 ms after
        // that final poll before downloading.
        while (percentId != 100) {
            String response = query(convertTaskId);
            JSONObject result = new JSONObject(response);
            infoId = result.getString("id");
            int progress = result.getInt("progress");
            // The lambda can capture only an effectively final variable, hence this copy.
            int finalProgress = progress;
            ScanUtils.mainHandler.post(() -> callback.onProgress(finalProgress));

            if (progress == 100) {
                JSONObject resp = result.getJSONObject("resp");
                int resultCode = resp.getInt("resultcode");
                int errCode = resp.getInt("errcode");
                convertInfo.setConvert_status(resultCode + "");
                convertInfo.setErr_code(errCode + "");
                // A non-zero resultcode leaves cloudId and percentTaskId null, so the check after
                // the loop throws and the caller gets onError; the status and error code are
                // recorded first.
                if (resultCode == 0) {
                    JSONArray files = resp.getJSONArray("files");
                    // Only the first entry of files is used.
                    JSONObject file = (JSONObject) files.get(0);
                    cloudId = file.getString("id");
                    percentTaskId = file.getString("size");
                }
            }
            percentId = progress;
            Thread.sleep(3000);
        }
        if (TextUtils.isEmpty(infoId) || TextUtils.isEmpty(cloudId) || TextUtils.isEmpty(percentTaskId)) {
            throw new RuntimeException("percentId or percentFileId or fileSize is null");
        }
        // The download path pairs the task id from the last poll with the converted file id,
        // and the range comes from the reported size.
        downloadResult(infoId, cloudId, percentTaskId, savePath);

        ScanUtils.mainHandler.post(() -> callback.onSuccess());
    }

    /**
     * strRsp is the local PDF path. The upload is opened by sending its MD5, type, size and name
     * as query parameters; 200 and 201 are both accepted.
     */
    private String initUpload(String strRsp) throws Throwable {
        String date = WpsSigner.httpDate();
        String md5 = Md5Util.fileMd5(new File(strRsp));
        String path = "/api/v1/upload";
        String sig = WpsSigner.buildAuthHeader(date, path, "put", clientType, "application/json;charset=utf-8", null);
        File file = new File(strRsp);
        String nLen = file.length() + "";
        // Only the path without the query string is signed, so the parameters can vary without
        // changing the signature.
        String url = baseUrl + path + "?md5=" + md5 + "&type=pdf&size=" + nLen + "&name=" + URLEncoder.encode(file.getName(), "UTF-8").replace("+", "%20");
        Request request = new Request.Builder()
                .addHeader("Client-Type", clientType)
                .addHeader("Client-Chan", clientChannel)
                .addHeader("Client-Ver", ApiService.getVersionName())
                .addHeader("Client-Lang", WpsSigner.currentLanguage())
                .addHeader("Date", date)
                .addHeader("Authorization", sig)
                .url(url)
                .put(RequestBody.create("", MediaType.parse("application/json;charset=utf-8")))
                .build();
        Response response = httpClient.newCall(request).execute();
        int nErrNew = response.code();
        if (nErrNew == 200 || nErrNew == 201) {
            String body = response.body().string();
            return body;
        }
        response.close();
        throw new RuntimeException("uploadImpl code=" + nErrNew);
    }
}
