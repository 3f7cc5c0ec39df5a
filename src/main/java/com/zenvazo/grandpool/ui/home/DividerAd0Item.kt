package com.zenvazo.grandpool.ui.home

import com.evtara.media.ads.BMAdContainer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPAdView
import com.zenvazo.grandpool.viewmodel.home.GPHomeTabViewModel

/**
 * LazyColumn item rendering the Home tab's divider ad between the hot and cold sections.
 * @param model Home tab view model.
 * @param adStates Ad state map passed to the ad view.
 */
class DividerAd0Item(
    private val model: GPHomeTabViewModel,
    private val adStates: SnapshotStateMap<String, BMAdContainer>,
    ) {
    /**
     * The model is held but not read here; only the shared ad state map reaches the ad view.
     */
    @Composable
    fun LazyItemScope.renderDividerAd0() {
        // Background is applied before padding, so the themed colour also fills the 16dp gap above
        // the ad and it blends with the list.
        com.zenvazo.grandpool.ui.components.GPAdView(
            model.dividerAd0,
            Modifier.background(GPTheme.colors.background).padding(top = 16.dp),
            adViews = adStates,
        )
    }
}
