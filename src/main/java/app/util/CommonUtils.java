/*
 * Collects static helpers used across the app: a blocking wait on a Play services Task, OCR
 * submission whose results land in static fields and broadcasts, downloader snapshot reporting, a
 * hand-built HTTP POST, and matched writers and readers for a field-tagged Parcel layout. In that
 * layout each field starts with an int whose low 16 bits hold the field id and whose high 16 bits
 * hold the body size; when the high bits are all ones, the size follows as a separate int. Writers
 * of unknown-size bodies reserve the size with writeHeaderPlaceholder and must call finishHeader
 * after the body. Readers take the size with readHeaderSize and then jump to start plus size. The
 * rest are precondition checks, a reflection-based text dump of nano protos, animator assembly,
 * and small geometry and arithmetic helpers.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.tasks.Task;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.protobuf.nano.MessageNano;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.liulishuo.filedownloader.IThreadPoolMonitor;
import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.LargeMessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.message.SmallMessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.util.FileDownloadExecutors;
import com.obmeren.App;

import app.config.ConfigValues;
import app.net.HostSetting;
import app.net.OcrResultListener;
import app.ocr.OcrTokenListener;
import app.ocr.util.Base64Util;
import app.storage.AppUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static members. The public static fields are plain shared state with no
 * synchronization here. recognizeHandwriting writes resultType, errorCode and recognizedText
 * before it sends its success broadcast.
 */
public final class CommonUtils {

    // 百度云接口的授权码
    public static String accessToken;
    // app上下文
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    /**
     * Boxed Boolean, so it starts as null rather than false; unboxing it before any assignment
     * throws NullPointerException, and the same holds for enabledFlag and debugFlag.
     */
    public static Boolean pendingFlag;
    public static Boolean enabledFlag;
    // 识别结果类型
    public static int resultType;
    /**
     * recognizeHandwriting sets this to 100002 only on a success without recordFinished; on the
     * other success path it is left unchanged.
     */
    public static int errorCode;
    // 识别出的文字内容
    public static String recognizedText;
    public static String sessionTag;
    public static Boolean debugFlag;

    /**
     * 在当前线程阻塞等待任务完成，并返回任务结果
     */
    public static <TResult> TResult await(Task<TResult> task) throws InterruptedException, ExecutionException {
        // The main-thread check runs before the null check, so a null task on the main thread
        // still reports the thread error.
        checkNotMainThread("Must not be called on the main application thread");
        checkNotNullWithValue(task, "Task must not be null");
        // An already finished task needs no listeners, and getTaskResult returns or throws at
        // once.
        if (task.isComplete()) {
            return getTaskResult(task);
        }
        // One count is enough because a Task ends in exactly one of success, failure or
        // cancellation, and each of the three listeners releases the latch.
        CountDownLatch awaiter = new CountDownLatch(1);
        // This direct executor runs each listener on whatever thread completes the task. Release
        // therefore never waits on the main looper.
        Executor executor = Runnable::run;
        task.addOnSuccessListener(executor, result -> awaiter.countDown());
        task.addOnFailureListener(executor, e -> awaiter.countDown());
        // Cancellation must also release the latch; without this listener a cancelled task would
        // leave this thread blocked for good.
        task.addOnCanceledListener(executor, () -> awaiter.countDown());
        // Blocks until awaiter is released, then getTaskResult throws ExecutionException unless
        // the task reports isSuccessful() as true.
        awaiter.await();
        return getTaskResult(task);
    }

    /**
     * Sends the action held in ConfigValues.ninthValue through the application context, so callers
     * need no Context of their own.
     */
    public static void sendFailureBroadcast() {
        Log.i(ConfigValues.firstValue, "发送失败广播");
        App.appContext.sendBroadcast(new Intent(ConfigValues.ninthValue));
    }

    public static void sendSuccessBroadcast() {
        Log.i(ConfigValues.firstValue, "发送成功广播");
        // The stored success count is raised before the broadcast goes out, so a receiver that
        // reads it already sees this success.
        AppUtils.setSuccessCount(AppUtils.getSuccessCount() + 1);
        App.appContext.sendBroadcast(new Intent(ConfigValues.eighthValue));
    }

    public static void checkNotMainThread(String errorMessage) {
        // A thread without a looper gets null from myLooper, which differs from the main looper,
        // so such a thread passes this check.
        boolean mainThread = Looper.getMainLooper() == Looper.myLooper();
        if(mainThread){
            throw new IllegalStateException(errorMessage);
        }
    }

    public static void checkMainThread(String errorMessage){
        // The inverse check: any thread other than the main one throws, including a thread with no
        // looper.
        boolean mainThread = Looper.getMainLooper() == Looper.myLooper();
        if(!mainThread){
            throw new IllegalStateException(errorMessage);
        }
    }
    /**
     * 使用高精度通用文字识别 accurateBasic 识别图片
     * @param context 该方法的上下文
     * @param finished 传给识别回调的标志
     * @param pathList 路径数组
     */
    public static void recognizeImagesAccurate(Context context, boolean finished, List<String> pathList) {
        // Each path gets its own request, and only the last one is flagged as final, so for three
        // paths the listeners get false, false, true; results reach the app only through
        // OcrResultListener, never through this method.
        for (int i = 0; i < pathList.size(); i++) {
            boolean oldRecognizeFinished = i == pathList.size() - 1;
            String filePath = pathList.get(i);
            GeneralBasicParams params = new GeneralBasicParams();
            params.setDetectDirection(true);
            params.setLanguageType("CHN_ENG");
            params.setImageFile(new File(filePath));

            // The call takes a listener, and this loop moves on without reading any result, so the
            // method returns once every request has been handed over.
            OCR.getInstance(context).recognizeAccurateBasic(params, new OcrResultListener(oldRecognizeFinished, finished));
        }
    }

