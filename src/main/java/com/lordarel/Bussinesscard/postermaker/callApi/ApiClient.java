/*
 * Keeps one shared Retrofit instance with a Gson converter. It rebuilds that instance whenever the
 * poster.api.url property names a base URL different from the cached one, as happens after StubApi
 * sets the property.
 */
package com.lordarel.Bussinesscard.postermaker.callApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The poster API's Retrofit client. The server's address is the system property
 * "poster.api.url", on this machine by default.
 */
public class ApiClient {
    public static final String BASE_URL = "http://127.0.0.1:8080/";
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        String url = System.getProperty("poster.api.url", BASE_URL);
        // Retrofit rejects a base URL without a trailing slash, so any value given in the property
        // must end in one.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
