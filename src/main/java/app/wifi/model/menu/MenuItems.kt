package app.wifi.model.menu

/** An entry of the wifi home's menu list. */
interface MenuEntry

/** A home menu item: its scene, and whether it sits on the right. */
data class HomeMenuItem(val sceneId: Int, val isRight: Boolean = false)

/** A business menu item: its scene, and whether it sits on the right. */
data class BusinessMenuItem(val sceneId: Int, val isRight: Boolean = false)
