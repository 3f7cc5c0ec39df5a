package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The base is constructed with LIVE as its starting style, and bind(buttonStyle) then follows the
 * flow.
 */
internal class WatchHubLiveButtonViewModelImpl(
    coroutineScope: CoroutineScope,
    i18N: I18N,
    buttonStyle: Flow<WatchHubLiveButtonViewModel.Style>,
    override val actionBlock: (() -> Unit),
) : BaseWatchHubLiveButtonViewModelImpl(WatchHubLiveButtonViewModel.Style.LIVE, coroutineScope) {

    /**
     * The image is fixed and does not change with the style.
     */
    override val image: VMDImageViewModel = VMDComponents.Image.local(ZenvaZoImageResources.GREY_LIVE_INDICATOR, coroutineScope)

    /**
     * The initial text is the back-to-live label, so the button reads correctly before buttonStyle
     * emits its first value.
     */
    override val text: VMDTextViewModel = VMDComponents.Text.withContent(i18N.get(KWordTranslation.WATCH_HUB_BACK_TO_LIVE).uppercase(), coroutineScope) {
        bindText(buttonStyle, i18N, impl = this)
    }

    init {
        bind(buttonStyle)
    }

    /**
     * Only LIVE shows the live label; every other style falls back to the back-to-live label, so a
     * new style gets that text unless it is added here.
     */
    private fun bindText(buttonStyle: Flow<WatchHubLiveButtonViewModel.Style>, i18N: I18N, impl: VMDTextViewModelImpl) {
        impl.bindText(
            buttonStyle.map {
                when (it) {
                    WatchHubLiveButtonViewModel.Style.LIVE -> i18N.get(KWordTranslation.WATCH_HUB_VIDEO_LIVE).uppercase()
                    else -> i18N.get(KWordTranslation.WATCH_HUB_BACK_TO_LIVE).uppercase()
                }
            }
        )
    }
}
