/*
 * Stand-in for the logging library com.waychel.tools.log, which no registry serves: only the
 * member that this project calls, writing to android.util.Log.
 */
package com.waychel.tools.log;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
