/*
 * Opens a saved file in another app: an ACTION_VIEW intent with a content URI from the app's
 * FileProvider (which names the MIME type from the extension), readable by the app that handles
 * it. Started from the
 * application context, so it needs no screen.
 */
package app.util;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.obmeren.App;

import java.io.File;

public class FileOpenUtil {

    public static void openFile(String path) {
        Uri uri = FileProvider.getUriForFile(App.context, "com.obmeren.gr.master.fileProvider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, App.context.getContentResolver().getType(uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }
}
