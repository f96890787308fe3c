/*
 * Zero-argument Kotlin callback handed to WallpaperHelper; when invoked it passes 1 to the RxJava
 * consumer and rethrows any checked exception from accept without wrapping it.
 */
package app.welcome;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SuccessCallback extends Lambda implements Function0 {
    public final io.reactivex.rxjava3.functions.Consumer onResult;

    public SuccessCallback(io.reactivex.rxjava3.functions.Consumer onResult) {
        super(0);
        this.onResult = onResult;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        handleSuccess();
        // Unit.INSTANCE is returned only because Function0 must return a value.
        return Unit.INSTANCE;
    }

    public final void handleSuccess() {
        try {
            // 1 is the fixed completion value that showWallpaper documents for its consumer.
            this.onResult.accept(1);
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
