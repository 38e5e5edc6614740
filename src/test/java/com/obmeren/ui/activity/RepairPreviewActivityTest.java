/*
 * Runs photo repair for a user who is not a member, against the server the app signs in to. The
 * test seeds a 200×300 photo and its handled copy, fetches the trial limit config and signs the
 * device in. It then confirms the default effect, which shows FreeUseDialog, and takes the free
 * use. The repair must open RepairResultActivity and leave a 400-wide result. Once the server
 * reports a nonzero usage count, a second repair must go to the membership page instead. repair
 * and nextScreen are called twice in the same order for the two attempts.
 */
package com.obmeren.ui.activity;

import static com.obmeren.ui.activity.PhotoJobs.dialog;
import static com.obmeren.ui.activity.PhotoJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;

import org.robolectric.RuntimeEnvironment;

import com.obmeren.gr.master.R;
import com.obmeren.ui.dialog.FreeUseDialog;
import com.obmeren.ui.dialog.RepairSelectDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.api.ApiService;
import app.api.ConfigFetchTask;
import app.prefs.ScanState;
import app.prefs.UserSettings;
import app.util.FileStorage;

/** Photo repair for a user who is not a member: the free use repairs the photo, after it the VIP page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RepairPreviewActivityTest {
    @Rule
    public PhotoJobs jobs = new PhotoJobs();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the preview of the scan and asks for the default effect (image quality). */
    private RepairPreviewActivity repair() throws Exception {
        // Builds a fresh preview each time, so the second attempt starts over from the same seeded
        // photo.
        RepairPreviewActivity preview = Robolectric.buildActivity(RepairPreviewActivity.class).setup().get();
        waitFor(() -> preview.items != null);
        preview.findViewById(R.id.rlFunc).performClick();
        // tvConfirm accepts the dialog's preselected effect.
        dialog(preview, RepairSelectDialog.class).requireView().findViewById(R.id.tvConfirm).performClick();
        return preview;
    }

    private String nextScreen() throws Exception {
        // getNextStartedActivity removes the intent, so each call returns the next screen started
        // after the one before.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void theFreeUseRepairsThePhotoThenTheVipPageOpens() throws Exception {
        ScanState.currentPath = "repair";
        PhotoJobs.photo(new File(FileStorage.getSrcDir(), "0.jpeg"), 200, 300);
        PhotoJobs.photo(new File(FileStorage.getHandleDir(), "0.jpeg"), 200, 300);
        // The free use depends on the trial limit config and a signed-in device, so both are in
        // place before the preview opens.
        new ConfigFetchTask("trial_limit").invoke();
        ApiService.loginDeviceAsync(false);
        waitFor(UserSettings::isDeviceLogin);

        RepairPreviewActivity preview = repair();
        waitFor(() -> dialog(preview, FreeUseDialog.class) != null);
        dialog(preview, FreeUseDialog.class).requireView().findViewById(R.id.llFree).performClick();

        assertEquals(RepairResultActivity.class.getName(), nextScreen());
        File repaired = new File(FileStorage.getHandleFilterDir(), "0.jpeg");
        // The 200-wide photo comes back 400 wide, twice the input width.
        assertEquals(400, BitmapFactory.decodeFile(repaired.getPath()).getWidth());

        // The use is counted on the server and here; the next repair asks for membership.
        long[] used = {0};
        // The count request is repeated on every poll; the callback writes into a one-element
        // array because a lambda cannot assign a local variable.
        waitFor(() -> {
            ApiService.fetchUsageCount((ok, data) -> used[0] = (Long) data);
            return used[0] > 0;
        });
        repair();
        // Checked with startsWith on the started screen's class name.
        assertTrue(nextScreen().startsWith(VipActivity.class.getName()));
    }
}
