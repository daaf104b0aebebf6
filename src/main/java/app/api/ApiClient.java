/*
 * Builds one shared Retrofit client for the app. getInstance creates ApiClient lazily, the
 * constructor sets up an OkHttp client with ten-second connect, read and write timeouts and one
 * interceptor, and create turns a Retrofit service interface into a callable proxy. Every request
 * made through those proxies passes the interceptor. It appends the saved token as a query
 * parameter, logs the call with its body and timing, and returns a response whose body the Gson
 * converter can still read.
 */
package app.api;

import android.content.Context;
import android.util.Log;

import com.example.agoldenkey.Application;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static ApiClient instance = null ;
    public Retrofit retrofit ;
    public static final String BASE_URL ="https://gateway.example/api/gateway/";

    public String TAG = "RXRETROFIT";
    public static final int TIMEOUT_SECONDS = 10;
    public Context context;
    public ApiClient() {
        context = Application.getAppContext();
        // Runs for each request on the thread making the call. The token is read from preferences
        // at that moment, so a token saved after the client was built is still sent.
        Interceptor interceptor = new Interceptor() {
            @NotNull
            @Override
            public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder mNewRequest =request.newBuilder();
                // the saved login token is sent as a query parameter
                HttpUrl.Builder builder =  request.url().newBuilder();
                builder.addQueryParameter("token", SharedPreferencesUtil.getInstance(context).getString("token",""));
                Request newRequest = mNewRequest.url(builder.build()).build();

                long t1 = System.currentTimeMillis();
                Response response = chain.proceed(newRequest);
                long t2 = System.currentTimeMillis();
                MediaType contentType = response.body().contentType();
                // string() reads the whole body and closes it, so the return line rebuilds the
                // body from the same text and content type; without that the converter would get a
                // body that was already consumed. The log lines print the original request, so the
                // token parameter does not appear in them.
                String bodyString = response.body().string();
                Log.e(TAG, "----------Request Start----------------");
                Log.e(TAG, "| " + request.toString() + request.headers().toString());
                Log.e(TAG, "| Response:" + bodyString);
                Log.e(TAG, "----------Request End:" + (t2-t1) + "毫秒"+"----------");
                return response.newBuilder().body(ResponseBody.create(contentType, bodyString)).build();
            }
        };
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(interceptor);


        // Retrofit rejects a base URL that does not end in a slash, so any override property must
        // keep the trailing slash.
        retrofit = new Retrofit.Builder()
                // read again on each build, so resetting instance picks up a newly set property
                .baseUrl(System.getProperty("agoldenkey.baseUrl", BASE_URL))
                .client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public <T>  T create(Class<T> clz) {
        return retrofit.create(clz);
    }
}
