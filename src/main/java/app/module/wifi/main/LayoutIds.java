/*
 * Re-exports layout resource ids of the wifi home module as constants named after their layouts,
 * so other code can use them without importing that module's R class. The private constructor
 * keeps this holder from being instantiated.
 */
package app.module.wifi.main;

import app.wifi.home.main.R;

/** The wifi module's data-bound layouts, by their resource ids. */
public final class LayoutIds {
    /**
     * Each constant mirrors the R field of the same name, so an entry added here needs a matching
     * layout resource.
     */
    public static final int ad_render_tip_white_native = R.layout.ad_render_tip_white_native;
    public static final int scenes_item_home_footer = R.layout.scenes_item_home_footer;
    public static final int scenes_item_menu_title = R.layout.scenes_item_menu_title;
    public static final int wifi_fragment_home = R.layout.wifi_fragment_home;
    public static final int wifi_fragment_wifi_header = R.layout.wifi_fragment_wifi_header;
    public static final int wifi_include_red_envelope_header = R.layout.wifi_include_red_envelope_header;
    public static final int wifi_item_menu_home = R.layout.wifi_item_menu_home;
    public static final int wifi_item_menu_home_plus = R.layout.wifi_item_menu_home_plus;
    public static final int wifi_item_menu_recommend = R.layout.wifi_item_menu_recommend;
    public static final int wifi_toolbar_header = R.layout.wifi_toolbar_header;

    private LayoutIds() {
    }
}
