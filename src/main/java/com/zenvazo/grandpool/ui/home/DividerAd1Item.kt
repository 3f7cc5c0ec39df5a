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
 * LazyColumn item rendering the Home tab's divider ad between the cold and injuries sections.
 * @param model Home tab view model.
 * @param adStates Ad state map passed to the ad view.
 */
class DividerAd1Item(
    private val model: GPHomeTabViewModel,
    private val adStates: SnapshotStateMap<String, BMAdContainer>,
    ) {
    /**
     * The model is held but not read here; this item receives the same map type as the first
     * divider ad.
     */
    @Composable
    fun LazyItemScope.renderDividerAd1() {
        // Background comes before padding, so the 16dp top gap is drawn in the theme colour
        // instead of showing through.
        com.zenvazo.grandpool.ui.components.GPAdView(
            model.dividerAd1,
            Modifier.background(GPTheme.colors.background).padding(top = 16.dp),
            adViews = adStates,
        )
    }
}
