/*
 * Connects the app's screens to its backend. Each method builds a request, usually wrapped around
 * the Device from buildDevice, and sends it through ScannerApi. It then parses the JSON reply and
 * either writes the results into UserSettings, SpaceSettings or AppSettings or hands them to a
 * callback. Most methods work inside an ThreadUtil task. Some post their callback through
 * mainHandler or ScanUtils.mainHandler, others call it straight from the task, and
 * getOther2PdfUrl, getWpsPdfUrl, queryConvertResult and notifySuccess run wholly on the caller's
 * thread. The shared state is the cached device identifiers, the ConvertState.converting flag
 * around conversion uploads, and the user session fields that saveUserInfo fills and
 * clearUserSession wipes.
 */
package app.api;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obmeren.App;
import com.obmeren.bean.Device;
import com.obmeren.bean.DeviceLoginRequest;
import com.obmeren.bean.FileInfo;
import com.obmeren.bean.GetApiUseConfigRequest;
import com.obmeren.bean.GetMainPageConfigRequest;
import com.obmeren.bean.GetModelRequest;
import com.obmeren.bean.GetOther2PdfRequest;
import com.obmeren.bean.GetUserStatusRequest;
import com.obmeren.bean.JustDevice;
import com.obmeren.bean.LogoutRequest;
import com.obmeren.bean.LogoutResponse;
import com.obmeren.bean.MobTechRequest;
import com.obmeren.bean.SendCodeRequest;
import com.obmeren.bean.SendCodeResponse;
import com.obmeren.bean.SendDestroyCodeRequest;
import com.obmeren.bean.TodayUsageQueryResponse;
import com.obmeren.bean.TodayUsageReportRequest;
import com.obmeren.bean.TodayUsageReportResponse;
import com.obmeren.bean.TranslateImageResponse;
import com.obmeren.bean.UploadHuaweiTokenRequest;
import com.obmeren.bean.UserDailyUsageInfo;
import com.obmeren.bean.UserInfo;
import com.obmeren.bean.UserStatusInfo;
import com.obmeren.bean.VerifyCodeRequest;
import com.obmeren.bean.VerifyCodeResponse;
import com.obmeren.bean.VerifyDestroyCodeRequest;
import com.obmeren.bean.WebLogin;
import com.obmeren.bean.protoConstants;
import com.obmeren.kbean.ConvertCommitRequestNew;
import com.obmeren.kbean.FaceQueryRequest;

import app.core.AppStarter;
import app.core.util.AppUtils;

