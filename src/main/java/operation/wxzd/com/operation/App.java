/*
 * Keeps the running Application in a static field and builds Retrofit clients for the backend API,
 * with Gson conversion and RxJava 2 results.
 */
package operation.wxzd.com.operation;

import android.app.Application;

import operation.wxzd.com.operation.global.RetrofitService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class App extends Application {

    public static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    /**
     * Builds a new client on every call; the baseUrl system property, when set, overrides BASEURL.
     */
    public static RetrofitService getService() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("baseUrl", RetrofitService.BASEURL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(RetrofitService.class);
    }
}
