package com.evtara.media.sdk.viewmodel.iap.selection

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.toggle
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.helper.formatter.IapPlanPriceFormatter
import com.evtara.media.sdk.helper.formatter.NumberFormatter
import com.evtara.media.sdk.model.configuration.LegalUrlsConfiguration
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.IapPlanTabsUseCase
import com.evtara.media.sdk.usecase.IapPlansUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.iap.AggregatedSubscriptionData
import com.evtara.media.sdk.usecase.iap.BuyIAPProductUseCase
import com.evtara.media.sdk.usecase.iap.BuyIAPProductUseCaseError
import com.evtara.media.sdk.usecase.iap.RestorePurchaseUseCase
import com.evtara.media.sdk.usecase.iap.SubscriptionDataAggregatorUseCase
import com.evtara.media.sdk.usecase.viewdata.IapPlanSelectionFooterViewData
import com.evtara.media.sdk.usecase.viewdata.IapPlanViewData
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingNavigationData
import com.evtara.media.sdk.viewmodel.common.MainScope
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.common.createMainScope
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModelFactory
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.list
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLoadingButtonViewModel
import com.evtara.media.sdk.viewmodel.dialog.DialogButton
import com.evtara.media.sdk.viewmodel.dialog.DialogButtonType
import com.evtara.media.sdk.viewmodel.iap.BaseIAPPlanViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter
import com.evtara.media.sdk.viewmodel.iap.change.IAPPlanChangeAnalyticsListener
import com.evtara.media.sdk.viewmodel.iap.legal.IAPLegalUrlsNavigationData
import com.evtara.media.sdk.viewmodel.iap.list.PlanListItemSeparatorViewModelFactory
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.DowngradeDialogResult
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogNavigationData
import com.evtara.media.um.dtc.emailverification.UmVerifyEmailNavigationData
import com.evtara.media.um.i18n.Language
import com.evtara.media.um.model.InAppPurchaseTransaction
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.UmEmailVerificationStatus
import com.evtara.media.um.repository.UserNotAuthenticatedException
import com.evtara.media.um.usecase.TokenUseCase
import com.evtara.media.um.usecase.UmEmailConfirmationStatusUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.StyleTransform
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.asPublisher
import kotlinx.coroutines.reactive.awaitFirst
import org.reactivestreams.Publisher

