package com.mc.cpyr.mrhtq;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import app.base.lib.ui.core.activity.ViActivity;
import app.welcome.WelcomeController;

/**
 * The app's one activity: shows the fragment route named in its intent, the weather home by
 * default.
 */
@Route(path = "/open/activity/container_title")
public class ContainerActivity extends ViActivity {
    public static final String EXTRA_FRAGMENT_PATH = "fragment_path";
    public static final String DEFAULT_FRAGMENT_PATH = "/weather/home/fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        // The welcome flow runs first; the page shows once it ends.
        new WelcomeController(this).showWelcome(result -> showPage());
    }

    private void showPage() {
        String path = getIntent().getStringExtra(EXTRA_FRAGMENT_PATH);
        Fragment fragment = (Fragment) ARouter.getInstance().build(path != null ? path : DEFAULT_FRAGMENT_PATH).navigation(this);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
