/*
 * Wraps Android location providers and three AMap REST lookups (IP location, geocode, reverse
 * geocode) as RxJava Flowables. Each lookup subclass gives AmapHttpRequest a URL, query parameters
 * and a body parser; its subscribe builds the GET request, runs it synchronously on the
 * repository's lazily created OkHttpClient, and emits one parsed result or an error. fetchLocation
 * merges the first network and GPS fixes under a timeout, falls back to defaultLocation, and keeps
 * the last real fix in lastLocation. Device fixes come from LocationProviderSource, which
 * registers a LocationListenerAdapter with LocationManager and removes it when the subscriber
 * cancels.
 */
package location.amap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.base.lib.core.common.log.LogConfig;
import com.base.lib.core.common.log.Logger;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import common.util.json.JsonUtils;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LocationRepository {
   /**
    * Fallback emitted when no fix arrives in time or a provider fails; it has provider "none" and
    * zero coordinates, and fetchLocation compares against it so it is never stored as
    * lastLocation.
    */
   public final Location defaultLocation = new Location("none");
   public final Context appContext;
   /**
    * Written only by fetchLocation's doOnNext, so it stays null until a real provider fix has been
    * delivered.
    */
   public Location lastLocation;
   /**
    * Read through Companion.getApiKey by every request's key supplier; each request caches the
    * value on its first getApiKey call, so a later change affects only requests that have not read
    * it yet.
    */
   public static String apiKey = "YOUR_AMAP_API_KEY";
   public static final LocationRepository.Companion companion = new LocationRepository.Companion();
   /**
    * Resolved on the first getHttpClient call via HttpClientFactory; after that the same client
    * serves every request made by this repository.
    */
   public final Lazy httpClient$delegate;

   public LocationRepository(Context context) {
      // Keeping the application context rather than the caller's avoids holding a shorter-lived
      // context such as an activity for the repository's lifetime.
      this.appContext = context.getApplicationContext();
      this.httpClient$delegate = LazyKt.lazy(LocationRepository$HttpClientFactory.INSTANCE);
   }

   public final OkHttpClient getHttpClient() {
      return (OkHttpClient)this.httpClient$delegate.getValue();
   }

   public final Location getDefaultLocation() {
      return this.defaultLocation;
   }

   public final Flowable<LocationRepository.IpLocationResponse> ipLocation() {
      // Unlike geocode and reverseGeocode there is no subscribeOn here, so the blocking HTTP call
      // runs on whichever thread subscribes. Each subscription sends a new request and emits at
      // most one item.
      Flowable<LocationRepository.IpLocationResponse> flowable = Observable.create(new LocationRepository.IpLocationRequest(this.getHttpClient())).toFlowable(BackpressureStrategy.LATEST);
      return flowable;
   }

   public final Flowable<LocationRepository.GeocodeResponse> geocode(String cityName) {
      // subscribeOn(io) moves the blocking call off the subscriber's thread; the city name is sent
      // as the address query parameter.
      Flowable<LocationRepository.GeocodeResponse> flowable = Observable.create(new LocationRepository.GeocodeRequest(this.getHttpClient(), cityName)).subscribeOn(Schedulers.io()).toFlowable(BackpressureStrategy.LATEST);
      return flowable;
   }

   public final Flowable<LocationRepository.RegeoResponse> reverseGeocode(String longitude, String latitude) {
      // Arguments are longitude first, then latitude, matching the "longitude,latitude" order
      // RegeoRequest sends.
      Flowable<LocationRepository.RegeoResponse> flowable = Observable.create(new LocationRepository.RegeoRequest(this.getHttpClient(), longitude, latitude)).subscribeOn(Schedulers.io()).toFlowable(BackpressureStrategy.LATEST);
      return flowable;
   }

   public final Flowable<Location> currentLocation() {
      // Gives the device providers six seconds to produce a first fix before the default location
      // is used.
      return this.fetchLocation(6000L);
   }

   // Merges the first network and GPS fixes; any failure yields the default location.
   public final Flowable<Location> fetchLocation(long timeout) {
      // Clamps short budgets to one second: a timeout of 200 becomes 1000 ms, while 6000 is left
      // as is.
      if (timeout < 1000L) {
         timeout = 1000L;
      }

      // Each provider contributes at most one item, and a provider error turns into
      // defaultLocation instead of failing the merge. If nothing arrives within the timeout, the
      // TimeoutException is replaced by defaultLocation, and first keeps only the earliest item,
      // cancelling the other provider and so removing its listener. A provider that errors before
      // the other reports therefore ends the stream with defaultLocation.
      Flowable<Location> flowable = Flowable.merge(this.networkLocation().take(1L).onErrorReturn(e -> getDefaultLocation()), this.gpsLocation().take(1L).onErrorReturn(e -> getDefaultLocation())).timeout(timeout, TimeUnit.MILLISECONDS).doOnNext(location -> {
         // Only real fixes are remembered; the fallback instance is filtered out here.
         if (!Objects.equals(location, getDefaultLocation())) {
            lastLocation = location;
         }
      }).onErrorReturn(e -> getDefaultLocation()).first(this.defaultLocation).toFlowable();
      return flowable;
   }

   public final Flowable<Location> networkLocation() {
      // "network" is the LocationManager name of the network-based provider.
      Flowable<Location> flowable = Flowable.create(new LocationRepository.LocationProviderSource("network"), BackpressureStrategy.LATEST);
      return flowable;
   }

   public final Flowable<Location> gpsLocation() {
      // "gps" is the LocationManager name of the satellite provider.
      Flowable<Location> flowable = Flowable.create(new LocationRepository.LocationProviderSource("gps"), BackpressureStrategy.LATEST);
      return flowable;
   }

   /**
    * Maps the IP lookup's JSON keys through SerializedName; the string fields start with defaults,
    * and location is transient, so it is never read from JSON and is set only by parseRectangle.
    */
   public static final class IpLocationResponse {
      @SerializedName("status")
      private String status = "0";
      @SerializedName("info")
      private String info = "";
      @SerializedName("infocode")
      private String infocode = "";
      @SerializedName("province")
      private String province = "";
      @SerializedName("city")
      private String city = "";
      @SerializedName("adcode")
      private String adcode = "";
      @SerializedName("rectangle")
      private String rectangle = "";
      public transient Location location;

      public final String getAdcode() {
         return this.adcode;
      }

      public final String getCity() {
         return this.city;
      }

      public final String getProvince() {
         return this.province;
      }

      public final Location getLocation() {
         return this.location;
      }

      // Parses a "longitude,latitude" pair.
      public final Location parsePoint(String point) {
         // Splits on commas and sets coordinates only when there are exactly two parts; for
         // "116.0,39.8" the result has longitude 116.0 and latitude 39.8, otherwise it keeps zero
         // coordinates. A part that is not a number makes parseDouble throw NumberFormatException.
         Location location = new Location("amap");
         List points = StringsKt.split(point, new char[]{','}, false, 0);
         if (points.size() == 2) {
            location.setLongitude(Double.parseDouble((String)points.get(0)));
            location.setLatitude(Double.parseDouble((String)points.get(1)));
         }

         return location;
      }

      // Uses the center of the returned rectangle as the location.
      public final void parseRectangle() {
         // Expects two corners separated by a semicolon; for "116.0,39.8;116.4,40.0" the center is
         // longitude 116.2, latitude 39.9. The default empty rectangle splits into one part, so
         // location stays null.
         List rectangles = StringsKt.split(this.rectangle, new char[]{';'}, false, 0);
         if (rectangles.size() != 2) {
            return;
         } else {
            Location southWest = this.parsePoint((String)rectangles.get(0));
            Location northEast = this.parsePoint((String)rectangles.get(1));
            Location center = new Location("amap");
            center.setLatitude((southWest.getLatitude() + northEast.getLatitude()) / (double)2);
            center.setLongitude((southWest.getLongitude() + northEast.getLongitude()) / (double)2);
            this.location = center;
            if (LogConfig.isLoggable(1)) {
               String message = "amap: " + this.location;
               Logger.log(message != null ? message.toString() : null);
            }

         }
      }
   }

   /**
    * Template for a single AMap GET request: subclasses supply getUrl, addParams and parseBody,
    * and subscribe emits exactly one parsed item followed by completion, or one error.
    */
   public abstract static class AmapHttpRequest<T> implements ObservableOnSubscribe<T> {
      public final OkHttpClient client;

      public abstract String getUrl();

      public abstract HttpUrl.Builder addParams(HttpUrl.Builder builder);

      public abstract T parseBody(String json);

      @Override
      public void subscribe(ObservableEmitter<T> e) throws IOException {
         // The disposal checks between steps skip work and emissions once the subscriber has gone
         // away.
         if (!e.isDisposed()) {
            // parse returns null for a malformed URL, which is reported as an
            // IllegalArgumentException rather than thrown.
            HttpUrl url = HttpUrl.Companion.parse(this.getUrl());
            if (url == null) {
               e.onError(new IllegalArgumentException("unexpected url: " + this.getUrl()));
            } else {
               HttpUrl requestUrl = this.addParams(url.newBuilder()).build();
               Request request = (new Request.Builder()).url(requestUrl).get().build();
               if (!e.isDisposed()) {
                  Call call = this.client.newCall(request);
                  // Registering the cancellable before execute lets disposal abort the in-flight
                  // call, which then surfaces as the IOException caught below.
                  e.setCancellable(new Cancellable() {
                     @Override
                     public final void cancel() {
                        if (LogConfig.isLoggable(1)) {
                           String message = getUrl() + " canceled";
                           Logger.log(message != null ? message.toString() : null);
                        }

                        call.cancel();
                     }
                  });
                  Response response;
                  try {
                     // execute blocks the current thread until the response headers arrive or the
                     // call fails.
                     response = call.execute();
                  } catch (IOException ex) {
                     // Disposal cancels the call, which then fails here; tryOnError drops the
                     // error once disposed instead of passing it to the global handler.
                     e.tryOnError(ex);
                     return;
                  }
                  // If disposal happened during execute, the response is only closed and nothing
                  // is emitted.
                  if (!e.isDisposed()) {
                     Throwable thr = null;

                     try {
                        if (response.isSuccessful()) {
                           ResponseBody body = response.body();
                           T result = null;
                           if (body != null) {
                              // readUtf8 reads the whole body into memory before parsing. A
                              // runtime exception thrown by parseBody escapes subscribe, and
                              // Observable.create delivers it through onError.
                              result = this.parseBody(body.source().readUtf8());
                           }

                           if (!e.isDisposed()) {
                              // A null result, whether from an empty body or a parser that found
                              // nothing, becomes a RuntimeException instead of an empty
                              // completion.
                              if (result != null) {
                                 e.onNext(result);
                                 e.onComplete();
                              } else {
                                 thr = new RuntimeException("amap v4 no found");
                              }
                           }
                        } else if (!e.isDisposed()) {
                           // Non-2xx statuses become an error carrying the code, for example
                           // "fetch http error. HTTP 403".
                           thr = new RuntimeException("fetch http error. HTTP " + response.code());
                        }

                        if (thr != null) {
                           e.onError(thr);
                        }
                     } catch (IOException ex) {
                        // Disposal cancels the call, which can also fail the body's read.
                        e.tryOnError(ex);
                     } finally {
                        // Closing in finally releases the connection whether parsing succeeded,
                        // failed or threw.
                        response.close();
                     }

                  } else {
                     response.close();
                  }
               }
            }
         }
      }

      public AmapHttpRequest(OkHttpClient client) {
         this.client = client;
      }
   }

   public static final class IpLocationRequest extends LocationRepository.AmapHttpRequest<LocationRepository.IpLocationResponse> {
      public final String url = "https://restapi.amap.com/v3/ip";
      /**
       * Resolved on first getApiKey, so the key is read from the companion once per request
       * object.
       */
      public final Lazy apiKeyLazy$delegate;

      @Override
      public String getUrl() {
         return this.url;
      }

      public final String getApiKey() {
         return (String)this.apiKeyLazy$delegate.getValue();
      }

      @Override
      public HttpUrl.Builder addParams(HttpUrl.Builder urlBuild) {
         // Only the key is sent; no address or coordinates are added to the query.
         return urlBuild.addQueryParameter("key", this.getApiKey());
      }

      @Override
      public LocationRepository.IpLocationResponse parseBody(String json) {
         // After mapping the JSON, the center of the rectangle becomes the response's location; a
         // null from JsonUtils passes through and ends as the "no found" error.
         LocationRepository.IpLocationResponse response = JsonUtils.fromJson(json, LocationRepository.IpLocationResponse.class);
         if (response != null) {
            response.parseRectangle();
         }

         return response;
      }

      public IpLocationRequest(OkHttpClient client) {
         super(client);
         this.apiKeyLazy$delegate = LazyKt.lazy(LocationRepository$IpLocationRequest$IpApiKeySupplier.INSTANCE);
      }
   }

   public static final class GeocodeRequest extends LocationRepository.AmapHttpRequest<LocationRepository.GeocodeResponse> {
      public final String cityName;
      public final String url = "https://restapi.amap.com/v3/geocode/geo";
      public final Lazy apiKeyLazy$delegate;

      @Override
      public String getUrl() {
         return this.url;
      }

      public final String getApiKey() {
         return (String)this.apiKeyLazy$delegate.getValue();
      }

      @Override
      public HttpUrl.Builder addParams(HttpUrl.Builder urlBuild) {
         // addQueryParameter percent-encodes the city name, so spaces or non-ASCII text are safe
         // in the URL.
         return urlBuild.addQueryParameter("key", this.getApiKey()).addQueryParameter("address", this.cityName);
      }

      @Override
      public LocationRepository.GeocodeResponse parseBody(String json) {
         LocationRepository.GeocodeResponse result = null;
         JsonObject root = JsonUtils.parseObject(json);
         JsonArray geocodes;
         if (root != null) {
            // A missing geocodes key gives null here, which makes parseBody return null.
            geocodes = root.getAsJsonArray("geocodes");
         } else {
            geocodes = null;
         }

         if (geocodes != null) {
            // Only the first match is used; an empty array makes get(0) throw, and that exception
            // reaches the subscriber as an error through Observable.create.
            JsonElement first = geocodes.get(0);
            JsonObject firstObject = first.getAsJsonObject();
            LocationRepository.GeocodeResponse response = JsonUtils.fromJsonObject(firstObject, LocationRepository.GeocodeResponse.class);
            if (response != null) {
               // Splits the mapped location string into longitude and latitude before the result
               // is emitted.
               response.parseLocation();
            }

            result = response;
         }

         return result;
      }

      public GeocodeRequest(OkHttpClient client, String cityName) {
         super(client);
         this.cityName = cityName;
         this.apiKeyLazy$delegate = LazyKt.lazy(LocationRepository$GeocodeRequest$GeocodeApiKeySupplier.INSTANCE);
      }
   }

   public static final class RegeoRequest extends LocationRepository.AmapHttpRequest<LocationRepository.RegeoResponse> {
      public final String longitude;
      public final String latitude;
      public final String url = "https://restapi.amap.com/v3/geocode/regeo";
      public final Lazy apiKeyLazy$delegate;

      @Override
      public String getUrl() {
         return this.url;
      }

      public final String getApiKey() {
         return (String)this.apiKeyLazy$delegate.getValue();
      }

      @Override
      public HttpUrl.Builder addParams(HttpUrl.Builder urlBuild) {
         // Sends the coordinates as one "longitude,latitude" value, e.g. longitude "116.4" and
         // latitude "39.9" give "116.4,39.9".
         return urlBuild.addQueryParameter("key", this.getApiKey()).addQueryParameter("location", this.longitude + "," + this.latitude);
      }

      @Override
      public LocationRepository.RegeoResponse parseBody(String json) {
         LocationRepository.RegeoResponse result = null;
         JsonObject root = JsonUtils.parseObject(json);
         JsonObject regeocode;
         if (root != null) {
            // Only the regeocode object is mapped; if it is absent the result is null and the
            // request fails with "amap v4 no found".
            regeocode = root.getAsJsonObject("regeocode");
         } else {
            regeocode = null;
         }

         if (regeocode != null) {
            result = JsonUtils.fromJsonObject(regeocode, LocationRepository.RegeoResponse.class);
         }

         return result;
      }

      public RegeoRequest(OkHttpClient client, String longitude, String latitude) {
         super(client);
         this.longitude = longitude;
         this.latitude = latitude;
         this.apiKeyLazy$delegate = LazyKt.lazy(LocationRepository$RegeoRequest$RegeoApiKeySupplier.INSTANCE);
      }
   }

   /**
    * Holds the accessor for the static key that every request's key supplier calls.
    */
   public static final class Companion {
      public Companion() {
      }

      public final String getApiKey() {
         return LocationRepository.apiKey;
      }
   }

   public static final class RegeoResponse {
      @SerializedName("addressComponent")
      private LocationRepository.RegeoResponse.AddressComponent addressComponent;

      public final LocationRepository.RegeoResponse.AddressComponent getAddressComponent() {
         return this.addressComponent;
      }

      /**
       * Administrative parts of a reverse-geocoded address, mapped by their JSON keys and
       * defaulting to empty strings.
       */
      public static final class AddressComponent {
         @SerializedName("adcode")
         private String adcode = "";
         @SerializedName("province")
         private String province = "";
         @SerializedName("city")
         private String city = "";
         @SerializedName("district")
         private String district = "";
         @SerializedName("township")
         private String township = "";

         /**
          * Falls back to the province when the city is null or empty: city "" with province "P"
          * gives "P", and a null province gives "".
          */
         public final String getCityOrProvince() {
            if (this.city != null && this.city.length() != 0) {
               return this.city;
            } else {
               return this.province == null ? "" : this.province;
            }
         }

         /**
          * Returns "" only when both parts are null or empty; otherwise they are joined with a
          * space, so district "D" with an empty township gives "D ", and a null township gives "D
          * null".
          */
         public final String getDistrictAndTownship() {
            if ((this.district == null || this.district.length() == 0) && (this.township == null || this.township.length() == 0)) {
               return "";
            } else {
               return this.district + " " + this.township;
            }
         }

         public final String getAdcode() {
            return this.adcode;
         }

         public final String getProvince() {
            return this.province;
         }
      }
   }

   public static final class GeocodeResponse {
      @SerializedName("location")
      private String location = "";
      /**
       * Filled by parseLocation from the location string; both stay "" until that is called or
       * when the string has fewer than two parts.
       */
      public String longitude = "";
      public String latitude = "";

      public final String getLongitude() {
         return this.longitude;
      }

      public final String getLatitude() {
         return this.latitude;
      }

      // Splits the "longitude,latitude" pair into its parts.
      public final void parseLocation() {
         // For "116.48,39.99" this sets longitude "116.48" and latitude "39.99"; parts beyond the
         // second are ignored, and the values stay strings without numeric validation.
         List parts = StringsKt.split(this.location, new char[]{','}, false, 0);
         if (parts != null && parts.size() >= 2) {
            this.longitude = (String)parts.get(0);
            this.latitude = (String)parts.get(1);
         }
      }
   }

   /**
    * Bridges LocationManager callbacks into a Flowable emitter; only onLocationChanged emits, and
    * status changes are just logged.
    */
   public static final class LocationListenerAdapter implements LocationListener {
      public final FlowableEmitter<? super Location> subscriber;

      @Override
      public void onStatusChanged(String provider, int status, Bundle extras) {
         if (LogConfig.isLoggable(1)) {
            String message = provider + ":" + status;
            Logger.log(message != null ? message.toString() : null);
         }

      }

      @Override
      public void onProviderEnabled(String provider) {
      }

      @Override
      public void onProviderDisabled(String provider) {
      }

      @Override
      public void onLocationChanged(Location location) {
         if (LogConfig.isLoggable(1)) {
            String message = "location: " + location;
            Logger.log(message != null ? message.toString() : null);
         }

         // Once the subscriber has cancelled, further fixes are dropped; null fixes are never
         // emitted.
         if (!this.subscriber.isCancelled()) {
            if (location != null) {
               this.subscriber.onNext(location);
            }

         }
      }

      public LocationListenerAdapter(FlowableEmitter<? super Location> subscriber) {
         this.subscriber = subscriber;
      }
   }

   /**
    * An inner class so subscribe can reach the repository's application context; one instance is
    * bound to a single provider name.
    */
   public final class LocationProviderSource implements FlowableOnSubscribe<Location> {
      public final String provider;

      @Override
      @SuppressLint("MissingPermission")
      public void subscribe(FlowableEmitter<Location> emitter) {
         // "location" is the system service name for LocationManager; a missing or different
         // service is treated as null below.
         Object service = LocationRepository.this.appContext.getSystemService("location");
         LocationManager manager;
         if (!(service instanceof LocationManager)) {
            manager = null;
         } else {
            manager = (LocationManager)service;
         }

         LocationManager locationManager = manager;
         if (locationManager == null) {
            if (!emitter.isCancelled()) {
               emitter.onError(new RuntimeException("LocationManager is null"));
            }

         } else if (locationManager.getAllProviders() == null) {
            if (!emitter.isCancelled()) {
               emitter.onError(new RuntimeException("no providers found"));
            }

         } else {
            LocationRepository.LocationListenerAdapter listener = new LocationRepository.LocationListenerAdapter(emitter);

            try {
               // A minimum time of 0 and a minimum distance of 0 request every update. Any
               // exception from registration, such as a missing permission or an unknown provider,
               // is printed and swallowed, so this source then emits nothing and fetchLocation's
               // timeout decides the outcome.
               locationManager.requestLocationUpdates(this.provider, 0L, 0.0F, listener);
            } catch (Exception e) {
               e.printStackTrace();
            }

            // Unregistering on cancel stops updates once fetchLocation's take, first or timeout
            // cancels this source.
            emitter.setCancellable(new Cancellable() {
               @Override
               public final void cancel() {
                  if (LogConfig.isLoggable(1)) {
                     String message = "location " + getProvider() + ": removed";
                     Logger.log(message != null ? message.toString() : null);
                  }

                  locationManager.removeUpdates(listener);
               }
            });
         }
      }

      public final String getProvider() {
         return this.provider;
      }

      public LocationProviderSource(String provider) {
         this.provider = provider;
      }
   }
}
