/*
 * Handles the welcome dialog's result: -1 passes straight to the consumer, and any other value or
 * null posts a ConfirmRunnable so that the confirm dialog opens with the same consumer.
 */
package app.welcome;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class WelcomeResultCallback extends Lambda implements Function1 {
    public final WelcomeController controller;
    public final io.reactivex.rxjava3.functions.Consumer onResult;

    public WelcomeResultCallback(WelcomeController controller, io.reactivex.rxjava3.functions.Consumer onResult) {
        super(1);
        this.controller = controller;
        this.onResult = onResult;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object value) {
        handleResult((Integer)value);
        return Unit.INSTANCE;
    }

    public final void handleResult(Integer result) {
        try {
            // Checking null before result != -1 keeps the unboxing from throwing; a result of 1,
            // for example, opens the confirm dialog.
            if (result == null || result != -1) {
                // Results already arrive on the main thread, but scheduleDirect defers the next
                // dialog until this callback has returned.
                io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new ConfirmRunnable(this));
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
