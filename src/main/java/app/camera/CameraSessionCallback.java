/*
 * Handles the result of configuring the CameraFragment's capture session. On success it stores the
 * session on the fragment and starts a repeating preview with continuous-picture autofocus and the
 * fragment's flash setting. On failure it posts a "Failed" toast to the UI thread, but only if the
 * fragment still has an activity.
 */
package app.camera;

import android.app.Activity;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public class CameraSessionCallback extends CameraCaptureSession.StateCallback {
    public final CameraFragment fragment;

    public CameraSessionCallback(CameraFragment CameraFragmentInstance) {
        this.fragment = CameraFragmentInstance;
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ToastRunnable(fragment, activity, "Failed"));
        }
    }

    @Override
    public void onConfigured(CameraCaptureSession cameraCaptureSession) {
        // If the camera device is already null, the new session is not stored and no preview
        // starts.
        if (fragment.cameraDevice == null) {
            return;
        }
        fragment.captureSession = cameraCaptureSession;
        try {
            fragment.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            fragment.setAutoFlash(fragment.previewRequestBuilder);
            // The built request is kept on the fragment because AutoFocusCaptureCallback restarts
            // the preview from the same previewRequest.
            fragment.previewRequest = fragment.previewRequestBuilder.build();
            fragment.captureSession.setRepeatingRequest(fragment.previewRequest, fragment.captureCallback, fragment.backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}
