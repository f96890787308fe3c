/*
 * Handles the confirm dialog's result: -1 goes straight to the consumer, while any other value or
 * null posts a ConfirmDialogRunnable that shows the welcome dialog again, so the two dialogs keep
 * alternating until one of them reports -1.
 */
package app.welcome;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ConfirmResultCallback extends Lambda implements Function1 {
    public final WelcomeController controller;
    public final io.reactivex.rxjava3.functions.Consumer onResult;

    public ConfirmResultCallback(WelcomeController controller, io.reactivex.rxjava3.functions.Consumer onResult) {
        // super(1) gives the Kotlin Lambda base an arity of one argument.
        super(1);
        this.controller = controller;
        this.onResult = onResult;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object value) {
        handleConfirmResult((Integer)value);
        return Unit.INSTANCE;
    }

    public final void handleConfirmResult(Integer result) {
        try {
            // The null test comes first so that unboxing in result != -1 never meets null; a
            // result of 0 or 1, for example, reopens the welcome dialog.
            if (result == null || result != -1) {
                io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new ConfirmDialogRunnable(this));
            }
            else {
                this.onResult.accept(-1);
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
