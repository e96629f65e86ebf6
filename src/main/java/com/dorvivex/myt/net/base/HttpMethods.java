/*
 * Builds one Retrofit client for the whole app on the first getInstance call. It uses OkHttp with
 * timeouts, Gson decoding and the RxJava 2 call adapter, and resolves the base address at that
 * moment. Callers take request observables from getHttpService() and hand them, with an observer,
 * to toSubscribe, which sets the threads.
 */
package com.dorvivex.myt.net.base;

import com.dorvivex.myt.R;
import com.dorvivex.myt.app.App;
import com.dorvivex.myt.net.service.HttpService;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * HttpMethods网络请求单例: Retrofit over OkHttp with Gson and RxJava 2.
 */
public class HttpMethods {
    /**
     * The backend's address. Null means the setting R.string.api_base_url; a test may set it
     * before the first request.
     */
    public static String baseUrl;

    /**
     * Created lazily and then kept for the life of the process.
     */
    private static HttpMethods instance;
    private HttpService httpService;

    /**
     * A connection taking over 10 s, or a read over 20 s, ends the request in the observer's
     * onError.
     */
    private HttpMethods() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(getBaseUrl())
                .build();
        httpService = retrofit.create(HttpService.class);
    }

    public static String getBaseUrl() {
        // Falls back to the resource only while no address has been set.
        return baseUrl != null ? baseUrl : App.getContext().getString(R.string.api_base_url);
    }

    /**
     * synchronized so that two threads making their first call still create a single instance.
     */
    public static synchronized HttpMethods getInstance() {
        if (instance == null) {
            instance = new HttpMethods();
        }
        return instance;
    }

    public HttpService getHttpService() {
        return httpService;
    }

    /**
     * The request runs off the main thread and its result arrives on the main thread.
     */
    public <T> void toSubscribe(Observable<T> observable, Observer<T> subscriber) {
        // unsubscribeOn(io) keeps the disposal of a running call off the main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
