package app.core.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obmeren.App;

/**
 * The storage permission that picking pictures needs: checked for the app, asked for on a screen
 * (the answer arrives in its onRequestPermissionsResult).
 */
public class PermissionHelper {
    public static boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(App.context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestStoragePermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }
}
