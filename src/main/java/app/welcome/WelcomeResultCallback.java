package app.welcome;

import oOOOooo0.o00O0OOO.oO00o0o0.ooO00O0O_2;
import oOOOooo0.o00O0OOO.ooooOOO0.oOOOO_2;
import oOOOooo0.oO0O0ooo_2;

/**
 * Handles the welcome dialog result. Only -1 is passed straight on to onResult. Any other value,
 * null included, opens the confirm dialog and defers the onResult call.
 */
public final class WelcomeResultCallback extends ooO00O0O_2 implements oOOOO_2 {
    public final WelcomeController controller;
    public final o0OO0oOo.o0oo0oO.o0oo0oO.oO0Oo00o.o0oOo0O0_2 onResult;

    public WelcomeResultCallback(WelcomeController controller, o0OO0oOo.o0oo0oO.o0oo0oO.oO0Oo00o.o0oOo0O0_2 onResult) {
        super(1);
        this.controller = controller;
        this.onResult = onResult;
    }

    @Override // oOOOooo0.o00O0OOO.ooooOOO0.oOOOO_2
    public Object invoke(Object value) {
        handleResult((Integer)value);
        return oO0O0ooo_2.o0oo0oO;
    }

    public final void handleResult(Integer result) {
        try {
            // The null test comes first so that unboxing never throws. A null result counts as not
            // cancelled.
            if (result == null || result != -1) {
                o0OO0oOo.o0oo0oO.o0oo0oO.o0oo0oO.oO00o0o0.oO0OO0oO.oO0OO0oO().oO00o0o0(new ConfirmRunnable(this));
            }
            else {
                this.onResult.oO00o0o0(-1);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 以非受检方式重新抛出回调中的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
