/*
 * An OkHttp interceptor that stamps every call with session, device and location query parameters
 * read from AppSettings, can swap the API path segment, and forces a caching policy chosen by
 * network type. It also times each call. Calls that fail or take five seconds or more go to a
 * background worker for reporting, while fast successful ones post a ForbiddenEvent naming their
 * action. reportRequest collects device, network, carrier and public-IP details for
 * NetMonitorReporter, caching carrier and IP in settings so later reports can skip those lookups.
 * The response goes back with the original request attached and its cache headers rewritten.
 */
package com.eltevio.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.Constants;
import com.eltevio.dgc.entity.event.ForbiddenEvent;
import com.eltevio.dgc.netmonitor.NetMonitorReporter;
import com.eltevio.dgc.util.NetworkUtil;
import com.eltevio.dgc.util.settings.AppSettings;
import com.waychel.tools.log.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class NetWorkInterceptor implements Interceptor {
    /**
     * Matches the path segment followed by "?action", ignoring case. The whole match is replaced,
     * so the replacement text has to supply "?action" again.
     */
    private static final Pattern URL_ACTION_PATTERN = Pattern.compile("(zhuanqianzhijia)(\\?)(action)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /**
     * A sixty-second max age used on Wi-Fi, set on the outgoing request and also written back onto
     * the response headers.
     */
    private static final okhttp3.CacheControl WIFI_CACHE_CONTROL = new okhttp3.CacheControl.Builder().maxAge(60, TimeUnit.SECONDS).build();

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Taken before proceed, so the measured duration covers the whole downstream chain,
        // network time included.
        long start = System.currentTimeMillis();
        Request originalRequest = chain.request();
        String originalUrl = originalRequest.url().toString();
        LogUtils.d("OcNetWorkInterceptor -> intercept: ------------- -------- ----------  original url : " + maskSecrets(originalUrl) + "------------------------------ s uid ; " + AppSettings.getInstance().getUid());
        // addQueryParameter appends rather than replaces, so a name already in the URL ends up
        // twice. Values are read from AppSettings on every call, and a null value adds the bare
        // name with no "=".
        HttpUrl url = originalRequest.url().newBuilder()
                .addQueryParameter("secret_key", AppSettings.getInstance().getSecretKey())
                .addQueryParameter("s_id", AppSettings.getInstance().getSessionId())
                .addQueryParameter("s_udid", AppSettings.getInstance().getUid())
                .addQueryParameter("s_ibg_kind", AppSettings.getInstance().getIbgKind())
                .addQueryParameter("s_ibg_ver", String.valueOf(AppSettings.getInstance().getIbgVersion()))
                .addQueryParameter("s_net_status", AppSettings.getInstance().getNetStatus())
                .addQueryParameter("gps_lat", AppSettings.getInstance().getGpsLat())
                .addQueryParameter("addr", AppSettings.getInstance().getAddress())
                .addQueryParameter("gps_lng", AppSettings.getInstance().getGpsLng())
                .addQueryParameter("s_client", Constants.XQ_INNER_VER)
                .addQueryParameter("origin_kind", "ibuger_zhuanqianzhijia")
                .build();

        boolean isWiFi = NetworkUtil.isWifi();
        LogUtils.d("OcNetWorkInterceptor -> intercept: ------------- make url : " + maskSecrets(url.toString()));
        Request request;
        // The regex runs on the finished URL string, so the added parameters survive the path
        // swap. find only tests for a match, because replaceAll resets the matcher and replaces
        // every occurrence. The API path is used as a replacement string, so a '$' or '\' in it is
        // read as a group reference or escape. Off Wi-Fi, FORCE_CACHE makes OkHttp answer only
        // from its cache.
        if (AppSettings.getInstance().getBoolean("need_change")) {
            Matcher matcher = URL_ACTION_PATTERN.matcher(url.toString());
            request = originalRequest.newBuilder()
                    .url(matcher.find() ? matcher.replaceAll(AppSettings.getInstance().getApiPath() + "?action") : url.toString())
                    .removeHeader("User-Agent")
                    .header("User-Agent", "Sample-Agent")
                    .cacheControl(isWiFi ? WIFI_CACHE_CONTROL : okhttp3.CacheControl.FORCE_CACHE)
                    .build();
        } else {
            request = originalRequest.newBuilder()
                    .url(url)
                    .removeHeader("User-Agent")
                    .header("User-Agent", "Sample-Agent")
                    .cacheControl(isWiFi ? WIFI_CACHE_CONTROL : okhttp3.CacheControl.FORCE_CACHE)
                    .build();
        }
        LogUtils.d("OcNetWorkInterceptor -> intercept: ------------- last url : " + maskSecrets(request.url().toString()));
        Response response = chain.proceed(request);
        final long end = System.currentTimeMillis();
        // Read from the final URL. The swap changes only the path, so the action value is the same
        // one the caller set.
        final String action = request.url().queryParameter("action");
        // Example: start 1000 ms and end 6200 ms give 5200, which is at least 5000, so the call is
        // reported even with a 200 code. Any non-2xx code is reported whatever the time.
        if (!response.isSuccessful() || (end - start) >= 5000) {
            // Failed or slow requests are reported on a background worker
            rx.schedulers.Schedulers.io().createWorker().schedule(new RequestReportAction(this, action, response, end - start, originalUrl));
        } else {
            // Posted synchronously through the default EventBus on the OkHttp calling thread, for
            // every fast successful call that has an action.
            if (!TextUtils.isEmpty(action)) {
                EventBus.getDefault().post(new ForbiddenEvent(action));
            }
        }

        return response.newBuilder()
                .request(originalRequest)
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header("Cache-Control", isWiFi ? WIFI_CACHE_CONTROL.toString() : okhttp3.CacheControl.FORCE_CACHE.toString())
                .build();
    }

    // Hides credential query values before a url is written to the log
    private static String maskSecrets(String url) {
        // Example: "a?secret_key=abc&s_id=9&x=1" becomes "a?secret_key=***&s_id=***&x=1". Only
        // values up to the next '&' are masked, and s_udid keeps its value.
        return url.replaceAll("(secret_key|s_id)=[^&]*", "$1=***");
    }

    /**
     * Makes blocking system and network lookups, so it must run off the main thread.
     */
    final void reportRequest(String url, Response response, long duration, String action) throws IOException {
        String responseMessage = response.message();
        String appKind = "zhuanqianzhijia";
        String appName = MainApplication.getInstance().getString(MainApplication.getInstance().getApplicationInfo().labelRes);
        String ncType = AppSettings.getInstance().getNetStatus();
        // A missing status is filled from the active network and stored, so later reports skip
        // this step. With no active network, null is stored and reported.
        if (ncType == null) {
            ConnectivityManager cm = (ConnectivityManager) MainApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            ncType = info != null ? info.getTypeName() : null;
            AppSettings.getInstance().setNetStatus(ncType);
        }
        String sUid = AppSettings.getInstance().getUid();
        String xqName = AppSettings.getInstance().getLoginName();
        if (TextUtils.isEmpty(xqName)) {
            xqName = "UnLogin In";
        }
        String phoneModel = Build.MODEL;
        String systemVersion = Build.VERSION.RELEASE;

        // last_net_status is read but never written in this class. While it stays 0, every report
        // fetches the IP again and overwrites current_ip, with null if that fetch failed.
        int lastNetStatus = AppSettings.getInstance().getInt("last_net_status", 0);
        String currentIp = "";
        if (lastNetStatus == 0) {
            currentIp = fetchForeignIp();
            AppSettings.getInstance().putString("current_ip", currentIp);
        } else {
            currentIp = AppSettings.getInstance().getString("current_ip");
        }
        LogUtils.d("---------------------- phoneModel:" + phoneModel + "------------systemVersion:" + systemVersion);
        LogUtils.d("---------------------------------------------------nettype:" + ncType + "----appkind:" + appKind + "-----uid:" + sUid + "-------appName:" + appName
                + "------------" + xqName);
        String networkOperators = "";
        //若sp中除网络状态之外其他信息未改变，则直接从sp中取保存的数据
        int oldOperators = AppSettings.getInstance().getInt("current_net_Operators", 0);
        // The carrier is looked up only once. Setting the flag to 1 makes every later report reuse
        // the stored name, even after the SIM changes.
        if (oldOperators == 0) {
            networkOperators = getCarrierName();
            AppSettings.getInstance().putInt("current_net_Operators", 1);
            AppSettings.getInstance().putString("NetworkOperators", networkOperators);
        } else {
            networkOperators = AppSettings.getInstance().getString("NetworkOperators");
        }

        // Duration and status code are passed as strings, and the timestamp is the time of the
        // report, not of the request.
        NetMonitorReporter.report(systemVersion, phoneModel, sUid, appKind, appName, duration + "", action, responseMessage, response.code() + "", url, xqName, currentIp, ncType,System.currentTimeMillis(), networkOperators);
    }

    /**
     * SIM states ABSENT and UNKNOWN return the default at once. Otherwise only the listed operator
     * codes map to short labels, and any other or empty code keeps "Unknown Type".
     */
    private String getCarrierName() {
        String carrierName = "Unknown Type";
        TelephonyManager phone = (TelephonyManager) MainApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        String sCarrier = phone.getSimOperator();
        switch (phone.getSimState()) {
            case TelephonyManager.SIM_STATE_ABSENT:
            case TelephonyManager.SIM_STATE_UNKNOWN:
                return carrierName;
        }
        if (sCarrier.length() > 0) {
            if (sCarrier.equals("46000") || sCarrier.equals("46002")) {
                //中国移动
                carrierName = "CM";
            } else if (sCarrier.equals("46001")) {
                //中国联通
                carrierName = "CU";
            } else if (sCarrier.equals("46003")) {
                //中国电信
                carrierName = "CT";
            }
        }
        return carrierName;
    }

    /**
     * Makes a synchronous HTTP request and joins all body lines with no separator, then returns
     * the text between the first '[' and the next ']'. Example: "ab[xyz]c" gives start 2 and end
     * 6, so it returns "xyz". An empty body returns the placeholder text, and a non-200 code or an
     * IOException returns null; the connection is always disconnected in finally.
     */
    public static String fetchForeignIp() {
        String foreignIp;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL("http://1212.ip138.com/ic.asp").openConnection();

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream ins = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(ins, "utf-8"));
                String temp;
                StringBuilder sb = new StringBuilder();

                while ((temp = reader.readLine()) != null) {
                    sb.append(temp);
                }
                ins.close();
                foreignIp = sb.toString().trim();
                if (TextUtils.isEmpty(foreignIp)) return "未知Foreign IP";
                int start = sb.indexOf("[");
                int end = sb.indexOf("]", start + 1);
                LogUtils.d("OcNetWorkInterceptor -> getForeignNetIP: ------------- start: " + start + "     ------------------------- end : " + end);
                if ((start + 1) < end) {
                    return sb.substring(start + 1, end);
                } else {
                    return "未知Foreign IP";
                }
            }
        } catch (StringIndexOutOfBoundsException | IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) conn.disconnect();
        }
        return null;

    }
}