    /**
     * 手写文字识别
     * @param recordFinished 为true时结果类型为4，否则为1
     * @param filePaths 路径数组
     */
    public static void recognizeHandwriting(boolean recordFinished,List<String> filePaths){
        // Runs one blocking HTTP request per file on the calling thread. Only the last file's
        // outcome sends a broadcast: for paths a and b, a success on a only sets the result
        // fields, while b decides between the success and failure broadcast.
        for (int i = 0; i < filePaths.size(); i++) {
            boolean finished = i == filePaths.size() - 1;
            String filePath = filePaths.get(i);
            String recognizeFile = "手写识别文件 " + filePath;
            Log.i(ConfigValues.firstValue, recognizeFile);
            // Reset for each file, so recognizedText ends up holding the latest successful file's
            // text rather than text joined across files.
            String result = "";
            try {
                // The whole image is read into memory, Base64-encoded, then URL-encoded as the
                // single image form parameter.
                String image = Base64Util.encode(readFileBytes(filePath));
                String param = "image=" + URLEncoder.encode(image, "UTF-8");
                // Uses the token held by OcrTokenListener, not this class's accessToken field.
                // postFormData returns an empty string on any failure, and parsing that as JSON
                // throws, which lands in the catch block below.
                String handwriting = postFormData("https://aip.baidubce.com/rest/2.0/ocr/v1/handwriting", OcrTokenListener.accessToken, param);
                String recognizeResult = "手写识别结果 " + handwriting;
                Log.i(ConfigValues.firstValue, recognizeResult);
                JSONObject object = new JSONObject(handwriting);
                JSONArray array = object.getJSONArray("words_result");
                // Each words_result entry adds its words and a newline, so entries "ab" and "cd"
                // give "ab\ncd\n".
                for (int j = 0; j < array.length(); j++) {
                    JSONObject words = (JSONObject) array.get(j);
                    String words1 = words.getString("words");
                    result = result + words1 + "\n";
                }
                // An empty result on a non-final file is dropped without any broadcast; only the
                // final file reports failure.
                if (TextUtils.isEmpty(result)) {
                    if (finished) {
                        sendFailureBroadcast();
                    }
                } else {
                    // resultType becomes 4 when the caller marks the record finished, and
                    // otherwise 1 together with errorCode 100002.
                    if (recordFinished) {
                        resultType = 4;
                    } else {
                        resultType = 1;
                        errorCode = 100002;
                    }
                    recognizedText = result;
                    if (finished) {
                        sendSuccessBroadcast();
                    }
                }
            } catch (Throwable t) {
                String err = new StringBuilder("手写文字识别失败  ").append(t.getMessage()).toString();
                Log.i(ConfigValues.firstValue, err);
                if (finished) {
                    sendFailureBroadcast();
                }
            }
        }
    }

    /**
     * 若该路径已被其他任务占用，发送错误快照
     *
     * @param id              下载的id
     * @param totalBytes      下载的所有字节
     * @param path            下载的路径
     * @param url             冲突的路径
     * @param downloadMonitor 下载监视器
     * @return 是否有错误发生
     */
    public static boolean reportDownloadError(int id, long totalBytes, String path,
                                       String url, IThreadPoolMonitor downloadMonitor) {

        // Returns true only when url and path are both non-null and the monitor finds another
        // running task on the same temp path; that task's id goes into the exception.
        boolean isUrlOk = url != null;
        boolean isPathOk = path != null;
        if (isUrlOk && isPathOk) {
            int a = downloadMonitor.findRunningTaskIdBySameTempPath(path, id);
            // A result of 0 from the monitor is taken to mean no other running task uses this
            // path.
            if (a != 0) {
                PathConflictException ex = new PathConflictException(a, path, url);
                // 超出int范围时使用Large快照
                if (totalBytes > Integer.MAX_VALUE) {
                    // For totalBytes 3,000,000,000 the Large snapshot keeps the full long, while
                    // 2,000,000,000 fits the int range and is narrowed without loss.
                    MessageSnapshotFlow.getImpl().inflow(new LargeMessageSnapshot.ErrorMessageSnapshot(id, totalBytes, ex));
                } else {
                    MessageSnapshotFlow.getImpl().inflow(new SmallMessageSnapshot.ErrorMessageSnapshot(id, (int) totalBytes, ex));
                }
                return true;
            }
        }

        return false;

    }

    /**
     * 文件已经存在时发送完成快照
     *
     * @param id           文件的id
     * @param path         路径
     * @param isSyncFlow   为true时直接返回false
     * @param isDirectFlow 是否是直接下载流
     * @return 是否已发送完成快照
     */
    public static boolean reportCompletedFile(int id, String path, boolean isSyncFlow, boolean isDirectFlow) {

        // A sync flow skips the existing-file check entirely and returns false even when the file
        // is present.
        if (isSyncFlow) {
            return false;
        }

        if (path != null) {
            File file = new File(path);
            // Only existence is tested. A present file of any length, 0 included, is reported as
            // completed with that length as its total.
            if (file.exists()) {
                long fileLength = file.length();
                // Uses the same Large/Small split as reportDownloadError, decided by the file's
                // real length on disk.
                if (fileLength > Integer.MAX_VALUE) {
                    MessageSnapshotFlow.getImpl().inflow(
                            isDirectFlow ?
                                    new LargeMessageSnapshot.CompletedFlowDirectlySnapshot(id, true, fileLength) :
                                    new LargeMessageSnapshot.CompletedSnapshot(id, true, fileLength));
                } else {
                    MessageSnapshotFlow.getImpl().inflow(
                            isDirectFlow ?
                                    new SmallMessageSnapshot.CompletedFlowDirectlySnapshot(id, true, (int) fileLength) :
                                    new SmallMessageSnapshot.CompletedSnapshot(id, true, (int) fileLength));
                }

                return true;
            }
        }

        return false;
    }

