/*
 * Finds office documents of one chosen type in three places and reports them through a callback:
 * files under the app's own storage directory, plus two groups of fixed external-storage folders
 * collected into wechatFiles and qqFiles. startScan records the type and the listener, then gives
 * one scan per source to ThreadUtil, and each scan fills only its own list. Below API 30 the two
 * external sources are walked on disk; from API 30 they come from a MediaStore query filtered by
 * path. Every matching file goes to the front of its list and posts a main-thread callback that
 * receives copies of all three lists.
 */
package app.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obmeren.App;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import app.util2.ThreadUtil;

public class DocumentScanner {

    /**
     * Values accepted by startScan; each one picks the extension pair checked in addIfMatchingType
     * and the LIKE clause built by buildSelection.
     */
    public static final String TYPE_PDF = "scan_type_pdf";
    public static final String TYPE_DOC = "scan_type_doc";
    public static final String TYPE_XLS = "scan_type_xls";
    public static final String TYPE_PPT = "scan_type_ppt";
    /**
     * Set by startScan; while it is null, matches are still collected but no callback is posted.
     */
    private ScanCallback listener;
    /**
     * Filled by scanAppFolder. None of the three lists is ever cleared, so repeated startScan
     * calls add to the earlier results.
     */
    private List<ScanResultItem> localFiles = new ArrayList<>();
    private List<ScanResultItem> wechatFiles = new ArrayList<>();
    private List<ScanResultItem> qqFiles = new ArrayList<>();
    /**
     * Set by startScan before any scan task is submitted; read by addIfMatchingType and
     * buildSelection.
     */
    private String scanType;

    /**
     * One found file: modifyTime is File.lastModified in epoch milliseconds, and size is
     * File.length in bytes.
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
    /**
     * Called on the main thread once per matching file, each time with copies of the three lists
     * taken when the call runs.
     */
    public interface ScanCallback {
        void onResults(List<ScanResultItem> appFiles, List<ScanResultItem> wxFiles, List<ScanResultItem> qqFiles);
    }

    /**
     * Takes the text after the last dot as the extension. With no dot, lastIndexOf gives -1, so
     * the whole name is compared. For example, with TYPE_DOC the file report.DOCX gives ext DOCX,
     * which equalsIgnoreCase matches against docx.
     */
    private void addIfMatchingType(File file, List<ScanResultItem> targetList) {
        String name = file.getName();
        String ext = name.substring(name.lastIndexOf(".") + 1);
        ScanResultItem item =   new ScanResultItem( file.lastModified(),name, file.getAbsolutePath(),file.length()) ;
        boolean matched = false;
        String extLower = "";
        String extUpper  = "";
        // TextUtils.equals compares content, so an equal string built elsewhere still selects the
        // right pair. PDF repeats one extension because it has a single form.
        if (TextUtils.equals(scanType,TYPE_PDF)){
            extLower = "pdf";
            extUpper = "pdf";
        }else if(TextUtils.equals(scanType,TYPE_DOC)){
            extLower = "doc";
            extUpper = "docx";
        }else if(TextUtils.equals(scanType,TYPE_XLS)){
            extLower = "xls";
            extUpper = "xlsx";
        }else if(TextUtils.equals(scanType,TYPE_PPT)){
            extLower = "ppt";
            extUpper = "pptx";
        }
        matched = ext.equalsIgnoreCase(extLower) || ext.equalsIgnoreCase(extUpper);
        if (matched) {
            // Inserting at index 0 makes the list run opposite to the order in which files were
            // found.
            synchronized (targetList) {
                targetList.add(0,item);
            }
            if (listener != null) {
                // One post per match, so a scan that finds ten files triggers ten callbacks, each
                // seeing the lists as they are when the posted call runs.
                ScanUtils.mainHandler.post(this::notifyResults);
            }
        }
    }
    /**
     * Builds the SQL WHERE clause on the _data path column for both MediaStore queries. scanType
     * is compared by content, so an equal string selects the pdf, doc or xls clause; any other
     * value gets the ppt clause.
     */
    private String buildSelection(){
        String select = "_data like '%.pdf'";
        if (TextUtils.equals(scanType, TYPE_PDF)){
            select = "_data like '%.pdf'";
        }else if(TextUtils.equals(scanType, TYPE_DOC)){
            select = "_data like '%.doc' or _data like '%.docx'";
        }else if(TextUtils.equals(scanType, TYPE_XLS)){
            select = "_data like '%.xls' or _data like '%.xlsx'";
        }else {
            select = "_data like '%.ppt' or _data like '%.pptx'";
        }
        return select;
    }
    /**
     * Runs on the main thread through ScanUtils.mainHandler. listener was non-null when the post
     * was made, and only startScan reassigns it.
     */
    private void notifyResults() {
         listener.onResults(snapshot(localFiles), snapshot(wechatFiles), snapshot(qqFiles));
    }

