package com.evtara.media.sdk.viewmodel.common.impl

import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.KWordKey
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Error screen with title, message, icon and an optional retry button; all texts are resolved once
 * at construction, so a later language change is not reflected.
 */
class GenericErrorViewModelImpl(
    i18N: I18N,
    coroutineScope: CoroutineScope,
    errorTitleKey: KWordKey,
    errorMessageKey: KWordKey,
    retryButtonKey: KWordKey,
    icon: VMDImageResource,
    retryButtonAction: (() -> Unit)? = null
) : GenericErrorViewModel,
    VMDViewModelImpl(coroutineScope) {

    override val errorTitle: VMDTextViewModel =
        VMDComponents.Text.withContent(i18N.get(errorTitleKey), coroutineScope)
    override val errorMessage: VMDTextViewModel =
        VMDComponents.Text.withContent(i18N.get(errorMessageKey), coroutineScope)
    override val errorIcon: VMDImageViewModel =
        VMDComponents.Image.local(icon, coroutineScope)
    override val retryButton: VMDButtonViewModel<VMDTextContent> =
        VMDComponents.Button.withText(i18N.get(retryButtonKey).uppercase(), coroutineScope).apply {
            // Without an action the button keeps its default action block.
            if (retryButtonAction != null) {
                actionBlock = retryButtonAction
            }
            // The button shows only when an action was given, so callers that cannot retry just
            // omit it.
            isHidden = retryButtonAction == null
        }
}
