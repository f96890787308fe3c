/*
 * Robolectric tests for the tab helper and the loaders behind it: the main tab list from config,
 * badges, fragment loading for each tab type, the choice of feed source, MMKV guards and switches,
 * fragments found by route, and the category feed loaders. Each test runs on a new instance, so
 * the activity field is a fresh resumed ViActivity into which show commits fragments to give them
 * views. Loaders signal refusal as Observable errors, and assertMessage matches their message
 * exactly. Shared state lives in the TabsHelper singleton, FeedSourceManager's config,
 * FragmentCache and MMKV, so tests that change the config restore it.
 */
package app.ui.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.tencent.mmkv.MMKV;
import com.tz.gg.thrid.PageFragment;
import com.tz.gg.thrid.ttnews.ToutiaoNewsStub;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.lib.ui.core.activity.ViActivity;
import app.feature.content.news.feed.BaseFeedItem;
import app.feature.content.news.feed.FeedEntry;
import app.feature.content.news.feed.FeedTab;
import app.feature.content.news.feed.UrlFeedImage;
import app.feed.baidu.BaiduCateTabLoader;
import app.feed.baidu.BaiduFeed;
import app.feed.baidu.BaiduFeedItem;
import app.feed.baidu.BaiduTabLoaderFactory;
import app.feed.baidu.VideoCateTabSource;
import app.feed.baidu.NewsCateTabSource;
import app.feed.baidu.FeedClickDelegate;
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
public class TabsTest {
    private final TabsHelper helper = TabsHelper.instance;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The activity is built as a ViActivity because loading the video tab fails with any other
     * activity type.
     */
    private final ViActivity activity = Robolectric.buildActivity(ViActivity.class).setup().get();

    private static void assertMessage(Observable<?> observable, String message) {
        // The predicate passes only on exact equality, so an error with a null message or any
        // extra text fails the check.
        observable.test().assertError(e -> message.equals(e.getMessage()));
    }

