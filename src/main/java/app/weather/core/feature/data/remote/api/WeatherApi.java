/*
 * Retrofit declarations of the four weather calls, each taking longitude then latitude as the lng
 * and lat query parameters and returning its model wrapped in EnvelopeBody.
 */
package app.weather.core.feature.data.remote.api;

import app.weather.core.data.cache.remote.response.EnvelopeBody;
import app.weather.core.feature.data.model.ApiResponse;
import app.weather.core.feature.data.model.HourlyWeather;
import app.weather.core.feature.data.model.MinutelyWeather;
import app.weather.core.feature.data.model.RealtimeWeather;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The weather API (Retrofit); a non-2xx answer makes the Observable error. */
public interface WeatherApi {
    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's path segment
     * instead of replacing it; queries go out in declared order, lng then lat.
     */
    @GET("weather/realtime")
    Observable<EnvelopeBody<RealtimeWeather>> getRealTimeWeather(@Query("lng") String longitude, @Query("lat") String latitude);

    @GET("weather/hourly")
    Observable<EnvelopeBody<HourlyWeather>> getHourlyWeather(@Query("lng") String longitude, @Query("lat") String latitude);

    @GET("weather/minutely")
    Observable<EnvelopeBody<MinutelyWeather>> getMinutelyWeather(@Query("lng") String longitude, @Query("lat") String latitude);

    /**
     * The daily list arrives as ApiResponse inside the envelope.
     */
    @GET("weather/daily")
    Observable<EnvelopeBody<ApiResponse>> getFifteenDaysWeather(@Query("lng") String longitude, @Query("lat") String latitude);
}
