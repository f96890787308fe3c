/*
 * Supplies the API key to an IpLocationRequest's lazy delegate; its single stateless instance
 * reads the companion's static key each time invoke runs, so the request caches whatever is
 * current then.
 */
package location.amap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocationRepository$IpLocationRequest$IpApiKeySupplier extends Lambda<String> implements Function0<String> {
   public static final LocationRepository$IpLocationRequest$IpApiKeySupplier INSTANCE = new LocationRepository$IpLocationRequest$IpApiKeySupplier();

   @Override
   public final String invoke() {
      return LocationRepository.companion.getApiKey();
   }

   public LocationRepository$IpLocationRequest$IpApiKeySupplier() {
      super(0);
   }
}
