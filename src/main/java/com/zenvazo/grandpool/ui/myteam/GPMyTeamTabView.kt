package com.zenvazo.grandpool.ui.myteam

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.zenvazo.grandpool.ui.pooler.GPDalnoRixViewContent
import com.zenvazo.grandpool.ui.poolhub.GPPoolHubNavigationLifecycleView
import com.zenvazo.grandpool.viewmodel.myteam.GPMyTeamTabViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

@Composable
fun GPMyTeamTabView(tabViewModel: GPMyTeamTabViewModel) {
    // Delegated state, so each new view model emitted by tabViewModel recomposes this function and
    // re-checks the hidden flag.
    val viewModel by tabViewModel.observeAsState()

    // A hidden tab emits nothing, not even the navigation lifecycle wrapper.
    if (viewModel.isHidden) return

    GPPoolHubNavigationLifecycleView(viewModel = viewModel) {
        GPDalnoRixViewContent(viewModel)
    }
}
