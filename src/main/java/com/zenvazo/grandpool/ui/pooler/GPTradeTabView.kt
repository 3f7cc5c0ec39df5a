package com.zenvazo.grandpool.ui.pooler

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.zenvazo.grandpool.ui.components.GPLoadingRetryableErrorView
import com.zenvazo.grandpool.ui.poolhub.GPPoolHubNavigationLifecycleView
import com.zenvazo.grandpool.ui.trade.GPContentTradeView
import com.zenvazo.grandpool.ui.trade.GPEmptyTradeView
import com.zenvazo.grandpool.ui.trade.GPLoadingTradeView
import com.zenvazo.grandpool.viewmodel.trade.GPTradeTabEmptyViewModel
import com.zenvazo.grandpool.viewmodel.trade.GPTradeTabRegularViewModel
import com.zenvazo.grandpool.viewmodel.trade.GPTradeTabViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

/** The pool hub's Trades tab: the regular list, the closed-period view or the loading view, by its content. */
@Composable
fun GPTradeTabView(tabViewModel: GPTradeTabViewModel) {
    val viewModel by tabViewModel.observeAsState()
    if (viewModel.isHidden) return

    GPPoolHubNavigationLifecycleView(viewModel = viewModel) {
        // loading is fixed at false here; the loading state comes from content instead and is
        // drawn by GPLoadingTradeView.
        GPLoadingRetryableErrorView(viewModel = viewModel.error, loading = false) {
            // Any content that is neither regular nor empty shows the loading view.
            // rememberLazyListState sits inside its branch, so the scroll position resets when
            // content leaves the regular kind and returns.
            when (val content = viewModel.content) {
                is GPTradeTabRegularViewModel -> GPContentTradeView(viewModel = content, state = rememberLazyListState(), showAll = false)
                is GPTradeTabEmptyViewModel -> GPEmptyTradeView(content)
                else -> GPLoadingTradeView()
            }
        }
    }
}
