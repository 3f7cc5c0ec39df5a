package com.zenvazo.grandpool.ui.group

import com.evtara.media.ads.BMAdContainer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPAdView
import com.zenvazo.grandpool.viewmodel.group.GPGroupViewModel

/**
 * Renders the top ad as one lazy list entry; the shared map is passed through to GPAdView so ad
 * state keyed by Long survives recomposition.
 */
class TopAdItem(
    private val model: GPGroupViewModel,
    private val map: SnapshotStateMap<String, BMAdContainer>
) {
    @Composable
    fun renderItem(item: LazyItemScope) {
        // Background is applied before padding, so the top gap is filled with the theme
        // background.
        GPAdView(
            model.topAd, Modifier
                .background(GPTheme.colors.background)
                .padding(top = dimensionResource(R.dimen.gp_spacing_big)), adViews = map
        )
    }
}
