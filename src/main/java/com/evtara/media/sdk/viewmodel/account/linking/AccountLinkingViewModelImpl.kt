package com.evtara.media.sdk.viewmodel.account.linking

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.account.UMAccountLinkingUseCase
import com.evtara.media.sdk.usecase.account.UMAccountLinkingViewData
import com.evtara.media.sdk.viewmodel.components.VMDNavigationBarViewModel
import com.evtara.media.um.configuration.UmLocalizedText
import com.evtara.media.um.configuration.UmRemoteConfiguration
import com.evtara.media.um.i18n.Language
import com.evtara.media.um.model.Token
import com.evtara.media.um.viewmodel.common.UmLegalFooterViewModel
import com.evtara.media.um.viewmodel.common.UmMutableLegalFooterViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.reactivestreams.Publisher

/**
 * The state view model starts as Pending, and init then binds it to the mapped linking state.
 */
class AccountLinkingViewModelImpl(
    linkedToken: Token.Value,
    entitlements: List<String>,
    linkingType: AccountLinkingNavigationData.Type,
    coroutineScope: CoroutineScope,
    accountLinkingUseCase: UMAccountLinkingUseCase,
    viewModelFactory: VMDViewModelFactory,
    remoteConfiguration: Publisher<UmRemoteConfiguration>,
    private val brand: Brand,
    private val listener: AccountLinkingListener,
    language: Language,
    i18N: I18N
) : BaseAccountLinkingViewModelImpl(
        AccountLinkingStatePendingViewModelImpl(coroutineScope),
        coroutineScope
    ) {
    /**
     * Starts from the token passed in; updateToken replaces it, and flatMapLatest cancels any
     * request still running for the old token.
     */
    val tokenFlow: MutableStateFlow<Token.Value> = MutableStateFlow(linkedToken)
    /**
     * Defaults to LINK_ACCOUNT, so the first request uses the linkingType given at construction.
     */
    private val userActionFlow = MutableStateFlow<AccountLinkingViewModel.UserAction>(AccountLinkingViewModel.UserAction.LINK_ACCOUNT)

    // Each token or user action change restarts the linking request for that action
    private val stateFlow = combine(tokenFlow, userActionFlow, ::Pair)
        .flatMapLatest { (token, action) ->
            when (action) {
                // Only this action uses the constructor's linkingType; the other actions fix the
                // type themselves.
                AccountLinkingViewModel.UserAction.LINK_ACCOUNT ->
                    accountLinkingUseCase.linkAccounts(token, entitlements, linkingType)
                // Selecting RETRY sets the action back to LINK_ACCOUNT, so this emits Pending at
                // once and combine then re-runs the LINK_ACCOUNT branch with the current token.
                AccountLinkingViewModel.UserAction.RETRY_LINK_ACCOUNT -> restartLinking()
                AccountLinkingViewModel.UserAction.KEEP_PREVIOUS_TOKEN ->
                    accountLinkingUseCase.linkAccounts(
                        token,
                        entitlements,
                        AccountLinkingNavigationData.Type.NOOP
                    )
                AccountLinkingViewModel.UserAction.REPLACE_TOKEN ->
                    accountLinkingUseCase.linkAccounts(
                        token,
                        entitlements,
                        AccountLinkingNavigationData.Type.REPLACE_TOKEN
                    )
                AccountLinkingViewModel.UserAction.TRANSFER_BDU_ACCOUNT ->
                    accountLinkingUseCase.linkAccounts(
                        token,
                        entitlements,
                        AccountLinkingNavigationData.Type.TRANSFER_BDU_ACCOUNT
                    )
            }
        }
        .stateIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(),
            UMAccountLinkingViewData.Pending
        )

    /**
     * Every new state builds a fresh state view model that gets userActionFlow, which is how user
     * choices in that view reach the stateFlow pipeline.
     */
    init {
        bindStateViewModel(
            stateFlow.map { data ->
                viewModelFactory.createAccountLinkingStateViewModel(
                    coroutineScope,
                    data,
                    listener,
                    userActionFlow
                )
            }
        )
    }

    private val navigationBarViewModel = viewModelFactory.createNavigationBarViewModel(
        null,
        VMDImageDescriptor.Local(ZenvaZoImageResources.BRAND_NAV_BAR_LOGO),
        coroutineScope = coroutineScope,
        onLeftButtonTapped = ::onBackPressed
    )
    override val navigationBar: VMDNavigationBarViewModel
        get() = navigationBarViewModel

    override val legalFooterViewModel: UmLegalFooterViewModel = UmMutableLegalFooterViewModel(
        remoteConfiguration,
        language,
        ::navigateToWebUrl,
        i18N
    )

    /**
     * Covers only EN_CA and FR_CA; a new LocaleIdentifier value will stop this when from compiling
     * until it is handled.
     */
    private fun localizeText(url: UmLocalizedText) =
        when (brand.locale) {
            LocaleIdentifier.EN_CA -> url.en
            LocaleIdentifier.FR_CA -> url.fr
        }

    internal fun navigateToWebUrl(url: UmLocalizedText) {
        listener.navigateToWebUrl(localizeText(url))
    }

    /**
     * Emits a single Pending; the real retry comes from the next combine emission after the action
     * is reset.
     */
    internal fun restartLinking(): Flow<UMAccountLinkingViewData> {
        userActionFlow.value = AccountLinkingViewModel.UserAction.LINK_ACCOUNT
        return flowOf(UMAccountLinkingViewData.Pending)
    }

    /**
     * A new token is accepted after a Success, or after an Error whose next step is a DTC or BDU
     * login; every other state rejects it.
     */
    override fun canUpdateToken(): Boolean {
        return listOf(
            UMAccountLinkingViewData.NextStep.NavigateToDTCLogin,
            UMAccountLinkingViewData.NextStep.NavigateToBDULogin
        )
            .contains((stateFlow.value as? UMAccountLinkingViewData.Error)?.nextStepToContinue) ||
            stateFlow.value is UMAccountLinkingViewData.Success
    }

    /**
     * Reports whether linking had succeeded, so the listener can treat a back press after Success
     * differently.
     */
    override fun onBackPressed() {
        listener.navigateBack(stateFlow.value is UMAccountLinkingViewData.Success)
    }

    override fun updateToken(token: Token.Value) {
        tokenFlow.value = token
    }
}
