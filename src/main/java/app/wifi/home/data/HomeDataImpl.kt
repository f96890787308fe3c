/*
 * Loads and saves the home and business menu lists as JSON text in MenuCache, and falls back to
 * fixed default lists when the cache yields nothing usable. Each save method writes the text that
 * the matching read method later parses. getMenuIconRes maps a scene id to a drawable.
 */
package app.wifi.home.data

import common.util.json.JsonUtils
import app.wifi.core.base.cache.MenuCache
import app.wifi.core.base.source.home.HomeDataSource
import ad.sdk.base.util.log.LogUtil
import app.wifi.home.main.R
import app.wifi.model.menu.BusinessMenuItem
import app.wifi.model.menu.HomeMenuItem
import app.wifi.model.menu.MenuEntry
import kotlinx.coroutines.withContext
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers

class HomeDataImpl : HomeDataSource {

    /**
     * Returns an empty list whatever the cache holds; the cached home menu is read through
     * getHomeMenuList2.
     */
    override suspend fun getHomeMenuList(): List<MenuEntry> {
        return emptyList()
    }

    /**
     * Picks a drawable by exact sceneId match: 30 gives power_speed, while 25 and any unlisted id,
     * such as 99, both give signal_boost.
     */
    override fun getMenuIconRes(sceneId: Int) =
        when (sceneId) {
            24 -> R.drawable.wifi_icon_scenes_security_check
            25 -> R.drawable.wifi_icon_scenes_signal_boost
            10 -> R.drawable.wifi_icon_scenes_camera_check
            2 -> R.drawable.wifi_icon_scenes_cool_down
            8 -> R.drawable.wifi_icon_scenes_short_video_clean
            7 -> R.drawable.wifi_icon_scenes_antivirus
            28 -> R.drawable.wifi_icon_scenes_network_test
            13 -> R.drawable.wifi_icon_scenes_uninstall_clean
            11 -> R.drawable.wifi_icon_scenes_qq_clean
            12 -> R.drawable.wifi_icon_scenes_qq_speed
            14 -> R.drawable.wifi_icon_scenes_signal_speed
            4 -> R.drawable.wifi_icon_scenes_wechat_clean
            6 -> R.drawable.wifi_icon_scenes_network_speed
            5 -> R.drawable.wifi_icon_scenes_power_save
            31 -> R.drawable.wifi_icon_scenes_network_check
            32 -> R.drawable.wifi_icon_scenes_hot_sharing
            30 -> R.drawable.wifi_icon_scenes_power_speed
            // Unknown scenes share the signal boost icon
            else -> R.drawable.wifi_icon_scenes_signal_boost
        }

    override suspend fun getHomeMenuList2(): List<HomeMenuItem> {
        // Cache reads and writes in this class all run on Dispatchers.IO.
        return withContext(Dispatchers.IO) {
            val text = MenuCache.getInstance().getHomeMenuText()
            // The anonymous TypeToken subclass keeps the full List<HomeMenuItem> type, which
            // erasure would otherwise drop, so parsing yields HomeMenuItem elements.
            val type = object : TypeToken<List<HomeMenuItem>>() {}.type
            // Unlike getBusinessMenuList, empty text is not skipped before parsing; a null result
            // is caught by the check below.
            val list: List<HomeMenuItem>? = JsonUtils.fromJson(text, type)
            // A saved, non-empty list wins; else these three entries, and only scene 5 is flagged
            // isRight.
            if (!list.isNullOrEmpty()) list else mutableListOf<HomeMenuItem>().apply {
                add(HomeMenuItem(31))
                add(HomeMenuItem(5, isRight = true))
                add(HomeMenuItem(32))
            }
        }
    }

    override suspend fun saveHomeMenuList(homeMenuList: List<HomeMenuItem>): Boolean {
        return withContext(Dispatchers.IO) {
            val toJson = JsonUtils.toJson(homeMenuList)
            // A null serialization is stored as empty text.
            MenuCache.getInstance().saveHomeMenuText(toJson ?: "")
            // The result is true whenever the save call returns without throwing; it does not come
            // from the cache.
            true
        }
    }

    override suspend fun getBusinessMenuList(): MutableList<BusinessMenuItem> {
        return withContext(Dispatchers.IO) {
            val text = MenuCache.getInstance().getBusinessMenuText()
            LogUtil.d("HomeDataImpl", "getBusinessMenuList: text:$text")
            // The list stays null when the cached text is empty, so parsing is skipped and the
            // default list below is used.
            var list: MutableList<BusinessMenuItem>? = null
            if (text.isNotEmpty()) {
                val type = object : TypeToken<List<BusinessMenuItem>>() {}.type
                list = JsonUtils.fromJson(text, type)
            }
            // Fall back to the default business menu when nothing usable is cached
            if (list == null || list.isEmpty()) {
                // Twelve defaults in display order, six of them flagged isRight (8, 7, 13, 12, 4
                // and 6); this is a fresh mutable list on each call.
                list = mutableListOf<BusinessMenuItem>().apply {
                    add(BusinessMenuItem(24))
                    add(BusinessMenuItem(10))
                    add(BusinessMenuItem(25))
                    add(BusinessMenuItem(2))
                    add(BusinessMenuItem(8, isRight = true))
                    add(BusinessMenuItem(7, isRight = true))
                    add(BusinessMenuItem(28))
                    add(BusinessMenuItem(13, isRight = true))
                    add(BusinessMenuItem(12, isRight = true))
                    add(BusinessMenuItem(14))
                    add(BusinessMenuItem(4, isRight = true))
                    add(BusinessMenuItem(6, isRight = true))
                }
            }
            // On the fallback path the defaults are returned but not written back, so the cache
            // stays empty until saveBusinessMenuList runs.
            list
        }
    }

    override suspend fun saveBusinessMenuList(businessMenuList: MutableList<BusinessMenuItem>): Boolean {
        return withContext(Dispatchers.IO) {
            val toJson = JsonUtils.toJson(businessMenuList)
            // An empty string saved here makes getBusinessMenuList skip parsing and return its
            // defaults.
            MenuCache.getInstance().saveBusinessMenuText(toJson ?: "")
            true
        }
    }
}
