/*
 * Runnable posted to the main thread after a confirm result, reopening the welcome dialog with the
 * same result consumer.
 */
package app.welcome;

public final class ConfirmDialogRunnable implements Runnable {
    public final ConfirmResultCallback callback;

    public ConfirmDialogRunnable(ConfirmResultCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.controller.showWelcome(this.callback.onResult);
    }
}
