/*
 * Static helpers that turn dp into pixels using the system density, read the screen size from the
 * WindowManager, and size a CameraView to full screen width with a 16:9 height.
 */
package com.obmeren.camera;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

public class Utils {
    /**
     * Uses the system density and adds 0.5 before truncating to round: 10 dp at density 2.75 gives
     * 27.5 + 0.5, so 28.
     */
    public static int dp2px(double dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5);
    }

    /**
     * 获取状态栏高度
     * @param context
     * @return 状态栏高度
     */
    private static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform status bar dimension and returns 0 when the resource is not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获得屏幕高度
     * @param context
     * @return 整个屏幕高度
     */
    public static int screenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Adds the status bar height on top of the height that DisplayMetrics reports.
        int screenHeight = dm.heightPixels + getStatusBarHeight(context);
        return screenHeight;
    }

    /**
     * 获得屏幕宽度
     * @param context
     * @return 整个屏幕宽度
     */
    public static int screenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        return screenWidth;
    }


    /**
     * Sets the width to the screen width and the height to width times 1.7777778, so a 1080-wide
     * screen gives a 1920-high view; the view must already have layout params.
     */
    public static void setCameraSize(CameraView cameraView){
        ViewGroup.LayoutParams params = cameraView.getLayoutParams();
        params.width = screenWidth(cameraView.getContext());
        // 16:9
        params.height = (int)(screenWidth(cameraView.getContext()) * 1.7777778F);
        cameraView.setLayoutParams(params);
    }

}
