package app.welcome;

import oOOOooo0.o00O0OOO.oO00o0o0.ooO00O0O_2;
import oOOOooo0.o00O0OOO.ooooOOO0.o0oo0oO;
import oOOOooo0.oO0O0ooo_2;

/**
 * A zero-argument callback (super(0)). It carries no wallpaper outcome and always reports 1 to
 * onResult.
 */
public final class SuccessCallback extends ooO00O0O_2 implements o0oo0oO {
    public final o0OO0oOo.o0oo0oO.o0oo0oO.oO0Oo00o.o0oOo0O0_2 onResult;

    public SuccessCallback(o0OO0oOo.o0oo0oO.o0oo0oO.oO0Oo00o.o0oOo0O0_2 onResult) {
        super(0);
        this.onResult = onResult;
    }

    @Override // oOOOooo0.o00O0OOO.ooooOOO0.o0oo0oO
    public Object invoke() {
        handleSuccess();
        return oO0O0ooo_2.o0oo0oO;
    }

    public final void handleSuccess() {
        try {
            this.onResult.oO00o0o0(1);
        } catch (Throwable thrown) {
            // Propagates the callback's exception unchanged instead of wrapping it.
            throw rethrow(thrown);
        }
    }

    // 以非受检方式重新抛出回调中的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
