package com.evtara.media.sdk.viewmodel.account.linking

import com.evtara.media.sdk.viewmodel.components.VMDNavigationBarViewModel
import com.evtara.media.um.model.Token
import com.evtara.media.um.viewmodel.common.UmLegalFooterViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Screen contract for account linking; the state view model is one of Pending, Success or Error.
 */
interface AccountLinkingViewModel : VMDViewModel {
    val legalFooterViewModel: UmLegalFooterViewModel
    val navigationBar: VMDNavigationBarViewModel
    val stateViewModel: StateViewModel

    /**
     * Lets the caller ask before updateToken whether a token may replace the current one now.
     */
    fun canUpdateToken(): Boolean
    fun onBackPressed()

    fun updateToken(token: Token.Value)

    /**
     * Each state exposes only the components its layout draws, so a view renders by checking which
     * subtype it holds.
     */
    interface StateViewModel : VMDViewModel {
        interface Pending : StateViewModel

        interface Success : StateViewModel {
            val continueButton: VMDButtonViewModel<VMDTextContent>
            val description: VMDTextViewModel
            val noSubscriptionIcon: VMDImageViewModel
            val noSubscriptionText: VMDTextViewModel
            val subscriptionLabel: VMDTextViewModel
            val subscriptionLogos: List<VMDImageViewModel>
            val title: VMDTextViewModel
            val titleIcon: VMDImageViewModel
        }

        // Error offers two paths: continueFlowButton keeps the flow going, stopFlowButton leaves
        // it.
        interface Error : StateViewModel {
            val continueFlowButton: VMDButtonViewModel<VMDTextContent>
            val description: VMDTextViewModel
            val stopFlowButton: VMDButtonViewModel<VMDTextContent>
            val title: VMDTextViewModel
            val titleIcon: VMDImageViewModel
        }
    }

    /**
     * Choices a user can make during linking, including whether to keep or replace an existing
     * token.
     */
    enum class UserAction {
        LINK_ACCOUNT,
        RETRY_LINK_ACCOUNT,
        KEEP_PREVIOUS_TOKEN,
        REPLACE_TOKEN,
        TRANSFER_BDU_ACCOUNT,
    }
}
