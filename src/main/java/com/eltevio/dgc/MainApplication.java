/*
 * Builds the app's single HTTP stack at start-up and hands its two Retrofit interfaces to the rest
 * of the app through a static instance. onCreate must run before getInstance, getApiService or
 * getNetworkApi are used, because until then they return null.
 */
package com.eltevio.dgc;

import android.app.Application;

import com.eltevio.network.ApiService;
import com.eltevio.network.NetWorkInterceptor;
import com.eltevio.network.NetworkApi;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainApplication extends Application {
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of on-disk HTTP cache, kept in the "http" subfolder of
     * the app's cache folder.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;
    private static MainApplication instance;

    private ApiService apiService;
    private NetworkApi networkApi;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // It is added as a network interceptor, so OkHttp runs it only for requests that go to the
        // network. Replies served from the cache skip it.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new NetWorkInterceptor())
                .cache(new Cache(new File(getCacheDir(), "http"), CACHE_SIZE))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Both interfaces share the same client, cache and base URL.
        apiService = retrofit.create(ApiService.class);
        networkApi = retrofit.create(NetworkApi.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    public NetworkApi getNetworkApi() {
        return networkApi;
    }
}
