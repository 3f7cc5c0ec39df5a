package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.sdk.viewmodel.player.ar.ImmersiveARFeatureListener
import com.evtara.media.sdk.viewmodel.player.videoplayer.MultiplexFeatureListener

/**
 * Listener for league event details, combining AR and multiplex features with highlights
 * navigation.
 */
interface LeagueEventDetailsListener : ImmersiveARFeatureListener, MultiplexFeatureListener {
    fun navigateToHighlightsPage()
}
