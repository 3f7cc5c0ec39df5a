package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.localization.KWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Error state for the welcome page: a translated description plus a retry button that only
 * forwards to the supplied retryAction.
 */
internal class AccountWelcomeErrorStateViewModelImpl(
    coroutineScope: CoroutineScope,
    i18N: I18N,
    retryAction: () -> Unit
) : VMDViewModelImpl(coroutineScope), AccountWelcomePageViewModel.ErrorStateViewModel {
    override val descriptionLabel: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        content = i18N.get(KWordTranslation.ACCOUNT_WELCOME_ERROR_DESCRIPTION),
        coroutineScope = coroutineScope
    )

    /**
     * The label is uppercased in code, so the translation can stay in normal case; Kotlin's
     * uppercase() ignores the device locale.
     */
    override val retryButton: VMDButtonViewModelImpl<VMDTextContent> = VMDComponents.Button.withText(
        text = i18N.get(KWordTranslation.ACCOUNT_WELCOME_ERROR_BUTTON).uppercase(),
        coroutineScope = coroutineScope,
        closure = {
            setAction {
                // Every tap calls retryAction, and the button itself keeps no state.
                retryAction()
            }
        }
    )
}
