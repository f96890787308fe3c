package app.wifi.core.base.source.home

import app.wifi.model.menu.BusinessMenuItem
import app.wifi.model.menu.HomeMenuItem
import app.wifi.model.menu.MenuEntry

/** The wifi home's menus: the home items, the business menu and their icons. */
interface HomeDataSource {
    suspend fun getHomeMenuList(): List<MenuEntry>

    fun getMenuIconRes(sceneId: Int): Int

    suspend fun getHomeMenuList2(): List<HomeMenuItem>

    suspend fun saveHomeMenuList(homeMenuList: List<HomeMenuItem>): Boolean

    suspend fun getBusinessMenuList(): MutableList<BusinessMenuItem>

    suspend fun saveBusinessMenuList(businessMenuList: MutableList<BusinessMenuItem>): Boolean
}
