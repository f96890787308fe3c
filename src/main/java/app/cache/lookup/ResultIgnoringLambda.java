package app.cache.lookup;

import app.common.core.data.request.model.ApiRequest;

import oOOOooo0.o00O0OOO.oO00o0o0.oO00Oo_2;
import oOOOooo0.o00O0OOO.oO00o0o0.ooO00O0O_2;
import oOOOooo0.o00O0OOO.ooooOOO0.oOOOO_2;
import oOOOooo0.oO0O0ooo_2;

public final class ResultIgnoringLambda extends ooO00O0O_2 implements oOOOO_2 {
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
        return oO0O0ooo_2.o0oo0oO;
    }

    public final void validateResult(ApiRequest it) {
        oO00Oo_2.o0oOo0O0(it, "it");
    }
}
