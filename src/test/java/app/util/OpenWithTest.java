/*
 * Writes a small PDF into the result directory, opens it with FileOpenUtil.openFile and checks the
 * started activity's intent. It expects a view action, the PDF type, a content URI of the app's
 * FileProvider with read permission granted, and bytes read through that URI that equal the file.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.obmeren.App;

import java.io.File;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A saved file handed to another app: a content URI of the app's FileProvider that it can read. */
@RunWith(RobolectricTestRunner.class)
public class OpenWithTest {
    @Test
    public void savedPdfOpensThroughTheFileProvider() throws Exception {
        File pdf = new File(FileStorage.getResultDir(), "scan.pdf");
        FileUtils.writeByteArrayToFile(pdf, "%PDF-1.4 test".getBytes());

        FileOpenUtil.openFile(pdf.getPath());

        // Robolectric records the activities started on the application; this takes the next one
        // not yet read.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        Uri uri = view.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.obmeren.gr.master.fileProvider", uri.getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading through the resolver shows that the provider maps the URI back to this same
        // file.
        try (InputStream in = App.context.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(FileUtils.readFileToByteArray(pdf), IOUtils.toByteArray(in));
        }
    }
}
