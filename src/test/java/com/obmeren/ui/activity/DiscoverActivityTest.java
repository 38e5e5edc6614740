/*
 * Checks the permission path of a Discover tool. Tapping the card-copy tool with no permissions
 * granted shows the permission explanation dialog. Tapping its open button must request storage
 * and camera together. After those permissions are granted and the result is delivered, the camera
 * screen must start with the type extra 6.
 */
package com.obmeren.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.obmeren.App;
import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.R;
import com.obmeren.ui.dialog.ApplyPermissionDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A Discover tool without permissions first asks for them, then opens the tool it was tapped for. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverActivityTest {

    @Test
    public void toolOpensAfterThePermissionsAreGranted() {
        DiscoverActivity activity = Robolectric.buildActivity(DiscoverActivity.class).setup().get();
        activity.findViewById(R.id.rlCardCopy).performClick();
        // Runs queued main-thread work so the dialog fragment is attached before the fragment
        // manager is searched.
        shadowOf(Looper.getMainLooper()).idle();

        ApplyPermissionDialog dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ApplyPermissionDialog) dialog = (ApplyPermissionDialog) f;
        }
        dialog.requireView().findViewById(R.id.tvOpen).performClick();
        // Advances the main looper by one second so that posted or delayed work after the tap runs
        // before the last request is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        assertArrayEquals(asked, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // The grant must be recorded on the application before the result callback, in case the
        // activity checks the permissions again.
        shadowOf((App) App.context).grantPermissions(asked);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // Robolectric records the request but does not answer it, so the granted result is
        // delivered by hand with request code 100.
        activity.onRequestPermissionsResult(100, asked, granted);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(6, camera.getIntExtra(protoConstants.type_key, 0));
    }
}