    private static List<ScanResultItem> snapshot(List<ScanResultItem> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }
    /**
     * Searches the whole tree under FileStorage.getAppFilesDir and adds matches to localFiles.
     */
    private void scanAppFolder() {
        File appDir = FileStorage.getAppFilesDir();
        scanDirectory(appDir, localFiles);
    }
    /**
     * Returns quietly when dir is null or missing, or when listFiles yields null because dir is
     * not a directory or cannot be read. Otherwise it hands each entry to scanRecursive.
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
     * Depth-first walk: directories are descended into, and every plain file is offered to
     * addIfMatchingType. A directory whose listing is null is skipped.
     */
    private void scanRecursive(File file, List<ScanResultItem> targetList) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        scanRecursive(child, targetList);
                    } else {
                        addIfMatchingType(child, targetList);
                    }
                }
            }
        } else {
            addIfMatchingType(file, targetList);
        }
    }


    private void scanQqFolders() {
        // VERSION_CODES.R is API 30. Below it, two fixed folders are read directly from disk; from
        // API 30 the files are looked up through MediaStore instead.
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
     * Queries the external Files collection with buildSelection, newest DATE_ADDED first, and
     * keeps rows whose path contains qqfile_recv in any case. Because addIfMatchingType inserts at
     * the front, the newest-first rows end up oldest-first in qqFiles. Any Throwable, including a
     * null _data value reaching toLowerCase, ends the scan and is only logged.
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
                int idColumn = cursor.getColumnIndex("_id");
                int date_addedColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED);
                int mime_typeColumn = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
                int _size = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
                do { // 读取数据
                    String _dataResult = cursor.getString(dataColumn);
                    // The _id column is read as text and appended to the collection URI. That URI,
                    // the date, the MIME type and the size are used only for logging.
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
                    // In a do-while, continue jumps to the moveToNext condition, so a skipped row
                    // still advances the cursor.
                    if (!_dataResult.toLowerCase().contains("qqfile_recv")) continue;
                    addIfMatchingType( new File(_dataResult),qqFiles);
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
     * Below API 30 only the Download subfolders of two fixed roots are scanned; from API 30 a
     * MediaStore query filtered on micromsg in the path is used instead.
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
     * Same query, ordering and error handling as scanQqMediaStore, but a row is kept when its
     * lowercased path contains micromsg, and it goes to wechatFiles.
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
                    addIfMatchingType( new File(_dataResult),wechatFiles);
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
     * Looks one level below root for directories named Download in any case, then scans each of
     * them recursively. Files directly under root and other subfolders are ignored.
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
     * Orders newest modifyTime first. Equal times compare as 0, so the stable Collections.sort
     * keeps their existing order. Example: times 5, 9, 7 become 9, 7, 5.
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
     * Stores the type and listener before submitting the tasks, so every task sees them. The three
     * tasks write to separate lists, and the order in which they finish depends on ThreadUtil.
     */
    public void startScan(String scanType,ScanCallback listener) {
        this.scanType = scanType;
        this.listener = listener;
        ThreadUtil.execute(this::scanAppFolder);
        ThreadUtil.execute(this::scanWeChatFolders);
        ThreadUtil.execute(this::scanQqFolders);
    }
}
