/*
 * Collects entries for a listing from three sources: processed image sets in app storage, and
 * documents in two groups of fixed external-storage folders kept in wechatFiles and qqFiles.
 * startScan stores the callback and submits one ThreadUtil task per source. Each task appends
 * only to its own list and posts a main-thread callback carrying all three lists after every
 * addition. External files are found by disk walks below API 30 or, from API 30, by a MediaStore
 * query prefiltered to pdf, doc and docx paths; ScanUtils.isDocumentFile decides what is kept.
 * Each processed image set becomes one entry per folder.
 */
package app.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.obmeren.App;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import app.util2.ThreadUtil;

public class MediaFileScanner {
    private ScanCallback listener;
    /**
     * Filled by scanProcessedImages with one entry per processed image folder. Like the other two
     * lists, it is never cleared between startScan calls.
     */
    private List<ScanResultItem> processedFiles = new ArrayList<>();
    private List<ScanResultItem> wechatFiles = new ArrayList<>();
    private List<ScanResultItem> qqFiles = new ArrayList<>();

    /**
     * For processedFiles entries, path is a folder and size is the total of its jpeg files, not a
     * single file.
     */
    public static class ScanResultItem{
        public ScanResultItem(long modifyTime,String name,String path,long size){
            this.modifyTime = modifyTime;
            this.name = name;
            this.path = path;
            this.size = size;
        }
        public long modifyTime;
        public String name;
        public String path;
        public long size;
        @Override
        public @NonNull String toString() {
            return "name="+name+" modifyTime = "+modifyTime + " size="+  size+" path="+path;
        }
    }
    public interface ScanCallback {
        void onResults(List<ScanResultItem> appFiles, List<ScanResultItem> wxFiles, List<ScanResultItem> qqFiles);
    }

    /**
     * Whether a file is kept depends only on ScanUtils.isDocumentFile applied to the absolute
     * path. A kept file goes to the front of targetList and posts one callback.
     */
    private void addIfSupported(File file, List<ScanResultItem> targetList) {
        String name = file.getName();
        ScanResultItem item =   new ScanResultItem( file.lastModified(),name, file.getAbsolutePath(),file.length()) ;
        if (ScanUtils.isDocumentFile(file.getAbsolutePath())) {
            synchronized (this) {
                targetList.add(0,item);
            }
            if (listener != null) {
                ScanUtils.mainHandler.post(this::notifyResults);
            }
        }
    }

    /**
     * Runs on the main thread. listener was non-null when the call was posted, and only startScan
     * reassigns it.
     */
    private void notifyResults() {
        List<ScanResultItem> app, wx, qq;
        synchronized (this) {
            app = new ArrayList<>(processedFiles);
            wx = new ArrayList<>(wechatFiles);
            qq = new ArrayList<>(qqFiles);
        }
        listener.onResults(app, wx, qq);
    }
    // 扫描应用内部处理结果
    private void scanProcessedImages() {
        File rootDir = FileStorage.getAllFilesDir();

        File[] images = rootDir.listFiles();
        if (images == null){
            return;
        }
        // Each entry of the storage root is treated as one image set, and it is listed only when
        // its result subfolder exists and is non-empty.
        for (File image : images){
            File imageFloder = image;
            File handleFloder = new File(imageFloder,"handle");
            File resultFloder = new File(imageFloder,"result");
            if (resultFloder.exists() && resultFloder.listFiles() != null && resultFloder.listFiles().length > 0){
                // A child named water inside handle selects the handleWater output; otherwise
                // handleFilter is used. Only names ending in .jpeg are counted, and the check is
                // case-sensitive.
                File[] waterFloder = handleFloder.listFiles(file -> file.getName().equals("water"));
                boolean hasWater = waterFloder!=null&&waterFloder.length>0;
                File[]  files = null;
                String parentPath = "";
                if (hasWater){
                    File handleWaterFloder = new File(imageFloder,"handleWater");
                    if (handleWaterFloder.exists()){
                        files = handleWaterFloder.listFiles(file -> file.getName().endsWith(".jpeg"));
                        parentPath = handleWaterFloder.getAbsolutePath();
                    }
                }else{
                    File handleFilterFloder = new File(imageFloder,"handleFilter");
                    if (handleFilterFloder.exists()){
                        files = handleFilterFloder.listFiles(file -> file.getName().endsWith(".jpeg"));
                        parentPath = handleFilterFloder.getAbsolutePath();
                    }
                }
                // A set whose chosen folder is missing, or holds no .jpeg files, is skipped even
                // though its result folder is non-empty.
                if (files != null && files.length > 0){
                    int size = files.length;
                    long sumSize = 0;
                    for (int i=0;i<size;i++){
                        sumSize +=files[i].length();
                    }
                    // Example: three jpegs of 100, 200 and 300 bytes give size 600. modifyTime and
                    // name come from the set folder, and path comes from the chosen output folder.
                    final ScanResultItem resultItem =   new ScanResultItem( imageFloder.lastModified(), imageFloder.getName(),parentPath,sumSize) ;
                    synchronized (this) {
                        processedFiles.add(0, resultItem);
                    }
                    if (listener != null) {
                        ScanUtils.mainHandler.post(this::postResults);
                    }
                }
            }
        }
    }

