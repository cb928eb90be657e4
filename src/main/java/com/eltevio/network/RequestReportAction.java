/*
 * Holds a finished call's URL, reply, duration and action until a scheduler invokes call, which
 * hands them back to the interceptor's reportRequest.
 */
package com.eltevio.network;

import java.io.IOException;

import okhttp3.Response;
import rx.functions.Action0;

/**
 * Reports a failed or slow call; NetWorkInterceptor schedules it on a background worker.
 */
class RequestReportAction implements Action0 {
    private final NetWorkInterceptor interceptor;
    private final String action;
    private final Response response;
    private final long duration;
    private final String url;

    RequestReportAction(NetWorkInterceptor interceptor, String action, Response response, long duration, String url) {
        this.interceptor = interceptor;
        this.action = action;
        this.response = response;
        this.duration = duration;
        this.url = url;
    }

    @Override
    public void call() {
        // An IOException from reportRequest is printed and dropped, so it never reaches the
        // scheduler or the code that made the original call.
        try {
            interceptor.reportRequest(url, response, duration, action);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
