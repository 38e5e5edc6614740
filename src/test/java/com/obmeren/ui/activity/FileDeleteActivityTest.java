/*
 * Checks deletion from the history list. The test writes two history records, each in its own
 * folder with a result image and a text file whose modification time is set. It opens the delete
 * screen and lays out the list so its rows exist, ticks row 0 and taps delete. Only the newer
 * record's text file must be gone. The test also expects the success toast and the screen
 * finishing.
 */
package com.obmeren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.gr.master.R;

import java.io.File;

import app.storage.StorageUtil;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The history list, newest first: ticking a record and deleting removes that record's file only. */
@RunWith(RobolectricTestRunner.class)
public class FileDeleteActivityTest {

    /**
     * Creates a history folder holding a placeholder result.jpeg and a text file. The text file's
     * modification time orders the list, and it is returned so the test can check whether it still
     * exists.
     */
    private static File record(String folder, String name, long time) throws Exception {
        File dir = new File(StorageUtil.getHistoryDir(), folder);
        FileUtils.write(new File(dir, "result.jpeg"), "jpeg");
        File text = new File(dir, name);
        FileUtils.write(text, "recognised text");
        text.setLastModified(time);
        return text;
    }

    @Test
    public void deletesTheTickedRecord() throws Exception {
        // Modification times of 1,000,000 and 2,000,000 ms make the second record the newer one,
        // expected at row 0.
        File older = record("2024_01_01_0", "拍照识字_older.txt", 1_000_000L);
        File newer = record("2024_01_02_0", "拍照识字_newer.txt", 2_000_000L);

        FileDeleteActivity activity = Robolectric.buildActivity(FileDeleteActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // The list is measured and laid out at 1080×1920 by hand, so
        // findViewHolderForAdapterPosition finds a holder for row 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 0 is the newest record.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_layout).performClick();
        // Deleting right after the tick exercises the single-selection case.
        activity.findViewById(R.id.delete_layout).performClick();

        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
