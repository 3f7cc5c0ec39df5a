package com.zenvazo.grandpool.ui.injuries

import com.evtara.media.ads.BMAdContainer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.zenvazo.grandpool.ui.components.GPAdView
import com.zenvazo.grandpool.ui.components.GPEmptyView
import com.zenvazo.grandpool.ui.components.GPListSectionTitleView
import com.zenvazo.grandpool.ui.components.GPLoadingRetryableErrorView
import com.zenvazo.grandpool.ui.home.injuredPlayerItems
import com.zenvazo.grandpool.ui.poolhub.GPPoolHubNavigationLifecycleView
import com.zenvazo.grandpool.viewmodel.injuries.GPInjuriesTabViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

/** The pool hub's Injuries tab: the top ad, then the injured players' table, or the empty view. */
@Composable
fun GPInjuriesTabView(tabViewModel: GPInjuriesTabViewModel) {
    val viewModel by tabViewModel.observeAsState()
    // A hidden tab returns before observing anything else, so nothing of it is observed while
    // hidden.
    if (viewModel.isHidden) return
    val isLoading = viewModel.loading.observeAsState().value.isLoading
    val section by viewModel.injuredPlayersSection.observeAsState()
    val header by section.content.header.observeAsState()
    val list by section.content.content.observeAsState()
    val empty by viewModel.empty.observeAsState()
    // Remembered across recompositions and shared by the top ad and the ads among the rows. Each
    // ad's container survives recomposition.
    val adViews = remember { mutableStateMapOf<String, BMAdContainer>() }

    GPPoolHubNavigationLifecycleView(viewModel = viewModel) {
        GPLoadingRetryableErrorView(viewModel = viewModel.error, loading = isLoading) {
            // The empty view replaces the whole list, top ad included.
            if (!empty.isHidden) {
                GPEmptyView(empty)
                return@GPLoadingRetryableErrorView
            }
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // The top ad comes first even when the section is hidden.
                item { GPAdView(viewModel = viewModel.topAd, adViews = adViews) }
                if (!section.isHidden) {
                    item { GPListSectionTitleView(sectionViewModel = section, isLoading = false) }
                    // Never a preview here: GPLoadingRetryableErrorView already shows the loading
                    // state.
                    injuredPlayerItems(header = header, list = list, keyPrefix = "injured", isPreview = false, adViews = adViews)
                }
            }
        }
    }
}
