// Stand-in for MobTech FlyVerify (operator one-tap sign-in service): verification is always refused, on the main thread.
package cn.fly.verify;

import android.os.Handler;
import android.os.Looper;

import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.datatype.UiSettings;

public class FlyVerify {
    /** The code reported when one-tap sign-in is not available. */
    static final int NOT_AVAILABLE = 6119001;

    public static void setUiSettings(UiSettings settings) {
    }

    public static void submitPolicyGrantResult(boolean granted) {
    }

    public static void verify(VerifyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onFailure(new VerifyException(NOT_AVAILABLE, "one-tap sign-in is not available")));
    }
}
