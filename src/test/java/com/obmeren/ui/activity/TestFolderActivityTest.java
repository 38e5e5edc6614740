/*
 * Builds one saved test entry on disk under a grade, term, subject and entry name, then goes
 * through the folder screens. TestFolderActivity must show the grade and term heading and one
 * subject row with a count of 1. Clicking that row gives an intent that opens the detail screen,
 * where the entry is deleted through a confirm dialog. The entry's folder must be gone, its
 * subject folder kept, and the relaid list empty.
 */
package com.obmeren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.gr.master.R;

import java.io.File;

import app.util.FolderUtils;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Saved tests are listed by subject for the chosen grade and term; an entry opened from its subject can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class TestFolderActivityTest {

    /**
     * Measures and lays out the list at 1080×1920 so that row views exist; it is called again
     * after a delete so that the list reflects the new adapter contents.
     */
    private static RecyclerView laidOut(FragmentActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void listsSubjectsAndDeletesAnEntry() throws Exception {
        // The layout on disk is test folder for grade and term, then the subject 数学, then the
        // entry 期中 with a result image.
        File entry = new File(FolderUtils.getTestFolder("一年级", "上学期"), "数学/期中");
        FileUtils.writeByteArrayToFile(new File(entry, "result/0.jpeg"), new byte[]{1, 2, 3});

        TestFolderActivity folders = Robolectric.buildActivity(TestFolderActivity.class).setup().get();
        // The screen gets no extras, so the grade and term it shows must match the ones used to
        // place the entry.
        assertEquals("一年级 上学期", ((TextView) folders.findViewById(R.id.tvFolderName)).getText().toString());
        RecyclerView subjects = laidOut(folders);
        assertEquals(1, subjects.getAdapter().getItemCount());
        View row = subjects.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("数学", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        // The count is the number of entry folders under the subject, one here.
        assertEquals("1", ((TextView) row.findViewById(R.id.tvCount)).getText().toString());
        row.findViewById(R.id.rlRoot).performClick();
        // Robolectric records the start instead of launching it; the intent is replayed to build
        // the detail screen.
        Intent open = shadowOf(folders).getNextStartedActivity();

        TestFolderDetailActivity detail = Robolectric.buildActivity(TestFolderDetailActivity.class, open).setup().get();
        RecyclerView entries = laidOut(detail);
        assertEquals(1, entries.getAdapter().getItemCount());
        entries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlDelete).performClick();
        // Idling lets the confirm dialog fragment be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is the only fragment on the detail screen, so it sits at index 0.
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().getFragments().get(0);
        confirm.requireView().findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(entry.exists());
        // Deleting removes only the entry folder; the subject folder stays.
        assertTrue(entry.getParentFile().exists());
        assertEquals(0, laidOut(detail).getAdapter().getItemCount());
    }
}