    /**
     * Same effect as notifyResults; it is the callback posted by scanProcessedImages.
     */
    private void postResults() {
        notifyResults();
    }
    /**
     * Returns when dir is null, missing or unlistable; otherwise it passes each entry to
     * scanRecursive.
     */
    private void scanDirectory(File dir, List<ScanResultItem> targetList) {
        if (dir == null || !dir.exists()) return;
        File[] subs = dir.listFiles();
        if (subs == null) return;
        for (File sub : subs) {
            scanRecursive(sub, targetList);
        }
    }

    /**
     * Depth-first walk that offers every plain file to addIfSupported and skips directories whose
     * listing is null.
     */
    private void scanRecursive(File file, List<ScanResultItem> targetList) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        scanRecursive(child, targetList);
                    } else {
                        addIfSupported(child, targetList);
                    }
                }
            }
        } else {
            addIfSupported(file, targetList);
        }
    }

    /**
     * VERSION_CODES.R is API 30. Older devices scan two fixed folders on disk, and newer ones go
     * through MediaStore.
     */
    private void scanQqFolders() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
            File qqDir = new File(Environment.getExternalStorageDirectory() + "/Tencent/QQfile_recv");
            scanDirectory(qqDir, qqFiles);
            File qqDir2 = new File(Environment.getExternalStorageDirectory() + "/android/data/com.tencent.mobileqq/Tencent/QQfile_recv");
            scanDirectory(qqDir2, qqFiles);
        }else{
            scanQqMediaStore();
        }
    }
    /**
     * Reads only the _data column of rows matching buildSelection, newest DATE_ADDED first, and
     * keeps paths containing qqfile_recv in any case. Front insertion leaves qqFiles oldest-first.
     * A Throwable, such as a null path, stops the loop and is only logged.
     */
    private void scanQqMediaStore() {
        try {
            String[] projection = {
                    "_id",
                    "_data",
                    MediaStore.MediaColumns.DATE_ADDED,
                    MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.MediaColumns.SIZE,
            };
            Uri contentUri = MediaStore.Files.getContentUri("external");
            String selection = buildSelection();
            String sortOrder = MediaStore.Files.FileColumns.DATE_ADDED +" DESC";
            ContentResolver resolver = App.context.getContentResolver();
            Cursor cursor = resolver.query(contentUri, projection, selection, null, sortOrder);
            try {
            if (cursor != null && cursor.moveToFirst()) {
                int dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                do { // 读取数据
                    String _dataResult = cursor.getString(dataColumn);
                    // continue in a do-while still evaluates moveToNext, so the cursor advances
                    // past skipped rows.
                    if (!_dataResult.toLowerCase().contains("qqfile_recv")) continue;
                    addIfSupported( new File(_dataResult),qqFiles);
                } while (cursor.moveToNext()); // 释放资源
            } // 获取媒体文件
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Throwable ignore) {
            ScanLog.logWithTag("scanlog","scanWxError "+ignore.getMessage());
        }
    }
    /**
     * Below API 30 only the Download subfolders of two fixed roots are walked; from API 30 the
     * MediaStore query is used.
     */
    private void scanWeChatFolders() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
            File wxDir = new File(Environment.getExternalStorageDirectory() + "/tencent/MicroMsg");
            scanWeChatDownloads(wxDir, wechatFiles);

            File wxDir2 = new File(Environment.getExternalStorageDirectory() + "/android/data/com.tencent.mm/MicroMsg");
            scanWeChatDownloads(wxDir2, wechatFiles);
        } else {
            scanWeChatMediaStore();
        }
    }
    /**
     * Same query and error handling as scanQqMediaStore, keeping rows whose lowercased path
     * contains micromsg. _id, date, MIME type and size are read only for logging.
     */
    private void scanWeChatMediaStore() {
        try {
            String[] projection = {
                    "_id",
                    "_data",
                    MediaStore.MediaColumns.DATE_ADDED,
                    MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.MediaColumns.SIZE,
            };
            Uri contentUri = MediaStore.Files.getContentUri("external");
            String selection = buildSelection();
            String sortOrder = MediaStore.Files.FileColumns.DATE_ADDED +" DESC";
            ContentResolver resolver = App.context.getContentResolver();
            Cursor cursor = resolver.query(contentUri, projection, selection, null, sortOrder);
            try {
            if (cursor != null && cursor.moveToFirst()) {
                int dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                int idColumn = cursor.getColumnIndex("_id");
                int date_addedColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED);
                int mime_typeColumn = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
                int _size = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
                do { // 读取数据
                    String _dataResult = cursor.getString(dataColumn);
                    String withAppendedPath = cursor.getString(idColumn);
                    Uri topicUri = Uri.withAppendedPath(contentUri, withAppendedPath);
                    long date_addedResult = cursor.getLong(date_addedColumn);
                    String mime_typeResult = cursor.getString(mime_typeColumn);
                    long _sizeResult = cursor.getLong(_size);
                    ScanLog.logWithTag("scanlog","_dataResult="+_dataResult);
                    ScanLog.logWithTag("scanlog","withAppendedPath="+topicUri.toString());
                    ScanLog.logWithTag("scanlog","date_addedResult="+TimeFormatter.formatDate(date_addedResult));
                    ScanLog.logWithTag("scanlog","mime_typeResult="+mime_typeResult);
                    ScanLog.logWithTag("scanlog","_sizeResult="+_sizeResult);
                    if (!_dataResult.toLowerCase().contains("micromsg")) continue;
                    addIfSupported( new File(_dataResult),wechatFiles);
                } while (cursor.moveToNext()); // 释放资源
            } // 获取媒体文件
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Throwable ignore) {
            ScanLog.logWithTag("scanlog","scanWxError "+ignore.getMessage());
        }
    }
    /**
     * Scans only directories named Download, in any case, found directly under root. Other
     * children of root are ignored.
     */
    private void scanWeChatDownloads(File root, List<ScanResultItem> targetList) {
        ScanLog.logWithTag("scanlog","enter scanWxFolder root.path="+root.getAbsolutePath());
        if (root != null){
            File[] files = root.listFiles();
            if (files != null){
                for(int i=0;i<files.length;i++){
                    File f = files[i];
                    if (f.isDirectory() && f.getName().equalsIgnoreCase("Download")){
                        scanDirectory(f, targetList);
                    }
                }
            }else{
                ScanLog.logWithTag("scanlog","listFiles is null");
            }
        }else {
            ScanLog.logWithTag("scanlog","root is null");
        }
    }
    /**
     * Sorts newest modifyTime first, and equal times keep their order. Example: 5, 9, 7 becomes 9,
     * 7, 5.
     */
    private void sortByModifyTime(List<ScanResultItem> list) {
        Collections.sort(list, (item1, item2) -> {
            if (item2.modifyTime == item1.modifyTime) {
                return 0;
            } else if (item2.modifyTime > item1.modifyTime) {
                return 1;
            } else {
                return -1;
            }
        });
    }

    /**
     * Stores the listener before submitting the three tasks, so every post sees it. Completion
     * order depends on ThreadUtil.
     */
    public void startScan(ScanCallback listener) {
        this.listener = listener;
        ThreadUtil.execute(this::scanProcessedImages);
        ThreadUtil.execute(this::scanWeChatFolders);
        ThreadUtil.execute(this::scanQqFolders);
    }

    /**
     * Matches pdf, doc and docx by path suffix for both MediaStore queries. SQLite LIKE ignores
     * case for ASCII letters, and addIfSupported still makes the final decision.
     */
    private String buildSelection(){
        String select = MediaStore.Files.FileColumns.DATA + " like '%.pdf' or "
                + MediaStore.Files.FileColumns.DATA + " like '%.doc' or "
                + MediaStore.Files.FileColumns.DATA + " like '%.docx'";
        return select;
    }
}
