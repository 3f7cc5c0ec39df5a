package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.sdk.viewmodel.eventdetails.FeedGameStatusViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * Pure holder: it adds no behaviour beyond exposing the three child view models and the mutable
 * view model properties.
 */
internal class FeedGameStatusViewModelImpl(
    override val header: FeedGameStatusHeaderViewModel,
    override val gameStatus: GameStatusViewModel,
    override val backgroundImage: ImageViewModel
) :
    FeedGameStatusViewModel, MutableViewModel()
