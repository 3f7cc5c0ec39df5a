package ca.talveno.mobile.android.main.activity

import com.evtara.media.sdk.model.configuration.icon.Icon
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.utility.IconUtils
import coil.size.Size
import com.evtara.media.sdk.model.configuration.navigation.menu.MenuSection
import com.dralanor.coffeeshop.extensions.resDimen
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

const val TOP_NAV_SECTION_COUNT = 3

/**
 * @param menu The menu to configure.
 * @return A map from menu item ids to menu sections.
 */
@Suppress("MagicNumber")
internal fun AppCompatActivity.configureOptionsMenu(
    menu: Menu,
    useTint: Boolean,
    @ColorInt normalColor: Int,
    @ColorInt selectedColor: Int
): Map<Int, MenuSection> {
    val configuration = App.instance.configuration ?: return emptyMap()
    // At most three configured top sections become toolbar items; any beyond that are ignored.
    val topSections = configuration.navigation.menu.topSections.take(TOP_NAV_SECTION_COUNT)

    val menuSectionMap = LinkedHashMap<Int, MenuSection>()

    topSections.forEach { menuSection ->
        val id = View.generateViewId()
        val menuItem = menu.add(Menu.NONE, id, Menu.NONE, "")
        menuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        val icon = menuSection.icon?.let { Icon(default = it) }
        if (icon != null) {
            // Icons load asynchronously, so the item has no title until the first drawable
            // arrives.
            lifecycleScope.launch {
                val iconSize = resDimen(R.dimen.toolbar_icon_size)

                IconUtils.loadIconDrawable(
                    this@configureOptionsMenu,
                    icon,
                    useTint,
                    normalColor,
                    selectedColor,
                    Size(iconSize, iconSize)
                ).collectLatest { drawable ->
                    menuItem.icon = drawable
                    menuItem.title = menuSection.title
                    menuItem.contentDescription = menuSection.title
                    // Only the first emitted drawable is used; cancelling the launched scope stops
                    // further collection.
                    cancel()
                }
            }.invokeOnCompletion {
                // Fallback to a text title
                menuItem.title = menuSection.title
            }
        } else {
            menuItem.title = menuSection.title
        }
        menuSectionMap[id] = menuSection
    }

    return menuSectionMap
}
