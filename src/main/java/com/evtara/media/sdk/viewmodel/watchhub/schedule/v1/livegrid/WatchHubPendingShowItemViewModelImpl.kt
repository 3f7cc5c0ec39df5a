package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Carries only an identifier and a span, so it occupies grid width without content.
 */
internal class WatchHubPendingShowItemViewModelImpl(
    coroutineScope: CoroutineScope,
    override val identifier: String,
    override val span: Int,
) : VMDViewModelImpl(coroutineScope), WatchHubPendingShowItemViewModel
