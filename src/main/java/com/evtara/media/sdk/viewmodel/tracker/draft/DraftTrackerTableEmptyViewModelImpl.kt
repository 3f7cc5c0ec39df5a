package com.evtara.media.sdk.viewmodel.tracker.draft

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
 * Shown in place of the table when there are no draft rows to list.
 */
class DraftTrackerTableEmptyViewModelImpl(
    coroutineScope: CoroutineScope,
    i18N: I18N
) : VMDViewModelImpl(coroutineScope), TrackerTableViewModel.EmptyViewModel {

    override val image: VMDImageViewModel = VMDComponents.Image.local(ZenvaZoImageResources.ERROR_ICON, coroutineScope)
    /**
     * The message is looked up once at construction, so a later language change needs a new
     * instance.
     */
    override val emptyMessage: VMDTextViewModel = VMDComponents.Text.withContent(content = i18N[KWordTranslation.DRAFT_TRACKER_EMPTY_TABLE], coroutineScope = coroutineScope)
}
