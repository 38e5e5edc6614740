/*
 * Writes text to the system clipboard as a plain-text clip and confirms it with a toast.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.obmeren.App;

public class ClipboardUtil {

    /**
     * 将文本复制到系统粘贴板
     */
    public static void copyToClipboard(String content){
        ClipboardManager myClip = (ClipboardManager) App.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myclip = ClipData.newPlainText("Label", content);
        myClip.setPrimaryClip(myclip);
        // Empty text still replaces the clip, but no toast is shown.
        if(!TextUtils.isEmpty(content))ToastUtils.show("复制成功");
    }

}
