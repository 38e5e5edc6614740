/*
 * Saves a 20 by 10 PNG into the gallery through AlbumSaver and reads MediaStore back. The first
 * image row must carry the file's name, the PNG type, a cleared pending flag and the same bytes as
 * the file.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.obmeren.App;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A saved result goes into the gallery as a new, finished image row. */
@RunWith(RobolectricTestRunner.class)
public class AlbumSaverTest {
    @Test
    public void savedImageGetsAGalleryRow() throws Exception {
        File image = new File(FileStorage.getTempDir(), "count.png");
        BitmapUtils.saveAsPng(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888), image.getPath());
        AtomicReference<Boolean> saved = new AtomicReference<>();
        // The callback has to return a value, so it returns null. saved is checked right after the
        // call, so the result must arrive before saveToAlbum returns.
        AlbumSaver.INSTANCE.saveToAlbum(image.getPath(), false, ok -> {
            saved.set(ok);
            return null;
        });
        assertEquals(Boolean.TRUE, saved.get());
        ContentResolver resolver = App.context.getContentResolver();
        try (Cursor row = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.IS_PENDING}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("count.png", row.getString(1));
            assertEquals("image/png", row.getString(2));
            // IS_PENDING 0 marks the row as finished, so other apps can see it.
            assertEquals(0, row.getInt(3));
            // The row's content URI is built from its _ID and opened, so the stored bytes can be
            // compared with the file.
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(0));
            try (InputStream in = resolver.openInputStream(uri)) {
                assertArrayEquals(FileUtils.readFileToByteArray(image), IOUtils.toByteArray(in));
            }
        }
    }
}
