/*
 * A stateless Kotlin Function1 shared through INSTANCE; invoking it with a CacheRecord only
 * enforces that the record is non-null, then yields Unit without touching the record.
 */
package app.cache.lookup;

import app.base.common.core.storage.kv.CacheRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NonNullItemAction extends Lambda implements Function1 {
    public static final NonNullItemAction INSTANCE = new NonNullItemAction();

    public NonNullItemAction() {
        super(1);
    }

    // no-op callback; only the argument is checked
    public final void validate(CacheRecord event) {
        Intrinsics.checkNotNullParameter(event, "it");
    }

    @Override
    public Object invoke(Object obj) {
        // The cast runs before the null check, so only a wrong type fails here.
        validate((CacheRecord) obj);
        return Unit.INSTANCE;
    }
}
