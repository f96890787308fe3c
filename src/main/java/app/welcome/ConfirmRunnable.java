/*
 * Runnable posted to the main thread after a welcome result, opening the confirm dialog with the
 * same result consumer.
 */
package app.welcome;

public final class ConfirmRunnable implements Runnable {
    public final WelcomeResultCallback callback;

    public ConfirmRunnable(WelcomeResultCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.controller.showWelcomeConfirm(this.callback.onResult);
    }
}
