/*
 * Kotlin one-argument function that only checks that its argument is a non-null CacheRecord and
 * then returns Unit, discarding the record.
 */
package app.cache.lookup;

import app.base.common.core.storage.kv.CacheRecord;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ResultIgnoringLambda extends Lambda implements Function1 {
    public static final ResultIgnoringLambda INSTANCE
            = new ResultIgnoringLambda();

    public ResultIgnoringLambda() {
        // An arity of 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
    }

    @Override
    public Object invoke(Object request) {
        // An argument that is not a CacheRecord fails this cast with a ClassCastException.
        this.validateResult((CacheRecord) request);
        return Unit.INSTANCE;
    }

    public final void validateResult(CacheRecord it) {
        // Throws when it is null; nothing else is done with the record.
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
