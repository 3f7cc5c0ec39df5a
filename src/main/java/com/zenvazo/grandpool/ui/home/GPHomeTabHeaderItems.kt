package com.zenvazo.grandpool.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtara.media.ads.BMAdContainer
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPAdView
import com.zenvazo.grandpool.ui.components.GPListSectionTitleView
import com.zenvazo.grandpool.viewmodel.common.GPSectionViewModel
import com.zenvazo.grandpool.viewmodel.home.GPHomeTabViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPHomeGroupsViewModel

/** The Home tab's first list rows: its app bar over the pooler summary, the top ad, and the groups section title. */
@Composable
internal fun HomeHeaderItem(model: GPHomeTabViewModel, isPreview: Boolean, delayHotItemsVisibility: Boolean) {
    // The app bar takes the status bar's height as top padding, so it does not draw under the
    // status bar.
    Column {
        GPHomeAppBar(modifier = Modifier.statusBarsPadding(), viewModel = model.navBar)
        // In preview, the pooler summary shows its loading state. isSelected takes
        // delayHotItemsVisibility.
        GPHomePoolerView(poolerViewModel = model.pooler, isLoading = isPreview, isSelected = delayHotItemsVisibility)
    }
}

@Composable
internal fun TopAdItem(model: GPHomeTabViewModel, adViews: MutableMap<String, BMAdContainer>) {
    // The padding sits inside the background, so the 16 dp gap above the ad shows the theme's
    // background.
    GPAdView(model.topAd, Modifier.background(GPTheme.colors.background).padding(top = 16.dp), adViews = adViews)
}

@Composable
internal fun HotHeaderItem(isPreview: Boolean, groupsSection: GPSectionViewModel<GPHomeGroupsViewModel>) {
    // The section title shows its loading state while the tab is a preview.
    GPListSectionTitleView(sectionViewModel = groupsSection, isLoading = isPreview)
}
