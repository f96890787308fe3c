/*
 * Builds the OkHttpClient behind LocationRepository's lazy delegate; the shared stateless INSTANCE
 * is handed to LazyKt.lazy, so invoke runs once per repository, on its first getHttpClient call.
 */
package location.amap;

import com.base.lib.core.common.net.HttpClients;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

public final class LocationRepository$HttpClientFactory extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {
   public static final LocationRepository$HttpClientFactory INSTANCE = new LocationRepository$HttpClientFactory();

   @Override
   public final OkHttpClient invoke() {
      return HttpClients.create(true, true);
   }

   public LocationRepository$HttpClientFactory() {
      super(0);
   }
}
