package com.zenvazo.grandpool.ui.trade

import com.evtara.media.ads.BMAdContainer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPAdView
import com.zenvazo.grandpool.ui.components.GPListSectionTitleView
import com.zenvazo.grandpool.ui.home.performerItems
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModel
import com.zenvazo.grandpool.viewmodel.common.GPSectionViewModel
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerItemViewModel
import com.zenvazo.grandpool.viewmodel.trade.GPTradeTabRegularViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

@Composable
fun GPContentTradeView(
    modifier: Modifier = Modifier,
    viewModel: GPTradeTabRegularViewModel,
    state: LazyListState,
    showAll: Boolean
) {
    // Reading the observed state here means every section, header and content below is re-read
    // when the view model publishes a new value, recomposing the whole list.
    val tradeModel by viewModel.observeAsState()
    val coldSection = tradeModel.coldSection
    val coldHeader = coldSection.content.header
    val coldContent = coldSection.content.content
    val injuriesSection = tradeModel.injuriesSection
    val injuriesHeader = injuriesSection.content.header
    val injuriesContent = injuriesSection.content.content
    val othersSection = tradeModel.othersSection
    val othersHeader = othersSection.content.header
    val othersContent = othersSection.content.content
    // Ad expansion state is kept across recompositions and passed to the ad item, so it survives
    // the ad scrolling out of the lazy list and being recreated.
    val adViews = remember { mutableStateMapOf<String, BMAdContainer>() }

    LazyColumn(
        modifier = modifier,
        state = state,
        content = {
            addTradeItems(showAll, injuriesSection, injuriesHeader, injuriesContent, coldSection, coldHeader, coldContent, othersSection, othersHeader, othersContent, viewModel, adViews, scope = this)
        }
    )
}

/**
 * Emits the list in a fixed order: top ad, then injuries, cold and others sections. The receiver
 * and the scope parameter are the same LazyListScope when called from GPContentTradeView, so all
 * items land in one list.
 */
private fun LazyListScope.addTradeItems(
    showAll: Boolean,
    injuriesSection: GPSectionViewModel<GPTableListViewModel<VMDListViewModel<GPPerformerItemViewModel>>>,
    injuriesHeader: GPListHeaderViewModel,
    injuriesContent: VMDListViewModel<GPPerformerItemViewModel>,
    coldSection: GPSectionViewModel<GPTableListViewModel<VMDListViewModel<GPPerformerItemViewModel>>>,
    coldHeader: GPListHeaderViewModel,
    coldContent: VMDListViewModel<GPPerformerItemViewModel>,
    othersSection: GPSectionViewModel<GPTableListViewModel<VMDListViewModel<GPPerformerItemViewModel>>>,
    othersHeader: GPListHeaderViewModel,
    othersContent: VMDListViewModel<GPPerformerItemViewModel>,
    model: GPTradeTabRegularViewModel,
    adViews: SnapshotStateMap<String, BMAdContainer>,
    scope: LazyListScope
) {
    // The ad is always the first item, regardless of showAll or section visibility.
    scope.item {
        GPAdView(
            viewModel = model.topAd,
            modifier = Modifier
                .background(GPTheme.colors.background)
                .padding(top = 16.dp),
            adViews = adViews
        )
    }
    // A section is emitted when showAll is set, even if the section reports itself hidden;
    // otherwise hidden sections contribute no items at all, neither title nor rows.
    if (showAll || !injuriesSection.isHidden) {
        scope.item {
            GPListSectionTitleView(sectionViewModel = injuriesSection, isLoading = showAll)
        }
        // The type string differs per section ("injured", "cold", "other"), so rows from different
        // sections are told apart by performerItems.
        scope.performerItems(
            header = injuriesHeader,
            list = injuriesContent,
            keyPrefix = "injured",
            isPreview = showAll
        )
    }
    if (showAll || !coldSection.isHidden) {
        scope.item {
            GPListSectionTitleView(sectionViewModel = coldSection, isLoading = showAll)
        }
        scope.performerItems(
            header = coldHeader,
            list = coldContent,
            keyPrefix = "cold",
            isPreview = showAll
        )
    }
    if (showAll || !othersSection.isHidden) {
        scope.item {
            GPListSectionTitleView(sectionViewModel = othersSection, isLoading = showAll)
        }
        scope.performerItems(
            header = othersHeader,
            list = othersContent,
            keyPrefix = "other",
            isPreview = showAll
        )
    }
}
