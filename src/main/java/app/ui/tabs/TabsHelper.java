/*
 * Finds, loads and badges the app's main tabs. Configuration items come from FeedConfig's current
 * result through getMainTabs and findTabByType. loadFragment turns an item into an Observable of a
 * Fragment, chosen by the item's type. loadTabFragments blocks on each Tab's own loader to fill in
 * missing fragments, and filterValidTabs then drops tabs still without one. Badge changes are
 * either posted as local broadcasts with sendBadgeMessage or applied to a TabLayout through
 * getTab, which maps a type to a position via indexOfTab, so the TabLayout must hold its tabs in
 * the same order as the list.
 */
package app.ui.tabs;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import app.tab.fragment.TabFeedLoader;
import app.tab.fragment.TabFragmentLoader;
import app.main.core.ui.tabs.model.Tab;
import app.main.core.ui.tabs.widget.BadgeView;

import app.base.lib.ui.core.activity.ViActivity;
import app.main.core.config.AdtSwitch;
import app.main.core.config.feed.ConfigResult;
import app.main.core.config.feed.FeedConfig;
import app.main.core.config.feed.tab.TabConfig;
import app.main.core.ui.util.log.AppLog;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

public final class TabsHelper {
    /**
     * Shared instance; the class keeps no other state, so every method works only on the config
     * and the lists passed in.
     */
    public static final TabsHelper instance = new TabsHelper();

    // Default-argument bridge: bit 4 of the mask means allowFallback was omitted and defaults to true.
    public static Observable loadFragment$default(TabsHelper tabsHelper, AppCompatActivity activity, TabConfig.Item tab, boolean allowFallback, int mask, Object marker) {
        return tabsHelper.loadFragment(activity, tab, (mask & 4) != 0 ? true : allowFallback);
    }

    /**
     * Returns the TabLayout tab at the position where type first occurs in list, or null with a
     * log line when type is absent; getTabAt may also return null if the layout holds fewer tabs
     * than the list.
     */
    public final TabLayout.Tab getTab(TabLayout tabLayout, List<Tab> list, String type) {
        Intrinsics.checkNotNullParameter(tabLayout, "tabLayout");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(type, "type");
        int indexOfTab = indexOfTab(list, type);
        if (indexOfTab < 0) {
            AppLog.log("TabsHelper", "getTab error: index < 0, type:" + type);
            return null;
        }
        return tabLayout.getTabAt(indexOfTab);
    }

    /**
     * Linear search returning the first item whose type equals type, or null when none matches;
     * null entries, which getMainTabs can produce, are skipped because their type counts as null
     * and never equals the non-null type.
     */
    public final TabConfig.Item findTab(List<TabConfig.Item> list, String type) {
        Object obj;
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(type, "type");
        Iterator<TabConfig.Item> it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                TabConfig.Item item = (TabConfig.Item) next;
                // Nulling next on a mismatch leaves obj null so the loop continues; only a match
                // leaves obj non-null and breaks out.
                if (!Intrinsics.areEqual(item != null ? item.getType() : null, type)) {
                    next = null;
                }
                obj = next;
                if (obj != null) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        return (TabConfig.Item) obj;
    }

    /**
     * Searches the four configured main tabs, returning null when the config is not loaded or no
     * slot has that type.
     */
    public final TabConfig.Item findTabByType(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return findTab(getMainTabs(), type);
    }

    /**
     * Returns a new mutable copy without tabs whose fragment is null, leaving the caller's list
     * untouched; e.g. three tabs where only the second has no fragment give a two-tab list.
     */
    public final List<Tab> filterValidTabs(List<Tab> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        List<Tab> mutableList = CollectionsKt.toMutableList(list);
        Iterator<Tab> it = mutableList.iterator();
        while (it.hasNext()) {
            if (it.next().getFragment() == null) {
                it.remove();
            }
        }
        return mutableList;
    }

    /**
     * Only receivers registered in this process for message_tabs_badge through
     * LocalBroadcastManager see this; no view is changed here.
     */
    public final void sendBadgeMessage(Context context, String type, boolean badgeAble) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        AppLog.log("TabsHelper", "sendBadgeMessage: type:" + type + " badgeAble:" + badgeAble);
        Intent intent = new Intent("message_tabs_badge");
        intent.putExtra("type", type);
        intent.putExtra("badge_able", badgeAble);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    // The four configured main tabs in order; an entry is null when the config is missing.
    public final List<TabConfig.Item> getMainTabs() {
        // Each slot rereads getConfigResult and falls back to null, so the list always has exactly
        // four entries in fixed positions; with no config result it is [null, null, null, null].
        ArrayList arrayList = new ArrayList();
        TabConfig.Item fourthTab = null;
        FeedConfig feed_config = FeedConfig.INSTANCE;
        ConfigResult configResult = feed_config.getConfigResult();
        TabConfig data;
        arrayList.add((configResult == null || (data = configResult.getData()) == null) ? null : data.getFirstTab());
        ConfigResult configResult1 = feed_config.getConfigResult();
        TabConfig data2;
        arrayList.add((configResult1 == null || (data2 = configResult1.getData()) == null) ? null : data2.getSecondTab());
        ConfigResult configResult2 = feed_config.getConfigResult();
        TabConfig data3;
        arrayList.add((configResult2 == null || (data3 = configResult2.getData()) == null) ? null : data3.getThirdTab());
        ConfigResult configResult3 = feed_config.getConfigResult();
        TabConfig data4;
        if (!(configResult3 == null || (data4 = configResult3.getData()) == null)) {
            fourthTab = data4.getFourthTab();
        }
        arrayList.add(fourthTab);
        return arrayList;
    }

