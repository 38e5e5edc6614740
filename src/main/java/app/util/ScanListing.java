/*
 * Builds the lists of saved scans that screens show, by walking scan folders on disk and turning
 * each qualifying folder or image into a ScanItem. Every folder loader takes the same path: list a
 * FileStorage base directory, drop entries whose name lacks the keyword, and decide the scan kind
 * from file name prefixes inside the folder's result subfolder. It then fills preview path, page
 * count and formatted size from the src, handle, handleFilter or result subfolders, and ends with
 * sortByModifiedDesc. Errors are caught per folder, so one unreadable folder is skipped without
 * ending the listing.
 */
package app.util;

import android.text.TextUtils;
import android.text.format.Formatter;

import com.obmeren.App;

import app.prefs.UserSettings;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static loaders, and each call rereads the file system, so results reflect the disk at
 * call time and nothing is cached between calls.
 */
public class ScanListing {

    /**
     * scan item
     */
    public static class ScanItem {
        /**
         * preview thumb file path
         */
        public String previewPath;
        /**
         * result file path
         */
        public String resultPath;
        /**
         * 改动时间
         */
        public long modifiedTime;
        /**
         * 文件标示名称
         */
        public String fileName;
        /**
         * 用户查看的名字 一般就是fileName
         */
        public String displayName;
        /**
         * 页数
         */
        public int pageCount;
        /**
         * 文件大小
         */
        public String sizeText;
    }

