package com.zenvazo.grandpool.ui.moresection.prizes

import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPAppBar
import com.zenvazo.grandpool.ui.modifiers.gpBackgroundGradient
import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardItemViewModel
import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardsViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.VMDLifecycleView
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

@Composable
internal fun GPRewardsView(rewards: GPRewardsViewModel) {
    val rewardsState = rewards.observeAsState()
    // The items list is observed on its own, so changes to it recompose this view even when the
    // parent state is unchanged.
    val itemsState = rewardsState.value.items.observeAsState()

    VMDLifecycleView(rewardsState.value) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .gpBackgroundGradient(GPTheme.colors.primary)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            GPAppBar(
                viewModel = rewardsState.value.navBar,
                backIconColor = GPTheme.colors.onAppBarDarkBackgroundColor,
            )

            // With no reward items, only the app bar is drawn; the early return leaves the lambda,
            // so no list, background or navigation bar padding is added below it.
            if (itemsState.value.elements.isEmpty()) {
                return@VMDLifecycleView
            }

            val spacing = dimensionResource(id = R.dimen.gp_spacing_big)

            // The weight makes the list fill the height left under the app bar, so it scrolls
            // inside that area.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .background(GPTheme.colors.background)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.spacedBy(spacing)
            ) {
                // Arrangement.spacedBy only adds gaps between entries, so these spacers give the
                // same gap above the first and below the last item.
                item(key = "top_space") {
                    Spacer(Modifier.height(spacing))
                }
                // Items carry no key, so they are tracked by position; the cast fails at runtime
                // if the list holds any other view model type.
                items(items = itemsState.value.elements) {
                    GPRewardItemView(prize = it as GPRewardItemViewModel)
                }
                item(key = "bottom_space") {
                    Spacer(Modifier.height(spacing))
                }
            }
        }
    }
}
