package com.evtara.media.sdk.viewmodel.account.linking

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.account.UMAccountLinkingViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Error screen for account linking; each button runs the next step given by the view data, or does
 * nothing when no step is given.
 */
class AccountLinkingStateErrorViewModelImpl(
    accountLinkingViewData: UMAccountLinkingViewData.Error,
    accountLinkingListener: AccountLinkingListener,
    coroutineScope: CoroutineScope,
    userActionFlow: MutableStateFlow<AccountLinkingViewModel.UserAction>
) : VMDViewModelImpl(coroutineScope), AccountLinkingViewModel.StateViewModel.Error {
    override val titleIcon: VMDImageViewModel =
        VMDComponents.Image.local(ZenvaZoImageResources.BIG_RED_FAILED_CHECK, coroutineScope)
    override val title: VMDTextViewModel =
        VMDComponents.Text.withContent(accountLinkingViewData.title.uppercase(), coroutineScope)
    /**
     * Error code follows the description after one space; a null code shows as the text "null".
     */
    override val description: VMDTextViewModel = VMDComponents.Text.withContent(
        accountLinkingViewData.description + " " + accountLinkingViewData.code,
        coroutineScope
    )
    override val continueFlowButton: VMDButtonViewModel<VMDTextContent> = VMDComponents.Button.withText(
        accountLinkingViewData.continueButtonText?.uppercase().orEmpty(),
        coroutineScope
    ) {
        // The step is built with a null token, so linking from this screen never passes a token
        // on.
        val continueButtonNextStep = accountLinkingViewData.nextStepToContinue
        setAction(
            continueButtonNextStep?.buildAction(accountLinkingListener, null, userActionFlow)
                ?: ::noOpContinueAction
        )
        // Hidden when the label is null or empty, even if a next step exists.
        isHidden = accountLinkingViewData.continueButtonText.isNullOrEmpty()
    }
    override val stopFlowButton: VMDButtonViewModel<VMDTextContent> = VMDComponents.Button.withText(
        accountLinkingViewData.stopButtonText?.uppercase().orEmpty(),
        coroutineScope
    ) {
        val cancelButtonNextStep = accountLinkingViewData.nextStepToStop
        setAction(
            cancelButtonNextStep?.buildAction(accountLinkingListener, null, userActionFlow)
                ?: ::noOpStopAction
        )
        // Same rule as the continue button: no label means no stop button.
        isHidden = accountLinkingViewData.stopButtonText.isNullOrEmpty()
    }

    private fun noOpContinueAction(): Unit = Unit
    private fun noOpStopAction(): Unit = Unit
}
