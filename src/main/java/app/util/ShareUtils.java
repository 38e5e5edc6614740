/*
 * Exports recognised or scanned content as a PDF, Word, text, image or zip file and sends it to
 * another app through an ACTION_SEND intent, logging analytics events on the way. Callers open
 * ShareTypeDialog through shareFile or showShareTypeDialog. Its callback logs stats with
 * applyShareStats, then one of the shareAs methods writes a file into FileStorage's temp dir and
 * passes the path to shareFileWithIntent. That method builds a content or file URI, grants read
 * access to every app that can receive it and starts the send, retrying through shareFileFallback
 * without a pinned package if the launch fails. All launches go through App.context, so every
 * intent carries FLAG_ACTIVITY_NEW_TASK.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.obmeren.App;
import com.obmeren.ui.activity.TranslateActivity;
import com.obmeren.ui.dialog.ScannerShareDialog;
import com.obmeren.ui.dialog.ShareTypeDialog;

import app.prefs.ScanState;
import app.prefs.UseType;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lingala.zip4j.ZipFile;

import org.apache.commons.io.FileUtils;

public class ShareUtils {

    // type: 200 pdf, 100 doc, 300 txt, 400 图片/zip; target: 500 微信, 600 QQ, 其他为系统分享
    private static void applyShareStats(int type, int target) {
        // Each branch keys on the current UseType value and logs a format event and a method event
        // with integer codes. For example, use type 7 with type 400 and target 600 logs format
        // value 2 and method value 2. For use types 7 and 30, a type other than 200 or 400 leaves
        // the format map empty. Use type 1 maps every other type to 3, while use types 6, 4 and 2
        // map everything but 200 to 2.
        if (UseType.getType() == 7) {
            Map<String, Object> map = new HashMap<>();
            if (type == 200) {
                map.put("value", 1);
            } else if (type == 400) {
                map.put("value", 2);
            }
            EventLogger.logEventWithParams("filescan_share_file_format", map);
            Map<String, Object> map1 = new HashMap<>();
            // Method codes are the same in every branch: 500 gives 1, 600 gives 2, and any other
            // target, including system share, gives 3.
            if (target == 500) {
                map1.put("value", 1);
            } else if (target == 600) {
                map1.put("value", 2);
            } else {
                map1.put("value", 3);
            }
            EventLogger.logEventWithParams("filescan_share_file_method", map1);
        } else if (UseType.getType() == 30) {
            Map<String, Object> map = new HashMap<>();
            if (type == 200) {
                map.put("value", 1);
            } else if (type == 400) {
                map.put("value", 2);
            }
            EventLogger.logEventWithParams("photorepair_share_file_format", map);
            Map<String, Object> map1 = new HashMap<>();
            if (target == 500) {
                map1.put("value", 1);
            } else if (target == 600) {
                map1.put("value", 2);
            } else {
                map1.put("value", 3);
            }
            EventLogger.logEventWithParams("photorepair_share_file_method", map1);
        } else if (UseType.getType() == 1) {
            Map<String, Object> map = new HashMap<>();
            if (type == 200) {
                map.put("value", 1);
            } else if (type == 100) {
                map.put("value", 2);
            } else {
                map.put("value", 3);
            }
            EventLogger.logEventWithParams("fileocr_share_file_format", map);
            Map<String, Object> map1 = new HashMap<>();
            if (target == 500) {
                map1.put("value", 1);
            } else if (target == 600) {
                map1.put("value", 2);
            } else {
                map1.put("value", 3);
            }
            EventLogger.logEventWithParams("fileocr_share_file_method", map1);
        } else if (UseType.getType() == 6) {
            Map<String, Object> map = new HashMap<>();
            if (type == 200) {
                map.put("value", 1);
            } else {
                map.put("value", 2);
            }
            EventLogger.logEventWithParams("cardscan_share_file_format", map);
            Map<String, Object> map1 = new HashMap<>();
            if (target == 500) {
                map1.put("value", 1);
            } else if (target == 600) {
                map1.put("value", 2);
            } else {
                map1.put("value", 3);
            }
            EventLogger.logEventWithParams("cardscan_share_file_method", map1);
        } else if (UseType.getType() == 4) {
            Map<String, Object> map = new HashMap<>();
            if (type == 200) {
                map.put("value", 1);
            } else {
                map.put("value", 2);
            }
            EventLogger.logEventWithParams("pictrans_share_file_format", map);
            Map<String, Object> map1 = new HashMap<>();
            if (target == 500) {
                map1.put("value", 1);
            } else if (target == 600) {
                map1.put("value", 2);
            } else {
                map1.put("value", 3);
            }
            EventLogger.logEventWithParams("pictrans_share_file_method", map1);
        } else if (UseType.getType() == 2) {
            Map<String, Object> map = new HashMap<>();
            if (type == 200) {
                map.put("value", 1);
            } else {
                map.put("value", 2);
            }
            EventLogger.logEventWithParams("excelocr_share_file_format", map);
            Map<String, Object> map1 = new HashMap<>();

            if (target == 500) {
                map1.put("value", 1);
            } else if (target == 600) {
                map1.put("value", 2);
            } else {
                map1.put("value", 3);
            }
            EventLogger.logEventWithParams("excelocr_share_file_method", map1);
        } else if (UseType.getType() == 33) {
            // Use type 33 logs only one event, whose value is a format name rather than a number,
            // and it ignores target. Any type outside 200, 400 and 300, such as 100, is reported
            // as word.
            Map<String, Object> map = new HashMap<>();
            if (type == 200) {
                map.put("value", "pdf");
            } else if (type == 400) {
                map.put("value", "jpg");
            } else if (type == 300) {
                map.put("value", "txt");
            } else {
                map.put("value", "word");
            }
            EventLogger.logEventWithParams("phototrans_share_file_method", map);
        }
    }

    public static String getMimeType(String filePath) {

        String type;
        if (filePath.endsWith(".txt")) {
            type = "text/plain";
        } else if (filePath.endsWith(".doc")) {
            type = "application/msword";
        } else if (filePath.endsWith(".docx")) {
            type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        } else if (filePath.endsWith(".xls")) {
            type = "application/vnd.ms-excel";
        } else if (filePath.endsWith(".xlsx")) {
            type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        } else if (filePath.endsWith(".ppt")) {
            type = "application/vnd.ms-powerpoint";
        } else if (filePath.endsWith(".pptx")) {
            type = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
        } else if (filePath.endsWith(".zip")) {
            type = "application/zip";
        } else if (filePath.endsWith(".pdf")) {
            type = "application/pdf";
        } else if (filePath.endsWith(".jpeg") || filePath.endsWith(".jpg")) {
            type = "image/jpeg";
        } else if (filePath.endsWith(".png")) {
            type = "image/png";
        } else {
            type = "*/*";
        }
        return type;
    }


    /**
     * Opens the type dialog without saving or watermarking and uses ScanState.currentPath as the
     * dialog's current path.
     */
    public static void shareFile(AppCompatActivity context, String content, String fileName, List<Integer> list) {
        showShareTypeDialog(context, false, content, fileName, list, false, ScanState.currentPath);
    }

    public static void showShareTypeDialog(AppCompatActivity activity, boolean isNeedSave, String textContent, String fileName, List<Integer> supportExportType, boolean isAddWaterMask, String currentPath) {
        // A null activity returns silently, because the dialog needs its fragment manager.
        if (activity == null) {
            return;
        }
        new ShareTypeDialog((name, type, target, needSave, files) -> {
            // Stats are logged before dispatch, so a type outside 200, 100, 300 and 400 is logged
            // but nothing is shared. textContent comes from this call; only name, type, target,
            // needSave and files come from the dialog.
            applyShareStats(type, target);
            if (type == 200) {
                // 分享pdf
                shareAsPdf(activity, name, textContent, target, needSave, files);
            } else if (type == 100) {
                // 分享doc
                shareAsDoc(activity, name, textContent, target);
            } else if (type == 300) {
                // 分享txt
                shareAsTxt(activity, name, textContent, target);
            } else if (type == 400) {
                // 分享zip
                shareAsZip(files, name, target);
            }

        }, supportExportType, isAddWaterMask, fileName, currentPath, isNeedSave).show(activity.getSupportFragmentManager(), "");
    }


    /**
     * ScannerShareDialog only picks a target; the file at filePath is sent as it is.
     */
    public static void showShareFileDialog(FragmentActivity context, String filePath) {
        new ScannerShareDialog(type -> {
            shareFileWithIntent(filePath, type);
        }).show(context.getSupportFragmentManager(), "");
    }


    /**
     * Logs a method event for use types 31 and 35, with 500 as 1, 600 as 2 and anything else as 3,
     * then sends the file. An empty or null path returns before anything is logged.
     */
    public static void shareFileWithIntent(String filePath, int type) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        if (UseType.getType() == 31) {
            Map<String, Object> map = new HashMap<>();
            if (type == 500) {
                map.put("value", 1);
            } else if (type == 600) {
                map.put("value", 2);
            } else {
                map.put("value", 3);
            }
            EventLogger.logEventWithParams("pic2word_share_file_method", map);
        } else if (UseType.getType() == 35) {
            Map<String, Object> map = new HashMap<>();
            if (type == 500) {
                map.put("value", 1);
            } else if (type == 600) {
                map.put("value", 2);
            } else {
                map.put("value", 3);
            }
            EventLogger.logEventWithParams("photolive_share_file_method", map);
        }

        final Intent intent = new Intent(Intent.ACTION_SEND);
        Uri fileUri;
        // From API 23 the file is exposed through the fixed FileProvider authority, and
        // getUriForFile throws IllegalArgumentException if the file lies outside the provider's
        // configured paths. Older releases get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fileUri = FileProvider.getUriForFile(App.context, "com.obmeren.gr.master.fileProvider", new File(filePath));
        } else {
            fileUri = Uri.fromFile(new File(filePath));
        }
        // NEW_TASK is required because the intent starts from the application context rather than
        // an Activity. The read flag lets the receiver open the URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);

        String type1 = getMimeType(filePath);
        intent.setType(type1);
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);

        // 600: QQ, 500: 微信
        if (type == 600) {
            intent.setPackage("com.tencent.mobileqq");
        } else if (type == 500) {
            intent.setPackage("com.tencent.mm");
        }
        // Targets 600 and 500 pin the intent to a fixed package, so this query finds only that
        // app; any other target leaves the intent open to every app that handles the MIME type.
        // Read access is granted to every package that resolves, so whichever one receives the
        // intent can open the URI.
        List<ResolveInfo> resInfoList = App.context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            App.context.grantUriPermission(packageName, fileUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Any launch failure, such as the pinned app not being installed, retries through
        // shareFileFallback without a package. Exceptions thrown by the fallback itself reach the
        // caller.
        try {
            App.context.startActivity(intent);
        } catch (Throwable e) {
            shareFileFallback(filePath);
        }
    }

    /**
     * Repeats the steps of shareFileWithIntent, but with no logging and no package, so the system
     * offers every app that handles the MIME type. A launch failure here is not caught.
     */
    public static void shareFileFallback(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        final Intent intent = new Intent(Intent.ACTION_SEND);
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fileUri = FileProvider.getUriForFile(App.context, "com.obmeren.gr.master.fileProvider", new File(filePath));
        } else {
            fileUri = Uri.fromFile(new File(filePath));
        }
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        String type = getMimeType(filePath);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);

        List<ResolveInfo> resInfoList = App.context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            App.context.grantUriPermission(packageName, fileUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);

        }

        App.context.startActivity(intent);
    }

    public static void shareImage(String picPath) {

        if (TextUtils.isEmpty(picPath)) {
            return;
        }

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");

        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            imageUri = FileProvider.getUriForFile(App.context, "com.obmeren.gr.master.fileProvider", new File(picPath));
        } else {
            imageUri = Uri.fromFile(new File(picPath));
        }
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        List<ResolveInfo> resInfoList = App.context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            App.context.grantUriPermission(packageName, imageUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);

        }

        App.context.startActivity(intent);
    }

    /**
     * The doc event suffix depends on the caller: TranslateActivity gives 6, use type 1 gives 1, 8
     * gives 9 and 9 gives 8, and other use types log nothing.
     */
    private static void shareAsDoc(Activity activity, String name, String textContent, int target) {

        if (activity instanceof TranslateActivity) {
            EventLogger.logEvent("app_user_choose_share_doc6");
        } else {
            int useType = UseType.getType();
            if (useType == 1) {
                EventLogger.logEvent("app_user_choose_share_doc1");
            } else if (useType == 8) {
                EventLogger.logEvent("app_user_choose_share_doc9");
            } else if (useType == 9) {
                EventLogger.logEvent("app_user_choose_share_doc8");
            }
        }

        try {
            // The first result file is shared when it ends in .docx. Otherwise (also when the
            // result folder is empty or that share throws) textContent is written as name.doc in
            // the temp dir and shared instead.
            File[] resultFiles = FileStorage.listResultFiles();
            File file = resultFiles[0];
            if (file.getName().endsWith(".docx")) {
                shareFileWithIntent(file.getAbsolutePath(), target);
                return;
            }
        } catch (Throwable ignore) {
        }
        File docFile = new File(FileStorage.getTempDir(), name + ".doc");
        DocumentWriter.writeDoc(textContent, docFile.getAbsolutePath());
        shareFileWithIntent(docFile.getAbsolutePath(), target);

    }

    private static void shareAsZip(List<String> files, String name, int target) {
        // A null or empty list shares nothing.
        if (files == null || files.size() == 0) {
            return;
        }

        String path;
        // A single path is shared unchanged, whatever its type, so one image goes out as an image
        // rather than a zip. Several paths are packed into name.zip in the temp dir, folders
        // through addFolder and files through addFile. An error while adding shows a message and
        // ends the call without sharing anything.
        if (files.size() == 1) {
            path = files.get(0);
        } else {
            File dest = new File(FileStorage.getTempDir(), name + ".zip");
            path = dest.getAbsolutePath();
            dest.delete();
            ZipFile zipArchive = new ZipFile(dest);
            try {
                for (int i = 0; i < files.size(); i++) {
                    File file = new File(files.get(i));
                    if (file.isDirectory()) {
                        zipArchive.addFolder(file);
                    } else {
                        zipArchive.addFile(file);
                    }
                }
            } catch (Throwable e) {
                ToastUtils.show("生成zip失败");
                return;
            }
        }

        shareFileWithIntent(path, target);
    }


    private static void shareAsPdf(Activity activity, String name, String textContent, int target, boolean isNeedSave, List<String> files) {

        // Event logging follows the same suffix rule as shareAsDoc.
        if (activity instanceof TranslateActivity) {
            EventLogger.logEvent("app_user_choose_share_pdf6");
        } else {
            int useType = UseType.getType();
            if (useType == 1) {
                EventLogger.logEvent("app_user_choose_share_pdf1");
            } else if (useType == 8) {
                EventLogger.logEvent("app_user_choose_share_pdf9");
            } else if (useType == 9) {
                EventLogger.logEvent("app_user_choose_share_pdf8");
            }
        }

        File pdfFile = new File(FileStorage.getTempDir(), name + ".pdf");

        // Empty textContent means an image export: PdfUtils.imagesToPdf renders files into
        // name.pdf with isNeedSave passed through, and the file is shared only if that call
        // returns true. Otherwise DocumentWriter writes the text to the same name.pdf path.
        if (TextUtils.isEmpty(textContent)) {
            boolean resultState = PdfUtils.imagesToPdf(files, pdfFile.getAbsolutePath(), isNeedSave);
            if (resultState) {
                shareFileWithIntent(pdfFile.getAbsolutePath(), target);
            }
        } else {
            DocumentWriter.writePdf(textContent, pdfFile.getAbsolutePath());
            shareFileWithIntent(pdfFile.getAbsolutePath(), target);
        }
    }


    private static void shareAsTxt(Activity activity, String name, String textContent, int target) {

        if (activity instanceof TranslateActivity) {
            EventLogger.logEvent("app_user_choose_share_txt6");
        } else {
            int useType = UseType.getType();
            if (useType == 1) {
                EventLogger.logEvent("app_user_choose_share_txt1");
            } else if (useType == 8) {
                EventLogger.logEvent("app_user_choose_share_txt9");
            } else if (useType == 9) {
                EventLogger.logEvent("app_user_choose_share_txt8");
            }
        }

        // FileUtils.write(File, CharSequence) uses the platform default charset and creates
        // missing parent directories. Any failure while writing or sharing is swallowed, so
        // nothing is shown to the user.
        try {
            File file = new File(FileStorage.getTempDir(), name + ".txt");
            FileUtils.write(file, textContent);
            shareFileWithIntent(file.getAbsolutePath(), target);
        } catch (Throwable ignore) {
        }
    }

}
