/*
 * Builds Retrofit clients for ApiInterface: each call creates a new Gson, OkHttpClient and
 * Retrofit instance, so no client is cached or shared between requests. Both factories use the
 * same lenient Gson converter, a 3-minute read timeout and a 5-minute connect timeout; they differ
 * only in the base URL.
 */
package sona2.enterprise.neww.demo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    public static ApiInterface getClint() {

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(3, TimeUnit.MINUTES)
                .connectTimeout(5, TimeUnit.MINUTES)
                .build();

        // The base URL joins static strings from three classes; Retrofit rejects a base URL that
        // does not end in '/', so the joined text must end with one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Add_User.htt+ComplaintReport.ur+ComplaintReport.app+Credit.web)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        return retrofit.create(ApiInterface.class);
    }
    /**
     * Same setup as getClint, but with a fixed base URL and package-private access.
     */
    static ApiInterface getRoffer() {

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(3, TimeUnit.MINUTES)
                .connectTimeout(5, TimeUnit.MINUTES)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://planapi.in/api/Mobile/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        return retrofit.create(ApiInterface.class);
    }
}
