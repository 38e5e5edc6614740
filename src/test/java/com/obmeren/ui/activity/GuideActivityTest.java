/*
 * Checks that each guide opens its feature. openGuide taps a row of the guide list and builds the
 * detail screen from the intent that tap starts. It then taps the detail's function button and
 * returns the next intent. The card guide must open the camera with type 6, and the PDF guide must
 * open PdfFunctionActivity.
 */
package com.obmeren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obmeren.gr.master.R;

import com.obmeren.bean.protoConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A guide from the list opens its feature: the scanning guides the camera in their mode, the PDF guide the conversions. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * row is the view id of a guide entry in the list layout, not an adapter position.
     */
    private static Intent openGuide(int row) {
        GuideActivity list = Robolectric.buildActivity(GuideActivity.class).setup().get();
        list.findViewById(row).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        GuideDetailActivity guide = Robolectric.buildActivity(GuideDetailActivity.class, detail).setup().get();
        guide.findViewById(R.id.tvFuncName).performClick();
        return shadowOf(guide).getNextStartedActivity();
    }

    @Test
    public void guideButtonOpensItsFeature() {
        Intent card = openGuide(R.id.rlCard);
        assertEquals(CameraActivity.class.getName(), card.getComponent().getClassName());
        // This is the same type value the Discover card-copy tool passes to the camera.
        assertEquals(6, card.getIntExtra(protoConstants.type_key, 0));
        assertEquals(PdfFunctionActivity.class.getName(), openGuide(R.id.rlPdf).getComponent().getClassName());
    }
}
