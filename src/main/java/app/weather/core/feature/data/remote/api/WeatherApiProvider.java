/*
 * Lazily builds one Retrofit client for WeatherApi and hands the same instance to every caller.
 */
package app.weather.core.feature.data.remote.api;

import com.base.lib.core.common.net.HttpClients;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the WeatherApi once, over the app's HTTP client (whose redirect setting applies). */
public final class WeatherApiProvider {
    public static final WeatherApiProvider INSTANCE = new WeatherApiProvider();
    public static final String BASE_URL = "https://api.weather.example.com/v2/";
    /**
     * Created on the first getApi call and reused afterwards.
     */
    private WeatherApi api;

    private WeatherApiProvider() {
    }

    /**
     * Synchronized, so two threads calling at once still build only one client.
     */
    public synchronized WeatherApi getApi() {
        if (api == null) {
            // The synchronous RxJava adapter runs each request on the subscribing thread, so
            // callers pick the scheduler; Gson maps JSON keys to model fields by name.
            api = new Retrofit.Builder().baseUrl(BASE_URL).client(HttpClients.create(true, true))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(WeatherApi.class);
        }
        return api;
    }
}
