package com.lantebex.silvertesco.api;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit ApiService. The server address is the system property "silvertesco.api"
 * (default http://127.0.0.1:8080/, the stand-in backend on this machine); the service is built
 * lazily and rebuilt when that property changes, so a test can point it at its own server.
 */
public class Api {

    public static final String BASE_URL_PROPERTY = "silvertesco.api";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static ApiService sApiService;
    private static String sBaseUrl;

    private Api() {
    }

    public static synchronized ApiService getApiService() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        if (sApiService == null || !baseUrl.equals(sBaseUrl)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            sApiService = retrofit.create(ApiService.class);
            sBaseUrl = baseUrl;
        }
        return sApiService;
    }

    /** The given path (and query) on the backend's scheme, host and port, for the app's web pages. */
    public static String url(String path) {
        return HttpUrl.parse(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)).resolve(path).toString();
    }
}
