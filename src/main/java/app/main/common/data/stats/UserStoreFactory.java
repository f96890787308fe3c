/*
 * Supplies the Function0 that instanceLazy calls once to create the shared UserStore. Calling
 * invoke directly builds a new store each time.
 */
package app.main.common.data.stats;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class UserStoreFactory extends Lambda<UserStore> implements Function0<UserStore> {
    public static final UserStoreFactory instance = new UserStoreFactory();

    public UserStoreFactory() {
        super(0);
    }

    @Override
    public final UserStore invoke() {
        return new UserStore(null);
    }
}
