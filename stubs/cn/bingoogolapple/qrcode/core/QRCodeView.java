// Stand-in for BGAQRCode's QRCodeView: a scanner view without a camera (none on the JVM); pictures are fed to it with decodeQRCode.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    protected Delegate delegate;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startSpot() {
        spotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpot() {
        spotting = false;
    }

    public void stopCamera() {
        stopSpot();
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public boolean isSpotting() {
        return spotting;
    }

    /**
     * Takes the picture as the camera's next frame: while spotting, a code found in it goes to the
     * delegate's onScanQRCodeSuccess and spotting stops until startSpot is called again.
     */
    public void decodeQRCode(Bitmap bitmap) {
        if (!spotting || delegate == null) {
            return;
        }
        String result = processBitmapData(bitmap);
        if (result != null) {
            stopSpot();
            delegate.onScanQRCodeSuccess(result);
        }
    }

    /** The text of the code in the picture, or null when it holds none. */
    protected abstract String processBitmapData(Bitmap bitmap);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
