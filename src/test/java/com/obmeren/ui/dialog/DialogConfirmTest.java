/*
 * These tests open each dialog in a fresh Robolectric activity, press one button by its view id,
 * and check which callback ran with what value and whether the dialog closed. Every test uses the
 * two helpers in the same order: show first, so the dialog's view exists, then click, which also
 * runs delayed work. Callbacks record into lists or one-element int arrays, because a Java lambda
 * can only capture effectively final locals but can change what they hold.
 */
package com.obmeren.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.obmeren.gr.master.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each dialog's confirm reaches the code that opened it; cancel does not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogConfirmTest {

    /**
     * Each call builds its own activity, so dialogs never share a fragment manager. The idle()
     * call runs the fragment transaction that show only queues; without it, requireView would
     * throw because the view is not yet created.
     */
    private static <T extends DialogFragment> T show(T dialog) {
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog.show(host.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Robolectric's paused main looper only runs posted tasks when told to.
     */
    private static void click(DialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        // Some buttons run their action after a 200 ms press bounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void repairSelectHandsOnTheTickedEffects() {
        // A list of lists: each confirm appends the effect list it was handed, so its size counts
        // the callbacks.
        List<List<String>> chosen = new ArrayList<>();
        RepairSelectDialog dialog = show(new RepairSelectDialog(chosen::add));
        ((CheckBox) dialog.requireView().findViewById(R.id.cbColor)).setChecked(true);
        click(dialog, R.id.tvConfirm);
        // One callback is expected after ticking cbColor, with two effect keys in this order.
        // isAdded() being false shows that confirm also dismisses the dialog.
        assertEquals(Arrays.asList(Arrays.asList("image_waifu", "image_colorization")), chosen);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void rotateAndSubscriptionTipCallBackOnlyOnConfirm() {
        int[] rotations = new int[1];
        // The callback is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        RotateConfirmDialog rotate = show(new RotateConfirmDialog(() -> {
            rotations[0]++;
            return Unit.INSTANCE;
        }));
        click(rotate, R.id.tvCancel);
        assertEquals(0, rotations[0]);
        // A second dialog is shown for the confirm path, so the cancel and confirm presses are
        // checked on separate instances.
        click(show(new RotateConfirmDialog(() -> {
            rotations[0]++;
            return Unit.INSTANCE;
        })), R.id.tvConfirm);
        assertEquals(1, rotations[0]);

        int[] purchases = new int[1];
        // The title, the plan and a price of 98.0 go in. The expected text joins title and plan
        // inside 「」 and prints the price as "98" with no decimals.
        HwBuyTipDialog tip = show(new HwBuyTipDialog("年度会员", "连续包年", 98.0, () -> purchases[0]++));
        assertEquals("您将开通「年度会员连续包年」，98元，到期自动续费，可随时取消。开通即表示同意《会员服务协议》和《自动续费协议》。",
                ((TextView) tip.requireView().findViewById(R.id.tvContent)).getText().toString());
        click(tip, R.id.tvConfirm);
        assertEquals(1, purchases[0]);
    }

    @Test
    public void resultDialogsReportTheChoiceAfterClosing() {
        List<Integer> choices = new ArrayList<>();
        // Pressing tvOpen is expected to report 2 to the callback.
        ConvertSuccDialog convert = show(new ConvertSuccDialog("a.docx", choices::add));
        click(convert, R.id.tvOpen);
        assertEquals(Arrays.asList(2), choices);
        // exist is a static flag, so it holds across instances and across tests run in the same
        // JVM. Closing the dialog must clear it.
        assertFalse(ConvertSuccDialog.exist);

        int[] opened = new int[1];

        RepairSuccDialog dialog = show(new RepairSuccDialog(() -> opened[0]++));
        assertTrue(RepairSuccDialog.exist);
        click(dialog, R.id.tvOpen);
        assertEquals(1, opened[0]);
        assertFalse(RepairSuccDialog.exist);
        // tvShare on a new instance must not run the open callback, so the count stays at 1.
        click(show(new RepairSuccDialog(() -> opened[0]++)), R.id.tvShare);
        assertEquals(1, opened[0]);
    }

    @Test
    public void kotlinDialogsReportTheChoiceAndCloseOnTheBackdrop() {
        List<Integer> targets = new ArrayList<>();
        ScannerShareDialog share = show(new ScannerShareDialog(targets::add));
        click(share, R.id.rlAlbum);
        // Pressing rlAlbum is expected to report 800.
        assertEquals(Arrays.asList(800), targets);
        ScannerShareDialog backdrop = show(new ScannerShareDialog(targets::add));
        // Clicking the dialog's root view stands for a tap on the backdrop. It closes the dialog
        // without reporting, so targets keeps its single entry.
        backdrop.requireView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(backdrop.isAdded());
        assertEquals(1, targets.size());

        int[] resets = new int[1];
        click(show(new ResetConfirmDialog(() -> resets[0]++)), R.id.tvConfirm);
        assertEquals(1, resets[0]);
    }
}