    /**
     * 报警告的快照
     *
     * @param id            警告的id
     * @param model         数据库的结构
     * @param downloadMonitor 下载监听器
     * @param isDirectFlow  是不是直接下载流
     * @return 是否已发送警告快照
     */
    public static boolean reportWarnSnapshot(int id, FileDownloadModel model,
                                      IThreadPoolMonitor downloadMonitor, boolean isDirectFlow) {
        // Nothing is emitted, and false is returned, unless the monitor says this model is
        // currently downloading.
        if (downloadMonitor.isDownloading(model)) {
            long soFarBytes = model.getSoFar();
            long totalBytes = model.getTotal();

            // Only totalBytes decides between Large and Small. In the Small branch soFarBytes is
            // cast to int as well.
            if (totalBytes > Integer.MAX_VALUE) {
                MessageSnapshotFlow.getImpl().inflow(
                        isDirectFlow ?
                                new LargeMessageSnapshot.WarnFlowDirectlySnapshot(id, soFarBytes, totalBytes) :
                                new LargeMessageSnapshot.WarnMessageSnapshot(id, soFarBytes, totalBytes));
            } else {
                MessageSnapshotFlow.getImpl().inflow(
                        isDirectFlow ?
                                new SmallMessageSnapshot.WarnFlowDirectlySnapshot(id, (int) soFarBytes, (int) totalBytes) :
                                new SmallMessageSnapshot.WarnMessageSnapshot(id, (int) soFarBytes, (int) totalBytes)
                );

            }

            return true;
        } else {
            return false;
        }

    }

    /**
     * post请求
     *
     * @param url       http请求
     * @param accessKey 是百度云的授权码
     * @param params    提交的参数
     */
    public static String postFormData(String url, String accessKey, String params) {
        // Fixes the content type to form-urlencoded and turns every failure into an empty string
        // after logging, so callers cannot tell a failed request from an empty response body.
        try {
            return httpPost(url, accessKey, "application/x-www-form-urlencoded", params);
        } catch (Throwable t) {
            String err = new StringBuilder("HttpUtil post err ").append(t.getMessage()).toString();
            Log.i(ConfigValues.firstValue, err);
        }
        return "";
    }

    public static String httpPost(String url, String argument, String contentType, String params) throws IOException {
        String charset;
        // Any URL containing "nlp" uses GBK for both the request body and the response; every
        // other URL uses UTF-8.
        if (url.contains("nlp")) {
            charset = "GBK";
        } else {
            charset = "UTF-8";
        }
        // The token is appended as the access_token query parameter without URL encoding.
        String realUrl = url + "?access_token=" + argument;
        // 打开Http连接
        HttpURLConnection httpUrlConn = HostSetting.open(realUrl);
        try {
            // 设置连接属性
            httpUrlConn.setRequestMethod("POST");
            httpUrlConn.setRequestProperty("Content-Type", contentType);
            httpUrlConn.setRequestProperty("Connection", "Keep-Alive");
            httpUrlConn.setUseCaches(false);
            httpUrlConn.setDoOutput(true);
            httpUrlConn.setDoInput(true);
            // 设置发送请求体
            DataOutputStream dos = new DataOutputStream(httpUrlConn.getOutputStream());
            try {
                dos.write(params.getBytes(charset));
                dos.flush();
            } finally {
                dos.close();
            }

            // 开始连接
            httpUrlConn.connect();
            // Every response header is printed to standard error, one line per header name.
            Map<String, List<String>> headers = httpUrlConn.getHeaderFields();
            for (String key : headers.keySet()) {
                System.err.println(key + "--->" + headers.get(key));
            }

            // 获取返回数据
            BufferedReader rd = new BufferedReader(new InputStreamReader(httpUrlConn.getInputStream(), charset));
            String strLine;
            String result = "";
            try {
                while ((strLine = rd.readLine()) != null) {
                    result = result + strLine;
                }
            } finally {
                rd.close();
            }
            System.err.println("result:" + result);
            return result;
        } finally {
            // disconnect runs on every path, including when writing or reading throws.
            httpUrlConn.disconnect();
        }
    }


    /**
     * 将Parcelable数组写入parcel
     *
     * @param out       io流
     * @param arrayFlag 字段id
     * @param creator   要写入的Parcelable数组
     * @param header    传给writeToParcel的flags
     */
    public static void writeParcelableArray(Parcel out, int arrayFlag, Parcelable[] creator, int header) {
        // A null array writes nothing, not even a header, so a reader finds the field absent
        // rather than empty.
        if (creator == null) {
            return;
        }
        // 写入arrayFlag的头部，长度稍后补写
        int preSize = writeHeaderPlaceholder(out, arrayFlag);
        int length = creator.length;
        // After the header comes the element count, then for each element either 0 for null or a
        // size int followed by that element's bytes.
        out.writeInt(length);
        for (int i = 0; i < length; i++) {
            Parcelable t = creator[i];
            // 如果对象为空写入0
            if (t == null) {
                out.writeInt(0);
            } else {
                int offset = out.dataPosition();
                // This 1 only reserves the int at offset; it is overwritten below with the
                // element's byte size.
                out.writeInt(1);
                int firstPart = out.dataPosition();
                t.writeToParcel(out, header);
                int secondPart = out.dataPosition();
                // Steps back to offset, stores secondPart minus firstPart as the element size,
                // then returns to the end; an element that writes two ints stores 8.
                out.setDataPosition(offset);
                out.writeInt(secondPart - firstPart);
                out.setDataPosition(secondPart);
            }
        }
        // Fills in the field's total length, which covers the count and every element.
        finishHeader(out, preSize);
    }