import app.net.HostSetting;
import app.net.ScannerApi;
import app.pdfconvert.ConvertState;
import app.prefs.AppSettings;
import app.prefs.FreeUsePrefs;
import app.prefs.ScanState;
import app.prefs.SpaceSettings;
import app.prefs.UseType;
import app.prefs.UserSettings;
import app.util2.ThreadUtil;
import app.util.ChannelUtil;
import app.util.EventLogger;
import app.util.FileDownloader;
import app.util.FileHelper;
import app.util.FileStorage;
import app.util.NetworkUtil;
import app.util.PdfUtils;
import app.util.ScanLog;
import app.util.ScanUtils;
import app.util.TimeFormatter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiService {
    private static final String TAG = "ApiService";

    /**
     * Outcome-only callback. It arrives on the main thread when a method posts it through a main
     * handler; otherwise it arrives on whatever thread ran the request.
     */
    public interface BooleanCallback {
        void onResult(boolean success);
    }

    /**
     * The runtime type of data differs by method: a URL String, a request id, an Integer error
     * code, a Long count, a Throwable cause, or null. Check the calling method before casting.
     */
    public interface ResultCallback {
        void onResultWithData(boolean success, Object data);
    }

    /**
     * Used by uploadFiles. field2 is a short reason key and field3 a user-facing message; both are
     * empty unless code 103001 comes back.
     */
    public interface StringPairCallback {
        void onResult3(boolean success, String field2, String field3);
    }

    /**
     * Bound to the main looper when the class loads, so any Runnable posted here runs on the UI
     * thread after the background request ends.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Goes ahead when the device is connected or when mobile upload is enabled; it returns only
     * when both are false. Each of the two calls below starts its own ThreadUtil task, and
     * nothing here orders one after the other.
     */
    public static void autoSync(String tag) {
        // 两个条件都不满足时不同步
        if (!NetworkUtil.isNetworkConnected(App.context) && !SpaceSettings.isMobileUpload()) {
            return;
        }
        // 本地同步
        syncLocalStorage(tag);
        // 运行自己OCR
        runSelfOcr();
    }

    /**
     * Gathers every file under allFiles/ScanState.currentPath, recursively, keyed by path relative
     * to allFiles. Only the current folder's subtree is included, not its sibling folders.
     */
    private static Map<String, File> collectLocalFiles() {
        HashMap<String, File> localFiles = new HashMap<>();
        collectFilesByPath(new File(FileStorage.getAllFilesDir(), ScanState.currentPath), localFiles);
        return localFiles;
    }

    /**
     * The tag is both the logged event name and the prefix of a placeholder file name. The two try
     * blocks are separate, so a failure while creating the placeholder still lets the upload run.
     */
    private static void syncLocalStorage(String paperTypeName) {
        ThreadUtil.execute(() -> {
            try {
                // When there are no scan files, an empty file named "<tag> <current date-time>" is
                // created in the current folder. The upload below then includes it.
                if (!ScanUtils.hasScanFiles()) {
                    EventLogger.logEvent(paperTypeName);
                    File currentDir = new File(FileStorage.getAllFilesDir(), ScanState.currentPath);
                    FileHelper.createEmptyFile(new File(currentDir, paperTypeName + " " + TimeFormatter.formatNowDateTime()));
                }
            } catch (Throwable t) {
            }

            // Collected after the placeholder step, so a placeholder created just above is part of
            // this upload.
            try {
                syncFilesInBatches(collectLocalFiles());
            } catch (Throwable e) {
            }
        });
    }

    /**
     * Walks the map in HashMap order, adding each file's length to a running total. When the total
     * passes 100 MiB (104,857,600 bytes), the batch gathered so far is uploaded and the current
     * file starts a new batch. Example: files of 60, 50 and 30 MiB give one upload of {60} and
     * then one of {50, 30}. Every reply must carry data.rate, data.totalStorageSize and
     * data.useStorageSize, which overwrite the stored quota. A missing key throws to the caller
     * and stops the later batches.
     */
    private static void syncFilesInBatches(Map<String, File> files) throws Exception {
        // 如果大于100M，分批上传
        long currentSize = 0;
        Map<String, File> batch = new HashMap<>();
        for (Map.Entry<String, File> entry : files.entrySet()) {
            System.out.println("uploadInternal_Log key=" + entry.getKey() + " value=" + entry.getValue().getAbsolutePath());
            currentSize += entry.getValue().length();
            // 超过限制
            if (currentSize > 100 * 1024 * 1024) {
                String result = ScannerApi.uploadFileMap("api/v1/storage/sync", batch);
                JSONObject resultObj = new JSONObject(result);
                JSONObject data = resultObj.getJSONObject("data");
                SpaceSettings.setUseRate(data.getInt("rate"));
                SpaceSettings.setTotalSpace(data.getString("totalStorageSize"));
                SpaceSettings.setUsedSpace(data.getString("useStorageSize"));
                // currentSize restarts at the triggering file's length, not zero, because that
                // file becomes the first member of the new batch.
                batch.clear();
                currentSize = entry.getValue().length();
                batch.put(entry.getKey(), entry.getValue());
            } else {
                batch.put(entry.getKey(), entry.getValue());
            }
        }
        // 不够100M的文件上传
        if (batch.size() > 0) {
            String result = ScannerApi.uploadFileMap("api/v1/storage/sync", batch);
            JSONObject resultObj = new JSONObject(result);
            JSONObject data = resultObj.getJSONObject("data");
            SpaceSettings.setUseRate(data.getInt("rate"));
            SpaceSettings.setTotalSpace(data.getString("totalStorageSize"));
            SpaceSettings.setUsedSpace(data.getString("useStorageSize"));
        }
    }

    /**
     * Confirms an account-destruction code. On code 0 the local session is wiped through
     * clearUserSession, which also runs a device login on this same task before the callback is
     * posted.
     */
    public static void verifyDestroyCode(String code, BooleanCallback callback) {
        ThreadUtil.execute(() -> {
            boolean success = false;
            try {
                VerifyDestroyCodeRequest request = new VerifyDestroyCodeRequest(buildDevice(), code);
                String verifyResponse = ScannerApi.postForm(protoConstants.verifyDestroyCodePath, ApiClient.instance.toJson(request));
                JSONObject resultObj = new JSONObject(verifyResponse);
                if (resultObj.getInt("code") == 0) {
                    clearUserSession();
                    success = true;
                }
            } catch (Throwable e) {
            }
            boolean finalSuccess = success;
            // Copied into a final local because a lambda can only capture effectively final
            // variables, and success is reassigned above.
            mainHandler.post(() -> {
                callback.onResult(finalSuccess);
            });
        });
    }

    /**
     * Asks the server to send a destruction code. True means only that the server answered code 0;
     * no local state changes.
     */
    public static void sendDestroyCode(BooleanCallback callback) {
        ThreadUtil.execute(() -> {
            boolean success = false;
            try {
                SendDestroyCodeRequest request = new SendDestroyCodeRequest(buildDevice());
                String responseJson = ScannerApi.postForm(protoConstants.sendDestroyCodePath, ApiClient.instance.toJson(request));
                JSONObject resultObj = new JSONObject(responseJson);
                if (resultObj.getInt("code") == 0) {
                    success = true;
                }
            } catch (Throwable e) {
            }
            boolean finalSuccess = success;
            mainHandler.post(() -> {
                callback.onResult(finalSuccess);
            });
        });
    }

    /**
     * Runs the request on the caller's thread, with no ThreadUtil task. Both code and data are
     * read before code is checked, so a reply without a string data field throws and lands in the
     * catch.
     */
    public static void getOther2PdfUrl(String taskId, ResultCallback callback) {
        try {
            GetOther2PdfRequest request = new GetOther2PdfRequest(taskId);
            String responseJson = ScannerApi.postForm(protoConstants.getOther2PdfPath, ApiClient.instance.toJson(request));
            // 解析响应JSON
            JSONObject responseObj = new JSONObject(responseJson);
            int responseCode = responseObj.getInt("code");
            String pdfUrl = responseObj.getString("data");

            if (responseCode == 0) {
                if (!TextUtils.isEmpty(pdfUrl)) {
                    callback.onResultWithData(true, pdfUrl);
                } else {
                    callback.onResultWithData(false, null);
                }
            } else {
                // 处理错误
                callback.onResultWithData(false, null);
            }
        } catch (Throwable e) {
            // The callback gets the exception's cause, not the exception itself. The cause is null
            // for exceptions created without one.
            callback.onResultWithData(false, e.getCause());
        }
    }

    /**
     * Calls back true at once on the calling thread, without any request.
     */
    public static void notifySuccess(BooleanCallback callback) {
        callback.onResult(true);
    }

    /**
     * Builds the full Device sent with most requests. Each identifier is looked up once and cached
     * in the static fields below. While AppSettings.isShowPrivacy() is false the lookup yields
     * null, so the field stays null and is tried again on the next call. Any non-null value,
     * including an empty string from getAndroidId, is kept for the rest of the process. Version,
     * build, channel, signature, uuid and both iap flags are read fresh on every call.
     */
    public static Device buildDevice() {
        if (androidId == null) {
            androidId = AppSettings.isShowPrivacy() ? getAndroidId() : null;
        }
        if (oaid == null) {
            oaid = AppSettings.isShowPrivacy() ? AppUtils.getOaid(App.context) : null;
        }
        if (aaid == null) {
            aaid = AppSettings.isShowPrivacy() ? AppUtils.getAaid(App.context) : null;
        }
        if (vaid == null) {
            vaid = AppSettings.isShowPrivacy() ? AppUtils.getVaid(App.context) : null;
        }
        if (mac == null) {
            mac = AppSettings.isShowPrivacy() ? AppUtils.getMac(App.context) : null;
        }
        if (gaid == null) {
            gaid = AppSettings.isShowPrivacy() ? AppUtils.getGaid(App.context) : null;
        }
        if (userAgent == null) {
            userAgent = AppSettings.isShowPrivacy() ? AppUtils.getUserAgent(App.context) : null;
        }
        Device device = new Device();
        device.setPkgname(App.context.getPackageName());
        device.setVername(getVersionName());
        device.setVercode(getVersionCode());
        device.setAndroid_id(androidId);
        device.setBrand(android.os.Build.BRAND);
        device.setModel(android.os.Build.MODEL);
        device.setOs_sdk(android.os.Build.VERSION.SDK);
        device.setOs("android");
        device.setOs_ver(android.os.Build.VERSION.RELEASE);
        device.setOaid(oaid);
        device.setAaid(aaid);
        device.setVaid(vaid);
        device.setMac(mac);
        device.setChannel(ChannelUtil.getChannel());
        device.setGaid(gaid);
        device.setUa(userAgent);
        // getSignature hashes the signing certificate on every call. An empty string is sent if
        // the package lookup fails.
        device.setSignature(getSignature());
        device.setUuid(AppStarter.getUuid(App.context));
        device.setHuawei_iap(AppSettings.getHwIapSupport());
        device.setHonor_iap(AppSettings.getHonorIapSupport());
        return device;
    }

    /**
     * Cache filled lazily by buildDevice; null means "not yet obtained".
     */
    private static String androidId = null;
    private static String oaid = null;
    private static String aaid = null;
    private static String vaid = null;
    private static String mac = null;
    private static String gaid = null;
    private static String userAgent = null;

    /**
     * Read by uploadCopyOfFile to stamp copied file names. Nothing in this class assigns it, so it
     * holds 0 until it is set from outside.
     */
    public static long lastFileTime;

    /**
     * Fire-and-forget feedback post. The reply is ignored and failures are swallowed.
     */
    public static void sendFeedback(String type, String msg, String content) {
        ThreadUtil.execute(() -> {
            try {
                JSONObject params = new JSONObject();
                params.put("type", type);
                params.put("msg", msg);
                params.put("cont", content);
                ScannerApi.postJson("api/v1/user/feedback", params);
            } catch (Throwable e) {
            }
        });
    }

    /**
     * Uploads the file together with form fields for conversion. ConvertState.converting is true
     * from just before the upload until the finally block clears it, even when parsing or the
     * callback throws. The callback is called straight from the ThreadUtil task, not through
     * mainHandler.
     */
    public static void commitPdfConvert(File file, Map<String, String> params, ResultCallback callback) {
        ThreadUtil.execute(() -> {
            String result = "";
            try {
                ConvertState.converting = true;
                result = ScannerApi.uploadFileWithFields("api/v1/wps/pdf/commit", file, params);
                JSONObject resultObj = new JSONObject(result);
                int returnCode = resultObj.getInt("code");
                if (returnCode == 0) {
                    callback.onResultWithData(true, resultObj.getString("data"));
                } else {
                    // Code 100103 is passed as an Integer so callers can test for it. Every other
                    // failure is a String: "code=N" here, or "msg=... result=..." from the catch,
                    // where result is still empty if the upload itself threw.
                    if (returnCode == 100103) {
                        callback.onResultWithData(false, returnCode);
                    } else {
                        callback.onResultWithData(false, "code=" + returnCode);
                    }
                }
            } catch (Throwable e) {
                callback.onResultWithData(false, "msg=" + e.getMessage() + " result=" + result);
            } finally {
                ConvertState.converting = false;
            }
        });
    }

    /**
     * Lets other classes post to the same main-looper handler.
     */
    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Delegates to RepairTaskRunner.uploadFilesChecked and adapts the continuation's result to the
     * callback. The resumed value is cast to int: 0 means success, 103001 maps to the "allLimit"
     * key with the usage-exhausted message, and any other code reports failure with empty strings.
     * The callback runs on whatever thread resumes the continuation.
     */
    public static void uploadFiles(Map<String, File> files, File newZipFile, StringPairCallback callback) {
        RepairTaskRunner.INSTANCE.uploadFilesChecked(files, newZipFile, new Continuation<Integer>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                // EmptyCoroutineContext supplies no dispatcher, so this continuation does not move
                // its resumption to any particular thread.
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NonNull Object result) {
                int code = (int) result;
                if (code == 0) {
                    callback.onResult3(true, "", "");
                } else if (code == 103001) {
                    callback.onResult3(false, "allLimit", "次数已用尽");
                } else {
                    callback.onResult3(false, "", "");
                }
            }
        });
    }

    /**
     * Asks the server to remove the given directories, then stores the quota figures from the
     * reply. An empty list still sends an empty array.
     */
    public static void removeRemoteFiles(List<String> directories) {
        ThreadUtil.execute(() -> {
            try {
                JSONObject submitObj = new JSONObject();
                JSONArray array = new JSONArray();
                for(String dir : directories) {
                    array.put(dir);
                }
                submitObj.put("directories", array);
                String responseResult = ScannerApi.postJson("api/v1/storage/remove", submitObj);
                JSONObject jsonObject = new JSONObject(responseResult);
                JSONObject data = jsonObject.getJSONObject("data");
                SpaceSettings.setUseRate(data.getInt("rate"));
                SpaceSettings.setTotalSpace(data.getString("totalStorageSize"));
                SpaceSettings.setUsedSpace(data.getString("useStorageSize"));
            } catch (Throwable t) {
            }
        });
    }

    /**
     * Posts an empty body to the expansion endpoint and stores total, used and rate from data. A
     * reply without a data object throws before anything is stored.
     */
    public static void refreshStorageExpansion() {
        ThreadUtil.execute(() -> {
            try {
                JSONObject params = new JSONObject();
                String responseResult = ScannerApi.postJson("api/v1/storage/expansion", params);
                JSONObject json = new JSONObject(responseResult);
                JSONObject data = json.getJSONObject("data");
                SpaceSettings.setTotalSpace(data.getString("totalStorageSize"));
                SpaceSettings.setUsedSpace(data.getString("useStorageSize"));
                SpaceSettings.setUseRate(data.getInt("rate"));
            } catch (Throwable e) {}
        });
    }

    /**
     * Skips the request entirely while the stored session is empty, as it is after
     * clearUserSession.
     */
    public static void refreshStorageUsage() {
        if (TextUtils.isEmpty(UserSettings.getSession())) {
            return;
        }
        ThreadUtil.execute(() -> {
            try {
                JSONObject params = new JSONObject();
                String responseResult = ScannerApi.postJson("api/v1/storage/download", params);
                JSONObject json = new JSONObject(responseResult);
                JSONObject data = json.getJSONObject("data");
                SpaceSettings.setUsedSpace(data.getString("useStorageSize"));
                SpaceSettings.setTotalSpace(data.getString("totalStorageSize"));
                SpaceSettings.setUseRate(data.getInt("rate"));
            } catch (Throwable e) {}
        });
    }

    /**
     * Two-way sync of the whole allFiles tree. The reply's data updates the quota and lists signed
     * URLs, each turned into a path relative to allFiles. Top-level local entries that no remote
     * path mentions are uploaded, and remote files missing locally are downloaded. The callback
     * gets true only if every step finishes, and it is called from the ThreadUtil task.
     */
    public static void syncStorage(BooleanCallback callback) {
        ThreadUtil.execute(() -> {
            try {
                JSONObject params = new JSONObject();
                String result = ScannerApi.postJson("api/v1/storage/download", params);
                JSONObject responseResult = new JSONObject(result);
                JSONObject data = responseResult.getJSONObject("data");
                SpaceSettings.setUsedSpace(data.getString("useStorageSize"));
                SpaceSettings.setTotalSpace(data.getString("totalStorageSize"));
                SpaceSettings.setUseRate(data.getInt("rate"));

                JSONArray urlArray = data.getJSONArray("urls");
                List<String> remoteUrls = new ArrayList<>();
                for (int i = 0; i < urlArray.length(); i++) {
                    // After URL-decoding and removing the fixed storage prefix, the path is cut
                    // from just after the first '/' up to "?Expires=". Example:
                    // "u1/Docs/a.jpg?Expires=9" gives start 3, end 13 and "Docs/a.jpg". Without
                    // "?Expires=", end is -1, substring throws, and the whole sync reports false.
                    String urlDecoded = URLDecoder.decode(urlArray.getString(i)).replace("http://app-data.example/scanner/storage/" , "");
                    int start = urlDecoded.indexOf("/") + 1;
                    int end = urlDecoded.indexOf("?Expires=");
                    String fileUrl = urlDecoded.substring(start, end);
                    remoteUrls.add(fileUrl);
                }
                File[] localFileArray = FileStorage.getAllFilesDir().listFiles();
                List<String> diffFilePathList = new ArrayList<>();
                // 本地有，服务器没有
                if (localFileArray != null && localFileArray.length > 0) {
                    for (int i = 0; i < localFileArray.length; i++) {
                        File f = localFileArray[i];
                        String fname = f.getName();
                        boolean found = false;
                        for (int j = 0; j < remoteUrls.size(); j++) {
                            String remote = remoteUrls.get(j);
                            if (remote.equals(fname) || remote.startsWith(fname + "/")) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            diffFilePathList.add(fname);
                        }
                    }
                }

                // The URLs are parsed a second time the same way so that the original signed URL
                // stays at hand for the download.
                for (int i = 0; i < urlArray.length(); i++) {
                    String netUrl = urlArray.getString(i);
                    String urlDecoded = URLDecoder.decode(netUrl).replace("http://app-data.example/scanner/storage/" , "");
                    int start = urlDecoded.indexOf("/") + 1;
                    int end = urlDecoded.indexOf("?Expires=");
                    String fileUrl = urlDecoded.substring(start, end);
                    // 本地是否有
                    File localFile = resolveInside(FileStorage.getAllFilesDir(), fileUrl);
                    if (localFile.exists()) {
                        continue;
                    }
                    org.apache.commons.io.FileUtils.copyInputStreamToFile(HostSetting.open(netUrl).getInputStream(),  new File(localFile.getAbsolutePath()));
                }

                // Each local-only top-level entry is collected recursively with keys relative to
                // allFiles, then uploaded through the same 100 MiB batching.
                if (diffFilePathList.size() > 0) {
                    HashMap<String, File> uploadFiles = new HashMap<>();
                    for (int i = 0; i < diffFilePathList.size(); i++) {
                        collectFilesByPath(new File(FileStorage.getAllFilesDir(), diffFilePathList.get(i)), uploadFiles);
                    }
                    syncFilesInBatches(uploadFiles);
                }
                callback.onResult(true);
            } catch (Throwable t) {
                callback.onResult(false);
            }
        });
    }

    /**
     * Uploads one file for sharing. The reply's data is posted to the main thread as the URL
     * string, or null on any failure.
     */
    public static void uploadShareFile(File file, ResultCallback callback) {
        ThreadUtil.execute(() -> {
            try {
                String result = ScannerApi.uploadFile(protoConstants.uploadShareFilePath, file);
                JSONObject responseResult = new JSONObject(result);
                String url = responseResult.getString("data");
                ScanUtils.mainHandler.post(() -> {
                    callback.onResultWithData(true, url);
                });
            } catch (Throwable t) {
                ScanUtils.mainHandler.post(() -> {
                    callback.onResultWithData(false, null);
                });
            }
        });
    }

    /**
     * Hands the image to RepairTaskRunner.translateImage. The continuation gets the raw JSON reply
     * and parses it through result.toString().
     */
    public static void translateImage(String imgPath, String fromLocale, String toLocale, ResultCallback callback) {
        RepairTaskRunner.INSTANCE.translateImage(new File(imgPath), fromLocale, toLocale, new Continuation<String>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NonNull Object result) {
                try {
                    TranslateImageResponse response = ApiClient.instance.fromJson(result.toString(), TranslateImageResponse.class);
                    // Success needs both code 0 and status "succeed". The translated text is
                    // written to picTranslate.txt, and the first returned file is downloaded to
                    // picTranslate.jpeg in the result directory. Both files are replaced on each
                    // run, and the callback data is 0.
                    if (response.getCode() == 0 && response.getData().getStatus().equals("succeed")) {
                        org.apache.commons.io.FileUtils.write(new File(FileStorage.getResultDir(), "picTranslate.txt"), response.getData().getResult().getContent());
                        File resultFile = new File(FileStorage.getResultDir(), "picTranslate.jpeg");
                        FileInfo fileInfo = response.getData().getFiles().get(0);
                        org.apache.commons.io.FileUtils.copyURLToFile(new URL(fileInfo.getUrl()), resultFile);
                        getMainHandler().post(() -> {
                            callback.onResultWithData(true, 0);
                        });
                    } else {
                        // Data is the server code here. It is 0 when code was 0 but status was not
                        // "succeed", and an exception also yields 0, so false with 0 does not tell
                        // these cases apart.
                        getMainHandler().post(() -> {
                            callback.onResultWithData(false, response.getCode());
                        });
                    }
                } catch (Throwable t) {
                    getMainHandler().post(() -> {
                        callback.onResultWithData(false, 0);
                    });
                }
            }
        });
    }

    /**
     * Posts the current user id, name and full device as raw JSON to a URL the caller supplies.
     * Success carries null. Failure carries the server msg, or a fixed message when the request or
     * parsing throws. The callback runs on the ThreadUtil task.
     */
    public static void webLogin(String url, ResultCallback callback) {
        ThreadUtil.execute(() -> {
            try {
                WebLogin req = new WebLogin(UserSettings.getUserId(), UserSettings.getUserName(), buildDevice());
                String json = ApiClient.instance.toJson(req);
                String responseData = ScannerApi.postRaw(url, json);
                JSONObject jsonObject = new JSONObject(responseData);
                if (jsonObject.getInt("code") == 0) {
                    callback.onResultWithData(true, null);
                } else {
                    callback.onResultWithData(false, jsonObject.getString("msg"));
                }
            } catch (Throwable t) {
                callback.onResultWithData(false, "识别错误");
            }
        });
    }

    /**
     * MD5 hex of the first signing certificate in the package info. A NameNotFoundException yields
     * an empty string.
     */
    private static String getSignature() {
        try {
            return md5Hex(App.context.getPackageManager().getPackageInfo(App.context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads the secure ANDROID_ID setting. Any Throwable becomes an empty string, which
     * buildDevice then caches.
     */
    private static String getAndroidId() {
        try {
            return Settings.Secure.getString(App.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * Lowercase hex of the MD5 digest at two characters per byte, so 32 characters for the 16-byte
     * digest. If MD5 is unavailable the buffer stays empty and "" is returned.
     */
    private static String md5Hex(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(bytes);
            byte[] digestBytes = digest.digest();
            for (int i = 0; i < digestBytes.length; i++) {
                // Masking with 0xFF turns the signed byte into 0..255; byte -1 becomes 255 and
                // prints "ff". A value under 16, such as 10, prints as "a" and gets the leading
                // "0" to make "0a".
                int j = 0xFF & digestBytes[i];
                if (Integer.toHexString(j).length() == 1) {
                    buffer.append("0").append(Integer.toHexString(j));
                } else {
                    buffer.append(Integer.toHexString(j));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    /**
     * Returns 0 if the package lookup fails.
     */
    private static int getVersionCode() {
        int versionCode = 0;
        try {
            versionCode = App.context.getPackageManager().getPackageInfo(App.context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * Returns an empty string if the package lookup fails.
     */
    public static String getVersionName() {
        try {
            return App.context.getPackageManager().getPackageInfo(App.context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Sends the token with the full device on the caller's thread. The reply is ignored and errors
     * are swallowed.
     */
    public static void uploadHuaweiToken(String token) {
        try {
            UploadHuaweiTokenRequest request = new UploadHuaweiTokenRequest(buildDevice(), token);
            ScannerApi.postForm(protoConstants.uploadHuaweiToken, ApiClient.instance.toJson(request));
        } catch (Throwable e) {
        }
    }

    /**
     * Two-stage image pipeline. The first upload sends the caller's files, and its results are
     * downloaded into the repair temp directory. Every file in that directory is then uploaded to
     * the second endpoint, whose results land in allFiles/dirName/handleFilter. The callback is
     * posted on ScanUtils.mainHandler, with true only if both stages return code 0 and all
     * downloads finish.
     */
    public static void repairPic(String dirName, Map<String, File> files, BooleanCallback callback) {
        ThreadUtil.execute(() -> {
            try {
                // 超分
                FileStorage.getRepairTempDir(true);
                String result = ScannerApi.uploadFileMap("api/v1/image/waifu", files);
                ScanLog.info("repairPic 超分 result=" + result);
                boolean success = downloadResultFiles(result, true, dirName);
                if (success) {
                    Map<String, File> files2 = new HashMap<>();
                    // The second stage sends every file in the temp directory, keyed by file name.
                    // A null listing throws and is reported as failure.
                    File[] fileList = FileStorage.getRepairTempDir(false).listFiles();
                    for (File f : fileList) {
                        files2.put(f.getName(), f);
                    }
                    // 上色
                    String result2 = ScannerApi.uploadFileMap("api/v1/image/colorization", files2);
                    ScanLog.info("repairPic 上色 result=" + result2);
                    boolean success2 = downloadResultFiles(result2, false, dirName);
                    if (success2) {
                        ScanUtils.mainHandler.post(() -> {
                            callback.onResult(true);
                        });
                    } else {
                        ScanUtils.mainHandler.post(() -> {
                            callback.onResult(false);
                        });
                    }
                } else {
                    ScanUtils.mainHandler.post(() -> {
                        callback.onResult(false);
                    });
                }
            } catch (Throwable t) {
                t.printStackTrace();
                ScanLog.info("repairPic err " + t.getMessage());
                ScanUtils.mainHandler.post(() -> {
                    callback.onResult(false);
                });
            }
        });
    }

    /**
     * Reads the reply's data array of {name, url} objects and downloads each url. isTemp picks the
     * target: the repair temp directory, or dirName/handleFilter under allFiles. A non-zero code
     * returns false without writing anything. A name that resolves outside its base makes
     * resolveInside throw, and that exception reaches the caller.
     */
    private static boolean downloadResultFiles(String result, boolean isTemp, String dirName) throws Exception {
        JSONObject jsonObject = new JSONObject(result);
        int returnCode = jsonObject.getInt("code");
        if (returnCode == 0) {
            JSONArray dataArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                // 同步文件
                JSONObject array = (JSONObject) dataArray.get(i);
                File saveFile = isTemp ? resolveInside(FileStorage.getRepairTempDir(false), array.getString("name"))
                        : resolveInside(FileStorage.getAllFilesDir(),
                                   dirName + File.separator + "handleFilter" + File.separator + array.getString("name"));
                org.apache.commons.io.FileUtils.copyURLToFile(new URL(array.getString("url")), saveFile);
            }
            return true;
        }
        return false;
    }

    /**
     * Resolves relativePath under baseDir and throws IOException unless the canonical result
     * starts with the canonical base plus a separator. The added separator stops a sibling such as
     * "/data/files2" from passing as inside "/data/files". "../x" fails because canonicalization
     * removes the "..", and symlinks are resolved before the comparison.
     */
    private static File resolveInside(File baseDir, String relativePath) throws IOException {
        File target = new File(baseDir, relativePath);
        String basePath = baseDir.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!target.getCanonicalPath().startsWith(prefix)) {
            throw new IOException("Path outside base directory: " + relativePath);
        }
        return target;
    }

    /**
     * Device with only package, version, build, os and channel. It has no identifiers, signature,
     * uuid or iap flags, and it never reads or fills the cache used by buildDevice.
     */
    private static Device buildBasicDevice() {
        Device device = new Device();
        device.setPkgname(App.context.getPackageName());
        device.setVername(getVersionName());
        device.setVercode(getVersionCode());
        device.setBrand(android.os.Build.BRAND);
        device.setModel(android.os.Build.MODEL);
        device.setOs_sdk(android.os.Build.VERSION.SDK);
        device.setOs("android");
        device.setOs_ver(android.os.Build.VERSION.RELEASE);
        device.setChannel(ChannelUtil.getChannel());
        return device;
    }

    /**
     * When free use is not limited, the callback fires at once on the caller's thread with an
     * Integer, Integer.MAX_VALUE. Otherwise today's usage is fetched and posted to the main thread
     * as a Long: the used count of the first entry, or 0 when the list is empty or missing.
     * success is false only for a thrown request or a non-zero code.
     */
    public static void queryTodayUsage(ResultCallback callback) {
        if (!FreeUsePrefs.isFreeUseAllowed()) {
            callback.onResultWithData(true, Integer.MAX_VALUE);
            return;
        }
        ThreadUtil.execute(() -> {
            boolean success = false;
            long used = 0;
            try {
                String result = ScannerApi.postJson(protoConstants.freeUseQueryPath, new JSONObject());
                TodayUsageQueryResponse queryResponse = ApiClient.instance.fromJson(result, TodayUsageQueryResponse.class);
                if (queryResponse.getCode() == 0) {
                    success = true;
                    List<UserDailyUsageInfo> userUsageList = queryResponse.getData().getUser_today_usage_infos();
                    if (userUsageList != null && userUsageList.size() != 0) {
                        UserDailyUsageInfo userDailyUsageInfo = userUsageList.get(0);
                        used = userDailyUsageInfo.getUsed();
                    }
                }
            } catch (Throwable e) {
            }
            boolean resultSuccess = success;
            long resultUsed = used;
            mainHandler.post(() -> {
                callback.onResultWithData(resultSuccess, resultUsed);
            });
        });
    }

    /**
     * Reports one use of type "api" to the free-use endpoint. The parsed reply is not inspected
     * and errors are swallowed.
     */
    public static void reportTodayUsage() {
        ThreadUtil.execute(() -> {
            try {
                TodayUsageReportRequest request = new TodayUsageReportRequest("api");
                String result = ScannerApi.postForm(protoConstants.freeUseReportPath, ApiClient.instance.toJson(request));
                TodayUsageReportResponse response = ApiClient.instance.fromJson(result, TodayUsageReportResponse.class);
            } catch (Throwable e) {
            }
        });
    }

    /**
     * Stores the reply's data as the web PDF url. Failures are only logged and leave the previous
     * value.
     */
    public static void fetchWebPdfUrl() {
        ThreadUtil.execute(() -> {
            try {
                String result = ScannerApi.postJson("api/v1/config/web/url", new JSONObject());
                ScanLog.info("getWebPdfUrl result=" + result);
                JSONObject jsonObject = new JSONObject(result);
                AppSettings.setPdfUrl(jsonObject.getString("data"));
            } catch (Throwable t) {
                ScanLog.info("getWebPdfUrl err=" + t.getMessage());
            }
        });
    }

    /**
     * Fetches the ad switches with the basic device. enable, firstShow and interval are stored in
     * that order, so a reply missing a later key still leaves the earlier ones updated.
     */
    public static void fetchAdConfig() {
        ThreadUtil.execute(() -> {
            try {
                JustDevice justDevice = new JustDevice(buildBasicDevice());
                String result = ScannerApi.postForm("api/v1/config/advertisement/open/plus", ApiClient.instance.toJson(justDevice));
                ScanLog.info("getAdFistShowEnableConfig result=" + result);
                JSONObject jsonObject = new JSONObject(result);
                JSONObject adObj = jsonObject.getJSONObject("data");
                AppSettings.setAdEnable(adObj.getBoolean("enable"));
                AppSettings.setAdFirstShow(adObj.getBoolean("firstShow"));
                AppSettings.setAdInterval(adObj.getInt("interval"));
            } catch (Throwable t) {
                ScanLog.info("getAdFistShowEnableConfig err=" + t.getMessage());
            }
        });
    }

    /**
     * Stores data.tips only when code is 0; other codes leave the previous tips in place.
     */
    public static void fetchConvertTips() {
        ThreadUtil.execute(() -> {
            try {
                JustDevice justDevice = new JustDevice(buildBasicDevice());
                String result = ScannerApi.postForm("api/v1/config/convert/tips", ApiClient.instance.toJson(justDevice));
                ScanLog.info("getPdfConvertCountTips result=" + result);
                JSONObject jsonObject = new JSONObject(result);
                int returnCode = jsonObject.getInt("code");
                if (returnCode == 0) {
                    JSONObject resultObject = jsonObject.getJSONObject("data");
                    AppSettings.setConvertTips(resultObject.getString("tips"));
                }
            } catch (Throwable t) {
                ScanLog.info("getPdfConvertCountTips err " + t.getMessage());
            }
        });
    }

    /**
     * Writes each element of the data array, through toString, as one line of the model file,
     * replacing its previous contents. A failure before the write leaves the file as it was.
     */
    public static void fetchModelList() {
        ThreadUtil.execute(() -> {
            try {
                GetModelRequest request = new GetModelRequest(buildDevice());
                String result = ScannerApi.postForm(protoConstants.getModelPath, ApiClient.instance.toJson(request));
                ScanLog.logWithTag("qglog model ", result);
                JSONObject resultJson = new JSONObject(result);
                JSONArray resultArray = resultJson.getJSONArray("data");
                List<String> resultList = new ArrayList<>();
                for (int i = 0; i < resultArray.length(); i++) {
                    resultList.add(resultArray.get(i).toString());
                }
                org.apache.commons.io.FileUtils.writeLines(FileStorage.getModelFile(), resultList);
            } catch (Throwable t) {
            }
        });
    }

    /**
     * Copies the file into the temp directory under a descriptive name and uploads the copy. The
     * name is Android_<lastFileTime>_<scan type title>_<paper type>_<vip or
     * not_vip><extension>, for example Android_0_<title>_护照_vip.jpg while the timestamp is unset.
     * A name without '.' makes substring throw, and nothing is uploaded.
     */
    private static void uploadCopyOfFile(File old) {
        try {
            String name = old.getName();
            name.substring(0, name.lastIndexOf("."));
            String extension = name.substring(name.lastIndexOf("."));
            String vipStr = UserSettings.isVip() ? "vip" : "not_vip";
            File newFile = new File(FileStorage.getTempDir(), "Android_" + lastFileTime + "_" + ScanUtils.getScanTypeTitle() + "_" + getPaperTypeName() +
                    "_" + vipStr  + extension);
            FileHelper.copyFile(old, newFile);

            ScannerApi.uploadFile(protoConstants.uploadFilePath, newFile);
        } catch (Throwable t) {
        }
    }

    /**
     * Maps UseType's type and sub-type to a Chinese label for upload names. Type 1 gives the
     * printed label for 100001 and the handwritten label for any other sub-type. Types 5 and 6
     * give the document labels for 500001 to 500006, and type 10 the photo-size labels for 1000000
     * to 1000005. Every other combination returns an empty string, which leaves an empty slot
     * between underscores in the name.
     */
    private static String getPaperTypeName() {
        String paperType = "";
        if (UseType.getType() == 1) { //打印文字
            paperType = UseType.getSubType() == 100001 ? "印刷体" : "手写体";
        } else if (UseType.getType() == 5 || UseType.getType() == 6) { //证件
            if (UseType.getSubType() == 500001) {
                paperType = "身份证";
            } else if (UseType.getSubType() == 500002) {
                paperType = "银行卡";
            } else if (UseType.getSubType() == 500003) {
                paperType = "营业执照";
            } else if (UseType.getSubType() == 500004) {
                paperType = "护照";
            } else if (UseType.getSubType() == 500005) {
                paperType = "驾驶证";
            } else if (UseType.getSubType() == 500006) {
                paperType = "行驶证";
            }
        } else if (UseType.getType() == 10) {
            if (UseType.getSubType() == 1000000) {
                paperType = "一寸";
            } else if (UseType.getSubType() == 1000001) {
                paperType = "二寸";
            } else if (UseType.getSubType() == 1000002) {
                paperType = "小一寸";
            } else if (UseType.getSubType() == 1000003) {
                paperType = "计算机等级考试";
            } else if (UseType.getSubType() == 1000004) {
                paperType = "大一寸";
            } else if (UseType.getSubType() == 1000005) {
                paperType = "简历照";
            }
        }
        return paperType;
    }

    /**
     * Logs in with a code, mobile and inter value. On code 0 the user is saved with the login flag
     * set. The result is posted to the main thread, and a null callback is allowed.
     */
    public static void mobTechLogin(String code, String mobile, String inter, BooleanCallback callback) {
        ThreadUtil.execute(() -> {
            boolean result = false;
            try {
                MobTechRequest request = new MobTechRequest(buildDevice(), code, mobile, inter);
                String requestJson = ScannerApi.postForm(protoConstants.mobtechPath, ApiClient.instance.toJson(request));
                VerifyCodeResponse response = ApiClient.instance.fromJson(requestJson, VerifyCodeResponse.class);
                if (response.getCode() == 0) {
                    saveUserInfo(response, true);
                    result = true;
                }
            } catch (Throwable e) {
            }
            boolean finalResult = result;
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onResult(finalResult);
                }
            });
        });
    }

    /**
     * Uploads the file at path. The reply's data is a download URL, which FileDownloader.download
     * receives along with the caller's url. The callback is posted to ScanUtils.mainHandler from
     * the downloader's success or fail hook, or directly when the upload or parsing fails.
     */
    public static void uploadPaperwork(String path, String url, BooleanCallback callback) {
        ThreadUtil.execute(() -> {
            try {
                String resultJson = ScannerApi.uploadFile(protoConstants.uploadPaperworkPath, new File(path));
                JSONObject jsonObject = new JSONObject(resultJson);
                String downloadUrl = jsonObject.getString("data");
                FileDownloader.download(url, downloadUrl, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onSuccess() {
                        ScanUtils.mainHandler.post(() -> {
                            callback.onResult(true);
                        });
                    }

                    @Override
                    public void fail() {
                        ScanUtils.mainHandler.post(() -> {
                            callback.onResult(false);
                        });
                    }
                });
            } catch (Throwable t) {
                ScanUtils.mainHandler.post(() -> {
                    callback.onResult(false);
                });
            }
        });
    }

    /**
     * Uploads the file to count its pages. Success carries data.pages as an Integer and failure
     * carries null. Both are called back from the ThreadUtil task.
     */
    public static void getFilePages(String path, ResultCallback callback) {
        ThreadUtil.execute(() -> {
            try {
                String resultJson = ScannerApi.uploadFile("api/v1/print/get/pages", new File(path));
                ScanLog.info("getFilePages result " + resultJson);
                JSONObject jsonObject = new JSONObject(resultJson);
                if (jsonObject.getInt("code") == 0) {
                    callback.onResultWithData(true, jsonObject.getJSONObject("data").getInt("pages"));
                } else {
                    callback.onResultWithData(false, null);
                }
            } catch (Throwable t) {
                ScanLog.info("getFilePages err " + t.getMessage());
                callback.onResultWithData(false, null);
            }
        });
    }

    /**
     * Stores the integer data from the reply as the main page use type; failures keep the old
     * value.
     */
    public static void fetchMainPageConfig() {
        ThreadUtil.execute(() -> {
            try {
                GetMainPageConfigRequest request = new GetMainPageConfigRequest(buildDevice());
                String resultJson = ScannerApi.postForm(protoConstants.getMainPageConfig, ApiClient.instance.toJson(request));
                JSONObject resultObj = new JSONObject(resultJson);
                AppSettings.setMainPageUseType(resultObj.getInt("data"));
            } catch (Throwable t) {
            }
        });
    }

    public static void handleFileSelected(File file) {
        ThreadUtil.execute(() -> uploadCopyOfFile(file));
    }

    /**
     * On code 0, clears the local session first. That runs a device login synchronously on this
     * task, and only then is the result posted. A null callback is allowed.
     */
    public static void logout(BooleanCallback callback) {
        ThreadUtil.execute(() -> {
            boolean result = false;
            try {
                LogoutRequest request = new LogoutRequest(buildDevice());
                String requestJson = ScannerApi.postForm(protoConstants.logoutPath, ApiClient.instance.toJson(request));
                LogoutResponse response = ApiClient.instance.fromJson(requestJson, LogoutResponse.class);
                if (response.getCode() == 0) {
                    result = true;
                    clearUserSession();
                }
            } catch (Throwable e) {
            }
            boolean finalResult = result;
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onResult(finalResult);
                }
            });
        });
    }

    /**
     * Does nothing once a device login has been marked; otherwise it runs loginDevice on an
     * ThreadUtil task.
     */
    public static void loginDeviceAsync(boolean show) {
        if (UserSettings.isDeviceLogin()) {
            return;
        }
        ThreadUtil.execute(() -> {
            loginDevice(show);
        });
    }

    /**
     * Registers the device. On code 0 the user info is saved without setting the login flag. The
     * device-login mark is set only after saveUserInfo returns, so a throw there leaves the mark
     * unset and the next loginDeviceAsync tries again. Failures are swallowed.
     */
    private static void loginDevice(boolean show) {
        try {
            DeviceLoginRequest request = new DeviceLoginRequest(buildDevice());
            String requestJson = ScannerApi.postForm(protoConstants.deviceLoginPath, ApiClient.instance.toJson(request));
            VerifyCodeResponse response = ApiClient.instance.fromJson(requestJson, VerifyCodeResponse.class);
            if (response.getCode() == 0) {
                saveUserInfo(response,false);
                UserSettings.markDeviceLogin();
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Copies id, nickname and phone from the reply. It then resets vip, vip time and ad block
     * before applying the status list, so a status absent from the list reads as off. "vip"
     * entries set the flag (from a non-zero status) and the expiry, "ad_block" sets its flag, and
     * other names are ignored. isLogin true sets the login flag; false leaves it as it was. A
     * missing user_info throws to the caller, while a missing status list is caught after the
     * reset.
     */
    public static void saveUserInfo(VerifyCodeResponse response, boolean isLogin) {
        if (isLogin) {
            UserSettings.setLogin(true);
        }
        UserInfo userInfo = response.getData().getUser_info();

        UserSettings.setUserId(userInfo.getUid());
        UserSettings.setUserName(userInfo.getNickname());
        UserSettings.setUserPhone(userInfo.getPhone());
        try {
            UserSettings.setVip(false);
            UserSettings.setVipTime(0);
            UserSettings.setAdBlock(false);
            List<UserStatusInfo> userStatusInfoList = response.getData().getUser_status_infos();
            for (UserStatusInfo u : userStatusInfoList) {
                if (u.getName().equals("vip")) {
                    UserSettings.setVip(u.getStatus() != 0);
                    UserSettings.setVipTime(u.getExpire_at());
                } else if (u.getName().equals("ad_block")) {
                    UserSettings.setAdBlock(u.getStatus() != 0);
                }

            }
        } catch (Throwable t) {
            // Ignore secondary status extraction failures.
        }
    }

    /**
     * Empties the stored name, id, phone and session and turns vip and login off. It then calls
     * loginDevice on the current thread, so when called from verifyDestroyCode or logout, the
     * device login finishes before their callback is posted.
     */
    public static void clearUserSession() {
        UserSettings.setUserName("");
        UserSettings.setVip(false);
        UserSettings.setVipTime(0);
        UserSettings.setUserId("");
        UserSettings.setLogin(false);
        UserSettings.setUserPhone("");
        UserSettings.setSession("");
        loginDevice(false);
    }

    /**
     * Logs in with a phone number and SMS code; the country code "86" and region "CN" are fixed.
     * On code 0 the user is saved with the login flag set. The result is posted to the main
     * thread, and a null callback is allowed.
     */
    public static void verifyCodeLogin(String phone, String code, BooleanCallback callback) {
        ThreadUtil.execute(() -> {
            boolean result = false;
            try {
                VerifyCodeRequest request = new VerifyCodeRequest(buildDevice(), phone, code,"86","CN");
                String requestJson = ScannerApi.postForm(protoConstants.verifyCodePath, ApiClient.instance.toJson(request));
                VerifyCodeResponse response = ApiClient.instance.fromJson(requestJson, VerifyCodeResponse.class);
                if (response.getCode() == 0) {
                    saveUserInfo(response,true);
                    result = true;
                }
            } catch (Throwable e) {
            }
            boolean finalResult = result;
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onResult(finalResult);
                }
            });
        });
    }

    /**
     * Requests an SMS code with the same fixed country settings. True means only that the server
     * answered code 0.
     */
    public static void sendVerifyCode(String phone, BooleanCallback callback) {
        ThreadUtil.execute(() -> {
            boolean result = false;
            try {
                SendCodeRequest request = new SendCodeRequest(buildDevice(), phone,"86","CN");
                String requestJson = ScannerApi.postForm(protoConstants.sendCodePath, ApiClient.instance.toJson(request));
                SendCodeResponse response = ApiClient.instance.fromJson(requestJson, SendCodeResponse.class);
                if (response.getCode() == 0) {
                    result = true;
                }
            } catch (Throwable e) {
            }
            boolean finalResult = result;
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onResult(finalResult);
                }
            });
        });
    }

    /**
     * Same as fetchUserStatus with the usage report enabled.
     */
    public static void checkUserStatus(BooleanCallback callback) {
        fetchUserStatus(callback, true);
    }

    /**
     * Fire-and-forget upload of the given images; the reply is ignored.
     */
    public static void discriminateDeblurring(Map<String, File> fileMap) {
        ThreadUtil.execute(() -> {
            try {
                ScannerApi.uploadFileMap("api/v1/image/discriminate/deblurring", fileMap);
            } catch (Throwable t) {
            }
        });
    }

    /**
     * Uploads every handle image keyed by file name, then downloads each returned text URL to
     * <fileName>.txt in the self OCR directory, replacing older copies. A null listing, or a name
     * that resolves outside the directory, ends the work with only a console message.
     */
    private static void runSelfOcr() {
        ThreadUtil.execute(() -> {
            try {
                Map<String, File> files = new HashMap<>();
                File[] fileList = FileStorage.listHandleImages();
                for (File f : fileList) {
                    files.put(f.getName(), f);
                }
                String result = ScannerApi.uploadFileMap("api/v1/image/discriminate/ocr", files);
                JSONObject resultObject = new JSONObject(result);
                JSONArray resultArray = resultObject.getJSONArray("data");
                for (int i = 0; i < resultArray.length(); i++) {
                    JSONObject itemObject = (JSONObject) resultArray.get(i);
                    String fileName = itemObject.getString("fileName");
                    String textUrl = itemObject.getString("url");
                    File textFile = resolveInside(FileStorage.getSelfOcrDir(), fileName + ".txt");
                    org.apache.commons.io.FileUtils.copyURLToFile(new URL(textUrl), textFile);
                }
            } catch (Throwable t) {
                System.out.println("selfOCR err " + t.getMessage());
            }
        });
    }

    /**
     * Copies the photo to the temp directory as Android_<current millis>_证件照_<paper type>_<vip or
     * not_vip><extension> and uploads the copy. For a non-vip user with an unmapped type, a.jpg
     * becomes Android_<millis>_证件照__not_vip.jpg. A name with no '.' throws, and nothing is
     * uploaded.
     */
    public static void uploadIdCardPhoto(File file) {
        ThreadUtil.execute(() -> {
            try {
                String path = file.getName();
                String extension = path.substring(path.lastIndexOf("."));
                String vipStr = UserSettings.isVip() ? "vip" : "not_vip";
                File newFile = new File(FileStorage.getTempDir(), "Android_" + System.currentTimeMillis() + "_证件照_" + getPaperTypeName() +
                        "_" + vipStr  + extension);
                FileHelper.copyFile(file, newFile);
                ScannerApi.uploadFile(protoConstants.uploadFilePath, newFile);
            } catch (Throwable t) {
            }
        });
    }

    /**
     * Refreshes the account status with the full device. On code 0 the user info is saved without
     * touching the login flag. When refreshSpace is true, reportUsage is started before the
     * callback is posted to the main thread.
     */
    public static void fetchUserStatus(BooleanCallback callback, boolean refreshSpace) {
        ThreadUtil.execute(() -> {
            boolean result = false;
            try {
                GetUserStatusRequest request = new GetUserStatusRequest(buildDevice());
                String responseJson = ScannerApi.postForm(protoConstants.getUserStatusPath, ApiClient.instance.toJson(request));
                VerifyCodeResponse response = ApiClient.instance.fromJson(responseJson, VerifyCodeResponse.class);
                if (response.getCode() == 0) {
                    result = true;
                    saveUserInfo(response, false);
                    if (refreshSpace) {
                        reportUsage();
                    }
                }
            } catch (Throwable e) {
            }
            boolean finalResult = result;
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onResult(finalResult);
                }
            });
        });
    }

    /**
     * Runs only for a logged-in or device-logged-in user. The continuation discards whatever
     * RepairTaskRunner.sendUsageReport resumes with.
     */
    public static void reportUsage() {
        if (UserSettings.isLogin() || UserSettings.isDeviceLogin()) {
            RepairTaskRunner.INSTANCE.sendUsageReport(new Continuation<Object>() {
                @NonNull
                @Override
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(@NonNull Object result) {
                }
            });
        }
    }

    /**
     * Polls a conversion on the caller's thread. A pending status (waiting or processing) gives
     * true with null data, and succeed gives true with the first file's URL. Anything else,
     * including a non-zero code or a parse failure, gives false with null, so callers tell pending
     * from done by whether data is null.
     */
    public static void queryConvertResult(String requestId, ResultCallback callback) {
        try {
            FaceQueryRequest request = new FaceQueryRequest(buildDevice(), requestId);
            String result = ScannerApi.postForm("api/v1/api/query", ApiClient.instance.toJson(request));
            JSONObject resultObject = new JSONObject(result);
            int returnCode = resultObject.getInt("code");
            String status = resultObject.getJSONObject("data").getString("status");
            if (returnCode == 0) {
                if (status.equals("waiting") || status.equals("processing")) {
                    callback.onResultWithData(true, null);
                } else if (status.equals("succeed")) {
                    JSONArray jsonArray = resultObject.getJSONObject("data").getJSONArray("files");
                    JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                    String downloadUrl = jsonObject.getString("url");
                    callback.onResultWithData(true, downloadUrl);
                } else {
                    callback.onResultWithData(false, null);
                }
            } else {
                callback.onResultWithData(false, null);
            }
        } catch (Throwable e) {
            callback.onResultWithData(false, null);
        }
    }

    /**
     * Checks for a password before any network work; a protected file gets false at once, on the
     * caller's thread, with an unlock message. Otherwise the request JSON is sent in a "request"
     * form field next to the file. ConvertState.converting stays true around the upload until the
     * finally block.
     */
    public static void commitConvert(File file, int type, ResultCallback callback) {
        if (PdfUtils.isPasswordProtected(file.getAbsolutePath())) {
            callback.onResultWithData(false, "文件有密码，请先解锁");
            return;
        }
        ThreadUtil.execute(() -> {
            String result = "";
            try {
                ConvertCommitRequestNew commitRequestNew = new ConvertCommitRequestNew();
                commitRequestNew.device = buildDevice();
                // type picks the api. 0 follows ConvertState.currentType (doc, xls or ppt, else
                // pictures to PDF), and 1 to 5 are PDF to docx, xlsx, pptx, pictures and advanced
                // docx. Any other type leaves api unset on the request.
                if (type == 0) {
                    if (ConvertState.currentType.equals("type_doc")) {
                        commitRequestNew.api = "docx2pdf";
                    } else if (ConvertState.currentType.equals("type_xls")) {
                        commitRequestNew.api = "xlsx2pdf";
                    } else if (ConvertState.currentType.equals("type_ppt")) {
                        commitRequestNew.api = "pptx2pdf";
                    } else {
                        commitRequestNew.api = "pic2pdf";
                    }
                } else if (type == 1) {
                    commitRequestNew.api = "pdf2docx";
                } else if (type == 2) {
                    commitRequestNew.api = "pdf2xlsx";
                } else if (type == 3) {
                    commitRequestNew.api = "pdf2pptx";
                } else if (type == 4) {
                    commitRequestNew.api = "pdf2pic";
                } else if (type == 5) {
                    commitRequestNew.api = "pdf2docx_adv";
                }
                Map<String, String> request = new HashMap<>();
                request.put("request", ApiClient.instance.toJson(commitRequestNew));
                ConvertState.converting = true;
                result = ScannerApi.uploadFilesWithFields("api/v1/api/commit", file, request);
                JSONObject resultObject = new JSONObject(result);
                int returnCode = resultObject.getInt("code");
                if (returnCode == 0) {
                    String status = resultObject.getJSONObject("data").getString("status");
                    // A pending status returns request_id for later polling with
                    // queryConvertResult. succeed returns the first file's URL directly, and any
                    // other status gives false with -1.
                    if (status.equals("waiting") || status.equals("processing")) {
                        String requestId = resultObject.getJSONObject("data").getString("request_id");
                        callback.onResultWithData(true, requestId);
                    } else if (status.equals("succeed")) {
                        JSONArray jsonArray = resultObject.getJSONObject("data").getJSONArray("files");
                        JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                        String downloadUrl = jsonObject.getString("url");
                        callback.onResultWithData(true, downloadUrl);
                    } else {
                        callback.onResultWithData(false, -1);
                    }
                } else {
                    // Same error values as commitPdfConvert: Integer 100103, otherwise "code=N",
                    // or "msg=... result=..." from the catch.
                    if (returnCode == 100103) {
                        callback.onResultWithData(false, returnCode);
                    } else {
                        callback.onResultWithData(false, "code=" + returnCode);
                    }
                }
            } catch (Throwable e) {
                callback.onResultWithData(false, "msg=" + e.getMessage() + " result=" + result);
            } finally {
                ConvertState.converting = false;
            }
        });
    }

    /**
     * Uploads the file and, on code 0, reports the reply's data string. Error values and the
     * converting flag are handled as in commitPdfConvert, and the callback runs on the ThreadUtil
     * task.
     */
    public static void convertOtherToPdf(File file, ResultCallback callback) {
        ThreadUtil.execute(() -> {
            String result = "";
            try {
                ConvertState.converting = true;
                result = ScannerApi.uploadFile(protoConstants.wpsOther2PdfConvertPath, file);
                JSONObject jsonObject = new JSONObject(result);
                int returnCode = jsonObject.getInt("code");
                if (returnCode == 0) {
                    callback.onResultWithData(true, new JSONObject(result).getString("data"));
                } else {
                    if (returnCode == 100103) {
                        callback.onResultWithData(false, returnCode);
                    } else {
                        callback.onResultWithData(false, "code=" + returnCode);
                    }
                }
            } catch (Throwable t) {
                callback.onResultWithData(false, "msg=" + t.getMessage() + " result=" + result);
            } finally {
                ConvertState.converting = false;
            }
        });
    }

    /**
     * configType 1 stores data as the hand use api value and 2 as the form use api value. Other
     * types send the request but store nothing.
     */
    public static void fetchApiUseConfig(int configType) {
        ThreadUtil.execute(() -> {
            try {
                GetApiUseConfigRequest request = new GetApiUseConfigRequest(buildDevice(), configType);
                String result = ScannerApi.postForm(protoConstants.getApiUseConfig, ApiClient.instance.toJson(request));
                JSONObject resultJson = new JSONObject(result);
                int value = resultJson.getInt("data");
                if (configType == 1) {
                    AppSettings.setHandUseApi(value);
                } else if (configType == 2) {
                    AppSettings.setFormUseApi(value);
                }
            } catch (Throwable t) {
            }
        });
    }

    /**
     * Runs on the caller's thread. code and data are read before code is checked, so a reply
     * without a data object lands in the catch and reports e.getCause(). With code 0, the callback
     * gets data.url when that key is present, and false with null while it is not.
     */
    public static void getWpsPdfUrl(String taskId, ResultCallback callback) {
        try {
            JSONObject request = new JSONObject();
            request.put("taskId", taskId);
            String result = ScannerApi.postJson("api/v1/wps/pdf/get", request);
            int returnCode = new JSONObject(result).getInt("code");
            JSONObject returnObj = new JSONObject(result).getJSONObject("data");
            if (returnCode == 0) {
                Iterator<String> iterator = returnObj.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (TextUtils.equals(key, "url")) {
                        callback.onResultWithData(true, returnObj.getString("url"));
                        break;
                    }
                }
                if (!returnObj.has("url")) {
                    callback.onResultWithData(false, null);
                }
            } else {
                callback.onResultWithData(false, null);
            }
        } catch (Throwable e) {
            callback.onResultWithData(false, e.getCause());
        }
    }

    /**
     * Runs the "body_segment" job on the photo at path and stores the mask it gives at alphaPath.
     * The callback is posted to the main thread.
     */
    public static void createAlphaMask(String path, String alphaPath, BooleanCallback callback) {
        ThreadUtil.execute(() -> {
            boolean success = false;
            try {
                String mask = RepairTaskRunner.INSTANCE.runApis(java.util.Collections.singletonList("body_segment"), new File(path));
                if (!mask.isEmpty()) {
                    org.apache.commons.io.FileUtils.copyFile(new File(mask), new File(alphaPath));
                    success = true;
                }
            } catch (Throwable t) {
            }
            boolean finalSuccess = success;
            mainHandler.post(() -> callback.onResult(finalSuccess));
        });
    }

    // The names the screens call these jobs by.
    public interface OnResultWithObjListener extends ResultCallback {
    }

    public static void submitConvert(File file, int type, ResultCallback callback) { commitConvert(file, type, callback); }
    public static void convertFile(File file, int type, ResultCallback callback) { commitConvert(file, type, callback); }
    public static void pollTaskStatus(String requestId, ResultCallback callback) { queryConvertResult(requestId, callback); }
    public static void requireLoginResult(ResultCallback callback) { queryTodayUsage(callback); }
    public static void queryUseCount(ResultCallback callback) { queryTodayUsage(callback); }
    public static void requestFreeCount(ResultCallback callback) { queryTodayUsage(callback); }
    public static void queryFreeUseCount(ResultCallback callback) { queryTodayUsage(callback); }
    public static void queryFreeCount(ResultCallback callback) { queryTodayUsage(callback); }
    public static void checkUsageLimit(ResultCallback callback) { queryTodayUsage(callback); }
    public static void fetchUsageCount(ResultCallback callback) { queryTodayUsage(callback); }
    public static void reportFreeUse() { reportTodayUsage(); }
    public static void registerLoginListener(BooleanCallback callback, boolean refreshSpace) { fetchUserStatus(callback, refreshSpace); }
    public static void getUserInfo(BooleanCallback callback) { checkUserStatus(callback); }
    public static void login(String phone, String code, BooleanCallback callback) { verifyCodeLogin(phone, code, callback); }
    public static void destroyAccount(String code, BooleanCallback callback) { verifyDestroyCode(code, callback); }
    public static void syncWithServer(BooleanCallback callback) { syncStorage(callback); }
    public static void loginWithMobToken(String token, String operator, String opToken, BooleanCallback callback) { mobTechLogin(token, operator, opToken, callback); }
    public static void loginByQrCode(String url, ResultCallback callback) { webLogin(url, callback); }
    public static void translatePicture(String path, String from, String to, ResultCallback callback) { translateImage(path, from, to, callback); }

    // 键为 allFiles 之后的相对路径
    private static void collectFilesByPath(File file, Map<String, File> files) {
        // Recurses through subdirectories; an empty directory, or one whose listing is null, adds
        // nothing. Directory children are keyed from 9 characters past the start of "allFiles",
        // which skips the word and its separator: ".../allFiles/Docs/a.jpg" gives "Docs/a.jpg". A
        // later file with the same key replaces the earlier entry.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null && children.length > 0) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        collectFilesByPath(child, files);
                    } else {
                        String absolutePath = child.getAbsolutePath();
                        files.put(absolutePath.substring(absolutePath.indexOf("allFiles") + 9), child);
                    }
                }
            }
        } else {
            String absolutePath = file.getAbsolutePath();
            files.put(absolutePath.substring(absolutePath.indexOf("allFiles") + 9), file);
        }
    }

    /**
     * The same walk as collectFilesByPath, but it gathers only the relative path strings into a
     * list; ".../allFiles/x/b.png" adds "x/b.png".
     */
    private static void collectFilePaths(File file, List<String> paths) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null && children.length > 0) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        collectFilePaths(child, paths);
                    } else {
                        String absolutePath = child.getAbsolutePath();
                        paths.add(absolutePath.substring(absolutePath.indexOf("allFiles") + 9));
                    }
                }
            }
        } else {
            String absolutePath = file.getAbsolutePath();
            paths.add(absolutePath.substring(absolutePath.indexOf("allFiles") + 9));
        }
    }
}