    /**
     * Failures are returned as an Observable that errors with IllegalStateException rather than
     * thrown, so callers only see them on subscribe; types other than "4" and "3" always end in
     * "nothing to load".
     */
    public final Observable<Fragment> loadFragment(AppCompatActivity activity, TabConfig.Item tab, final boolean allowFallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(tab, "tab");
        String type = tab.getType();
        // The hash check is paired with equals, so only the exact strings "4" and "3" reach a
        // loader; any other string, even one with a colliding hash, falls through to the error
        // below.
        int hashCode = type.hashCode();
        if (hashCode != 51) {
            if (hashCode == 52 && type.equals("4")) {
                // With the switch on, a type "4" tab is refused with an error instead of being
                // loaded.
                if (AdtSwitch.INSTANCE.isAdtOn()) {
                    Observable<Fragment> adtError = Observable.error(new IllegalStateException("adt on, no news"));
                    Intrinsics.checkNotNullExpressionValue(adtError, "Observable.error(Illegal\u2026ption(\"adt on, no news\"))");
                    return adtError;
                }
                return new TabFeedLoader(tab, activity, allowFallback, false, false, false).load();
            }
        } else if (type.equals("3")) {
            // TabFragmentLoader needs a ViActivity, so any other AppCompatActivity yields an error
            // observable rather than a cast failure.
            if (activity instanceof ViActivity) {
                return new TabFragmentLoader((ViActivity) activity, tab).loadTabFragment();
            }
            Observable<Fragment> activityError = Observable.error(new IllegalStateException("activity not is ViActivity"));
            Intrinsics.checkNotNullExpressionValue(activityError, "Observable.error(Illegal\u2026vity not is ViActivity\"))");
            return activityError;
        }
        Observable<Fragment> typeError = Observable.error(new IllegalStateException("nothing to load"));
        Intrinsics.checkNotNullExpressionValue(typeError, "Observable.error(Illegal\u2026ption(\"nothing to load\"))");
        return typeError;
    }

    /**
     * Returns the zero-based position of the first Tab whose type equals type, or -1 when none
     * does; e.g. types [a, b, c] with type c give 2, and an empty list gives -1.
     */
    public final int indexOfTab(List<Tab> list, String type) {
        int i = 0;
        Iterator<Tab> it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                if (Intrinsics.areEqual(it.next().getType(), type)) {
                    break;
                }
                i++;
            } else {
                i = -1;
                break;
            }
        }
        return i;
    }

    /**
     * Turns the badge on or off for the tab of this type; a missing tab is logged and ignored, and
     * a custom view that is not a BadgeView is left unchanged.
     */
    public final void setTabBadge(TabLayout tabLayout, List<Tab> list, String type, boolean show) {
        Intrinsics.checkNotNullParameter(tabLayout, "tabLayout");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(type, "type");
        TabLayout.Tab tab = getTab(tabLayout, list, type);
        if (tab == null) {
            AppLog.log("TabsHelper", "getTab error: tab is null, type:" + type);
            return;
        }
        View customView = tab.getCustomView();
        if (customView instanceof BadgeView) {
            ((BadgeView) customView).setBadge(show);
        }
    }

    /**
     * Fills in fragments synchronously: for each tab without one, its own loader is awaited with
     * blockingFirst, so the calling thread blocks until every such loader emits or fails.
     */
    public final void loadTabFragments(List<Tab> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        AppLog.log("TabsHelper", "loadValidTabListSync: start");
        Iterator<Tab> it = list.iterator();
        while (it.hasNext()) {
            Tab tab = it.next();
            // Tabs that already have a fragment are skipped, so a second call only retries those
            // still missing one.
            if (tab.getFragment() == null) {
                Object fragment = null;
                try {
                    Observable<Fragment> loadFragment = tab.loadFragment();
                    if (loadFragment != null) {
                        fragment = loadFragment.blockingFirst();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                // Also runs after a failure or a null loader, storing null, so filterValidTabs
                // would drop that tab.
                tab.setFragment((Fragment) fragment);
            }
        }
        AppLog.log("TabsHelper", "loadValidTabListSync: end");
    }

    /**
     * Same lookup as setTabBadge, but passes the count to the BadgeView instead of an on/off flag.
     */
    public final void setTabBadgeCount(TabLayout tabLayout, List<Tab> list, String type, int count) {
        Intrinsics.checkNotNullParameter(tabLayout, "tabLayout");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(type, "type");
        TabLayout.Tab tab = getTab(tabLayout, list, type);
        if (tab == null) {
            AppLog.log("TabsHelper", "getTab error: tab is null, type:" + type);
            return;
        }
        View customView = tab.getCustomView();
        if (customView instanceof BadgeView) {
            ((BadgeView) customView).setBadge(count);
        }
    }
}