    /**
     * Appends the specified field to the object.
     * <p>
     * Fields whose names start or end with an underscore are skipped.
     *
     * @param name   the field tag, or null for sub-messages
     * @param output output buffer to append to
     */
    public static void appendProtoField(String name, Object object, StringBuffer indent, StringBuffer output)
            throws IllegalAccessException, InvocationTargetException {

        // Null values produce no output at all, not even the field name.
        if (object != null) {
            if (object instanceof MessageNano) {

                // Saved so the indent added for a named sub-message can be undone once its fields
                // are printed.
                int previousIndent = indent.length();

                // A null name marks the top-level message: its fields print at the current indent
                // with no enclosing "name <" and ">" lines.
                if (name != null) {
                    output.append(indent);

                    String s = toSnakeCase(name);

                    output.append(s).append(" <\n");
                    indent.append("  ");
                }

                Class<?> clazz = object.getClass();
                for (Field field : clazz.getFields()) {
                    int modifiers = field.getModifiers();
                    String fieldName = field.getName();
                    if (!"cachedSize".equals(fieldName)
                            && ((modifiers & Modifier.PUBLIC) == Modifier.PUBLIC)
                            && ((modifiers & Modifier.STATIC) != Modifier.STATIC)
                            && !fieldName.startsWith("_")
                            && !fieldName.endsWith("_")) {
                        Class<?> fieldType = field.getType();
                        Object value = field.get(object);
                        // Repeated fields print one entry per element under the same name, and a
                        // null array counts as length 0. byte[] is excluded here, so it prints
                        // whole as one escaped string.
                        if (fieldType.isArray()
                                && fieldType.getComponentType() != byte.class) {
                            int length = value == null ? 0 : Array.getLength(value);
                            for (int i = 0; i < length; i++) {
                                Object element = Array.get(value, i);
                                appendProtoField(fieldName, element, indent, output);
                            }
                        } else {
                            appendProtoField(fieldName, value, indent, output);
                        }
                    }
                }

                // A second pass prints accessor-style fields. For each setX, the value of getX()
                // is printed under name X when hasX() and getX() both exist and hasX() returns
                // true.
                Method[] methods = clazz.getMethods();
                for (Method method : methods) {
                    String methodName = method.getName();
                    if (methodName.startsWith("set")) {
                        String subfieldName = methodName.substring(3);
                        Method hasMethod;
                        try {
                            String s1 = String.valueOf(subfieldName);
                            // The concat-or-new-String form just builds "has" plus the suffix; a
                            // method named exactly "set" gives an empty suffix and looks up has().
                            hasMethod = clazz.getMethod(s1.length() != 0 ? "has".concat(s1) : new String("has"));
                        } catch (NoSuchMethodException ignored) {
                            // No hasser for this field, so it's not a field.
                            continue;
                        }
                        // hasX must return a Boolean, since any other return type fails this cast
                        // with ClassCastException.
                        if ((Boolean) hasMethod.invoke(object)) {
                            Method getMethod;
                            try {
                                String s = String.valueOf(subfieldName);
                                getMethod = clazz.getMethod(s.length() != 0 ? "get".concat(s) : new String("get"));
                            } catch (NoSuchMethodException ignored) {
                                // No getter for this field, so it's not a field.
                                continue;
                            }
                            Object value = getMethod.invoke(object);
                            appendProtoField(subfieldName, value, indent, output);
                        }
                    }
                }

                if (name != null) {
                    indent.setLength(previousIndent);
                    output.append(indent);
                    output.append(">\n");
                }
            } else {
                // Scalars print as "snake_name: value". name must be non-null here, because
                // toSnakeCase dereferences it; only a top-level call passes null, and that call is
                // meant for a message.
                String snakeCasedName = toSnakeCase(name);
                output.append(indent);
                output.append(snakeCasedName);
                output.append(": ");

                if (object instanceof String) {
                    String stringVal = (String) object;
                    // Strings over 200 characters are cut to 200 plus "[...]" unless they start
                    // with "http", so a 250-character text prints its first 200 characters and
                    // then [...].
                    if (!stringVal.startsWith("http") && stringVal.length() > 200) {
                        stringVal = String.valueOf(stringVal.substring(0, 200)).concat("[...]");
                    }
                    int length = stringVal.length();
                    StringBuilder builder = new StringBuilder(length);
                    for (int i = 0; i < length; i++) {
                        char c = stringVal.charAt(i);
                        if (c < 0x20 || c > 0x7e || c == '"' || c == '\'') {
                            builder.append(String.format("\\u%04x", (int) c));
                        } else {
                            builder.append(c);
                        }
                    }
                    stringVal = builder.toString();
                    output.append("\"");
                    output.append(stringVal);
                    output.append("\"");
                } else if (object instanceof byte[]) {
                    byte[] byteArray = (byte[]) object;
                    output.append('"');
                    for (int i = 0; i < byteArray.length; i++) {
                        // Bytes are read as unsigned. Backslash and double quote get a preceding
                        // backslash, printable ASCII stays as is, and everything else becomes a
                        // three-digit octal escape, so byte 10 prints as \012.
                        int value = (int) byteArray[i] & 0xff;
                        if (value == '\\' || value == '\"') {
                            output.append('\\');
                            output.append((char) value);
                        } else if (value >= 0x20 && value < 0x7f) {
                            output.append((char) value);
                        } else {
                            output.append(String.format("\\%03o", value));
                        }
                    }
                    output.append('"');
                } else {
                    // Any other value, such as a number, boolean or enum, is printed through its
                    // toString form.
                    output.append(object);
                }

                // End statement
                output.append("\n");
            }
        }
    }

    /**
     * Convert the field tag to snake case.
     */
    public static String toSnakeCase(String fieldTag) {
        // "FooBarId" becomes "foo_bar_id". Each capital after the first character gets its own
        // underscore, so "URL" becomes "u_r_l"; a null tag throws NullPointerException.
        StringBuffer result = new StringBuffer();

        for (int i = 0; i < fieldTag.length(); i++) {
            char c = fieldTag.charAt(i);
            // Prepend any capitals with underscore with the exception of the
            // first element.
            if (i != 0) {
                if (Character.isUpperCase(c)) {
                    result.append('_');
                    c = Character.toLowerCase(c);
                }
            } else {
                // For the first element always lowercase
                c = Character.toLowerCase(c);
            }
            result.append(c);
        }

        return result.toString();
    }

