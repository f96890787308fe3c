/*
 * Pairs a tab type with an Observable that produces its fragment. The fragment field starts null
 * and is filled only when a caller subscribes and then calls setFragment, because loadFragment
 * returns the same Observable each time and stores nothing.
 */
package app.main.core.ui.tabs.model;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;

/** A main tab: its type, its fragment once loaded, and how to load it. */
public final class Tab {
    private final String type;
    private final Observable<Fragment> loader;
    private Fragment fragment;

    public Tab(String type, Observable<Fragment> loader) {
        this.type = type;
        this.loader = loader;
    }

    public final String getType() {
        return this.type;
    }

    public final Fragment getFragment() {
        return this.fragment;
    }

    public final void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public final Observable<Fragment> loadFragment() {
        return this.loader;
    }
}
