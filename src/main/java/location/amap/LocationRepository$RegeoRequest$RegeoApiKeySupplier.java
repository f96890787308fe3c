/*
 * Supplies the API key to a RegeoRequest's lazy delegate; its single stateless instance reads the
 * companion's static key each time invoke runs, so the request caches whatever is current then.
 */
package location.amap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocationRepository$RegeoRequest$RegeoApiKeySupplier extends Lambda<String> implements Function0<String> {
   public static final LocationRepository$RegeoRequest$RegeoApiKeySupplier INSTANCE = new LocationRepository$RegeoRequest$RegeoApiKeySupplier();

   @Override
   public final String invoke() {
      return LocationRepository.companion.getApiKey();
   }

   public LocationRepository$RegeoRequest$RegeoApiKeySupplier() {
      super(0);
   }
}
