package app.phrase.nav;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.lib.core.app.context.ProxyWorks;

/**
 * Feature entry points. Most are local broadcasts matched only by action string, while mirorio
 * goes through ARouter.
 */
public final class PhraseNavigator {
    public static final PhraseNavigator INSTANCE;

    /**
     * The action string is the only link to its handler. A receiver registered on the same
     * LocalBroadcastManager with this exact action is required, otherwise nothing opens.
     */
    public final void openWallpaper() {
        Intent intent = new Intent("m_action_wallpaper");
        LocalBroadcastManager.getInstance(ProxyWorks.INSTANCE.getContext()).sendBroadcast(intent);
    }

    public final void openMirorio() {
        // This route path must match the one registered for the mirorio page.
        ARouter.getInstance().build("/mirorio/pages/main").navigation();
    }

    public final void openPhrase() {
        Intent intent = new Intent("m_action_phrase");
        LocalBroadcastManager.getInstance(ProxyWorks.INSTANCE.getContext()).sendBroadcast(intent);
    }

    public final void openCornucopia() {
        Intent intent = new Intent("m_action_cornucopia");
        LocalBroadcastManager.getInstance(ProxyWorks.INSTANCE.getContext()).sendBroadcast(intent);
    }

    public final void openLottery() {
        Intent intent = new Intent("m_action_lottery");
        LocalBroadcastManager.getInstance(ProxyWorks.INSTANCE.getContext()).sendBroadcast(intent);
    }

    static {
        // Created once at class load.
        PhraseNavigator navigator = new PhraseNavigator();
        INSTANCE = navigator;
    }
}
