/*
 * Image view of the rectangle crop widget; it behaves as the crop widget's image view.
 */
package com.obmeren.ui.view.croprect;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class MyImageView extends com.obmeren.ui.view.crop.MyImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
