/*
 * Turns a Uri that another app handed over (a picked or shared document) into a local file: a
 * file Uri is used as it is; a content Uri is copied into the temp folder under its display name.
 */
package app.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.obmeren.App;

import java.io.File;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;

public class UriUtils {

    /**
     * The file, or null when the Uri cannot be read.
     */
    public static File getFileFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        ContentResolver resolver = App.context.getContentResolver();
        String name = uri.getLastPathSegment();
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        } catch (Throwable ignored) {
        }
        File file = new File(FileStorage.getTempDir(), new File(String.valueOf(name)).getName());
        try (InputStream in = resolver.openInputStream(uri)) {
            FileUtils.copyInputStreamToFile(in, file);
            return file;
        } catch (Throwable e) {
            return null;
        }
    }
}
