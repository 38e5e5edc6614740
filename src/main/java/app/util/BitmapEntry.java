/*
 * Pairs a Bitmap with a text string; both are fixed at construction and read directly through
 * public final fields.
 */
package app.util;

import android.graphics.Bitmap;

/**
 * 位图条目类。
 */
public class BitmapEntry {

    /**
     * Bitmap对象。
     */
    public final Bitmap bitmap;

    /**
     * 文本字符串。
     */
    public final String text;

    /**
     * 构造函数，初始化Bitmap和文本。
     *
     * @param bitmap The Bitmap.Bitmap对象。
     * @param text The text.文本字符串。
     */
    public BitmapEntry(Bitmap bitmap, String text) {
        this.bitmap = bitmap;
        this.text = text;
    }
}
