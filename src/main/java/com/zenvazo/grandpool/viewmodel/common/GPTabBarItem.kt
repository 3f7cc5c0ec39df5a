package com.zenvazo.grandpool.viewmodel.common

import com.zenvazo.grandpool.components.GPSelectableButtonViewModel

/**
 * Something that owns one selectable button in the tab bar.
 */
interface GPTabBarItem {
    val tabBarButton: GPSelectableButtonViewModel<GPTabBarButton>
}
