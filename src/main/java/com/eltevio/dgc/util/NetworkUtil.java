/*
 * Tells whether the application's active network is WiFi.
 */
package com.eltevio.dgc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.eltevio.dgc.MainApplication;

public class NetworkUtil {

    /**
     * Whether the app's active network is WiFi.
     */
    public static boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) MainApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // When there is no active network, getActiveNetworkInfo gives null, which counts as not
        // WiFi, so an offline device gets false.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
