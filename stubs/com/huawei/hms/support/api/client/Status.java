// Stand-in for HMS Core's Status: a status code and message; it never carries a screen to resolve it.
package com.huawei.hms.support.api.client;

import android.app.Activity;

public class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean hasResolution() {
        return false;
    }

    /** There is no HMS screen here to start. */
    public void startResolutionForResult(Activity activity, int requestCode) {
    }
}
