package app.config;

import android.content.Context;

import com.m7ride.passengerapp.R;

import http.AppVersionInterceptor;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A module of the application component: its provide methods build what the app graph hands out.
 * Here: the backend's address, the HTTP client and Retrofit.
 */
public final class NetworkModuleFactory {

    /** The system property api.base.url when set (tests point it at their stand-in), else the api_base_url setting. */
    public String provideBaseUrl(Context context) {
        String override = System.getProperty("api.base.url");
        return override != null ? override : context.getString(R.string.api_base_url);
    }

    /**
     * Every request carries the app's version and, while a session token is known, the
     * Authorization header with it.
     */
    public OkHttpClient provideOkHttpClient(Function0<String> sessionToken) {
        return new OkHttpClient.Builder()
                .addInterceptor(new AppVersionInterceptor(VersionProvider.INSTANCE))
                .addInterceptor(chain -> {
                    String token = sessionToken.invoke();
                    Request request = chain.request();
                    return chain.proceed(token == null ? request
                            : request.newBuilder().header("Authorization", "Bearer " + token).build());
                })
                .build();
    }

    public Retrofit provideRetrofit(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
