package com.zenvazo.grandpool.viewmodel.common

import com.zenvazo.grandpool.components.GPSelectableButtonViewModelImpl
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTab

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class GPTabBarItemImpl(
    buttonTitle: String,
    icon: GPImageResource,
    activeIcon: GPImageResource,
    selectedTab: MutableStateFlow<GPPoolHubTab>,
    internal val tab: GPPoolHubTab,
    showBadge: Flow<Boolean>,
    coroutineScope: CoroutineScope
) : GPTabBarItem {
    /**
     * The first value always uses the plain icon and no badge; the bound flows replace it once
     * they emit.
     */
    override val tabBarButton = GPSelectableButtonViewModelImpl(
        GPTabBarButton(icon, buttonTitle.uppercase(), false),
        coroutineScope
    ).apply {
        // Selection comes only from the shared selectedTab, so exactly one item with a matching
        // tab shows as selected.
        bindSelected(selectedTab.map { it == tab })
        bindContent(
            combine(selectedTab, showBadge) { selected, badgeVisible ->
                GPTabBarButton(
                    if (selected == tab) activeIcon else icon,
                    buttonTitle.uppercase(),
                    badgeVisible
                )
            }
        )
        // Tapping writes this item's tab into the shared state; every item sharing that flow then
        // updates its icon and selection.
        setAction {
            selectTab(selectedTab, this@GPTabBarItemImpl)
        }
    }

    private fun selectTab(selectedTab: MutableStateFlow<GPPoolHubTab>, viewModel: GPTabBarItemImpl) {
        selectedTab.value = viewModel.tab
    }
}
