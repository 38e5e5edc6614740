/*
 * Drives the animated-photo job from the scan preview to a saved video under Robolectric with
 * native graphics. The test seeds an original photo and its handled copy, and opens
 * PicDynamicPreviewActivity. It confirms the default effect in PicDynamicSelectDialog and checks
 * that PicDynamicResultActivity is started. That screen is then built from the captured intent and
 * its player is pumped until playback passes half a second, so the decoded track format can be
 * checked. Saving must leave a picDynamic marker and add a media-store video whose bytes equal the
 * mp4 the job wrote.
 */
package com.obmeren.ui.activity;

import static com.obmeren.ui.activity.PhotoJobs.dialog;
import static com.obmeren.ui.activity.PhotoJobs.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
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
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import app.prefs.ScanState;
import app.prefs.UserSettings;
import app.util.FileStorage;

/** The animated photo: a member picks an effect, the result screen plays the video and saves it. */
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
        // Both copies are 120×160; the 160 is the value the video track height is checked against
        // further down.
        PhotoJobs.photo(new File(FileStorage.getSrcDir(), "0.jpeg"), 120, 160);
        PhotoJobs.photo(new File(FileStorage.getHandleDir(), "0.jpeg"), 120, 160);

        PicDynamicPreviewActivity preview = Robolectric.buildActivity(PicDynamicPreviewActivity.class).setup().get();
        // The pages load asynchronously, and the function button only has something to act on once
        // items is set.
        waitFor(() -> preview.items != null);
        preview.findViewById(R.id.rlFunc).performClick();
        // dialog finds the PicDynamicSelectDialog opened by the click above; pressing next with
        // nothing changed runs the default effect.
        dialog(preview, PicDynamicSelectDialog.class).requireView().findViewById(R.id.rlFuncNext).performClick();

        // peek leaves the intent queued, so getNextStartedActivity on the next line still returns
        // it and removes it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PicDynamicResultActivity.class.getName(), next.getComponent().getClassName());
        // The job's output; the media-store copy is compared with these bytes at the end.
        File animation = new File(FileStorage.getHandleFilterDir(), "0.mp4");

        // The result screen plays it as a video (no decoder here, so the track is read, not drawn).
        PicDynamicResultActivity result = Robolectric.buildActivity(PicDynamicResultActivity.class, next).setup().get();
        Player player = ((PlayerView) result.findViewById(R.id.playView)).getPlayer();
        // Each round advances the main looper by 50 ms of fake time and sleeps 20 ms so the
        // player's own threads can catch up. The loop stops once 500 ms have played or after 100
        // rounds (5 s of fake time, about 2 s real).
        for (int i = 0; i < 100 && player.getCurrentPosition() < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertNull(player.getPlayerError());
        assertTrue(player.isPlaying());
        // First track of the first group, which is the video stream of the mp4.
        Format video = player.getCurrentTracks().getGroups().get(0).getTrackFormat(0);
        assertEquals("video/avc", video.sampleMimeType);
        assertEquals(160, video.height);
        // A playback error that closed the screen would show up here as well as in getPlayerError.
        assertFalse(result.isFinishing());

        result.findViewById(R.id.rlSave).performClick();
        // Saving leaves this entry in the result folder.
        assertTrue(new File(FileStorage.getResultDir(), "picDynamic").exists());
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // The first row of the video table is taken as the saved video, and its id is turned back
        // into a content URI to read its bytes.
        try (Cursor row = app.getContentResolver().query(videos, new String[]{MediaStore.Video.Media._ID}, null, null, null)) {
            assertTrue(row.moveToFirst());
            try (InputStream in = app.getContentResolver().openInputStream(ContentUris.withAppendedId(videos, row.getLong(0)))) {
                assertArrayEquals(Files.readAllBytes(animation.toPath()), in.readAllBytes());
            }
        }
    }
}
