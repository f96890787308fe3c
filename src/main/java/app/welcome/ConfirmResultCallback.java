package app.welcome;

import oOOOooo0.o00O0OOO.oO00o0o0.ooO00O0O_2;
import oOOOooo0.o00O0OOO.ooooOOO0.oOOOO_2;
import oOOOooo0.oO0O0ooo_2;

/**
 * Handles the confirm dialog result. Only -1 ends the flow. Any other value, null included,
 * reopens the welcome dialog, so welcome and confirm alternate until one returns -1.
 */
public final class ConfirmResultCallback extends ooO00O0O_2 implements oOOOO_2 {
    public final WelcomeController controller;
    public final o0OO0oOo.o0oo0oO.o0oo0oO.oO0Oo00o.o0oOo0O0_2 onResult;

    public ConfirmResultCallback(WelcomeController controller, o0OO0oOo.o0oo0oO.o0oo0oO.oO0Oo00o.o0oOo0O0_2 onResult) {
        super(1);
        this.controller = controller;
        this.onResult = onResult;
    }

    @Override // oOOOooo0.o00O0OOO.ooooOOO0.oOOOO_2
    public Object invoke(Object value) {
        handleConfirmResult((Integer)value);
        return oO0O0ooo_2.o0oo0oO;
    }

    public final void handleConfirmResult(Integer result) {
        try {
            // Null is tested before unboxing, so it reopens the welcome dialog instead of
            // throwing.
            if (result == null || result != -1) {
                o0OO0oOo.o0oo0oO.o0oo0oO.o0oo0oO.oO00o0o0.oO0OO0oO.oO0OO0oO().oO00o0o0(new ConfirmDialogRunnable(this));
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
