package com.zenvazo.grandpool.ui.poolhub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.components.GPSelectableButtonViewModel
import com.zenvazo.grandpool.viewmodel.common.GPTabBarButton
import com.zenvazo.grandpool.viewmodel.common.GPTabBarItem
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTab
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

@Composable
fun GPPoolHubTabBar(modifier: Modifier = Modifier, viewModel: GPPoolHubViewModel) {

    Column(
        modifier = modifier
            .background(GPTheme.colors.white)
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        val dividerColor = GPTheme.colors.tabBarDivider
        Divider(
            color = dividerColor,
            thickness = 1.dp
        )

        // Empty indicator and divider lambdas suppress the default underline and bottom line; the
        // divider above replaces the line at the top.
        TabRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .navigationBarsPadding(),
            backgroundColor = GPTheme.colors.white,
            selectedTabIndex = viewModel.selectedTab.ordinal,
            indicator = { tabPositions ->

            },
            divider = {
            },
        ) {

            // Tabs are drawn in enum order, which must match selectedTab.ordinal used as the
            // TabRow index.
            GPPoolHubTab.entries.forEach { tabItemNavigation ->
                val selected = viewModel.selectedTab == tabItemNavigation
                // This shadows the loop variable: from here on the name refers to the tab item
                // from the view model, not the enum entry, so the selection test must stay above
                // it.
                val tabItemNavigation = viewModel.getTabItem(tabItemNavigation)
                val state by tabItemNavigation.tabBarButton.observeAsState()

                // Clicking only runs the item's action block; any change of selection has to come
                // through the view model's selectedTab.
                Tab(
                    selected = selected,
                    onClick = {
                        tabItemNavigation.tabBarButton.actionBlock.invoke()
                    },
                    modifier = Modifier.height(50.dp),
                    selectedContentColor = GPTheme.colors.tabBarSelectedContent,
                    unselectedContentColor = GPTheme.colors.tabBarUnselectedContent,
                    content = {
                        TabItemContent(
                            tabItemNavigation = tabItemNavigation,
                            selected = selected,
                            state = state
                        )
                    }
                )
            }

        }
    }
}

/**
 * One tab: its icon, with a small dot when the tab shows a badge, above its title. The colours come
 * from the Tab's selected and unselected content colours.
 */
@Composable
private fun TabItemContent(tabItemNavigation: GPTabBarItem, selected: Boolean, state: GPSelectableButtonViewModel<GPTabBarButton>) {
    val content = state.content
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box {
            Icon(painter = painterResource(content.image), contentDescription = content.title, modifier = Modifier.size(20.dp))
            if (content.showBadge) {
                Box(Modifier.align(Alignment.TopEnd).size(6.dp).background(GPTheme.colors.tabBarSelectedContent, CircleShape))
            }
        }
        Text(
            text = content.title,
            fontSize = 9.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            fontFamily = GPFonts.alternate,
            maxLines = 1
        )
    }
}
