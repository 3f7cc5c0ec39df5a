package com.zenvazo.grandpool.viewmodel.group.participants

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.usecase.viewdata.GPSearchPoolerViewData
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.VMDLoadingContent
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class GPPoolerSearchResultItemViewModelImpl(
    i18N: I18N,
    viewData: GPSearchPoolerViewData,
    invitePoolerAction: (Int, MutableStateFlow<GPPoolerSearchResultItemViewModel.ActionState>) -> Unit,
    isInvited: Flow<Boolean>,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), GPPoolerSearchResultItemViewModel {

    override val thumbnail: VMDTextViewModelImpl =
        VMDComponents.Text.withContent(viewData.initials.uppercase(), coroutineScope)
    override val name: VMDTextViewModelImpl =
        VMDComponents.Text.withContent(viewData.name.uppercase(), coroutineScope)
    override val id: VMDTextViewModelImpl =
        VMDComponents.Text.withContent("#${viewData.id}", coroutineScope)
    private val inviteContent: VMDTextContent =
        VMDTextContent(i18N.get(GPKWordTranslation.SEARCH_POOLERS_INVITE_BUTTON).uppercase())

    private val actionState: MutableStateFlow<GPPoolerSearchResultItemViewModel.ActionState> =
        MutableStateFlow(GPPoolerSearchResultItemViewModel.ActionState.NONE)

    /**
     * Pairs the local request state with the external invited flag, so the button's content and
     * enabled state both update when either side changes.
     */
    private val stateFlow = actionState.combine(isInvited) { action, invited ->
        action to invited
    }
    override val button: VMDButtonViewModelImpl<VMDContent> =
        GPComponents.Button.withContent(inviteContent, coroutineScope) {
            bindContent(
                stateFlow.map { config ->

                    when (config) {
                        // Only the initial state with no invitation shows the invite label; any
                        // other combination (INVITED, or already invited from outside) falls
                        // through to the sent label.
                        GPPoolerSearchResultItemViewModel.ActionState.NONE to false -> inviteContent
                        // While the request is in flight and the pooler isn't yet marked invited,
                        // the button shows a loading indicator instead of text.
                        GPPoolerSearchResultItemViewModel.ActionState.PENDING to false -> VMDLoadingContent
                        else -> VMDTextContent(
                            i18N.get(GPKWordTranslation.SEARCH_POOLERS_INVITE_SEND_BUTTON)
                                .uppercase()
                        )
                    }
                }
            )

            // Invites only from NONE and when the pooler isn't already invited, so repeated taps
            // while PENDING or after success never send a second request.
            setAction(isInvited) { userInvited ->
                if(actionState.value == GPPoolerSearchResultItemViewModel.ActionState.NONE && !userInvited) {
                    // Set PENDING before calling out so the loading content appears right away and
                    // re-entry is blocked even if the callback is slow.
                    actionState.value = GPPoolerSearchResultItemViewModel.ActionState.PENDING
                    // The callback gets the state flow itself and is expected to move it to
                    // INVITED, or back to NONE so the user can retry.
                    invitePoolerAction(viewData.id, actionState)
                }
            }

            // Disabled once invited by either source; stays enabled while PENDING, though taps
            // then do nothing.
            bindEnabled(stateFlow.map { it.first != GPPoolerSearchResultItemViewModel.ActionState.INVITED && !it.second })
        }

    override val identifier: String = viewData.id.toString()
}
