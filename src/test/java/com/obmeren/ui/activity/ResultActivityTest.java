/*
 * Checks ResultActivity, which shows recognised text next to its pages. setUp adds one printed
 * page, sets job type 1 and puts "HELLO WORLD" in UseType's name, which the screen shows. The
 * tests cover copying before and after editing, recognising again against a local server, saving
 * under a new name, and sending a non-member to membership. The local helpers idle the main looper
 * after clicks so posted work has run before the checks.
 */
package com.obmeren.ui.activity;

import static com.obmeren.ui.activity.PreviewActivityTest.addPage;
import static com.obmeren.ui.activity.PreviewActivityTest.awaitStart;
import static com.obmeren.ui.activity.PreviewActivityTest.printedPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.ui.dialog.RenameDialog;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.prefs.ScanState;
import app.prefs.UseType;
import app.prefs.UserSettings;
import app.util.FileStorage;
import standin.server.LocalServer;

/** The recognised text next to its pages: copy, edit and save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultActivityTest {
    @Before
    public void setUp() {
        ScanState.currentPath = "扫描";
        addPage(printedPage());
        UseType.setType(1);
        UseType.setName("HELLO WORLD");
        UserSettings.setVip(true);
    }

    private static ResultActivity open() {
        // A fresh screen per call, built from a plain intent; everything it shows comes from the
        // state setUp leaves.
        return Robolectric.buildActivity(ResultActivity.class, new Intent(App.context, ResultActivity.class)).setup().get();
    }

    private static void click(ResultActivity result, int id) {
        result.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String clipboard() {
        ClipboardManager clip = (ClipboardManager) App.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, which throws if nothing has been copied yet.
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static <T extends Fragment> T dialog(ResultActivity result, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idles first so a dialog shown by a click is attached, then takes the first fragment of
        // the type; get throws when there is none.
        return type.cast(result.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void theTextIsShownCopiedAndCopiedAgainAfterEditing() {
        ResultActivity result = open();
        assertEquals("HELLO WORLD", ((TextView) result.findViewById(R.id.tvContent)).getText().toString());
        click(result, R.id.rlCopy);
        assertEquals("HELLO WORLD", clipboard());

        // rlConfirm switches to editing, and the editor starts with the shown text; the copy after
        // it takes the edited text.
        click(result, R.id.rlConfirm);
        EditText edit = result.findViewById(R.id.et);
        assertEquals("HELLO WORLD", edit.getText().toString());
        edit.setText("HELLO THERE");
        click(result, R.id.rlCopy);
        assertEquals("HELLO THERE", clipboard());
    }

    @Test
    public void textRecognisedAgainIsWhatIsCopied() {
        // The local server stands in for the network calls, and the finally block stops it even
        // when a check fails.
        LocalServer server = PdfJobs.server();
        try {
            UseType.setName("OLD TEXT");
            UserSettings.setVip(true); // signing the device in asked the server, which knows no membership
            ResultActivity result = open();
            // Recognising again replaces "OLD TEXT" with the page's text, so the wait checks the
            // shown text before copying.
            click(result, R.id.rlToTxt);
            TextView shown = result.findViewById(R.id.tvContent);
            PdfJobs.waitFor(() -> shown.getText().toString().contains("HELLO WORLD"));
            click(result, R.id.rlCopy);
            assertTrue(clipboard(), clipboard().contains("HELLO WORLD"));
        } finally {
            PdfJobs.stop(server);
        }
    }

    @Test
    public void savingWritesTheTextAndRenamesTheScan() throws Exception {
        ResultActivity result = open();
        click(result, R.id.tvSave);
        RenameDialog rename = dialog(result, RenameDialog.class);
        ((EditText) rename.requireView().findViewById(R.id.et)).setText("笔记");
        rename.requireView().findViewById(R.id.tvConfirm).performClick();

        File saved = new File(FileStorage.getAllFilesDir(), "笔记/result/0.txt");
        // The saved file starts with a header line naming the job, then the text.
        assertEquals("@@文字识别@@\nHELLO WORLD", FileUtils.readFileToString(saved, "UTF-8"));
        awaitStart(MainActivity.class);
    }

    @Test
    public void anUnpaidUserIsSentToMembershipInsteadOfCopying() throws Exception {
        // Without membership, copying opens the membership page instead of filling the clipboard.
        UserSettings.setVip(false);
        ResultActivity result = open();
        click(result, R.id.rlCopy);
        awaitStart(VipActivity.class);
    }
}