    /**
     * 获取证件照列表
     */
    public static List<ScanItem> loadCardCopies(String keyword) {
        // Collects folders under the all-files directory whose result subfolder holds at least one
        // file named with the cardCopy prefix. An empty or null keyword keeps every folder;
        // otherwise the folder name must contain it, case-sensitively.
        List<ScanItem> items = new ArrayList<>();
        File mFiles = FileStorage.getAllFilesDir();
        // listFiles returns null when the directory is missing or unreadable, and that case yields
        // an empty list rather than an exception.
        File[] listFiles = mFiles.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (File file : listFiles) {
                if (!TextUtils.isEmpty(keyword) && !file.getName().contains(keyword)) {
                    continue;
                }
                File[] complete = null;
                boolean isComplete;
                try {
                    // If result does not exist, listFiles returns null and the length access
                    // throws; the catch turns that into an incomplete folder, which is skipped.
                    complete = new File(file, "result").listFiles();
                    isComplete = false;
                    // The loop does not stop at the first hit: any one cardCopy file among the
                    // results marks the folder complete.
                    for (int i = 0; i < complete.length; i++) {
                        if (complete[i].getName().startsWith("cardCopy")) {
                            isComplete = true;
                        }
                    }
                } catch (Throwable e) {
                    isComplete = false;
                }
                if (!isComplete) {
                    continue;
                }
                ScanItem item = new ScanItem();
                boolean parsed = false;
                // Page count comes from the .jpeg files in src only; other files there are not
                // counted.
                File[] srcFiles = new File(file, "src").listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        return pathname.getName().endsWith(".jpeg");
                    }
                });
                // The size shown is the byte total of the handle files, not of src or result.
                File[] src = new File(file, "handle").listFiles();
                try {
                    // If src is missing, srcFiles is null and this line throws before any field is
                    // set; if handle is missing, the size loop throws. Either way control moves to
                    // the fallback below.
                    item.pageCount = srcFiles.length;
                    item.fileName = file.getName();
                    // The preview is the first entry of the result listing; File.listFiles gives
                    // no ordering guarantee, so with several result files the one picked depends
                    // on the file system.
                    item.previewPath = complete[0].getAbsolutePath();
                    long size = 0;
                    for (int i = 0; i < src.length; i++) {
                        size += (src[i].length());
                    }
                    // Formatter.formatFileSize renders the byte total as short human-readable text
                    // in units such as KB or MB, using App.context for the locale.
                    item.sizeText = Formatter.formatFileSize(App.context, size);
                    parsed = true;
                } catch (Throwable e) {
                    // The fallback takes the preview from the first src .jpeg and recomputes the
                    // size; it throws again when src has no jpeg or handle is missing, and the
                    // folder is then dropped.
                    try {
                        item.previewPath = srcFiles[0].getAbsolutePath();
                        long size = 0;
                        for (int i = 0; i < src.length; i++) {
                            size += (src[i].length());
                        }
                        item.sizeText = Formatter.formatFileSize(App.context, size);
                        parsed = true;
                    } catch (Throwable ex) {
                        parsed = false;
                    }
                }
                // Only folders that produced both a preview and a size are added; modifiedTime is
                // the folder's own timestamp, which drives the final ordering.
                if (parsed) {
                    item.modifiedTime = file.lastModified();
                    item.resultPath = complete[0].getAbsolutePath();
                    items.add(item);
                }
            }
        }
        // Sorting runs after every folder is collected, so the list is newest first whatever order
        // the directory listing returned.
        sortByModifiedDesc(items);
        return items;
    }

    /***
     * 列出文件目录中的所有文件
     *
     * */
    public static List<ScanItem> loadWaitingFiles(String keyword) {
        // Lists the top-level entries of the app files directory as they are, with no look into
        // subfolders. Each entry becomes an item whose resultPath is the entry itself. An item is
        // built for every entry but added only when the keyword is empty or contained in the name.
        List<ScanItem> items = new ArrayList<>();
        File mFiles = FileStorage.getAppFilesDir();
        File[] listFiles = mFiles.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (int i = 0; i < listFiles.length; i++) {
                File file = listFiles[i];
                ScanItem item = new ScanItem();
                item.fileName = file.getName();
                item.modifiedTime = file.lastModified();
                item.resultPath = file.getAbsolutePath();
                // File.length is defined only for regular files; for a directory the File API
                // leaves the value unspecified, so its size text need not reflect its contents.
                item.sizeText = Formatter.formatFileSize(App.context, file.length());
                if (!TextUtils.isEmpty(keyword)) {
                    if (file.getName().contains(keyword))
                        items.add(item);
                } else {
                    items.add(item);
                }
            }
        }
        sortByModifiedDesc(items);
        return items;
    }

    /**
     * Gathers general folder scans plus single-image outputs from the map, GPS map, AR room, heart
     * rate and scan age directories into one newest-first list. A folder qualifies when result is
     * non-empty and holds no private or cardCopy file, which keeps it apart from loadPrivateScans
     * and loadCardCopies. Keyword matching depends on UserSettings.isVip: VIP users also match
     * against OCR text, others only against the folder name.
     */
    public static List<ScanItem> loadAllScans(String keyword) {
        List<ScanItem> items = new ArrayList<>();
        File mFiles = FileStorage.getAllFilesDir();
        File[] listFiles = mFiles.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (File file : listFiles) {
                boolean match = false;
                File[] complete = null;
                boolean isComplete;
                try {
                    complete = new File(file, "result").listFiles();
                    // Complete starts true only when result has at least one file; a single
                    // private or cardCopy file anywhere in the listing then forces it false. For
                    // example, result holding page1.jpg and private_x.pdf is excluded.
                    isComplete = complete.length > 0;
                    for (int i = 0; i < complete.length; i++) {
                        if (complete[i].getName().startsWith("private")) {
                            isComplete = false;
                        }
                        if (complete[i].getName().startsWith("cardCopy")) {
                            isComplete = false;
                        }
                    }
                } catch (Throwable e) {
                    isComplete = false;
                }
                // Ends up as the displayName: the matching OCR text, or the folder name when the
                // folder name matched, there is no keyword or no OCR hit.
                String matcheFileName = "";
                if (UserSettings.isVip()) {  //先看ocr识别的结果中是否有关键字
                    if (!TextUtils.isEmpty(keyword)) {
                        match = false;
                        // Each file in handleSelfOcr is read as a JSON array of objects with a
                        // content string. A file that fails to read or parse is logged and
                        // skipped, so one bad file does not hide matches in the others.
                        File handleSelfOcr = new File(file, "handleSelfOcr");
                        File[] listFiles1 = handleSelfOcr.listFiles();
                        if (listFiles1 != null) {
                            for (int j = 0; j < listFiles1.length; j++) {
                                File f = listFiles1[j];
                                try {
                                    String s = FileUtils.readFileToString(f);
                                    JSONArray array = new JSONArray(s);
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject o = (JSONObject) array.get(i);
                                        String content = o.getString("content");
                                        // Every matching entry overwrites matcheFileName, so the
                                        // last match across files and entries wins. With entries
                                        // "invoice 2" and "invoice total" and keyword invoice,
                                        // displayName becomes invoice total.
                                        if (content.contains(keyword)) {
                                            match = true;
                                            matcheFileName = content;
                                        }
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The folder name check runs after the OCR scan and takes precedence,
                        // replacing any OCR text as the display name.
                        if (file.getName().contains(keyword)) {
                            match = true;
                            matcheFileName = file.getName();
                        }

                        if (!match) {
                            continue;
                        }
                    }
                } else if (!TextUtils.isEmpty(keyword) && !file.getName().contains(keyword)) {
                    continue;
                }

                if (TextUtils.isEmpty(matcheFileName)) {
                    matcheFileName = file.getName();
                }
                // The completeness test runs only after keyword matching, so OCR files are read
                // even for folders that are then skipped.
                if (!isComplete) {
                    continue;
                }

                ScanItem item = new ScanItem();
                boolean parsed = false;
                File[] srcFiles = new File(file, "src").listFiles(pathname -> pathname.getName().endsWith(".jpeg"));
                File[] src = new File(file, "handle").listFiles();

                // Filtered images in handleFilter are preferred for the preview; without them the
                // first handle file is used.
                File[] handleFilter = new File(file, "handleFilter").listFiles(pathname -> pathname.getName().endsWith(".jpeg"));

                try {
                    item.displayName = matcheFileName;
                    item.pageCount = srcFiles.length;
                    item.fileName = file.getName();
                    if (handleFilter != null && handleFilter.length > 0) {
                        item.previewPath = handleFilter[0].getAbsolutePath();
                    } else
                        item.previewPath = src[0].getAbsolutePath();
                    long size = 0;
                    // Size sums the handle files even when the preview came from handleFilter.
                    for (int i = 0; i < src.length; i++) {
                        size += (src[i].length());
                    }
                    item.sizeText = Formatter.formatFileSize(App.context, size);
                    parsed = true;
                } catch (Throwable e) {
                    try {
                        // Same fallback as the other loaders: first src .jpeg as preview and size
                        // recomputed from handle; a second failure leaves parsed false.
                        item.previewPath = srcFiles[0].getAbsolutePath();
                        long size = 0;
                        for (int i = 0; i < src.length; i++) {
                            size += (src[i].length());
                        }
                        item.sizeText = Formatter.formatFileSize(App.context, size);
                        parsed = true;
                    } catch (Throwable ex) {
                        parsed = false;
                    }
                }
                if (parsed) {
                    item.modifiedTime = file.lastModified();
                    item.resultPath = complete[0].getAbsolutePath();
                    items.add(item);
                } else {
                    try {
                        // Folders without usable images may still be measurement results. The name
                        // FileNames.Companion.getFileName returns for the first result file is
                        // checked for the scannerHeight, scannerArea or calcResult prefix; they get
                        // one page but no preview path or size text.
                        String absolutePath = complete[0].getAbsolutePath();
                        String prefix = FileNames.Companion.getFileName(absolutePath);
                        if (prefix.startsWith("scannerHeight") || prefix.startsWith("scannerArea") || prefix.startsWith("calcResult")) {  //看是否是测量结果
                            ScanItem item1 = new ScanItem();
                            item1.displayName = matcheFileName;
                            item1.fileName = file.getName();
                            item1.modifiedTime = file.lastModified();
                            item1.resultPath = absolutePath;
                            item1.pageCount = 1;
                            items.add(item1);
                        }
                    } catch (Throwable e) {
                    }
                }
            }
        }
        // Each of the five blocks from here lists the .jpeg files directly inside one directory
        // and adds each as a one-file item whose result and preview are the same image. Keyword
        // matching uses the raw file name, while fileName holds what
        // FileNames.Companion.getFileName derives from the path. These items carry no page count
        // or size text.
        File[] listMapFiles = FileStorage.getMapDir().listFiles(pathname -> pathname.getName().endsWith(".jpeg"));
        // A missing directory gives a null listing, and this check then skips the block.
        if (listMapFiles != null && listMapFiles.length > 0) {
            for (File file : listMapFiles) {
                if (TextUtils.isEmpty(keyword) || file.getName().contains(keyword)) {
                    ScanItem item = new ScanItem();
                    item.displayName = file.getName();
                    item.fileName = FileNames.Companion.getFileName(file.getAbsolutePath());
                    item.modifiedTime = file.lastModified();
                    item.resultPath = file.getAbsolutePath();
                    item.previewPath = file.getAbsolutePath();
                    items.add(item);
                }
            }
        }

        // Same handling as the map block, applied to the GPS map directory.
        File[] listGpsMapFiles = FileStorage.getMapGpsDir().listFiles(pathname -> pathname.getName().endsWith(".jpeg"));
        if (listGpsMapFiles != null && listGpsMapFiles.length > 0) {
            for (File file : listGpsMapFiles) {
                if (TextUtils.isEmpty(keyword) || file.getName().contains(keyword)) {
                    ScanItem item = new ScanItem();
                    item.displayName = file.getName();
                    item.fileName = FileNames.Companion.getFileName(file.getAbsolutePath());
                    item.modifiedTime = file.lastModified();
                    item.resultPath = file.getAbsolutePath();
                    item.previewPath = file.getAbsolutePath();
                    items.add(item);
                }
            }
        }


        // Same handling, for the AR room directory.
        File[] listArRoomFiles = FileStorage.getArRoomDir().listFiles(pathname -> pathname.getName().endsWith(".jpeg"));
        if (listArRoomFiles != null && listArRoomFiles.length > 0) {
            for (File file : listArRoomFiles) {
                if (TextUtils.isEmpty(keyword) || file.getName().contains(keyword)) {
                    ScanItem item = new ScanItem();
                    item.displayName = file.getName();
                    item.fileName = FileNames.Companion.getFileName(file.getAbsolutePath());
                    item.modifiedTime = file.lastModified();
                    item.resultPath = file.getAbsolutePath();
                    item.previewPath = file.getAbsolutePath();
                    items.add(item);
                }
            }
        }

        // Same handling, for the heart rate directory.
        File[] heartRateFiles = FileStorage.getHeartRateDir().listFiles(pathname -> pathname.getName().endsWith(".jpeg"));
        if (heartRateFiles != null && heartRateFiles.length > 0) {
            for (File file : heartRateFiles) {
                if (TextUtils.isEmpty(keyword) || file.getName().contains(keyword)) {
                    ScanItem item = new ScanItem();
                    item.displayName = file.getName();
                    item.fileName = FileNames.Companion.getFileName(file.getAbsolutePath());
                    item.modifiedTime = file.lastModified();
                    item.resultPath = file.getAbsolutePath();
                    item.previewPath = file.getAbsolutePath();
                    items.add(item);
                }
            }
        }


        // Same handling, for the scan age directory.
        File[] scanAgeFiles = FileStorage.getScanAgeDir().listFiles(pathname -> pathname.getName().endsWith(".jpeg"));
        if (scanAgeFiles != null && scanAgeFiles.length > 0) {
            for (File file : scanAgeFiles) {
                if (TextUtils.isEmpty(keyword) || file.getName().contains(keyword)) {
                    ScanItem item = new ScanItem();
                    item.displayName = file.getName();
                    item.fileName = FileNames.Companion.getFileName(file.getAbsolutePath());
                    item.modifiedTime = file.lastModified();
                    item.resultPath = file.getAbsolutePath();
                    item.previewPath = file.getAbsolutePath();
                    items.add(item);
                }
            }
        }


        // One sort covers folder scans and flat image items together, so the two kinds interleave
        // by timestamp.
        sortByModifiedDesc(items);
        return items;
    }

    /**
     * 论文文件
     */
    public static List<ScanItem> loadPaperworkScans(String keyword) {
        // Collects folders whose result subfolder holds a file named with the paperwork prefix.
        // Unlike the other folder loaders, page count, preview and size all come from result
        // itself: every result file counts as a page and the size is their byte total. For
        // example, three result files of 200000 bytes each give pageCount 3 and a size text for
        // 600000 bytes.
        List<ScanItem> items = new ArrayList<ScanItem>();
        File mFiles = FileStorage.getAllFilesDir();
        File[] listFiles = mFiles.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (File file : listFiles) {
                if (!TextUtils.isEmpty(keyword) && !file.getName().contains(keyword)) {
                    continue;
                }
                File[] complete = null;
                boolean isComplete;
                try {
                    complete = new File(file, "result").listFiles();
                    isComplete = false;
                    for (int i = 0; i < complete.length; i++) {
                        if (complete[i].getName().startsWith("paperwork")) {
                            isComplete = true;
                        }
                    }
                } catch (Throwable e) {
                    isComplete = false;
                }
                if (!isComplete) {
                    continue;
                }
                ScanItem item = new ScanItem();
                boolean parsed = false;
                // There is no fallback here; if reading the result entries throws, the folder is
                // left out.
                try {
                    item.pageCount = complete.length;
                    item.fileName = file.getName();
                    item.previewPath = complete[0].getAbsolutePath();
                    long size = 0;
                    for (int i = 0; i < complete.length; i++) {
                        size += complete[i].length();
                    }
                    item.sizeText = Formatter.formatFileSize(App.context, size);
                    parsed = true;
                } catch (Throwable e) {
                }
                if (parsed) {
                    item.modifiedTime = file.lastModified();
                    item.resultPath = complete[0].getAbsolutePath();
                    items.add(item);
                }
            }
        }
        sortByModifiedDesc(items);
        return items;
    }

    /**
     * Collects folders whose result subfolder holds a private-prefixed file, the ones loadAllScans
     * excludes. The preview is the first handleFilter .jpeg if any, else the first handle file,
     * with the first src .jpeg as the fallback. Size is summed over handle, as in loadAllScans.
     */
    public static List<ScanItem> loadPrivateScans(String keyword) {
        List<ScanItem> items = new ArrayList<>();
        File mFiles = FileStorage.getAllFilesDir();
        File[] listFiles = mFiles.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (File file : listFiles) {
                if (!TextUtils.isEmpty(keyword) && !file.getName().contains(keyword)) {
                    continue;
                }
                File[] complete = null;
                boolean isComplete;
                try {
                    complete = new File(file, "result").listFiles();
                    isComplete = false;
                    for (int i = 0; i < complete.length; i++) {
                        if (complete[i].getName().startsWith("private")) {
                            isComplete = true;
                        }
                    }
                } catch (Throwable e) {
                    isComplete = false;
                }
                if (!isComplete) {
                    continue;
                }
                ScanItem item = new ScanItem();
                boolean parsed = false;
                File[] srcFiles = new File(file, "src").listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        return pathname.getName().endsWith(".jpeg");
                    }
                });
                File[] src = new File(file, "handle").listFiles();
                File[] handleFilter = new File(file, "handleFilter").listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        return pathname.getName().endsWith(".jpeg");
                    }
                });

                try {
                    // A missing src folder throws here, and the folder is skipped as in loadAllScans.
                    item.pageCount = srcFiles.length;
                    item.fileName = file.getName();
                    if (handleFilter != null && handleFilter.length > 0) {
                        item.previewPath = handleFilter[0].getAbsolutePath();
                    } else
                        item.previewPath = src[0].getAbsolutePath();
                    long size = 0;
                    for (int i = 0; i < src.length; i++) {
                        size += (src[i].length());
                    }
                    item.sizeText = Formatter.formatFileSize(App.context, size);
                    parsed = true;
                } catch (Throwable e) {
                    try {
                        item.previewPath = srcFiles[0].getAbsolutePath();
                        long size = 0;
                        for (int i = 0; i < src.length; i++) {
                            size += (src[i].length());
                        }
                        item.sizeText = Formatter.formatFileSize(App.context, size);
                        parsed = true;
                    } catch (Throwable ex) {
                        parsed = false;
                    }
                }
                if (parsed) {
                    item.modifiedTime = file.lastModified();
                    item.resultPath = complete[0].getAbsolutePath();
                    items.add(item);
                }
            }
        }
        sortByModifiedDesc(items);
        return items;
    }

    /**
     * Reports whether any directory named result, exactly five levels below the root directory,
     * has at least one entry, as in root/a/b/c/d/result/page.jpg. The search is depth-first and
     * returns on the first hit. Plain files and unreadable directories give null from listFiles
     * and are passed over, so only directories are descended into.
     */
    public static boolean hasResultFiles() {
        File root = FolderUtils.getRootDir();
        final File[] files = root.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                File[] listFiles1 = file.listFiles();
                if (listFiles1 != null && listFiles1.length > 0) {
                    for (File file1 : listFiles1) {
                        File[] listFiles2 = file1.listFiles();
                        if (listFiles2 != null && listFiles2.length > 0) {
                            for (File file2 : listFiles2) {
                                File[] listFiles3 = file2.listFiles();
                                if (listFiles3 != null && listFiles3.length > 0) {
                                    for (File file3 : listFiles3) {
                                        File[] listFiles4 = file3.listFiles();
                                        if (listFiles4 != null && listFiles4.length > 0) {
                                            for (File file4 : listFiles4) {
                                                // Only this fixed depth is checked; a result folder
                                                // at a shallower or deeper level is not seen.
                                                if (file4.getName().equals("result")) {
                                                    File[] listFiles = file4.listFiles();
                                                    if (listFiles != null && listFiles.length > 0) {
                                                        return true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Also reached when the root itself is missing, since its listFiles returns null.
        return false;
    }

    // newest first
    private static void sortByModifiedDesc(List<ScanItem> items) {
        // Returns 1 when rhs is newer, so larger timestamps move to the front: times 100, 300, 200
        // sort to 300, 200, 100. Equal times compare as 0, and because Collections.sort is stable,
        // such items keep their insertion order.
        Collections.sort(items, (lhs, rhs) -> {
            if (lhs.modifiedTime == rhs.modifiedTime) {
                return 0;
            }
            return rhs.modifiedTime > lhs.modifiedTime ? 1 : -1;
        });
    }

}
