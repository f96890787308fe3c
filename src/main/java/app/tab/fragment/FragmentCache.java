/*
 * Holds one shared, replaceable factory that builds a Fragment from an Integer and a TabParams,
 * plus the TabParams type it consumes. The factory lives in a static field, so getCache and
 * setCache on INSTANCE read and write the same slot for every caller, and it stays null until
 * setCache is first called.
 */
package app.tab.fragment;

import androidx.fragment.app.Fragment;

import app.feed.source.config.NewsFeedConfig;

import io.reactivex.rxjava3.functions.BiFunction;

public final class FragmentCache {
    public static BiFunction<Integer, TabParams, Fragment> cache;
    public static final FragmentCache INSTANCE = new FragmentCache();

    public final BiFunction<Integer, TabParams, Fragment> getCache() {
        return cache;
    }

    public final void setCache(BiFunction<Integer, TabParams, Fragment> value) {
        cache = value;
    }

    public static final class TabParams {
        public final NewsFeedConfig config;
        public final boolean enabled;
        public final boolean preload;
        /**
         * The only mutable field: it starts false and changes only through setSelected, while
         * config, enabled and preload are fixed at construction.
         */
        public boolean selected;

        public TabParams(NewsFeedConfig config, boolean enabled, boolean preload) {
            this.config = config;
            this.enabled = enabled;
            this.preload = preload;
        }

        public final NewsFeedConfig getConfig() {
            return this.config;
        }

        public final boolean isSelected() {
            return this.selected;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        public final void setSelected(boolean selected) {
            this.selected = selected;
        }

        public final boolean isPreload() {
            return this.preload;
        }
    }
}