    public static Animator createRevealAnimator(
            final CircularRevealWidget revealView, float centerX, float centerY, float startRadius) {
        // The widget's reveal property animates from its current RevealInfo to the given center
        // and startRadius, because a single value passed to ofObject is treated as the end value.
        Animator revealAnimator =
                ObjectAnimator.ofObject(
                        revealView,
                        CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                        CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                        new CircularRevealWidget.RevealInfo(centerX, centerY, startRadius));

        // The widget must already hold a RevealInfo and must be a View, or this method throws
        // before returning anything.
        CircularRevealWidget.RevealInfo initialReveal = revealView.getRevealInfo();
        if (initialReveal == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        float revealRadius = initialReveal.radius;
        // The platform reveal clips the view from the current radius down to startRadius; the
        // center is truncated to whole pixels, so 10.7 becomes 10.
        Animator circleAnimator =
                ViewAnimationUtils.createCircularReveal(
                        (View) revealView,
                        (int) centerX,
                        (int) centerY,
                        revealRadius,
                        startRadius);

        // Both animators play together, so the property change and the clip stay in step.
        AnimatorSet revealSet = new AnimatorSet();
        revealSet.playTogether(
                revealAnimator,
                circleAnimator);

        return revealSet;
    }

    /**
     * 先求出所有animator的最大 时长+延迟，用一个该时长的空动画插到第一的位置，
     * 再让整个列表一起播放
     * @param animatorSet 需要添加的set
     * @param animators 动画队列
     */
    public static void playTogetherWithMaxDuration(AnimatorSet animatorSet, List<Animator> animators) {
        // Animators of 300 ms with a 300 ms delay and 500 ms with no delay give a 600 ms dummy.
        // The caller's list is modified: the dummy is inserted at index 0, and an empty list
        // yields a zero-length dummy.
        int size = animators.size();
        long maxDuration = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = animators.get(i);
            long duration = animator.getDuration();
            long startDelay = animator.getStartDelay();
            long sum = duration + startDelay;
            maxDuration = Math.max(maxDuration, sum);
        }
        Animator dummyAnimator = ValueAnimator.ofInt(0, 0);
        dummyAnimator.setDuration(maxDuration);
        animators.add(0, dummyAnimator);
        animatorSet.playTogether(animators);
    }

    /**
     * Reads the header of an object entry and returns the end position for that object.
     *
     * @param parcel the parcel containing the object.
     * @return the position of the end of the object.
     * @throws SafeParcelReader.ParseException if there is no object here.
     */
    public static int readObjectHeader(Parcel parcel) {
        // The size is read before the id is checked, so an extended header's size int is consumed
        // even when the check then fails.
        int parcelableHeader = parcel.readInt();
        int parcelableSize = readHeaderSize(parcel, parcelableHeader);
        int stampedDataStart = parcel.dataPosition();
        // The low 16 bits must match the id that writeObjectHeader writes, 20293; any other header
        // throws.
        if ((65535 & parcelableHeader) != 20293) {
            String valueOf = String.valueOf(Integer.toHexString(parcelableHeader));
            throw new SafeParcelReader.ParseException(valueOf.length() != 0 ? "Expected object header. Got 0x".concat(valueOf) : new String("Expected object header. Got 0x"), parcel);
        }
        // The end must not wrap below the start and must lie within dataSize. A start of 8 with a
        // size of 100 in a 64-byte parcel fails.
        int stampedDataEnd = parcelableSize + stampedDataStart;
        if (stampedDataEnd < stampedDataStart || stampedDataEnd > parcel.dataSize()) {
            throw new SafeParcelReader.ParseException(new StringBuilder(54).append("Size read is invalid start=").append(stampedDataStart).append(" end=").append(stampedDataEnd).toString(), parcel);
        }
        return stampedDataEnd;
    }

    public static int readHeaderSize(Parcel parcel, int i) {
        // When the high 16 bits are all ones, the real size is the next int and reading it
        // advances the parcel; otherwise it is the high 16 bits. Header 0x00080003 gives size 8
        // for field 3, while 0xffff0003 reads the following int.
        return (i & -65536) != -65536 ? (i >> 16) & 65535 : parcel.readInt();
    }

    /**
     * ColorStateList没有找到返回null
     */
    public static ColorStateList readColorStateList(Context context, TypedArray a, int tintIndex) {
        // Prefers the AppCompat loader for a referenced resource. It falls back to the
        // TypedArray's own lookup when there is no resource id, as with an inline color, or when
        // AppCompat returns null, and that lookup can itself return null.
        if (a.hasValue(tintIndex)) {
            int tintId = a.getResourceId(tintIndex, 0);
            if (tintId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, tintId);
                if (value != null) {
                    return value;
                }
            }
        }

