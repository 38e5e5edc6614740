/*
 * Resolves MIME types from file extensions and registers files with the media scanner so they
 * appear in the gallery. saveToGallery first copies a file from the private directory into a
 * scanner folder on external storage. It then asks MediaScannerConnection to index the file and,
 * on success, broadcasts new-picture or new-video intents and shows a toast on the main thread.
 * The MIME_TYPES table covers extensions that Android's MimeTypeMap does not know.
 */
package app.util;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.obmeren.App;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.apache.commons.io.FileUtils;

public class MediaFileHelper {
    /**
     * Fallback table keyed by extension. It is read only when MimeTypeMap returns null for a
     * non-empty extension.
     */
    private static final HashMap<String, String> MIME_TYPES = new HashMap<>();

    static {
        // additional Mime-Types
        MIME_TYPES.put("asm", "text/x-asm");
        MIME_TYPES.put("json", "application/json");
        MIME_TYPES.put("def", "text/plain");
        MIME_TYPES.put("in", "text/plain");
        MIME_TYPES.put("rc", "text/plain");
        MIME_TYPES.put("list", "text/plain");
        MIME_TYPES.put("log", "text/plain");
        MIME_TYPES.put("pl", "text/plain");
        MIME_TYPES.put("prop", "text/plain");
        MIME_TYPES.put("properties", "text/plain");
        MIME_TYPES.put("rc", "text/plain");
        MIME_TYPES.put("ini", "text/plain");
        MIME_TYPES.put("md", "text/markdown");

        // eBook
        MIME_TYPES.put("epub", "application/epub+zip");
        MIME_TYPES.put("ibooks", "application/x-ibooks+zip");
        MIME_TYPES.put("ifb", "text/calendar");
        // Mail
        MIME_TYPES.put("eml", "message/rfc822");
        MIME_TYPES.put("msg", "application/vnd.ms-outlook");

        // Archives
        MIME_TYPES.put("ace", "application/x-ace-compressed");
        MIME_TYPES.put("bz", "application/x-bzip");
        MIME_TYPES.put("bz2", "application/x-bzip2");
        MIME_TYPES.put("cab", "application/vnd.ms-cab-compressed");
        MIME_TYPES.put("gz", "application/x-gzip");
        MIME_TYPES.put("jar", "application/java-archive");
        MIME_TYPES.put("xz", "application/x-xz");
        MIME_TYPES.put("z", "application/x-compress");

        // Scripts
        MIME_TYPES.put("bat", "application/x-msdownload");
        MIME_TYPES.put("ksh", "text/plain");
        MIME_TYPES.put("sh", "application/x-sh");

        // Adding fonts
        MIME_TYPES.put("otf", "application/x-font-otf");
        MIME_TYPES.put("ttf", "application/x-font-ttf");
        MIME_TYPES.put("psf", "application/x-font-linux-psf");

        // Adding images
        MIME_TYPES.put("cgm", "image/cgm");
        MIME_TYPES.put("btif", "image/prs.btif");
        MIME_TYPES.put("dwg", "image/vnd.dwg");
        MIME_TYPES.put("dxf", "image/vnd.dxf");
        MIME_TYPES.put("fbs", "image/vnd.fastbidsheet");
        MIME_TYPES.put("fpx", "image/vnd.fpx");
        MIME_TYPES.put("fst", "image/vnd.fst");
        MIME_TYPES.put("mdi", "image/vnd.ms-mdi");
        MIME_TYPES.put("npx", "image/vnd.net-fpx");
        MIME_TYPES.put("xif", "image/vnd.xiff");
        MIME_TYPES.put("pct", "image/x-pict");
        MIME_TYPES.put("pic", "image/x-pict");
        MIME_TYPES.put("gif", "image/gif");

        // Audio
        MIME_TYPES.put("adp", "audio/adpcm");
        MIME_TYPES.put("au", "audio/basic");
        MIME_TYPES.put("snd", "audio/basic");
        MIME_TYPES.put("m2a", "audio/mpeg");
        MIME_TYPES.put("m3a", "audio/mpeg");
        MIME_TYPES.put("oga", "audio/ogg");
        MIME_TYPES.put("spx", "audio/ogg");
        MIME_TYPES.put("aac", "audio/x-aac");
        MIME_TYPES.put("mka", "audio/x-matroska");

        // Video
        MIME_TYPES.put("jpgv", "video/jpeg");
        MIME_TYPES.put("jpgm", "video/jpm");
        MIME_TYPES.put("jpm", "video/jpm");
        MIME_TYPES.put("mj2", "video/mj2");
        MIME_TYPES.put("mjp2", "video/mj2");
        MIME_TYPES.put("mpa", "video/mpeg");
        MIME_TYPES.put("ogv", "video/ogg");
        MIME_TYPES.put("flv", "video/x-flv");
        MIME_TYPES.put("mkv", "video/x-matroska");

        // AZE-encrypted-files
        MIME_TYPES.put(".aze".replace(".", ""), "crypt/aze");
    }