    private View show(Fragment fragment) {
        // commitNow runs the transaction synchronously, so requireView can return the view at once
        // instead of throwing.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    @Test
    public void mainTabsComeFromTheFeedConfig() {
        // The config gives four slots with type "4" second and the fourth slot null; findTab
        // returns null for a type that is not listed.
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
        // Tabs are paired with layout tabs by position, so type "4" at index 1 addresses layout
        // tab 1 and its badge.
        List<Tab> tabs = Arrays.asList(new Tab("1", null), new Tab("4", null));
        for (Tab ignored : tabs) {
            layout.addTab(layout.newTab().setCustomView(new BadgeView(activity)));
        }
        // The badge text is the first child of the BadgeView set as the tab's custom view.
        TextView badge = (TextView) ((BadgeView) layout.getTabAt(1).getCustomView()).getChildAt(0);
        helper.setTabBadge(layout, tabs, "4", true);
        assertEquals(View.VISIBLE, badge.getVisibility());
        helper.setTabBadgeCount(layout, tabs, "4", 3);
        assertEquals("3", badge.getText().toString());
        // A count of 0 hides the badge entirely (GONE) rather than showing "0".
        helper.setTabBadgeCount(layout, tabs, "4", 0);
        assertEquals(View.GONE, badge.getVisibility());
        assertNull(helper.getTab(layout, tabs, "9"));
    }

    @Test
    public void badgeMessageIsBroadcast() {
        Intent[] received = new Intent[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received[0] = intent;
            }
        }, new IntentFilter("message_tabs_badge"));
        helper.sendBadgeMessage(app, "4", true);
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver reads the type under "type" and the flag under "badge_able", and the flag's
        // default of false makes a missing extra fail.
        assertEquals("4", received[0].getStringExtra("type"));
        assertTrue(received[0].getBooleanExtra("badge_able", false));
    }

    @Test
    public void missingFragmentsLoadAndTabsWithoutOneAreDropped() {
        Fragment fragment = new Fragment();
        Tab loaded = new Tab("1", Observable.just(fragment));
        // One tab has a fragment source, one has a source that errors and one has none; loading
        // has to survive all three.
        List<Tab> tabs = Arrays.asList(loaded, new Tab("3", Observable.error(new IllegalStateException())), new Tab("4", null));
        helper.loadTabFragments(tabs);
        // loadTabFragments stores the emitted fragment on its tab, and the erroring source does
        // not throw out of the call.
        assertSame(fragment, loaded.getFragment());
        // filterValidTabs returns a new list holding only tabs that have a fragment, leaving the
        // three-element input as it was.
        assertEquals(Collections.singletonList(loaded), helper.filterValidTabs(tabs));
        assertEquals(3, tabs.size());
    }

    @Test
    public void videoTabComesFromTheKuaiShouProviderOfAViActivity() {
        TabConfig.Item video = helper.findTabByType("3");
        // blockingFirst takes the first fragment emitted; for the video tab its view is a TextView
        // showing the tab's name.
        View page = show(helper.loadFragment(activity, video, true).blockingFirst());
        assertEquals("视频", ((TextView) page).getText().toString());
        AppCompatActivity plain = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertMessage(helper.loadFragment(plain, video, true), "activity not is ViActivity");
        // Type "1" yields the "nothing to load" error rather than a fragment.
        assertMessage(helper.loadFragment(activity, helper.findTabByType("1"), true), "nothing to load");
    }

    @Test
    public void videoGuardsRefuseInOrderAndRecordTheirCode() {
        MMKV kv = MMKV.defaultMMKV();
        // Both guards are switched on, yet only the event guard's code (4) is recorded and the tab
        // guard's stays 0, which shows the event guard is checked first and stops the load before
        // the tab guard runs.
        kv.encode("tab_guard_event", true);
        kv.encode("tab_guard_tab", true);
        new TabFragmentLoader(activity, helper.findTabByType("3")).loadTabFragment().test().assertError(IllegalStateException.class);
        assertEquals(4, kv.decodeInt("tab_guard_event_code", 0));
        assertEquals(0, kv.decodeInt("tab_guard_tab_code", 0));
        // A null item fails with NullPointerException instead of a message error.
        new TabFragmentLoader(activity, null).loadTabFragment().test().assertError(NullPointerException.class);
        // The news tab is refused too, because both guard keys are still set.
        new TabFragmentLoader(activity, helper.findTabByType("4")).loadTabFragment().test().assertError(IllegalStateException.class);
    }

    @Test
    public void newsTabShowsTheBaiduFeedThroughTheStartsHook() {
        // The news page is a ViewGroup holding the category TabLayout first and the feed ListView
        // second.
        ViewGroup page = (ViewGroup) show(helper.loadFragment(activity, helper.findTabByType("4"), true).blockingFirst());
        TabLayout tabs = (TabLayout) page.getChildAt(0);
        ListView list = (ListView) page.getChildAt(1);
        assertEquals(12, tabs.getTabCount());
        assertEquals(10, list.getAdapter().getCount());
        // Selecting the second category reloads the list; item titles read category/page/index,
        // here category 1081, page 1, item 1.
        tabs.getTabAt(1).select();
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("Feed 1081/1/1", ((TextView) item.findViewById(android.R.id.text1)).getText().toString());
        list.performItemClick(item, 0, 0);
        // A click starts an activity whose data URL contains the same category/page/index path.
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().contains("/1081/1/1"));
    }

    @Test
    public void newsSourceDecidesTheLoader() {
        // The config belongs to the current feed source and is shared, so the finally block sets
        // the sdk type back for later tests.
        NewsFeedConfig config = FeedSourceManager.current().getConfig();
        TabConfig.Item news = helper.findTabByType("4");
        try {
            config.setSdkType("toutiao");
            assertTrue(helper.loadFragment(activity, news, true).blockingFirst() instanceof PageFragment);
            // With these flags the feed loader returns the inset fragment of the ToutiaoNewsStub,
            // not a PageFragment.
            assertTrue(new TabFeedLoader(news, activity, false, false, true, false).load().blockingFirst() instanceof ToutiaoNewsStub.InsetFragment);
            config.setSdkType(null);
            String[] asked = new String[1];
            // The cache records the sdk type it is asked for and returns null, which makes the
            // helper fail with the "self impl" message.
            FragmentCache.INSTANCE.setCache((type, params) -> {
                asked[0] = params.getConfig().getSdkType();
                return null;
            });
            assertMessage(helper.loadFragment(activity, news, true), "normal feed, need self impl. sc: false");
            // With the sdk type null, the cache is asked with a fallback type and never with null.
            assertEquals("360", asked[0]);
            // A loader without an item names the null source in its error message.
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
        // The adt_on switch blocks the news tab before any guard is consulted.
        assertMessage(helper.loadFragment(activity, news, true), "adt on, no news");
        kv.encode("adt_on", false);
        kv.encode("tab_guard_version", true);
        // The version guard refuses with an empty message and records code 13 under its own code
        // key.
        assertMessage(helper.loadFragment(activity, news, true), "");
        assertEquals(13, kv.decodeInt("tab_guard_version_code", 0));
    }

    @Test
    public void fragmentByRoutePath() {
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/tabstest/page", RouteMeta.build(RouteType.FRAGMENT,
                PageFragment.class, "/tabstest/page", "tabstest", null, -1, Integer.MIN_VALUE)));
        // The fragment class comes from the registered RouteMeta; an unknown path errors with that
        // path in the message.
        assertTrue(new RouterFragmentObservable("/tabstest/page").blockingFirst() instanceof PageFragment);
        assertMessage(new RouterFragmentObservable("/tabstest/none"), "no fragment found, by path (/tabstest/none)");
        TestObserver<Fragment> disposed = new TestObserver<>();
        disposed.dispose();
        new RouterFragmentObservable("/tabstest/page").subscribe(disposed);
        // An observer disposed before subscribing still gets onSubscribe, but no value, error or
        // completion.
        disposed.assertEmpty();
    }

    @Test
    public void categoryTabSourcesGiveTabsOnly() {
        List<FeedTab> tabs = new NewsCateTabSource().loadTabs().blockingFirst();
        // The news categories are 12 tabs with "1022" first; the video source starts at "1057".
        assertEquals(12, tabs.size());
        assertEquals("1022", tabs.get(0).getId());
        assertEquals("推荐", tabs.get(0).getName());
        assertEquals("1057", new VideoCateTabSource().loadTabs().blockingFirst().get(0).getId());
        // Sources that only provide tabs fail any feed request.
        new VideoCateTabSource().loadFeeds(1, 10).test().assertError(e -> "this loader can load tabs only".equals(e.getMessage()));
    }

    @Test
    public void feedsOfACategoryLoadPageByPageAsItems() {
        // The factory takes suppliers for the category id, context and app id, and get builds the
        // loader from them.
        BaiduCateTabLoader loader = BaiduTabLoaderFactory.create(() -> "12", () -> app, () -> "app").get();
        List<FeedEntry> page = loader.loadFeeds(1, 10).blockingFirst();
        assertEquals(10, page.size());
        BaiduFeedItem item = new BaiduFeedItem("1", (BaiduFeed) page.get(0));
        assertEquals("Feed 12/1/1", item.getTitle());
        assertEquals("cpu", item.getSource());
        assertTrue(item.getClickUrl().startsWith("https://example.com/cpu/12/1/1"));
        // There are two tags, and the first is an image tag carrying the item's image URL.
        assertEquals(2, item.getTags().size());
        assertEquals(item.getImageUrl(), ((UrlFeedImage) item.getTags().get(0)).getUrl());
        // A second call with the same arguments returns page 2, so the loader's page number
        // advances with each call.
        assertEquals("Feed 12/2/1", ((BaiduFeed) loader.loadFeeds(1, 10).blockingFirst().get(0)).getTitle());
        assertEquals(12, loader.loadTabs().blockingFirst().size());
    }

    @Test
    public void categoryIdRule() {
        // A numeric id is parsed as it is, a non-numeric one falls back to 1022, and an empty one
        // gives -1, with which loading feeds fails.
        assertEquals(12, BaiduTabLoaderFactory.newInstance("12", app, "app").getCateId());
        assertEquals(1022, BaiduTabLoaderFactory.newInstance("abc", app, "app").getCateId());
        BaiduCateTabLoader empty = BaiduTabLoaderFactory.newInstance("", app, "app");
        assertEquals(-1, empty.getCateId());
        empty.loadFeeds(1, 10).test().assertError(IllegalStateException.class);
    }

    @Test
    public void impressionsReachTheSdkForViewsOnly() {
        int[] impressions = {0};
        // A dynamic proxy stands in for the SDK data: it counts onImpression calls and returns
        // null from every method.
        IBasicCPUData data = (IBasicCPUData) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IBasicCPUData.class}, (proxy, method, args) -> {
            if (method.getName().equals("onImpression")) {
                impressions[0]++;
            }
            return null;
        });
        BaiduFeedItem item = new BaiduFeedItem("1", BaiduFeed.Companion.from(data));
        // Only an exposure with a View argument reaches the SDK; any other object is ignored, so
        // the count is 1.
        item.onExposed(new View(app));
        item.onExposed("not a view");
        assertEquals(1, impressions[0]);
        // The item turns the proxy's null getters into empty strings and no tags.
        assertEquals("", item.getClickUrl());
        assertEquals("", item.getImageUrl());
        assertTrue(item.getTags().isEmpty());
    }

    @Test
    public void baiduClicksOpenTheirPageWithTheLandingStyleOthersGoToTheDelegate() {
        // Landing style 3 appends the extra-large font parameter to the opened URL.
        MMKV.defaultMMKV().encode("landing_page_style", 3);
        List<FeedEntry> page = BaiduTabLoaderFactory.newInstance("12", app, "app").loadFeeds(1, 10).blockingFirst();
        BaseFeedItem[] forwarded = new BaseFeedItem[1];
        FeedClickDelegate clicks = new FeedClickDelegate((item, view) -> forwarded[0] = item);
        // A feed item from the SDK opens its page directly, and the delegate is never called.
        clicks.onItemClick(new BaiduFeedItem("1", (BaiduFeed) page.get(0)), new View(app));
        assertEquals("https://example.com/cpu/12/1/1?font=extra_large", shadowOf(app).getNextStartedActivity().getDataString());
        assertNull(forwarded[0]);
        BaseFeedItem other = new BaseFeedItem("2") {
        };
        // Any other item type is handed to the delegate unchanged.
        clicks.onItemClick(other, new View(app));
        assertSame(other, forwarded[0]);
    }
}
