package com.obmeren.ui.activity;

import static com.obmeren.ui.activity.PhotoJobs.dialog;
import static com.obmeren.ui.activity.PhotoJobs.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.obmeren.gr.master.R;
import com.obmeren.ui.dialog.PicDynamicSelectDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.prefs.ScanState;
import app.prefs.UserSettings;
import app.util.FileStorage;

/** The animated photo: a member picks an effect, the result screen plays it and saves it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicDynamicPreviewActivityTest {
    @Rule
    public PhotoJobs jobs = new PhotoJobs();

    @Test
    public void theChosenEffectAnimatesThePhotoAndIsSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserSettings.setVip(true);
        ScanState.currentPath = "dynamic";
        PhotoJobs.photo(new File(FileStorage.getSrcDir(), "0.jpeg"), 120, 160);
        PhotoJobs.photo(new File(FileStorage.getHandleDir(), "0.jpeg"), 120, 160);

        PicDynamicPreviewActivity preview = Robolectric.buildActivity(PicDynamicPreviewActivity.class).setup().get();
        waitFor(() -> preview.items != null);
        preview.findViewById(R.id.rlFunc).performClick();
        dialog(preview, PicDynamicSelectDialog.class).requireView().findViewById(R.id.rlFuncNext).performClick();

        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PicDynamicResultActivity.class.getName(), next.getComponent().getClassName());
        File animation = new File(FileStorage.getHandleFilterDir(), "0.gif");
        assertArrayEquals("GIF8".getBytes(), Arrays.copyOf(Files.readAllBytes(animation.toPath()), 4));

        PicDynamicResultActivity result = Robolectric.buildActivity(PicDynamicResultActivity.class, next).setup().get();
        assertFalse(result.isFinishing());
        result.findViewById(R.id.rlSave).performClick();
        assertTrue(new File(FileStorage.getResultDir(), "picDynamic").exists());
    }
}