public class IAPPlanSelectionViewModelImpl(
    cancellableManager: CancellableManager,
    private val pageSection: String,
    private val i18N: DynamicI18N,
    private val brand: Brand,
    platform: Platform,
    numberFormatter: NumberFormatter,
    planTabsUseCase: IapPlanTabsUseCase,
    plansUseCase: IapPlansUseCase,
    private val errorUseCase: ErrorUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    configurationUseCase: ConfigurationUseCase,
    private val listener: IAPPlanSelectionListener,
    private val buyIAPProductUseCase: BuyIAPProductUseCase,
    private val restorePurchaseUseCase: RestorePurchaseUseCase,
    private val emailConfirmationStatusUseCase: UmEmailConfirmationStatusUseCase,
    private val tokenUseCase: TokenUseCase,
    navigationBarViewModelFactory: NavigationBarViewModelFactory,
    viewModelFactory: ViewModelFactory,
    toolbarListener: ToolbarListener,
    private val selectedSku: BehaviorSubject<String> = Publishers.behaviorSubject(""),
    separatorFactory: PlanListItemSeparatorViewModelFactory,
    subscriptionFilter: IAPSubscriptionFilter,
    private val planChangeAnalyticsListener: IAPPlanChangeAnalyticsListener? = null,
    private val changePlanPage: Boolean = false,
    private val subscriptionDataAggregatorUseCase: SubscriptionDataAggregatorUseCase,
    private val pendingLinkingToken: Token.Value? = null,
    private val entitlements: List<String> = emptyList()
) : BaseIAPPlanViewModelImpl(
    pageSection,
    i18N,
    numberFormatter,
    planTabsUseCase,
    plansUseCase,
    errorUseCase,
    analyticsUseCase,
    toolbarListener,
    separatorFactory,
    selectedSku,
    subscriptionFilter,
    i18N.get(
        if (changePlanPage) KWordTranslation.IAP_PLAN_MANAGE_CHANGE_SELECTION_TITLE
        else KWordTranslation.IAP_PLAN_SELECTION_TITLE_LABEL
    )
),
    IAPPlanSelectionViewModel {
    private val mainScope: MainScope = createMainScope(cancellableManager)

    private val subscribeSubject = Publishers.behaviorSubject(ACTION_DATA_VALUE)
    private var lastActionContext: Any? = null
    private var retryVerificationJob: Job? = null
    internal var currentAggregatedSubscriptionData: DataState<AggregatedSubscriptionData, Throwable> = DataState.pending()
    private val enabledSubject = Publishers.behaviorSubject(false)

    private val planViewDataListFlow = listPlan.asFlow().filterValue()

    // When the loaded plan list is empty, every selection control is hidden.
    private val hidePlanSelection = planViewDataListFlow.map {
        it.isEmpty()
    }.asPublisher()

    val lastInAppPurchaseTransactionInternal = AtomicReference<InAppPurchaseTransaction?>(null)

    private val legalUrls = configurationUseCase.legalUrls.map { it }

    override val confirmCheckbox: MutableButtonViewModel = button {
        selected = enabledSubject
        action = just(ViewModelAction { handleCheckboxAction() })
        hidden = hidePlanSelection
        accessibilityLabel = i18N.get(KWordTranslation.IAP_PLAN_SELECTION_CHECKBOX_LABEL).safeCombine(
            i18N.get(KWordTranslation.IAP_PLAN_SELECTION_CHECKBOX_TERMS_LABEL),
            i18N.get(KWordTranslation.IAP_PLAN_SELECTION_CHECKBOX_PRIVACY_LABEL)
        ).map { (accessibilityLabel, term, privacy) ->
            "$accessibilityLabel $term $privacy"
        }
    }

    private val subtitle = plansUseCase.getSubtitle().shared()

    override val subtitleLabel: MutableLabelViewModel = label {
        text = subtitle
        hidden = subtitle.map { changePlanPage || it.isEmpty() }
    }

    override val subscribeButton: MutableLoadingButtonViewModel<Any> = MutableLoadingButtonViewModel(
        dataStatePublisher = subscribeSubject,
        text = when (platform) {
            Platform.ANDROID -> i18N.get(KWordTranslation.IAP_PLAN_SELECTION_SUBSCRIBE_BUTTON_PLAY_STORE)
            Platform.IOS -> i18N.get(KWordTranslation.IAP_PLAN_SELECTION_SUBSCRIBE_BUTTON_APP_STORE)
        },
        tapAction = createConfirmAction()
    ).apply {
        hidden = hidePlanSelection
        // Subscribing needs a non-empty SKU, a ticked checkbox and no purchase in flight.
        // startWith(false) keeps it disabled until all three sources emit.
        enabled = selectedSku.safeCombine(enabledSubject, loading)
            .map { (selectedSku, checked, loading) ->
                selectedSku.isNotEmpty() && checked && !loading
            }.startWith(false)
    }

    override val navigationBarViewModel: NavigationBarViewModel = navigationBarViewModelFactory.createIAPPlanSelectionNavigationBar(
        toolbarListener = toolbarListener,
        backButtonImageResource = if (subscriptionFilter is IAPSubscriptionFilter.OtherPlans) just(ZenvaZoImageResources.BACK) else just(ZenvaZoImageResources.DISMISS)
    )

    override val loadingPlans: MutableListViewModel<ListItemViewModel> = list {
        hidden = isNotLoading
        // Placeholder rows match the configured plan count, so the loading list has the same
        // height as the final one.
        elements = plansUseCase.getConfigPlanCount(subscriptionFilter = subscriptionFilter).map { count ->
            List<ListItemViewModel>(count) { MutableListItemViewModel() }
        }
    }

    override val checkBoxLabel: MutableLabelViewModel = label {
        text = i18N.get(KWordTranslation.IAP_PLAN_SELECTION_CHECKBOX_LABEL)
        hidden = hidePlanSelection
    }

    override val termsButton: MutableButtonViewModel = button {
        richText = i18N.i18N.map {
            val targetText = it.get(KWordTranslation.IAP_PLAN_SELECTION_CHECKBOX_TERMS_FULL_LABEL)
            val sourceText = it.get(KWordTranslation.IAP_PLAN_SELECTION_CHECKBOX_TERMS_LABEL)
            // The short label is located inside the full sentence and bolded there. This relies on
            // rangeOf finding the short text within the full text in every language.
            targetText.rangeOf(sourceText).let { range ->
                RichText(targetText, listOf(RichTextRange(range, StyleTransform(StyleTransform.Style.BOLD))))
            }
        }

        action = createLegalUrlButtonAction(legalUrlsConfig = legalUrls, legalUrl = IAPLegalUrlsNavigationData.TERMS_AND_CONDITIONS)

        hidden = hidePlanSelection
    }

    override val privacyButton: MutableButtonViewModel = button {
        richText = i18N.i18N.map {
            val targetText = it.get(KWordTranslation.IAP_PLAN_SELECTION_CHECKBOX_PRIVACY_FULL_LABEL)
            val sourceText = it.get(KWordTranslation.IAP_PLAN_SELECTION_CHECKBOX_PRIVACY_LABEL)
            targetText.rangeOf(sourceText).let { range ->
                RichText(targetText, listOf(RichTextRange(range, StyleTransform(StyleTransform.Style.BOLD))))
            }
        }

        action = createLegalUrlButtonAction(legalUrlsConfig = legalUrls, legalUrl = IAPLegalUrlsNavigationData.PRIVACY_POLICY)

        hidden = hidePlanSelection
    }

    override val legalDescription: LabelViewModel = label {
        text = plansUseCase.getLegalDescription()
        // Legal text also stays hidden when viewing the current plan, even if plans are listed.
        hidden = hidePlanSelection.safeCombine(just(subscriptionFilter)).map { (hidden, filter) ->
            hidden || filter == IAPSubscriptionFilter.CurrentPlan
        }
    }

    override val planSelectionFooter: IAPPlanSelectionFooterViewModel = viewModelFactory.createIapPlanSelectionFooter(
        viewData = listPlan
            .filterValue()
            .safeCombine(selectedSku, i18N.i18N)
            .map { (planViewDataList, selectedSku, i18N) ->
                val selectedPlan = planViewDataList.firstOrNull { it.sku == selectedSku }
                if (selectedPlan != null) {
                    val unitPriceFormatted = numberFormatter.formatCurrency(selectedPlan.price, selectedPlan.priceLocaleIdentifier)
                    val formattedBillingTotalString = i18N.get(KWordTranslation.IAP_PLAN_BILLING_TOTAL)
                    val formattedBillingCycle = IapPlanPriceFormatter.formatBillingCycle(
                        i18N = i18N,
                        subscriptionPeriod = selectedPlan.subscriptionPeriod,
                        includeTax = selectedPlan.includeTaxLabel,
                        hideBillingCycle = false,
                        wrapInParentheses = true
                    )

                    // This is the same cycle text without its text label; it is used only to build
                    // the spoken footer label.
                    val formattedBillingCycleAccessibilityLabel = IapPlanPriceFormatter.formatBillingCycle(
                        i18N = i18N,
                        subscriptionPeriod = selectedPlan.subscriptionPeriod,
                        includeTax = selectedPlan.includeTaxLabel,
                        hideBillingCycle = false,
                        wrapInParentheses = true,
                        hideTextLabel = true
                    )

                    IapPlanSelectionFooterViewData(
                        price = unitPriceFormatted,
                        billingCycle = formattedBillingCycle,
                        totalLabel = formattedBillingTotalString,
                        accessibilityLabel = "$formattedBillingTotalString, $unitPriceFormatted $formattedBillingCycleAccessibilityLabel"
                    )
                } else {
                    IapPlanSelectionFooterViewData.EMPTY_VIEW_DATA
                }
            }
    )

    companion object {
        // The shared sentinel states drive the loading button. Error carries a bare Throwable
        // because only the state kind matters there.
        val ACTION_DATA_VALUE: DataState<Any, Throwable> = DataState.data(Any())
        val ACTION_PENDING_VALUE: DataState<Any, Throwable> = DataState.pending()
        val ACTION_ERROR_VALUE: DataState<Any, Throwable> = DataState.error(Throwable())
    }

    internal var currentSelectedPlan: IapPlanViewData? = null

    override fun onReady() {
        mainScope.launch {
            val list = planViewDataListFlow.first()
            // A single available plan is preselected so the subscribe button can enable after only
            // the checkbox is ticked.
            if (list.size == 1) {
                selectedSku.value = list.first().sku
            }
        }
        mainScope.launch {
            subscriptionDataAggregatorUseCase
                .aggregatedSubscriptionData
                .collect(DataStateCollector(this@IAPPlanSelectionViewModelImpl))
        }

        mainScope.launch {
            planViewDataListFlow.combine(selectedSku.asFlow()) { plans, sku ->
                plans.firstOrNull { it.sku == sku }
            }.filterNotNull().collect(PlanDataCollector(this@IAPPlanSelectionViewModelImpl))
        }
    }

    override fun onTabSelected(index: Int) {
        // Reselecting the current tab is ignored. A real tab change resets the checkbox, so
        // consent must be given again for the new plans.
        if (selectedTabIndex.value == null || selectedTabIndex.value != index) {
            super.onTabSelected(index)
            enabledSubject.value = false
        }
    }

    private fun createConfirmAction(): Publisher<ViewModelAction> {
        return just(
            ViewModelAction {
                lastActionContext = it
                performConfirmAction(it)
            }
        )
    }

    private fun performConfirmAction(actionContext: Any?) {
        // Cancelling the previous job keeps a second tap, or a verification retry, from running
        // two purchase flows at once.
        retryVerificationJob?.cancel()
        retryVerificationJob = mainScope.launch {
            // With no plan selected yet the tap is dropped silently; currentSelectedPlan is set
            // only by PlanDataCollector once a SKU matches a loaded plan.
            val plan = currentSelectedPlan ?: return@launch
            // The order matters: email verification runs first, and its status is awaited before
            // the plan-change check. The purchase runs only if neither check stopped it.
            if (!checkEmailVerificationStatus() && !handlePendingPlanUpdate(newPlan = plan)) {
                performConfirmActionInternal(actionContext = actionContext, selectedPlan = plan)
            }
        }
    }

    private fun mapActionDataToAction(actionContext: Any?, selectedPlan: IapPlanViewData): IAPPlanSelectionViewModelControllerImpl.Action {
        // The action context tells the flows apart. A transaction retries receipt validation, the
        // "RestorePurchase" string restores, and anything else, including null, buys the selected
        // SKU.
        if (actionContext is InAppPurchaseTransaction) {
            return IAPPlanSelectionViewModelControllerImpl.Action.RetryReceipt(actionContext)
        } else if (actionContext == "RestorePurchase") {
            return IAPPlanSelectionViewModelControllerImpl.Action.RestorePurchase
        } else {
            return IAPPlanSelectionViewModelControllerImpl.Action.Buy(selectedPlan.sku)
        }
    }

    private suspend fun performConfirmActionInternal(
        actionContext: Any?,
        selectedPlan: IapPlanViewData
    ) {
        val action = mapActionDataToAction(actionContext, selectedPlan)
        // The button shows loading from here until the non-pending result resets subscribeSubject
        // to data or error.
        subscribeSubject.value = ACTION_PENDING_VALUE

        val buyProductData = executePurchase(action)

        performConfirmActionInternal(
            buyProductData = buyProductData,
            selectedPlan = selectedPlan,
            intendedAction = action
        )
    }

    // Returns true when the purchase must not go on (verification screen shown or an error displayed).
    private suspend fun checkEmailVerificationStatus(): Boolean {
        val emailVerificationStatus = getEmailVerificationStatus()
        return when (emailVerificationStatus) {
            is DataState.Data -> {
                when (val status = emailVerificationStatus.value) {
                    UmEmailVerificationStatus.UNVERIFIED, UmEmailVerificationStatus.EMAIL_SENT -> {
                        // Verification navigation needs both a Token.Value and its username.
                        // Without either, the user is treated as not authenticated and the
                        // purchase stops.
                        val token = tokenUseCase.currentToken as? Token.Value
                        val username = token?.accessTokenInfo?.username
                        if (token != null && username != null) {
                            listener.navigateToEmailVerification(
                                JsonParserFactory.userManagement.encodeToString(
                                    UmVerifyEmailNavigationData.serializer(), UmVerifyEmailNavigationData(
                                        token = token,
                                        email = username,
                                        status = status
                                    )
                                )
                            )
                            true
                        } else {
                            handleZenvaZoError(UserNotAuthenticatedException())
                            true
                        }
                    }
                    UmEmailVerificationStatus.VERIFIED -> {
                        false
                    }
                }
            }
            is DataState.Error -> {
                handleZenvaZoError(emailVerificationStatus.error)
                true
            }
            is DataState.Pending -> throw IllegalStateException()
        }
    }

    private suspend fun getEmailVerificationStatus() =
        emailConfirmationStatusUseCase
            .emailConfirmationStatus()
            .filter { it !is DataState.Pending }
            .awaitFirst()

    private suspend fun handleZenvaZoError(error: Throwable) {
        val i18N = i18N.currentI18N
        val mappedError = errorUseCase.mapError(error)
        val errorMessage = errorUseCase.mapTitleMessage(mappedError).awaitFirst()
        val longErrorMessage = errorUseCase.mapLongErrorMessage(mappedError).awaitFirst()
        listener.showDialog(
            title = errorMessage,
            message = longErrorMessage,
            buttons = arrayOf(
                DialogButton(
                    title = i18N.get(KWordTranslation.OK_BUTTON),
                    type = DialogButtonType.CONFIRM_NORMAL
                )
            )
        )
    }

    private fun handleBuyIAPProductUseCaseError(error: Throwable) {
        val i18N = i18N.currentI18N
        if (error is BuyIAPProductUseCaseError) {
            // The CAS expects the value just read. A concurrent change between the read and the
            // set makes setOrThrow throw rather than lose an update.
            lastInAppPurchaseTransactionInternal.setOrThrow(lastInAppPurchaseTransactionInternal.value, error.inAppPurchaseTransaction)
            when (error.errorType) {
                BuyIAPProductUseCaseError.ErrorType.BACKEND_RECEIPT_PUSH_FAILED -> {
                    listener.showDialog(
                        title = i18N.get(KWordTranslation.IAP_PURCHASE_PLAN_ERROR_TITLE),
                        message = i18N.get(KWordTranslation.IAP_PURCHASE_PLAN_BACKEND_ERROR_MESSAGE),
                        buttons = arrayOf(
                            DialogButton(
                                title = i18N.get(KWordTranslation.RETRY_BUTTON),
                                type = DialogButtonType.CONFIRM_NORMAL,
                                actionId = "RetryReceiptValidation"
                            ),
                            DialogButton(
                                title = i18N.get(KWordTranslation.OK_BUTTON),
                                type = DialogButtonType.CONFIRM_NORMAL,
                                actionId = "Close"
                            )
                        )
                    )
                }
                BuyIAPProductUseCaseError.ErrorType.NATIVE_PURCHASE_FAILED -> {
                    listener.showDialog(
                        title = i18N.get(KWordTranslation.IAP_PURCHASE_PLAN_ERROR_TITLE),
                        message = i18N.get(KWordTranslation.IAP_PLAN_SELECTION_NATIVE_PURCHASE_FAILED_MESSAGE),
                        buttons = arrayOf(
                            DialogButton(
                                title = i18N.get(KWordTranslation.IAP_PLAN_SELECTION_RESTORE_PURCHASE_BUTTON),
                                type = DialogButtonType.CONFIRM_NORMAL,
                                actionId = "RestorePurchase"
                            ),
                            DialogButton(
                                title = i18N.get(KWordTranslation.OK_BUTTON),
                                type = DialogButtonType.CONFIRM_NORMAL,
                                actionId = "Close"
                            )
                        )
                    )
                }
                BuyIAPProductUseCaseError.ErrorType.NOT_LOGGED_IN -> {
                    listener.showDialog(
                        title = i18N.get(KWordTranslation.IAP_PURCHASE_PLAN_ERROR_TITLE),
                        message = i18N.get(KWordTranslation.ERROR_NOT_LOGGED_IN_MESSAGE_LONG),
                        buttons = arrayOf(
                            DialogButton(
                                title = i18N.get(KWordTranslation.OK_BUTTON),
                                type = DialogButtonType.CONFIRM_NORMAL,
                                actionId = "Close"
                            )
                        )
                    )
                }
                BuyIAPProductUseCaseError.ErrorType.NATIVE_PURCHASE_USER_CANCELLED -> {
                    // A user cancel clears the stored transaction, so no retry-receipt context
                    // lingers, and no dialog is shown.
                    lastInAppPurchaseTransactionInternal.setOrThrow(lastInAppPurchaseTransactionInternal.value, null)
                }
            }
        }
    }

    private fun handleInAppPurchaseTransaction(inAppPurchaseTransaction: InAppPurchaseTransaction, selectedPlan: IapPlanViewData) {
        val i18n = i18N.currentI18N
        analyticsUseCase.onPurchaseCompleted(
            AnalyticsContext.CommonPageContext(pageSection), brand.code, selectedPlan.sku,
            selectedPlan.price, selectedPlan.subscriptionPeriod, inAppPurchaseTransaction.transactionId
        )
        // Plan-change analytics fire in addition to the general purchase event, and only on the
        // change-plan page.
        if (changePlanPage) {
            planChangeAnalyticsListener?.onModifyPlanCompleted(selectedPlan.sku)
        }
        // A deferred purchase is not finished yet, so the screen stays open with an explanation
        // instead of linking or closing.
        if (inAppPurchaseTransaction.isDeferred) {
            listener.showDialog(
                title = i18n.get(KWordTranslation.IAP_PLAN_SELECTION_DEFERRED_PURCHASE_TITLE),
                message = i18n.get(KWordTranslation.IAP_PLAN_SELECTION_DEFERRED_PURCHASE_MESSAGE),
                buttons = arrayOf(
                    DialogButton(
                        title = i18n.get(KWordTranslation.OK_BUTTON),
                        type = DialogButtonType.CONFIRM_NORMAL,
                        actionId = "Close"
                    ),
                )
            )
        } else if (pendingLinkingToken != null) {
            listener.navigateToAccountLinking(
                JsonParserFactory.navigation.encodeToString(
                    AccountLinkingNavigationData.serializer(),
                    AccountLinkingNavigationData(linkedToken = pendingLinkingToken, entitlements = entitlements, type = AccountLinkingNavigationData.Type.LINK)
                )
            )
        } else {
            listener.closePlanSelection()
        }
    }

    private fun handleRestorePurchaseUseCaseError(error: Throwable) {
        val i18N = i18N.currentI18N
        listener.showDialog(
            title = i18N.get(KWordTranslation.IAP_RESTORE_PURCHASE_ERROR_TITLE),
            message = restorePurchaseUseCase.getErrorMessage(DataState.Error(error)),
            buttons = arrayOf(DialogButton(title = i18N.get(KWordTranslation.OK_BUTTON), type = DialogButtonType.CONFIRM_NORMAL))
        )
    }

    private fun handleRestorePurchaseSuccess() {
        val i18N = i18N.currentI18N
        listener.showDialog(
            title = i18N.get(KWordTranslation.IAP_RESTORE_PURCHASE_SUCCESS_TITLE),
            message = i18N.get(KWordTranslation.IAP_RESTORE_PURCHASE_SUCCESS_MESSAGE),
            buttons = arrayOf(
                DialogButton(
                    title = i18N.get(KWordTranslation.OK_BUTTON),
                    type = DialogButtonType.CONFIRM_NORMAL,
                    actionId = "Close"
                )
            )
        )
    }

    public override val lastInAppPurchaseTransaction: InAppPurchaseTransaction?
        get() = lastInAppPurchaseTransactionInternal.value

    private fun performConfirmActionInternal(
        buyProductData: DataState<Any, Throwable>,
        selectedPlan: IapPlanViewData,
        intendedAction: IAPPlanSelectionViewModelControllerImpl.Action
    ) {
        when (buyProductData) {
            is DataState.Data -> {
                subscribeSubject.value = ACTION_DATA_VALUE
                val value = buyProductData.value
                // Buy and retry yield an InAppPurchaseTransaction. Any other data value is taken
                // as a successful restore.
                if (value is InAppPurchaseTransaction) {
                    handleInAppPurchaseTransaction(value, selectedPlan = selectedPlan)
                } else {
                    handleRestorePurchaseSuccess()
                }
            }
            is DataState.Error -> {
                subscribeSubject.value = ACTION_ERROR_VALUE
                if (intendedAction is IAPPlanSelectionViewModelControllerImpl.Action.RestorePurchase) {
                    handleRestorePurchaseUseCaseError(buyProductData.error)
                } else {
                    handleBuyIAPProductUseCaseError(buyProductData.error)
                }
            }
            is DataState.Pending -> {
                // We don't do anything
            }
        }
    }

    private suspend fun executePurchase(action: IAPPlanSelectionViewModelControllerImpl.Action): DataState<Any, Throwable> = when (action) {
        is IAPPlanSelectionViewModelControllerImpl.Action.Buy -> buyIAPProductUseCase.buyProduct(action.sku)
        is IAPPlanSelectionViewModelControllerImpl.Action.RestorePurchase -> restorePurchaseUseCase.restorePurchase()
        is IAPPlanSelectionViewModelControllerImpl.Action.RetryReceipt -> buyIAPProductUseCase.verifyReceipt(action.inAppPurchaseTransaction)
    }.asFlow().filterNot { it is DataState.Pending }.first()

    private fun handlePendingPlanUpdate(newPlan: IapPlanViewData): Boolean {
        // With no aggregated subscription data yet (pending or error), this returns true, so
        // confirming does nothing until the data arrives; it does not fall through to a purchase.
        val currentPlan = currentAggregatedSubscriptionData.value() ?: return true
        // The downgrade dialog appears only on the change-plan page and only when the selected
        // tier is above the current tier. Accepting it resumes through
        // handleDowngradeDialogResult, which skips the email and plan checks.
        return if (changePlanPage && doesPlanNeedPlanUpdate(selectedPlan = newPlan, currentPlan = currentPlan)) {
            listener.navigateToDowngradeDialog(
                JsonParserFactory.navigation.encodeToString(
                    serializer = IAPPlanSelectionDowngradeDialogNavigationData.serializer(),
                    value = IAPPlanSelectionDowngradeDialogNavigationData(
                        currentPlanProductName = currentPlan.configurationPlan?.productName.orEmpty(),
                        currentPlanSubscriptionName = currentPlan.configurationPlan?.name?.getTranslatedValue(i18N.language.value ?: Language.ENGLISH.code).orEmpty(),
                        newPlanProductName = newPlan.productName.orEmpty(),
                        newPlanSubscriptionName = newPlan.title,
                        newPlanPrice = newPlan.price,
                        newPlanPriceLocaleIdentifier = newPlan.priceLocaleIdentifier,
                        currentPlanRenewDate =
                        currentPlan.umSubscription.items.maxByOrNull { it.expirationDate?.toEpochMilliseconds() ?: 0L }?.expirationDate
                    )
                )
            )
            true
        } else {
            false
        }
    }

    private fun doesPlanNeedPlanUpdate(selectedPlan: IapPlanViewData, currentPlan: AggregatedSubscriptionData): Boolean {
        val currentConfigurationPlan = currentPlan.configurationPlan
        // A missing configuration plan never needs the dialog. With current productTier 1 and
        // selected tier 2 this is true; with equal tiers it is false.
        return currentConfigurationPlan != null && currentConfigurationPlan.productTier < selectedPlan.tier
    }

    private fun createLegalUrlButtonAction(
        legalUrlsConfig: Publisher<LegalUrlsConfiguration>,
        legalUrl: IAPLegalUrlsNavigationData
    ) = legalUrlsConfig.map {
        // Whether the link opens is decided from configuration when the button is pressed. Without
        // a Value, an unavailable-page dialog is shown instead.
        if (it is LegalUrlsConfiguration.Value) {
            ViewModelAction {
                listener.navigateToWebView(
                    JsonParserFactory.navigation.encodeToString(
                        serializer = IAPLegalUrlsNavigationData.serializer(),
                        value = legalUrl
                    )
                )
            }
        } else {
            ViewModelAction {
                showLegalUrlPageNotAvailableErrorDialog()
            }
        }
    }

    private fun showLegalUrlPageNotAvailableErrorDialog() {
        val i18N = i18N.currentI18N
        listener.showDialog(
            title = i18N.get(KWordTranslation.IAP_PLAN_SELECTION_ERROR_LEGALS_WEB_TITLE),
            message = i18N.get(KWordTranslation.IAP_PLAN_SELECTION_ERROR_LEGALS_WEB_MESSAGE),
            buttons = arrayOf(
                DialogButton(
                    title = i18N.get(KWordTranslation.OK_BUTTON),
                    type = DialogButtonType.CONFIRM_NORMAL
                )
            )
        )
    }

    // These collectors only cache the latest emitted values for synchronous reads during confirm
    // actions.
    private inner class PlanDataCollector(
        private val viewModel: IAPPlanSelectionViewModelImpl
    ) : FlowCollector<IapPlanViewData> {
        override suspend fun emit(value: IapPlanViewData) {
            viewModel.currentSelectedPlan = value
        }
    }

    private inner class DataStateCollector(
        private val viewModel: IAPPlanSelectionViewModelImpl
    ) : FlowCollector<DataState<AggregatedSubscriptionData, Throwable>> {
        override suspend fun emit(value: DataState<AggregatedSubscriptionData, Throwable>) {
            viewModel.currentAggregatedSubscriptionData = value
        }
    }

    private fun handleCheckboxAction() {
        enabledSubject.value = enabledSubject.value.toggle()
    }

    override fun handleDowngradeDialogResult(result: DowngradeDialogResult) {
        if (result == DowngradeDialogResult.ACCEPTED) {
            // Cancelling the previous job keeps an accepted downgrade from overlapping another
            // confirm flow. The null context always means a Buy of the current selection.
            retryVerificationJob?.cancel()
            retryVerificationJob = mainScope.launch {
                val plan = currentSelectedPlan ?: return@launch
                performConfirmActionInternal(actionContext = null, selectedPlan = plan)
            }
        }
    }

    override fun handleEmailVerificationSuccess() {
        // This retries with the context of the original tap, so a retry or restore resumes as the
        // same kind of action.
        performConfirmAction(lastActionContext)
    }
}
