package app.ui.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mmkv.MMKV;
import com.tz.gg.thrid.kuaishou.KuaiShouVideoStub;
import com.tz.gg.thrid.ttnews.ToutiaoNewsStub;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.work.impl.WorkManagerImpl;
import org.robolectric.RuntimeEnvironment;

import app.base.lib.ui.core.activity.ViActivity;
import app.feed.source.FeedSourceManager;
import app.feed.source.config.NewsFeedConfig;
import app.main.core.config.feed.tab.TabConfig;
import app.main.core.ui.tabs.model.Tab;
import app.main.core.ui.tabs.widget.BadgeView;
import app.tab.fragment.FragmentCache;
import app.tab.fragment.RouterFragmentObservable;
import app.tab.fragment.TabFeedLoader;
import app.tab.fragment.TabFragmentLoader;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class TabsHelperTest {
    private final TabsHelper helper = TabsHelper.instance;
    private final ViActivity activity = Robolectric.buildActivity(ViActivity.class).setup().get();

    /** The start initialises WorkManager, whose instance outlives a test: each test starts the app anew. */
    @BeforeClass
    public static void freshWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }

    @After
    public void tearDown() {
        freshWorkManager();
    }

    private static void assertMessage(Observable<?> observable, String message) {
        observable.test().assertError(e -> message.equals(e.getMessage()));
    }

    private View show(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    @Test
    public void mainTabsComeFromTheFeedConfig() {
        List<TabConfig.Item> tabs = helper.getMainTabs();
        assertEquals(4, tabs.size());
        assertEquals("4", tabs.get(1).getType());
        assertNull(tabs.get(3));
        assertEquals("视频", helper.findTabByType("3").getName());
        assertNull(helper.findTab(tabs, "9"));
    }

    @Test
    public void badgesGoToTheBadgeViewOfTheTypesTab() {
        TabLayout layout = new TabLayout(activity);
        List<Tab> tabs = Arrays.asList(new Tab("1", null), new Tab("4", null));
        for (Tab ignored : tabs) {
            layout.addTab(layout.newTab().setCustomView(new BadgeView(activity)));
        }
        TextView badge = (TextView) ((BadgeView) layout.getTabAt(1).getCustomView()).getChildAt(0);
        helper.setTabBadge(layout, tabs, "4", true);
        assertEquals(View.VISIBLE, badge.getVisibility());
        helper.setTabBadgeCount(layout, tabs, "4", 3);
        assertEquals("3", badge.getText().toString());
        helper.setTabBadgeCount(layout, tabs, "4", 0);
        assertEquals(View.GONE, badge.getVisibility());
        assertNull(helper.getTab(layout, tabs, "9"));
    }

    @Test
    public void badgeMessageIsBroadcast() {
        Context context = RuntimeEnvironment.getApplication();
        Intent[] received = new Intent[1];
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received[0] = intent;
            }
        }, new IntentFilter("message_tabs_badge"));
        helper.sendBadgeMessage(context, "4", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4", received[0].getStringExtra("type"));
        assertTrue(received[0].getBooleanExtra("badge_able", false));
    }

    @Test
    public void missingFragmentsLoadAndTabsWithoutOneAreDropped() {
        Fragment fragment = new Fragment();
        Tab loaded = new Tab("1", Observable.just(fragment));
        List<Tab> tabs = Arrays.asList(loaded, new Tab("3", Observable.error(new IllegalStateException())), new Tab("4", null));
        helper.loadTabFragments(tabs);
        assertSame(fragment, loaded.getFragment());
        assertEquals(Collections.singletonList(loaded), helper.filterValidTabs(tabs));
        assertEquals(3, tabs.size());
    }

    @Test
    public void videoTabComesFromTheKuaiShouProviderOfAViActivity() {
        TabConfig.Item video = helper.findTabByType("3");
        View page = show(helper.loadFragment(activity, video, true).blockingFirst());
        assertEquals("视频", ((TextView) page).getText().toString());
        AppCompatActivity plain = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertMessage(helper.loadFragment(plain, video, true), "activity not is ViActivity");
        assertMessage(helper.loadFragment(activity, helper.findTabByType("1"), true), "nothing to load");
    }

    @Test
    public void videoGuardsRefuseInOrderAndRecordTheirCode() {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("tab_guard_event", true);
        kv.encode("tab_guard_tab", true);
        new TabFragmentLoader(activity, helper.findTabByType("3")).loadTabFragment().test().assertError(IllegalStateException.class);
        assertEquals(4, kv.decodeInt("tab_guard_event_code", 0));
        assertEquals(0, kv.decodeInt("tab_guard_tab_code", 0));
        new TabFragmentLoader(activity, null).loadTabFragment().test().assertError(NullPointerException.class);
        new TabFragmentLoader(activity, helper.findTabByType("4")).loadTabFragment().test().assertError(IllegalStateException.class);
    }

    @Test
    public void newsTabShowsTheBaiduFeedThroughTheStartsHook() {
        ViewGroup page = (ViewGroup) show(helper.loadFragment(activity, helper.findTabByType("4"), true).blockingFirst());
        TabLayout tabs = (TabLayout) page.getChildAt(0);
        ListView list = (ListView) page.getChildAt(1);
        assertEquals(12, tabs.getTabCount());
        assertEquals(10, list.getAdapter().getCount());
        tabs.getTabAt(1).select();
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("Feed 1081/1/1", ((TextView) item.findViewById(android.R.id.text1)).getText().toString());
        list.performItemClick(item, 0, 0);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString().contains("/1081/1/1"));
    }

    @Test
    public void newsSourceDecidesTheLoader() {
        NewsFeedConfig config = FeedSourceManager.current().getConfig();
        TabConfig.Item news = helper.findTabByType("4");
        try {
            config.setSdkType("toutiao");
            assertTrue(helper.loadFragment(activity, news, true).blockingFirst() instanceof ToutiaoNewsStub.InsetFragment);
            assertTrue(new TabFeedLoader(news, activity, false, false, false, false).load().blockingFirst() instanceof ToutiaoNewsStub.NewsFragment);
            config.setSdkType(null);
            String[] asked = new String[1];
            FragmentCache.INSTANCE.setCache((type, params) -> {
                asked[0] = params.getConfig().getSdkType();
                return null;
            });
            assertMessage(helper.loadFragment(activity, news, true), "normal feed, need self impl. sc: false");
            assertEquals("360", asked[0]);
            assertMessage(new TabFeedLoader(null, activity, false, false, false, false).load(), "feed source is confusion. [null]");
        } finally {
            config.setSdkType("baidu");
        }
    }

    @Test
    public void newsSwitchAndGuardsRefuse() {
        MMKV kv = MMKV.defaultMMKV();
        TabConfig.Item news = helper.findTabByType("4");
        kv.encode("adt_on", true);
        assertMessage(helper.loadFragment(activity, news, true), "adt on, no news");
        kv.encode("adt_on", false);
        kv.encode("tab_guard_version", true);
        assertMessage(helper.loadFragment(activity, news, true), "");
        assertEquals(13, kv.decodeInt("tab_guard_version_code", 0));
    }

    @Test
    public void fragmentByRoutePath() {
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/tabstest/page", RouteMeta.build(RouteType.FRAGMENT,
                KuaiShouVideoStub.VideoFragment.class, "/tabstest/page", "tabstest", null, -1, Integer.MIN_VALUE)));
        assertTrue(new RouterFragmentObservable("/tabstest/page").blockingFirst() instanceof KuaiShouVideoStub.VideoFragment);
        assertMessage(new RouterFragmentObservable("/tabstest/none"), "no fragment found, by path (/tabstest/none)");
        TestObserver<Fragment> disposed = new TestObserver<>();
        disposed.dispose();
        new RouterFragmentObservable("/tabstest/page").subscribe(disposed);
        disposed.assertEmpty();
    }
}
