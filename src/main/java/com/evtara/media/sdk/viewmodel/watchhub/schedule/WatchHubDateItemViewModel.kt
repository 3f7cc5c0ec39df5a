package com.evtara.media.sdk.viewmodel.watchhub.schedule

import com.evtara.media.sdk.viewmodel.components.vmd.SportsSelectableButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import korlibs.time.Date
import kotlinx.coroutines.CoroutineScope

/**
 * A selectable date button; its identifier comes from date.toString(), so two items for the same
 * date share an identifier.
 */
class WatchHubDateItemViewModel(
    content: WatchHubDateItemContent,
    val date: Date,
    coroutineScope: CoroutineScope
) : SportsSelectableButtonViewModelImpl<WatchHubDateItemContent>(content, coroutineScope),
    VMDIdentifiableContent {
    override val identifier: String = date.toString()
}
