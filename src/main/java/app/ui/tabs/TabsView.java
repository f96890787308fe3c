/*
 * Contract for a screen showing tabs: exposes its TabLayout, ViewPager and Tab list, and supports
 * inserting and reloading tabs.
 */
package app.ui.tabs;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.main.core.ui.tabs.model.Tab;

public interface TabsView {
    void reload();

    ViewPager getViewPager();

    List<Tab> getTabs();

    void insertTab(int index, Tab tab);

    TabLayout getTabLayout();
}
