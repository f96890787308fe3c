/*
 * Links this module's ten layouts to their Android data binding classes, going by layout resource
 * id and by layout tag string. A static SparseIntArray turns a layout id into a local case number
 * from 1 to 10. getDataBinder switches on that number and checks the root view's tag before
 * building the matching binding. InnerLayoutIdLookup maps the same tag strings back to layout ids
 * for getLayoutId. collectDependencies hands the framework the other mappers to consult for
 * layouts missing from these tables. The two static tables are filled once, when their class
 * loads.
 */
package com.vellafen.vest.green6wifi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.module.wifi.main.LayoutIds;
import app.module.wifi.main.databinding.AdRenderTipWhiteNativeBinding;
import app.module.wifi.main.databinding.ScenesItemHomeFooterBinding;
import app.module.wifi.main.databinding.ScenesItemMenuTitleBinding;
import app.module.wifi.main.databinding.WifiFragmentHomeBinding;
import app.module.wifi.main.databinding.WifiFragmentWifiHeaderBinding;
import app.module.wifi.main.databinding.WifiIncludeRedEnvelopeHeaderBinding;
import app.module.wifi.main.databinding.WifiItemMenuHomeBinding;
import app.module.wifi.main.databinding.WifiItemMenuHomePlusBinding;
import app.module.wifi.main.databinding.WifiItemMenuRecommendBinding;
import app.module.wifi.main.databinding.WifiToolbarHeaderBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by layout resource id, with a value from 1 to 10. SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder reads 0 as "not a layout of this module".
   */
  public static final SparseIntArray viewIdToLayoutId = new SparseIntArray(10);

  static {
    // Each number must equal a case label in getDataBinder. For example, wifi_fragment_home maps
    // to 4, and case 4 builds WifiFragmentHomeBinding. A new layout needs an entry here, a case
    // there and a key in InnerLayoutIdLookup.
    viewIdToLayoutId.put(LayoutIds.ad_render_tip_white_native, 1);
    viewIdToLayoutId.put(LayoutIds.scenes_item_home_footer, 2);
    viewIdToLayoutId.put(LayoutIds.scenes_item_menu_title, 3);
    viewIdToLayoutId.put(LayoutIds.wifi_fragment_home, 4);
    viewIdToLayoutId.put(LayoutIds.wifi_fragment_wifi_header, 5);
    viewIdToLayoutId.put(LayoutIds.wifi_include_red_envelope_header, 6);
    viewIdToLayoutId.put(LayoutIds.wifi_item_menu_home, 7);
    viewIdToLayoutId.put(LayoutIds.wifi_item_menu_home_plus, 8);
    viewIdToLayoutId.put(LayoutIds.wifi_item_menu_recommend, 9);
    viewIdToLayoutId.put(LayoutIds.wifi_toolbar_header, 10);
  }

  /**
   * Builds a new list on every call, holding one mapper per library or module. The capacity of 24
   * equals the number of add calls below, so the list never has to grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.module.wifi.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
    result.add(new com.tz.dln.adhooks.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
    result.add(new com.vig.ads.kuaishou.DataBinderMapperImpl());
    result.add(new com.vig.ads.toutiao.news.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks a tag such as "layout/wifi_toolbar_header_0" up in InnerLayoutIdLookup.sKeys and returns
   * its layout id. A null tag or a tag missing from the map gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because an unknown tag yields a null Integer and
    // unboxing it would throw NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Returns null for a layout id this module does not map. For a mapped id it requires the root
   * view's tag to be exactly "layout/<name>_0" and throws if it is not, so a wrong tag never falls
   * back to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unmapped id gives 0 here, skips the whole block and reaches the final return null.
    int localizedLayoutId = viewIdToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view for a mapped layout that carries no tag is an error, not a reason to return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The comparison calls equals on the string literal, so a tag that is not a String fails
          // the check. The exception then reports the tag through its toString.
          if ("layout/ad_render_tip_white_native_0".equals(tag)) {
            return new AdRenderTipWhiteNativeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ad_render_tip_white_native is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/scenes_item_home_footer_0".equals(tag)) {
            return new ScenesItemHomeFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scenes_item_home_footer is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/scenes_item_menu_title_0".equals(tag)) {
            return new ScenesItemMenuTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scenes_item_menu_title is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/wifi_fragment_home_0".equals(tag)) {
            return new WifiFragmentHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wifi_fragment_home is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/wifi_fragment_wifi_header_0".equals(tag)) {
            return new WifiFragmentWifiHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wifi_fragment_wifi_header is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/wifi_include_red_envelope_header_0".equals(tag)) {
            return new WifiIncludeRedEnvelopeHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wifi_include_red_envelope_header is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/wifi_item_menu_home_0".equals(tag)) {
            return new WifiItemMenuHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wifi_item_menu_home is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/wifi_item_menu_home_plus_0".equals(tag)) {
            return new WifiItemMenuHomePlusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wifi_item_menu_home_plus is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/wifi_item_menu_recommend_0".equals(tag)) {
            return new WifiItemMenuRecommendBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wifi_item_menu_recommend is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/wifi_toolbar_header_0".equals(tag)) {
            return new WifiToolbarHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wifi_toolbar_header is invalid. Received: " + tag);
        }
      }
    }
    // Only unmapped layout ids get here. The switch has a case for every number the table holds,
    // and each case either returns a binding or throws.
    return null;
  }

  /**
   * Takes several root views for one layout, and the result is always null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Returning early on a null or empty array keeps views[0] from throwing.
    if (views == null || views.length == 0) {
      return null;
    }
    // Only validates the tag of the first view; no merge layouts are mapped here
    if(viewIdToLayoutId.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even after a tag passes the check, the method returns null and builds no binding.
    return null;
  }

  /**
   * The reverse of the tag literals in getDataBinder: each key here must match those strings
   * exactly, or getLayoutId will return 0 for a tag that getDataBinder accepts. As a nested class,
   * its map is built the first time the class is used.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      // Each key has the form "layout/<layout name>_0" and maps to the same LayoutIds constant
      // that viewIdToLayoutId keys on.
      sKeys.put("layout/ad_render_tip_white_native_0", LayoutIds.ad_render_tip_white_native);
      sKeys.put("layout/scenes_item_home_footer_0", LayoutIds.scenes_item_home_footer);
      sKeys.put("layout/scenes_item_menu_title_0", LayoutIds.scenes_item_menu_title);
      sKeys.put("layout/wifi_fragment_home_0", LayoutIds.wifi_fragment_home);
      sKeys.put("layout/wifi_fragment_wifi_header_0", LayoutIds.wifi_fragment_wifi_header);
      sKeys.put("layout/wifi_include_red_envelope_header_0", LayoutIds.wifi_include_red_envelope_header);
      sKeys.put("layout/wifi_item_menu_home_0", LayoutIds.wifi_item_menu_home);
      sKeys.put("layout/wifi_item_menu_home_plus_0", LayoutIds.wifi_item_menu_home_plus);
      sKeys.put("layout/wifi_item_menu_recommend_0", LayoutIds.wifi_item_menu_recommend);
      sKeys.put("layout/wifi_toolbar_header_0", LayoutIds.wifi_toolbar_header);
    }
  }
}
