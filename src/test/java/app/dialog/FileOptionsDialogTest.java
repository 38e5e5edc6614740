/*
 * Drives FileOptionsDialog inside a resumed activity. The rename button opens a NameInputDialog
 * prefilled with the file name minus its extension. A blank name is refused with a toast. A real
 * name renames the file, dismisses the options dialog and calls its callback once.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.obmeren.gr.master.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The options of one history file: rename keeps the extension and refuses an empty name. */
@RunWith(RobolectricTestRunner.class)
public class FileOptionsDialogTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void renameKeepsTheExtensionAndTellsTheList() throws Exception {
        File file = folder.newFile("拍照识字_1.txt");
        Files.write(file.toPath(), "text".getBytes());
        // A one-element array, so the lambda can count dismissals.
        int[] dismissed = new int[1];
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FileOptionsDialog options = new FileOptionsDialog(file.getAbsolutePath(), () -> dismissed[0]++);
        options.showDialog(host.getSupportFragmentManager(), "");
        // Idling the main looper lets the fragment transaction run, so requireView has a view to
        // return.
        shadowOf(Looper.getMainLooper()).idle();

        options.requireView().findViewById(R.id.rename).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1, because the options dialog is fragment 0 and the input dialog is added after
        // it.
        NameInputDialog input = (NameInputDialog) host.getSupportFragmentManager().getFragments().get(1);
        EditText name = input.requireView().findViewById(R.id.name_input);
        assertEquals("拍照识字_1", name.getText().toString());

        // Two spaces count as blank: the toast shows and the file stays where it is.
        name.setText("  ");
        input.requireView().findViewById(R.id.confirm_button).performClick();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        assertTrue(file.exists());

        name.setText("合同");
        input.requireView().findViewById(R.id.confirm_button).performClick();
        // The file keeps its .txt extension under the new name, and its content is unchanged.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals("text", new String(Files.readAllBytes(new File(folder.getRoot(), "合同.txt").toPath())));
        assertFalse(options.isAdded());
        assertEquals(1, dismissed[0]);
    }
}
