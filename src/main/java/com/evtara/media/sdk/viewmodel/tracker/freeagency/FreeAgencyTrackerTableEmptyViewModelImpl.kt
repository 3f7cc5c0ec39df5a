package com.evtara.media.sdk.viewmodel.tracker.freeagency

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Shown when the tracker table has no content: a fixed error icon and a localized empty message.
 */
internal class FreeAgencyTrackerTableEmptyViewModelImpl(
    coroutineScope: CoroutineScope,
    i18N: I18N,
) : VMDViewModelImpl(coroutineScope), TrackerTableViewModel.EmptyViewModel {
    override val image: VMDImageViewModel = VMDComponents.Image.local(ZenvaZoImageResources.ERROR_ICON, coroutineScope)
    /**
     * The message is looked up once at construction, so a language change needs a new instance to
     * show.
     */
    override val emptyMessage: VMDTextViewModel =
        VMDComponents.Text.withContent(i18N.get(KWordTranslation.FREE_AGENCY_TRACKER_EMPTY_TABLE), coroutineScope)
}
