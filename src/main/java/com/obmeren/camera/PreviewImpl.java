/*
 * The camera preview surface that CameraView draws into: it reports its size and tells CameraView
 * (through the callback) when the surface is ready or changes.
 */
package com.obmeren.camera;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

public abstract class PreviewImpl {

    interface Callback {
        void onSurfaceChanged();
    }

    private Callback callback;
    private int width;
    private int height;

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    public abstract Surface getSurface();

    public abstract View getView();

    public abstract Class getOutputClass();

    public abstract Bitmap getBitmap();

    public abstract void setDisplayOrientation(int displayOrientation);

    public abstract boolean isReady();

    public abstract void setBufferSize(int width, int height);

    public abstract SurfaceTexture getSurfaceTexture();

    protected void dispatchSurfaceChanged() {
        if (callback != null) {
            callback.onSurfaceChanged();
        }
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