        //noinspection deprecation
        return a.getColorStateList(tintIndex);
    }

    /**
     * 返回传入的int值对应的 {@link PorterDuff.Mode}
     */
    public static PorterDuff.Mode toPorterDuffMode(int tintMode, PorterDuff.Mode defaultMode) {

        // Maps integer tint-mode codes to PorterDuff modes; any code not listed returns
        // defaultMode unchanged.
        switch (tintMode) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }

    /**
     * The caller has already read the header int and passes it as i. A size of 0 means null, and
     * afterwards the position jumps to start plus size, so the declared size, not the creator,
     * decides where the next field begins.
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, int i, Parcelable.Creator<T> creator) {
        int readHeaderSize = readHeaderSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readHeaderSize == 0) {
            return null;
        }
        T createFromParcel = (T) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + readHeaderSize);
        return createFromParcel;
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /**
     * String.valueOf lets any object serve as the message, and a null message becomes the text
     * "null".
     */
    public static <T> T checkNotNullWithValue(T nullableObject, Object errorMessage) {
        if (nullableObject == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return nullableObject;
    }

    /**
     * 过程同上，意味着检查对象是不是为空，为空抛出异常，包括错误信息
     */
    public static <T> T checkNotNullWithMessage(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * 使用无界队列创建线程池
     *
     * @param threadCount 多少个线程数量
     * @param threadName  线程的名字
     * @return 新的线程池
     */
    public static ThreadPoolExecutor newThreadPoolExecutor(int threadCount, String threadName) {
        // A LinkedBlockingQueue created without a capacity has no bound, so new tasks wait in the
        // queue instead of being rejected, and the pool never grows past threadCount.
        return newNamedThreadPoolExecutor(threadCount, new LinkedBlockingQueue<>(), threadName);
    }

    /**
     * 返回一个新的变量{@link ThreadPoolExecutor} 当前线程池允许闲置15秒杀掉线程
     *
     * @param threadCount   线程数量
     * @param queue         任务队列
     * @param threadName 线程的名字
     * @return 新的线程池
     */
    public static ThreadPoolExecutor newNamedThreadPoolExecutor(int threadCount, LinkedBlockingQueue<Runnable> queue, String threadName) {
        // Core and maximum sizes are equal, and threadCount must be at least 1, or the constructor
        // throws IllegalArgumentException.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(threadCount, threadCount,
                15, TimeUnit.SECONDS, queue, new FileDownloadExecutors.FileDownloadThreadFactory(threadName));
        // The 15-second keep-alive takes effect only because idle core threads may time out;
        // threads are created again when the next task arrives.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    /**
     * 验证读到的长度是否等于给出的长度，否则抛出一个 {@link SafeParcelReader.ParseException}
     */
    public static void validateSize(Parcel parcel, int i, int i2) {
        // Reads the size from header i, which may consume an extra int, and requires exactly i2. A
        // boolean field of size 8 fails with "Expected size 4 got 8 (0x8)".
        int readHeaderSize = readHeaderSize(parcel, i);
        if (readHeaderSize != i2) {
            String hexString = Integer.toHexString(readHeaderSize);
            throw new SafeParcelReader.ParseException(new StringBuilder(hexString.length() + 46).append("Expected size ").append(i2).append(" got ").append(readHeaderSize).append(" (0x").append(hexString).append(")").toString(), parcel);
        }
    }

    /**
     * 验证给出的长度是否等于期望的长度，否则抛出一个 {@link SafeParcelReader.ParseException}
     */
    public static void checkSize(Parcel parcel, int size, int expected) {
        // Uses the same message as validateSize, but compares a size the caller already holds and
        // reads nothing from the parcel.
        if (size != expected) {
            String hexString = Integer.toHexString(size);
            throw new SafeParcelReader.ParseException(new StringBuilder(hexString.length() + 46).append("Expected size ").append(expected).append(" got ").append(size).append(" (0x").append(hexString).append(")").toString(), parcel);
        }
    }

    /**
     * 检查是否正好读到对象的结束位置
     */
    public static void checkDataEnd(Parcel parcel, int end) {
        // Meant for the point where every field of an object has been read; any position other
        // than end, before or after it, throws.
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkStateWithValue(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkArgumentWithMessage(boolean condition, String errorMessage) {
        if (!condition) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Rejects both null and the empty string, and returns the value so the call can be used
     * inline.
     */
    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /**
     * id must fit in the low 16 bits. Lengths below 65535 go in the high 16 bits, while larger
     * ones need the 0xffff marker plus a separate int: id 3 with length 4 gives 0x00040003, and
     * length 70000 gives 0xffff0003 followed by 70000.
     */
    public static void writeHeaderWithSize(Parcel out, int id, int length) {
        if (length >= 65535) {
            out.writeInt(id | 0xffff0000);
            out.writeInt(length);
        } else {
            out.writeInt(id | (length << 16));
        }
    }

    /**
     * 写入一个long字段
     *
     * @param out   io 流文件
     * @param id    字段id
     * @param value 要写入的值
     */
    public static void writeLongField(Parcel out, int id, long value) {
        // Writes a header of size 8 and then the value, which is the exact size readLongField
        // demands.
        writeHeaderWithSize(out, id, 8);
        out.writeLong(value);
    }

    /**
     * For null, writeNull chooses between a zero-size header, which readParcelable turns back into
     * null, and leaving the field out entirely.
     */
    public static void writeParcelableField(Parcel out, int id, Parcelable parcelable, int flags, boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                writeHeaderWithSize(out, id, 0);
            }
        } else {
            // The body size is unknown until the parcelable writes itself, so its length is
            // reserved here and patched in by finishHeader.
            int propertyIndex = writeHeaderPlaceholder(out, id);
            parcelable.writeToParcel(out, flags);
            finishHeader(out, propertyIndex);
        }
    }

    /**
     * Mirrors writeParcelableField: the zero-size header written for null is what readStringField
     * maps back to null.
     */
    public static void writeStringField(Parcel out, int id, String value, boolean writeNull) {
        if (value == null) {
            // 写入的长度为0
            if (writeNull) {
                writeHeaderWithSize(out, id, 0);
            }
        } else {
            int start = writeHeaderPlaceholder(out, id);
            out.writeString(value);
            finishHeader(out, start);
        }
    }

    /**
     * 写入一个布尔值，头部长度为4，值以int形式写入
     *
     * @param out   要写入的io流
     * @param id    字段id
     * @param value 布尔值
     */
    public static void writeBooleanField(Parcel out, int id, boolean value) {
        // Writes 1 or 0 in a 4-byte field, and readBooleanField treats any non-zero int as true.
        writeHeaderWithSize(out, id, 4);
        int v = (value ? 1 : 0);
        out.writeInt(v);
    }

    /**
     * 判断是不是安卓o了
     *
     * @return 是否是安卓o
     */
    public static boolean isAtLeastOreo() {
        // True on API 26 and later. It is also true on pre-release builds whose codename is "O" or
        // starts with "OMR" or "ODR", where SDK_INT may still report the previous level.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || "O".equals(Build.VERSION.CODENAME)
                || Build.VERSION.CODENAME.startsWith("OMR") || Build.VERSION.CODENAME.startsWith("ODR");
    }

    /**
     * A missing file throws FileNotFoundException before any stream is opened. The output buffer
     * is presized from the length cast to int, and reading goes on in 1 KB chunks until end of
     * stream, so the result holds the bytes actually read.
     */
    public static byte[] readFileBytes(String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }
        ByteArrayOutputStream ops = new ByteArrayOutputStream((int) file.length());
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            int buf_size = 1024;
            byte[] buffer = new byte[buf_size];
            int len;
            while (-1 != (len = in.read(buffer, 0, buf_size))) {
                ops.write(buffer, 0, len);
            }
            return ops.toByteArray();
        } finally {
            // An error while closing the input is only printed, so it never replaces the returned
            // array or an exception thrown while reading.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            ops.close();
        }
    }

    /**
     * 返回一个新的数组，其中去掉了给出的元素
     */
    public static <T> T[] removeElements(T[] array, T... elementsToRemove) {
        // A null array returns null, and with nothing to remove a copy is returned rather than the
        // same array.
        if (array == null) {
            return null;
        }
        if (elementsToRemove.length == 0) {
            return Arrays.copyOf(array, array.length);
        }

        // The result's runtime element type is taken from the varargs array's class, and the array
        // starts at full size until it is trimmed below.
        T[] result = (T[]) Array.newInstance(
                elementsToRemove.getClass().getComponentType(), array.length);

        int outputSize = 0;

        // A single element skips the inner loop. Matching uses objectsEqual, so null can be
        // removed and every equal occurrence is dropped: removing a from [a, b, a] gives [b].
        if (elementsToRemove.length == 1) {
            T element = elementsToRemove[0];

            for (T sourceElement : array) {
                if (!objectsEqual(element, sourceElement)) {
                    result[outputSize++] = sourceElement;
                }
            }
        } else {
            for (T sourceElement : array) {
                boolean found = false;
                for (T removeElement : elementsToRemove) {
                    if (objectsEqual(removeElement, sourceElement)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    result[outputSize++] = sourceElement;
                }
            }
        }

        if (result == null) {
            return null;
        }
        // The array is trimmed only when at least one element was dropped.
        if (outputSize != result.length) {
            result = Arrays.copyOf(result, outputSize);
        }
        return result;
    }

    public static boolean objectsEqual(Object a, Object b) {
        // Null-aware equality: two nulls are equal, a null and a non-null value are not, and
        // otherwise a's equals decides.
        return a == b || (a != null && a.equals(b));
    }

    public static Objects.ToStringHelper createObjectHelper(Object instance) {
        return Objects.toStringHelper(instance);
    }

    /**
     * 返回已完成任务的结果，任务失败时抛出 {@link ExecutionException}
     */
    public static <TResult> TResult getTaskResult(Task<TResult> task) throws ExecutionException {
        // The task must already be complete. If isSuccessful() is false, getException() is wrapped
        // as the cause.
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    public static boolean isGoogleSignatureValid(Context context, int callingUid) {
        // Requires first that callingUid owns the Play services package name. Only then is that
        // package's info loaded and checked by the signature verifier.
        boolean isAppOpAllowed = isAppOpAllowed(context, callingUid, "com.google.android.gms");

        if (!isAppOpAllowed) {
            return false;
        }

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo("com.google.android.gms", 64);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package returns false, and the line is logged only when debug logging is
            // enabled for the UidVerifier tag.
            if (Log.isLoggable("UidVerifier", 3)) {
                Log.d("UidVerifier", "Package manager can't find google play services package, defaulting to false");
            }
            return false;
        }

        GoogleSignatureVerifier verifier = GoogleSignatureVerifier.getInstance(context);
        if (packageInfo == null)
            return false;
        // A release-key match passes outright. A match only with the test keys passes only on a
        // build that honours debug certificates, and no match at all returns false.
        return verifier.isGooglePublicSignedPackage(packageInfo);
    }

    /**
     * checkPackage throws SecurityException when packageName does not belong to callingUid, and
     * that becomes false. A normal return gives true, and any other exception propagates.
     */
    @TargetApi(19)
    public static boolean isAppOpAllowed(Context context, int callingUid, String packageName) {
        // 实际检查工作是调用了AppOpsManager的checkPackage()去检测的。
        boolean isAppOpAllowed = true;
        try {
            ((AppOpsManager) context.getSystemService("appops")).checkPackage(
                    callingUid, packageName);
            return isAppOpAllowed;
        } catch (SecurityException e) {
            isAppOpAllowed = false;
            return isAppOpAllowed;
        }

    }

    /**
     * 写入对象头部
     */
    public static int writeObjectHeader(Parcel out) {
        // Reserves an object header with the id that readObjectHeader checks; the caller must pass
        // the returned position to finishHeader after writing every field.
        return writeHeaderPlaceholder(out, 20293);
    }

    /**
     * 写入字段头部：id | 0xffff0000，随后写入一个占位的长度0，
     * 长度由 {@link #finishHeader(Parcel, int)} 补写
     *
     * @param out    要写入的parcel
     * @param header 字段id
     * @return 占位长度之后的位置
     */
    public static int writeHeaderPlaceholder(Parcel out, int header) {
        // 写入带长度标记的头部
        out.writeInt(header | 0xffff0000);
        // 写入占位的长度0
        out.writeInt(0);
        // 获取当前io流的偏移量并返回
        return out.dataPosition();
    }

    /**
     * 把从占位位置到当前位置的长度补写到占位处
     * @param preSize {@link #writeHeaderPlaceholder(Parcel, int)} 返回的位置
     */
    public static void finishHeader(Parcel out, int preSize) {
        // 读取当前io值偏移量
        int endOffset = out.dataPosition();
        // 回到占位长度的位置，即前移一个int的长度
        out.setDataPosition(preSize - 4);
        // 写入数据长度，即当前偏移量减去之前的偏移量
        out.writeInt(endOffset - preSize);
        // 恢复到写入数据的末尾
        out.setDataPosition(endOffset);
    }


    /**
     * Writes a header of size 4 and then the value, matching the size that readIntField validates.
     */
    public static void writeIntField(Parcel out, int id, int value) {
        // 写入头部，长度为4
        writeHeaderWithSize(out, id, 4);
        // 写入int值
        out.writeInt(value);
    }

    /**
     * 线性插值
     */
    public static float lerp(float a, float b, float t) {
        // t of 0 gives a and t of 1 gives b, while t of 0.25 between 0 and 8 gives 2; t outside 0
        // to 1 extrapolates.
        return (1f - t) * a + t * b;
    }

    public static float mapRange(float fromLow, float toLow, float toHigh, float r) {
        // Adds r times the span toHigh minus toLow to fromLow, so (10, 0, 4, 0.5) gives 4 × 0.5 +
        // 10 = 12.
        return (toHigh - toLow) * r + fromLow;
    }

    public static float scaleValue(float fromLow, float toLow, float toHigh, float r) {
        // Divides by r instead of multiplying: (0, 10, 6, 2) gives 10 + 6 / 2 = 13. An r of 0
        // yields infinity or NaN under float rules.
        return toLow + (toHigh - fromLow) / r;
    }

    public static float reverseScale(float fromLow, float toLow, float toHigh, float r) {
        // Subtracts the scaled span from toLow: (0, 10, 6, 2) gives 10 − 6 × 2 = −2.
        return toLow - (toHigh - fromLow) * r;
    }

    public static float inverseMapRange(float fromLow, float value, float toHigh, float r) {
        // Subtracts the value's offset from fromLow, divided by r, from toHigh: (2, 8, 10, 3)
        // gives 10 − 6 / 3 = 8.
        return toHigh - (value - fromLow) / r;
    }

    public static boolean isPositive(int a) {
        // Zero is neither positive nor negative, so this method and isNegative both return false
        // for 0.
        return a > 0;
    }

    public static boolean isNegative(int a) {
        return a < 0;
    }

    /**
     * 判断点 (x, y) 的x是否在 {@code left} 和 {@code right} 之间，且y到 {@code lineY} 的距离不超过 {@code offset}
     *
     * @param x      x坐标
     * @param y      y坐标
     * @param left   最小值
     * @param right  最大值
     * @param lineY  水平线的y坐标
     * @param offset 允许的偏移量
     * @return 是否在范围内
     */
    public static boolean isInsideBand(float x, float y, float left, float right, float lineY, float offset) {
        // The x limits are strict while the distance limit is inclusive: x equal to left is
        // outside, and |y − lineY| equal to offset is inside.
        return x > left && x < right && Math.abs(y - lineY) <= offset;
    }

    /**
     * 判断点 (x, y) 到 {@code lineX} 的距离不超过 {@code offset}，且y在 {@code top} 和 {@code bottom} 之间
     */
    public static boolean isInsideVerticalBand(float x, float y, float lineX, float top, float bottom, float offset) {
        // The vertical form of isInsideBand: the distance to lineX is inclusive, while top and
        // bottom are strict.
        return Math.abs(x - lineX) <= offset && y > top && y < bottom;
    }

    /**
     * 返回两个坐标的距离
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        // Matches euclideanDistance up to float rounding. This one squares the float differences
        // directly, while hypot works in double and avoids overflow in the intermediate sum.
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * 返回两个坐标的距离
     */
    public static float euclideanDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * 跳过当前字段
     */
    public static void skipField(Parcel parcel, int tag) {
        // Works for any field type, because the size alone says how far to jump; an extended
        // header has its size int consumed first.
        int headerSize = readHeaderSize(parcel, tag);
        parcel.setDataPosition(parcel.dataPosition() + headerSize);
    }

    /**
     * 读布尔值，长度必须为4
     */
    public static boolean readBooleanField(Parcel data, int tag) {
        validateSize(data, tag, 4);
        // A size other than 4 throws before the value is read.
        return data.readInt() != 0;
    }

    /**
     * 读整型，长度必须为4
     */
    public static int readIntField(Parcel data, int tag) {
        validateSize(data, tag, 4);
        return data.readInt();
    }

    /**
     * 读长整型
     */
    public static long readLongField(Parcel data, int tag) {
        // Requires size 8, the size that writeLongField records.
        validateSize(data, tag, 8);
        return data.readLong();
    }

    /**
     * A size of 0, which writeStringField writes for null, yields null. Otherwise the position is
     * reset to start plus size after reading, so the recorded size decides where the next field
     * starts.
     */
    public static String readStringField(Parcel data, int tag) {
        int headerSize = readHeaderSize(data, tag);
        int start = data.dataPosition();
        // 长度为0时没有值
        if (headerSize == 0) {
            return null;
        }
        String result = data.readString();
        data.setDataPosition(start + headerSize);
        return result;
    }

    public static <T> T[] readTypedArray(Parcel parcel, int tag, Parcelable.Creator<T> creator) {
        int headerSize = readHeaderSize(parcel, tag);
        int start = parcel.dataPosition();
        if (headerSize == 0) {
            return null;
        }
        // createTypedArray reads its own element count and elements, and the following jump again
        // relies on the field's recorded size.
        T[] array = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + headerSize);
        return array;
    }

    /**
     * 读取一个IBinder字段
     *
     * @param parcel 需要读取的parcel
     * @param i      字段头部
     * @return 读到的binder，长度为0时返回null
     */
    public static IBinder readBinderField(Parcel parcel, int i) {
        // A size of 0 means no binder was written, and null is returned without touching the
        // parcel further.
        int readHeaderSize = readHeaderSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readHeaderSize == 0) {
            return null;
        }
        // 获取binder
        IBinder createBinderArrayInternal = parcel.readStrongBinder();
        // 跳到字段末尾
        parcel.setDataPosition(dataPosition + readHeaderSize);
        return createBinderArrayInternal;
    }

    /**
     * 读取一个Bundle字段，长度为0时返回null
     */
    public static Bundle readBundleField(Parcel parcel, int tag) {
        int headerSize = readHeaderSize(parcel, tag);
        int start = parcel.dataPosition();
        if (headerSize == 0) {
            return null;
        }
        // Whatever readBundle consumes, the position is then set to start plus the recorded size.
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(start + headerSize);
        return bundle;
    }
}
