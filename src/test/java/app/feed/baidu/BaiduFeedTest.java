package app.feed.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.work.impl.WorkManagerImpl;
import org.robolectric.RuntimeEnvironment;

import app.feature.content.news.feed.BaseFeedItem;
import app.feature.content.news.feed.FeedEntry;
import app.feature.content.news.feed.FeedTab;
import app.feature.content.news.feed.UrlFeedImage;

@RunWith(RobolectricTestRunner.class)
public class BaiduFeedTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The start initialises WorkManager, whose instance outlives a test: each test starts the app anew. */
    @BeforeClass
    public static void freshWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }

    @After
    public void tearDown() {
        freshWorkManager();
    }

    @Test
    public void categoryTabSourcesGiveTabsOnly() {
        List<FeedTab> tabs = new CateTabSourceTwo().loadTabs().blockingFirst();
        assertEquals(12, tabs.size());
        assertEquals("1022", tabs.get(0).getId());
        assertEquals("推荐", tabs.get(0).getName());
        assertEquals("1057", new CateTabSourceOne().loadTabs().blockingFirst().get(0).getId());
        new CateTabSourceOne().loadFeeds(1, 10).test().assertError(e -> "this loader can load tabs only".equals(e.getMessage()));
    }

    @Test
    public void feedsOfACategoryLoadPageByPageAsItems() {
        BaiduCateTabLoader loader = BaiduTabLoaderFactory.create(() -> "12", () -> app, () -> "app").get();
        List<FeedEntry> page = loader.loadFeeds(1, 10).blockingFirst();
        assertEquals(10, page.size());
        BaiduFeedItem item = new BaiduFeedItem("1", (BaiduFeed) page.get(0));
        assertEquals("Feed 12/1/1", item.getTitle());
        assertEquals("cpu", item.getSource());
        assertTrue(item.getClickUrl().startsWith("https://example.com/cpu/12/1/1"));
        assertEquals(2, item.getTags().size());
        assertEquals(item.getImageUrl(), ((UrlFeedImage) item.getTags().get(0)).getUrl());
        assertEquals("Feed 12/2/1", ((BaiduFeed) loader.loadFeeds(1, 10).blockingFirst().get(0)).getTitle());
        assertEquals(12, loader.loadTabs().blockingFirst().size());
    }

    @Test
    public void categoryIdRule() {
        assertEquals(12, BaiduTabLoaderFactory.newInstance("12", app, "app").getCateId());
        assertEquals(1022, BaiduTabLoaderFactory.newInstance("abc", app, "app").getCateId());
        BaiduCateTabLoader empty = BaiduTabLoaderFactory.newInstance("", app, "app");
        assertEquals(-1, empty.getCateId());
        empty.loadFeeds(1, 10).test().assertError(IllegalStateException.class);
    }

    @Test
    public void impressionsReachTheSdkForViewsOnly() {
        int[] impressions = {0};
        IBasicCPUData data = (IBasicCPUData) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IBasicCPUData.class}, (proxy, method, args) -> {
            if (method.getName().equals("onImpression")) {
                impressions[0]++;
            }
            return null;
        });
        BaiduFeedItem item = new BaiduFeedItem("1", BaiduFeed.Companion.from(data));
        item.onExposed(new View(app));
        item.onExposed("not a view");
        assertEquals(1, impressions[0]);
        assertEquals("", item.getClickUrl());
        assertEquals("", item.getImageUrl());
        assertTrue(item.getTags().isEmpty());
    }

    @Test
    public void baiduClicksOpenTheirPageWithTheLandingStyleOthersGoToTheDelegate() {
        MMKV.defaultMMKV().encode("landing_page_style", 3);
        List<FeedEntry> page = BaiduTabLoaderFactory.newInstance("12", app, "app").loadFeeds(1, 10).blockingFirst();
        BaseFeedItem[] forwarded = new BaseFeedItem[1];
        FeedClickDelegate clicks = new FeedClickDelegate((item, view) -> forwarded[0] = item);
        clicks.onItemClick(new BaiduFeedItem("1", (BaiduFeed) page.get(0)), new View(app));
        assertEquals("https://example.com/cpu/12/1/1?font=extra_large", shadowOf(app).getNextStartedActivity().getDataString());
        assertNull(forwarded[0]);
        BaseFeedItem other = new BaseFeedItem("2") {
        };
        clicks.onItemClick(other, new View(app));
        assertSame(other, forwarded[0]);
    }
}