    /**
     * Returns the lowercased text after the last dot, or an empty string when the name has no dot,
     * so "Scan.JPG" gives "jpg".
     */
    private   static String getExtension(String fileName) {
        if (fileName.contains(".")) {
            return fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
        }

        return "";
    }

    private static String getMimeType(String fileName, boolean isDirectory) {
        if (isDirectory) {
            return null;
        }

        String mime = "";
        String extension = getExtension(fileName);

        if (extension == null || extension.isEmpty()) {
            mime = "*/*";
        } else {
            extension = extension.toLowerCase(Locale.getDefault());
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            mime = mimeTypeMap.getMimeTypeFromExtension(extension);
            if (mime == null) {
                mime = MIME_TYPES.get(extension);
            }
        }

        if (mime == null) {
            mime = "*/*";
        }
        return mime;
    }

    private static boolean matchesWildcard(String wildcard, String text) {
        return text.matches(wildcard.replace("*","."+"*"));
    }

    public static void saveToGallery(String path) {
        // A file under the private directory is copied first, and the copy's path replaces path,
        // so the scan and broadcasts refer to the copy. The copy's name is a random UUID, then @,
        // then the old name, so saving the same file twice does not collide. If the copy fails,
        // the trace is printed and the scan targets the original path.
        if (path.startsWith(App.context.getExternalFilesDir(null).getAbsolutePath())) {
            File targetParent = new File(Environment.getExternalStorageDirectory(), "scanner");
            if(!targetParent.exists()){
                targetParent.mkdirs();
            }
            File oldFile = new File(path);
            File newFile = new File(targetParent, UUID.randomUUID().toString() + "@" + oldFile.getName());
            try {
                FileUtils.copyFile(oldFile, newFile);
                path = newFile.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        final File file = new File(path);
        String mimeType = getMimeType(path, file.isDirectory());
        // getMimeType returns null only for directories, and directories are never scanned, so
        // scanned files always get the single-type array.
        final String[] mimeTypes = mimeType != null && !mimeType.isEmpty()?new String[] { mimeType }:new String[]{"image/jpeg","image/Xlpng","video/mp4"};
        final boolean isVideo = mimeType != null && matchesWildcard("video/*", mimeType);
        if (!file.isDirectory()) {
            MediaScannerConnection.scanFile(App.context,
                    new String[] { path }, mimeTypes,
                    (path1, uri) -> {
                        // Runs once the scan finishes. A null uri means the file was not indexed,
                        // so it logs and skips the broadcasts and the toast.
                        if (uri == null) {
                            ScanLog.info("保存系统相册失败,"+path1);
                            return;
                        }

                        if(!isVideo){
                            App.context.sendBroadcast(new Intent("android.hardware.action.NEW_PICTURE", uri));
                            App.context.sendBroadcast(new Intent("com.android.camera.NEW_PICTURE", uri));
                        } else {
                            App.context.sendBroadcast(new Intent("android.hardware.action.NEW_VIDEO",  uri));
                        }
                        // The toast is posted to the main handler so it is shown from the UI
                        // thread.
                        ScanUtils.mainHandler.post(() -> ToastUtils.show("保存成功"));
                    });
        }
    }
}
