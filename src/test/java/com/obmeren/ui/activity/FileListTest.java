/*
 * Checks the converted-file library. The PdfJobs helpers write PDFs into the app files folder,
 * find list rows and find dialogs. The first test filters the list by typed text, renames the
 * single match through the rename dialog, and checks the file on disk and the count label. The
 * second test deletes a file through the confirmation dialog and expects an empty list.
 */
package com.obmeren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.gr.master.R;
import com.obmeren.ui.dialog.DeleteConfirmDialog;
import com.obmeren.ui.dialog.RenameDialog;

import java.io.File;

import app.util.FileStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The converted-file library: files found by name, renamed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class FileListTest {

    @Test
    public void aConvertedFileIsFoundAndRenamed() throws Exception {
        // The first file is kept so the test can check that it is gone after the rename.
        File report = PdfJobs.pdf(new File(FileStorage.getAppFilesDir(), "report.pdf"), "report");
        PdfJobs.pdf(new File(FileStorage.getAppFilesDir(), "invoice.pdf"), "invoice");
        FilesFolderActivity screen = Robolectric.buildActivity(FilesFolderActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.etSearch)).setText("rep");
        assertEquals(1, list.getAdapter().getItemCount());
        PdfJobs.row(list, 0).findViewById(R.id.rlRename).performClick();
        RenameDialog rename = PdfJobs.dialog(screen, RenameDialog.class);
        EditText name = rename.requireView().findViewById(R.id.et);
        // The dialog is prefilled with the full name, extension included.
        assertEquals("report.pdf", name.getText().toString());
        name.setText("annual.pdf");
        rename.requireView().findViewById(R.id.tvConfirm).performClick();

        assertFalse(report.exists());
        assertTrue(new File(FileStorage.getAppFilesDir(), "annual.pdf").exists());
        // The count label still reports two files, because renaming does not remove an entry.
        assertEquals("文件管理库（2）", ((TextView) screen.findViewById(R.id.tvDocCount)).getText().toString());
    }

    @Test
    public void aConvertedFileIsDeletedAfterConfirming() throws Exception {
        File report = PdfJobs.pdf(new File(FileStorage.getAppFilesDir(), "report.pdf"), "report");
        FilesFolderActivity screen = Robolectric.buildActivity(FilesFolderActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        PdfJobs.row(list, 0).findViewById(R.id.rlDelete).performClick();
        PdfJobs.dialog(screen, DeleteConfirmDialog.class).requireView().findViewById(R.id.tvConfirm).performClick();

        assertFalse(report.exists());
        // The adapter must drop the row along with the file.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
