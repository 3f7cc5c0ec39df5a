package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid

import com.evtara.media.localization.KWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * The message text is set once at construction and does not change afterwards.
 */
internal class WatchHubErrorShowItemViewModelImpl(
    coroutineScope: CoroutineScope,
    i18N: I18N,
    override val identifier: String,
    override val span: Int
) : VMDViewModelImpl(
    coroutineScope
), WatchHubErrorShowItemViewModel {
    /**
     * The text is looked up once here, so a later language change does not update it.
     */
    override val text: VMDTextViewModel = VMDComponents.Text.withContent(
        i18N.get(KWordTranslation.WATCH_HUB_SHOW_ERROR), coroutineScope
    )
}
