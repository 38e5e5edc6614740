/*
 * Robolectric tests for keyword search over saved scans: fake scan folders are written to disk,
 * the search screen is opened, a keyword is typed and submitted with Enter, and the single
 * matching row is checked. The search helper keeps idling the main looper until the adapter has
 * rows, then measures and lays out the list so a row's views can be read and clicked. The second
 * test creates its record by saving a heart rate on the result page instead of writing files.
 */
package com.obmeren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.gr.master.R;

import java.io.File;
import java.nio.charset.StandardCharsets;

import app.prefs.UseType;
import app.util.FileStorage;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching the saved scans by keyword, from the files tab's search screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Each scan is a folder named after the scan, holding placeholder src and handle images and a
     * result/0.txt; the search row shows the folder name.
     */
    private static void scan(String folder, String text) throws Exception {
        File dir = new File(FileStorage.getAllFilesDir(), folder);
        for (String part : new String[]{"src/0.jpeg", "handle/0.jpeg"}) {
            FileUtils.writeStringToFile(new File(dir, part), "jpeg", StandardCharsets.UTF_8);
        }
        // The text after this first header line is what later reaches UseType when the found scan
        // is opened.
        FileUtils.writeStringToFile(new File(dir, "result/0.txt"), "@@文字识别@@\n" + text, StandardCharsets.UTF_8);
    }

    /** The list of what searching key finds, laid out. */
    private static RecyclerView search(String key) throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.etSearch);
        box.setText(key);
        // The search finishes only after the main looper runs, so the loop below polls up to 100
        // times with 50 ms sleeps, about five seconds in all.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView list = search.findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null to the callers.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Every caller expects exactly one hit, so a keyword matching two scans fails here.
        assertEquals(1, list.getAdapter().getItemCount());
        return list;
    }

    @Test
    public void findsTheSavedScanByKeywordAndOpensIt() throws Exception {
        // Only the first folder name contains the keyword 合同, so the second scan checks that
        // non-matches are left out.
        scan("租房合同 2024", "rent 1200");
        scan("发票 2024", "total 88");

        View row = search("合同").findViewHolderForAdapterPosition(0).itemView;
        assertEquals("租房合同 2024", ((TextView) row.findViewById(R.id.tvSearchText)).getText().toString());
        // Clicking the row starts ResultActivity and leaves the scan's text, with a trailing
        // newline, in UseType.
        row.findViewById(R.id.rlRoot).performClick();
        assertEquals(ResultActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("rent 1200\n", UseType.getName());
    }

    @Test
    public void findsASavedHeartRate() throws Exception {
        // Saving a heart rate of 72 writes a record whose search row text starts with "心率 ".
        HeartRateResultActivity page = MeasureJobsTest.open(HeartRateResultActivity.class, new Intent().putExtra("heartRate", 72));
        MeasureJobsTest.click(page, R.id.tvSave);
        View row = search("心率").findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((TextView) row.findViewById(R.id.tvSearchText)).getText().toString().startsWith("心率 "));
    }
}
