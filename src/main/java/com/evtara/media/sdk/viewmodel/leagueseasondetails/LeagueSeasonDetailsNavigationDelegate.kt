package com.evtara.media.sdk.viewmodel.leagueseasondetails

import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate
import com.evtara.media.sdk.viewmodel.player.ar.ImmersiveARFeatureListener
import com.evtara.media.sdk.viewmodel.player.videoplayer.MultiplexFeatureListener

/**
 * One delegate type covering base navigation plus the immersive AR and multiplex callbacks.
 */
interface LeagueSeasonDetailsNavigationDelegate :
    BaseNavigationDelegate,
    ImmersiveARFeatureListener,
    MultiplexFeatureListener
