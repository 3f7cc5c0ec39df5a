package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Identifier and span are fixed at construction and never change afterwards.
 */
internal class WatchHubBlankShowItemViewModelImpl(
    coroutineScope: CoroutineScope,
    override val identifier: String,
    override val span: Int
) : VMDViewModelImpl(coroutineScope), WatchHubBlankShowItemViewModel
