package app.cache.lookup;

import app.common.core.data.request.model.ApiRequest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ResultIgnoringLambda extends Lambda implements Function1 {
    public static final ResultIgnoringLambda INSTANCE
            = new ResultIgnoringLambda();

    public ResultIgnoringLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object request) {
        // An argument that is not an ApiRequest fails this cast with a ClassCastException.
        this.validateResult((ApiRequest) request);
        // Whatever the request holds, the same constant is always returned.
        return Unit.INSTANCE;
    }

    public final void validateResult(ApiRequest it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
