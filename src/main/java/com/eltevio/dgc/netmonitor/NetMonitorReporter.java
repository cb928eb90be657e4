/*
 * Formats fifteen call details into a single debug log line. Nothing is sent or stored anywhere
 * else.
 */
package com.eltevio.dgc.netmonitor;

import com.waychel.tools.log.LogUtils;

/**
 * Writes the report of a failed or slow call as one log line.
 */
public class NetMonitorReporter {

    public static void report(String systemVersion, String phoneModel, String uid, String appKind, String appName,
                              String duration, String action, String message, String code, String url,
                              String loginName, String foreignIp, String netType, long time, String carrier) {
        // The message starts with "NetMonitorReporter", and tests find the report by that prefix.
        // Each field is written as " key=value", so tests match a field with its surrounding
        // spaces, for example " code=404 ".
        LogUtils.d("NetMonitorReporter -> report: systemVersion=" + systemVersion + " phoneModel=" + phoneModel
                + " uid=" + uid + " appKind=" + appKind + " appName=" + appName + " duration=" + duration
                + " action=" + action + " message=" + message + " code=" + code + " url=" + url
                + " loginName=" + loginName + " foreignIp=" + foreignIp + " netType=" + netType
                + " time=" + time + " carrier=" + carrier);
    }
}
