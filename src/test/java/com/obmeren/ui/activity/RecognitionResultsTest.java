/*
 * Checks the two screens that recognition and photo translation end on, built directly from the
 * state the hub would leave behind. setUp adds one printed page under the folder "花" and makes the
 * user a member. The recognition test passes the service's JSON reply through UseType's name with
 * type 3. It checks the rows shown, the saved reply and the share image. The translation test
 * writes the translated picture and text into the result folder and passes the language names and
 * codes as extras. It then checks the picture toggle, the target label and copying.
 */
package com.obmeren.ui.activity;

import static com.obmeren.ui.activity.PreviewActivityTest.addPage;
import static com.obmeren.ui.activity.PreviewActivityTest.awaitStart;
import static com.obmeren.ui.activity.PreviewActivityTest.printedPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmeren.App;
import com.obmeren.gr.master.R;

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
import app.util.BitmapUtils;
import app.util.FileStorage;

/** The screens recognition and photo translation end on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecognitionResultsTest {
    @Before
    public void setUp() {
        ScanState.currentPath = "花";
        addPage(printedPage());
        UserSettings.setVip(true);
    }

    @Test
    public void recognitionShowsOneRowPerLikelyKeywordAndSavesThem() throws Exception {
        // Two keywords with scores 0.9 and 0.005; only the first gets a row, and 0.9 is shown as a
        // percentage with two decimals, 90.00%.
        String reply = "{\"result\":[{\"keyword\":\"玫瑰\",\"score\":0.9,\"baike_info\":{\"description\":\"蔷薇科植物\"}},"
                + "{\"keyword\":\"月季\",\"score\":0.005}]}";
        UseType.setType(3);
        UseType.setName(reply);
        AnyThingActivity result = Robolectric.buildActivity(AnyThingActivity.class, new Intent(App.context, AnyThingActivity.class)).setup().get();

        LinearLayout rows = result.findViewById(R.id.llContent);
        assertEquals(1, rows.getChildCount());
        assertEquals("玫瑰", ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("可信度90.00%", ((TextView) rows.getChildAt(0).findViewById(R.id.tvScore)).getText().toString());

        result.findViewById(R.id.tvSave).performClick();
        // The reply is saved verbatim, and a share image named after the folder is written. The
        // screen then returns to MainActivity.
        assertEquals(reply, FileUtils.readFileToString(new File(FileStorage.getResultDir(), "anyThing"), "UTF-8"));
        assertTrue(new File(FileStorage.getResultShareDir(), "花.jpeg").length() > 0);
        awaitStart(MainActivity.class);
    }

    @Test
    public void photoTranslationShowsTheTranslationTogglesToTheSourceAndCopiesTheText() throws Exception {
        UseType.setType(33);
        // The translated picture is 60 wide, against the 600-wide seeded page, so the width shows
        // which picture is on display.
        Bitmap translated = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888);
        translated.eraseColor(Color.YELLOW);
        BitmapUtils.saveAsJpeg(translated, new File(FileStorage.getResultDir(), "picTranslate.jpeg").getPath());
        FileUtils.write(new File(FileStorage.getResultDir(), "picTranslate.txt"), "你好世界", "UTF-8");
        Intent intent = new Intent(App.context, PicTranslateResultActivity.class)
                .putExtra("src", "英语").putExtra("dst", "中文").putExtra("srcCode", "en").putExtra("dstCode", "zh");
        PicTranslateResultActivity result = Robolectric.buildActivity(PicTranslateResultActivity.class, intent).setup().get();

        ImageView picture = result.findViewById(R.id.ivImg);
        assertEquals(60, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        // Tapping the picture switches it to the source page, and the width goes from 60 to 600.
        picture.performClick();
        assertEquals(600, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        assertEquals("中文", ((TextView) result.findViewById(R.id.tvTranslateDst)).getText().toString());

        // Copying takes the saved translation text, not the label.
        result.findViewById(R.id.rlCopy).performClick();
        ClipboardManager clip = (ClipboardManager) App.context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好世界", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
