/*
 * Builds its layout in code: an optional scrollable TabLayout above a ListView filled by an
 * ArrayAdapter of feed items. The "cate" and "appId" arguments set by create choose the starting
 * category and the SDK app id. onViewCreated loads the tab list when tabs are shown and loads the
 * starting category's feeds, and each tab selection reloads the list for that tab's category.
 * Every subscription goes into one CompositeDisposable, which is cleared when the view is
 * destroyed.
 */
package app.feed.baidu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.feature.content.news.feed.BaseFeedItem;
import app.feature.content.news.feed.FeedEntry;
import app.feature.content.news.feed.FeedTab;
import app.tab.fragment.FragmentCache;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The app's own news page, set as FragmentCache's hook by the start: a Baidu source's category tabs
 * over the feed list of the chosen category; clicks go through FeedClickDelegate.
 */
public final class BaiduFeedFragment extends Fragment {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ArrayAdapter<BaseFeedItem> adapter;
    private TabLayout tabs;

    /** Type 0 shows one category, 1 adds its category tabs; null for a source that is not Baidu. */
    public static Fragment create(Integer type, FragmentCache.TabParams params) {
        // Any SDK type other than "baidu", including null, produces no fragment, so the caller
        // must handle a null return.
        if (!"baidu".equals(params.getConfig().getSdkType())) {
            return null;
        }
        Bundle args = new Bundle();
        args.putString("cate", params.getConfig().getTabId());
        args.putString("appId", params.getConfig().getChannel());
        // Comparing the Integer with 1 unboxes it, so a null type throws NullPointerException; any
        // value other than 1 shows no tabs.
        args.putBoolean("tabs", type == 1);
        BaiduFeedFragment fragment = new BaiduFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // tabs stays null when "tabs" is false, and onViewCreated tests that to skip loading tabs.
        if (requireArguments().getBoolean("tabs")) {
            this.tabs = new TabLayout(inflater.getContext());
            this.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            root.addView(this.tabs);
        }
        ListView list = new ListView(inflater.getContext());
        // simple_list_item_2 supplies two text lines, and getView overwrites them with the item's
        // title and source.
        this.adapter = new ArrayAdapter<BaseFeedItem>(inflater.getContext(), android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                BaseFeedItem item = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(item.getTitle());
                ((TextView) view.findViewById(android.R.id.text2)).setText(item.getSource());
                // This runs on every bind, so an item that scrolls back into view is reported
                // again.
                item.onExposed(view);
                return view;
            }
        };
        list.setAdapter(this.adapter);
        // One delegate serves every row; a click passes it the adapter's item at the tapped
        // position and the row view.
        FeedClickDelegate clicks = new FeedClickDelegate(null);
        list.setOnItemClickListener((parent, view, position, id) -> clicks.onItemClick(this.adapter.getItem(position), view));
        // A height of 0 with weight 1 makes the list fill the space below the tabs.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String cate = requireArguments().getString("cate", "");
        BaiduCateTabLoader loader = loaderFor(cate);
        if (this.tabs != null) {
            TabLayout tabs = this.tabs;
            this.disposables.add(loader.loadTabs().subscribe(list -> {
                for (FeedTab tab : list) {
                    // Each tab carries its category id as its tag, and the tab whose id equals the
                    // starting cate is selected as it is added.
                    tabs.addTab(tabs.newTab().setText(tab.getName()).setTag(tab.getId()), tab.getId().equals(cate));
                }
                // The listener is added only after all tabs exist, so the initial selection above
                // does not trigger a second feed load.
                tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // A new loader is built for each selection from the tab's tag.
                        showFeeds(loaderFor((String) tab.getTag()));
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            }, Throwable::printStackTrace));
        }
        // The starting category loads whether or not tabs are shown, alongside the tab request.
        showFeeds(loader);
    }

    private BaiduCateTabLoader loaderFor(String cate) {
        return BaiduTabLoaderFactory.newInstance(cate, requireContext(), requireArguments().getString("appId", ""));
    }

    private void showFeeds(BaiduCateTabLoader loader) {
        // Always requests page 1 with 10 items; each result clears the list and replaces it.
        this.disposables.add(loader.loadFeeds(1, 10).subscribe(entries -> {
            this.adapter.clear();
            for (FeedEntry entry : entries) {
                // Ids join the category and the list position; for example, if getCateId returns
                // 1022, the items get "1022-0", "1022-1" and so on. The cast requires the loader
                // to emit only BaiduFeed entries.
                this.adapter.add(new BaiduFeedItem(loader.getCateId() + "-" + this.adapter.getCount(), (BaiduFeed) entry));
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear rather than dispose, so the same container can accept subscriptions when a new
        // view is created.
        this.disposables.clear();
    }
}
