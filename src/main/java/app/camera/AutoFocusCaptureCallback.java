/*
 * Resets focus after a capture completes on the CameraFragment's session. It sends one capture
 * that cancels the autofocus trigger, sets the fragment's capture state back to 0, and restarts
 * the stored repeating preview request. All of this goes through the fragment's shared builder,
 * session, callback and handler.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;

public class AutoFocusCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final CameraFragment fragment;

    public AutoFocusCaptureCallback(CameraFragment CameraFragmentInstance) {
        fragment = CameraFragmentInstance;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
        Log.d("Camera2BasicFragment", fragment.outputFile.toString());
        try {
            // Cancel the autofocus trigger, then resume the repeating preview
            fragment.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
            fragment.setAutoFlash(fragment.previewRequestBuilder);
            // The cancel capture goes out before the repeating preview resumes. Any exception is
            // only printed, and the steps after the failing call are skipped.
            fragment.captureSession.capture(fragment.previewRequestBuilder.build(), fragment.captureCallback, fragment.backgroundHandler);
            fragment.captureState = 0;
            fragment.captureSession.setRepeatingRequest(fragment.previewRequest, fragment.captureCallback, fragment.backgroundHandler);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
