// Stand-in for ByteDance Rangers AppLog (analytics service): events are dropped, nothing is sent.
package com.bytedance.applog;

import android.os.Bundle;

public class AppLog {
    public static void onEventV3(String event, Bundle params) {
    }
}
