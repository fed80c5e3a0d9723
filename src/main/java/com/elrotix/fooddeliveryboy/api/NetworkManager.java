package com.elrotix.fooddeliveryboy.api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances ApiService is created from. Every instance shares one OkHttpClient,
 * the one getClient returns, so getClient().dispatcher().cancelAll() cancels every call the app has
 * queued or running.
 */
public class NetworkManager {

    /**
     * The server's API root, ending in "/". Read from the system property fooddeliveryboy.baseUrl,
     * else http://127.0.0.1:8089/api/; setBaseUrl changes it for later createRetrofit calls.
     */
    public static String BASE_URL = System.getProperty("fooddeliveryboy.baseUrl", "http://127.0.0.1:8089/api/");

    private static final OkHttpClient client = new OkHttpClient.Builder().build();

    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
