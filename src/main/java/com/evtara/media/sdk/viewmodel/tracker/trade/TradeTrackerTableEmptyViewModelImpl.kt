package com.evtara.media.sdk.viewmodel.tracker.trade

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class TradeTrackerTableEmptyViewModelImpl(
    coroutineScope: CoroutineScope,
    i18N: I18N
): VMDViewModelImpl(coroutineScope), TrackerTableViewModel.EmptyViewModel {
    /**
     * The icon is fixed and resolved once, at construction.
     */
    override val image: VMDImageViewModel = VMDComponents.Image.local(ZenvaZoImageResources.ERROR_ICON, coroutineScope)
    /**
     * The message is looked up through i18N once, at construction. A language change made
     * afterwards does not update this text.
     */
    override val emptyMessage: VMDTextViewModel = VMDComponents.Text.withContent(i18N.get(KWordTranslation.FREE_AGENCY_TRACKER_EMPTY_TABLE), coroutineScope)
}
