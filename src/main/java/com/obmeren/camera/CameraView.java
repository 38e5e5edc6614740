/*
 * Camera widget of the capture screens, on the Android camera API: start() opens the camera of
 * the chosen facing (0 back, 1 front) and shows its preview in a TextureViewPreview, stop()
 * releases it. takePicture() hands the JPEG to every callback's onPictureTaken, and each preview
 * frame goes to onPreviewFrame. Flash 2 keeps the light on (torch), 0 turns it off; zoom is a
 * fraction from 0 (none) to 1 (the camera's largest zoom). A small preview asks for the smallest
 * preview frames.
 */
package com.obmeren.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;
    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_TORCH = 2;

    private final PreviewImpl preview;
    private final List<Callback> callbacks = new ArrayList<>();
    private Camera camera;
    private int facing = FACING_BACK;
    private int flash = FLASH_OFF;
    private float zoomPercent;
    private boolean smallPreview;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        preview = new TextureViewPreview(context, this);
        preview.setCallback(this::startPreview);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void start() {
        if (camera != null) {
            return;
        }
        int id = findCameraId();
        if (id < 0) {
            return;
        }
        camera = Camera.open(id);
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        // Portrait screen: the preview is turned by the sensor's angle (mirrored for the front
        // camera) and the picture is stored turned upright.
        camera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - info.orientation) % 360 : info.orientation);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setRotation(info.orientation);
        Camera.Size previewSize = pickSize(parameters.getSupportedPreviewSizes(), smallPreview);
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
        Camera.Size pictureSize = pickSize(parameters.getSupportedPictureSizes(), false);
        if (pictureSize != null) {
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }
        camera.setParameters(parameters);
        applyFlash();
        applyZoom();
        camera.setPreviewCallback((data, cam) -> {
            for (Callback callback : callbacks) {
                callback.onPreviewFrame(data, cam);
            }
        });
        startPreview();
    }

    public void stop() {
        if (camera == null) {
            return;
        }
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    public void takePicture() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, (data, cam) -> {
            // Taking a picture stops the preview; it goes on for the next shot.
            startPreview();
            for (Callback callback : callbacks) {
                callback.onPictureTaken(this, data);
            }
        });
    }

    /**
     * The frame the preview shows now, or null before the preview has drawn one.
     */
    public Bitmap getBitmap() {
        return preview.getBitmap();
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
        if (camera != null) {
            stop();
            start();
        }
    }

    public int getFlash() {
        return flash;
    }

    public void setFlash(int flash) {
        this.flash = flash;
        applyFlash();
    }

    public float getZoomPercent() {
        return zoomPercent;
    }

    public void setZoomPercent(float zoomPercent) {
        this.zoomPercent = Math.max(0f, Math.min(1f, zoomPercent));
        applyZoom();
    }

    public void setSmallPreview(boolean smallPreview) {
        this.smallPreview = smallPreview;
    }

    private void startPreview() {
        if (camera == null || !preview.isReady()) {
            return;
        }
        try {
            camera.setPreviewTexture(preview.getSurfaceTexture());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void applyFlash() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        String mode = flash == FLASH_TORCH ? Camera.Parameters.FLASH_MODE_TORCH
                : flash == FLASH_ON ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes == null || !modes.contains(mode)) {
            return;
        }
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }

    private void applyZoom() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.isZoomSupported()) {
            parameters.setZoom(Math.round(zoomPercent * parameters.getMaxZoom()));
            camera.setParameters(parameters);
        }
    }

    /**
     * The camera of the chosen facing, else the first camera, else -1 when there is none.
     */
    private int findCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return Camera.getNumberOfCameras() > 0 ? 0 : -1;
    }

    private static Camera.Size pickSize(List<Camera.Size> sizes, boolean smallest) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size picked = sizes.get(0);
        for (Camera.Size size : sizes) {
            long area = (long) size.width * size.height;
            long pickedArea = (long) picked.width * picked.height;
            if (smallest ? area < pickedArea : area > pickedArea) {
                picked = size;
            }
        }
        return picked;
    }

    public abstract static class Callback {
        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }

        public void onPreviewFrame(byte[] data, Camera camera) {
        }
    }
}
