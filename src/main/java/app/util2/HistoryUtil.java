/*
 * Saves the latest recognition result kept in CommonUtils as a folder under the history directory,
 * and lists those folders back as history entries. saveCapture writes the text file and one or
 * more result images into a folder named from the date and the StorageUtil save counter,
 * increments the counter, and then clears the shared result fields. listRecords scans each
 * subfolder, pairs its text file with a file whose name contains "result", filters by a search
 * string and sorts the entries newest first.
 */
package app.util2;

import android.text.TextUtils;

import org.apache.commons.io.FileUtils;

import app.storage.ImagePaths;
import app.storage.StorageUtil;
import app.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HistoryUtil {

    /**
     * 当识别成功时调用，将结果图片和内容保存
     */
    public static boolean saveCapture() {
        // The three checks return false without writing anything or touching the shared fields
        // when the result type is not positive, the code is negative or the text is empty.
        int resultType = CommonUtils.resultType;
        if (resultType <= 0) {
            return false;
        }
        int errorCode = CommonUtils.errorCode;
        if (errorCode < 0) {
            return false;
        }
        String text = CommonUtils.recognizedText;
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // The folder key is the day string, an underscore and the save count, so a count of 7
        // gives a folder name ending in "_7". The count only rises after a successful write, so a
        // failed save leaves the next attempt using the same folder name.
        String timeTag = DateUtil.formatToday()+"_"+ StorageUtil.getSaveCount();
        if (resultType == 1) { // 拍照识字
            String sessionTag = CommonUtils.sessionTag;
            // The session tag, when set, becomes the text file name; otherwise a fixed prefix plus
            // timeTag is used.
            String fileName = TextUtils.isEmpty(sessionTag) ? ("拍照识字_" + timeTag) : sessionTag;
            // The timeTag subfolder need not exist beforehand, because the commons-io write and
            // copyFile calls create missing parent directories.
            File hisFile = new File(StorageUtil.getHistoryDir(), timeTag + File.separator + fileName + ".txt");
            try {
                FileUtils.write(hisFile, text);
                // When resultSaved is set, every file in the image directory is copied as
                // result0.jpeg, result1.jpeg and so on, in listFiles order; otherwise only the
                // single image at resultPath is copied, as result.jpeg.
                if (ImagePaths.resultSaved) {
                    File dir = StorageUtil.getImageDir();
                    File[] files = dir.listFiles();
                    if (files != null) {
                        for (int i = 0; i < files.length; i++) {
                            FileUtils.copyFile(files[i], new File(StorageUtil.getHistoryDir(), timeTag + File.separator + "result" + i + ".jpeg"));
                        }
                    }
                } else {
                    FileUtils.copyFile(new File(ImagePaths.resultPath), new File(StorageUtil.getHistoryDir(), timeTag + File.separator + "result" + ".jpeg"));
                }
            } catch (Throwable e) {
                // Any failure, including one partway through the copy loop, returns false before
                // the counter moves and before the shared fields are cleared, so files written
                // before the failure stay in the folder.
                return false;
            }
            // 保存次数增加
            StorageUtil.setSaveCount(StorageUtil.getSaveCount() + 1);
        } else if (resultType == 4) { // 拍照翻译
            String fileName = "拍照翻译_" + timeTag;
            File hisFile = new File(StorageUtil.getHistoryDir(), timeTag + File.separator + fileName + ".txt");
            try {
                FileUtils.write(hisFile, text);
                FileUtils.copyFile(new File(ImagePaths.resultPath), new File(StorageUtil.getHistoryDir(), timeTag + File.separator + "result" + ".jpeg"));
            } catch (Throwable e) {
                return false;
            }
            // 保存次数增加
            StorageUtil.setSaveCount(StorageUtil.getSaveCount() + 1);
        } else if (resultType == 6) { // 拍照结构化
            String fileName;
            // For type 6, errorCode chooses the file name prefix: each of 500001 to 500005 picks
            // its own prefix, and any other non-negative code falls through to the last one.
            if (errorCode == 500001) {
                fileName = "身份证_" + timeTag;
            } else if (errorCode == 500002) {
                fileName = "银行卡_" + timeTag;
            } else if (errorCode == 500003) {
                fileName = "营业执照_" + timeTag;
            } else if (errorCode == 500004) {
                fileName = "护照_" + timeTag;
            } else if (errorCode == 500005) {
                fileName = "驾驶证_" + timeTag;
            } else {
                fileName = "行驶证_" + timeTag;
            }
            // This entry's file takes the .img extension but holds the recognized text just like
            // the .txt files; listRecords treats any file not named "result" as the entry, so the
            // extension makes no difference there.
            File hisFile = new File(StorageUtil.getHistoryDir(), timeTag + File.separator + fileName + ".img");
            try {
                FileUtils.write(hisFile, text);
                FileUtils.copyFile(new File(ImagePaths.resultPath), new File(StorageUtil.getHistoryDir(), timeTag + File.separator + "result" + ".jpeg"));
            } catch (Throwable e) {
                return false;
            }
            // 保存次数增加
            StorageUtil.setSaveCount(StorageUtil.getSaveCount() + 1);
        }
        // Also reached when resultType is none of 1, 4 or 6; nothing is written and the counter is
        // unchanged, but the fields are still cleared and true is returned. Resetting resultType
        // to -1 makes a second call fail the first check, so one result is saved at most once.
        CommonUtils.resultType = -1;
        CommonUtils.recognizedText = "";
        CommonUtils.sessionTag = "";
        return true;
    }

    /**
     * One history entry: name and modifiedTime come from the folder's text file, filePath is set
     * only when that file matches the search, and resultPath holds the path of a file whose name
     * contains "result".
     */
    public static class HistoryItem {
        public String name;
        public String filePath;
        public String resultPath;
        public long modifiedTime;
    }

    /**
     * 列出历史文字内容
     * @param search 结果内容关键字
     */
    public static List<HistoryItem> listRecords(String search) {
        List<HistoryItem> result = new ArrayList<>();
        // 子文件夹个数就是识别次数
        File file = StorageUtil.getHistoryDir();
        // listFiles returns null when the directory is missing or unreadable, so both that case
        // and an empty directory yield an empty list.
        File[] files = file.listFiles();
        if (files == null || files.length <= 0) {
            return result;
        }
        for (int i = 0; i < files.length; i++) {
            // Loose files at the top level are skipped; each subfolder yields at most one item.
            if (!files[i].isDirectory()) {
                continue;
            }
            File subFile = files[i];
            File[] subFiles = subFile.listFiles();
            if (subFiles == null || subFiles.length <= 0) {
                continue;
            }
            HistoryItem item = new HistoryItem();
            for (int j = 0; j < subFiles.length; j++) {
                File f = subFiles[j];
                String fname = f.getName();
                // If a folder holds several files matching either branch, the last one in
                // listFiles order overwrites the earlier values.
                if (fname.contains("result")) {
                    item.resultPath = f.getAbsolutePath();
                } else {
                    item.name = f.getName();
                    item.modifiedTime = f.lastModified();
                    // The search is matched against the absolute path, folder and file name
                    // included, not against the file's content. A null or empty search accepts
                    // every file.
                    if (TextUtils.isEmpty(search) || f.getAbsolutePath().contains(search)) {
                        item.filePath = f.getAbsolutePath();
                    }
                }
            }
            // Folders missing an image, or whose text file failed the search, are dropped here;
            // this is how the search filters the list.
            if (!TextUtils.isEmpty(item.resultPath) && !TextUtils.isEmpty(item.filePath)) {
                result.add(item);
            }
        }
        // 最新修改的显示在最上面
        if (result.size() > 0) {
            // Sorts by descending modifiedTime, so an item from a later save comes first, and
            // items with equal times keep their scan order because Collections.sort is stable. The
            // raw Comparator needs the casts below.
            Collections.sort(result, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    HistoryItem item1 = (HistoryItem) o1;
                    HistoryItem item2 = (HistoryItem) o2;
                    if (item1.modifiedTime == item2.modifiedTime) {
                        return 0;
                    }
                    return item2.modifiedTime > item1.modifiedTime ? 1 : -1;
                }
            });
        }
        return result;
    }

}
