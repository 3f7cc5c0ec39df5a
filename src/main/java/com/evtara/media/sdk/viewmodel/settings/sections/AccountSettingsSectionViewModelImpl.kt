package com.evtara.media.sdk.viewmodel.settings.sections

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.account.AccountType
import com.evtara.media.sdk.usecase.account.UMAccountLinkingInfoUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.iap.RestorePurchaseUseCase
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.dialog.DialogButton
import com.evtara.media.sdk.viewmodel.dialog.DialogButtonType
import com.evtara.media.sdk.viewmodel.dialog.DialogViewData
import com.evtara.media.sdk.viewmodel.settings.SettingsListener
import com.evtara.media.sdk.viewmodel.settings.components.LabelSettingViewModel
import com.evtara.media.sdk.viewmodel.settings.components.labelSetting
import com.evtara.media.um.dtc.login.portal.DTCLoginPortalOptions
import com.evtara.media.um.dtc.login.portal.UMDTCLoginPortalNavigationData
import com.evtara.media.um.localization.UmKWordTranslation
import com.evtara.media.um.model.BduSubscription
import com.evtara.media.um.model.DtcSubscription
import com.evtara.media.um.model.ManageSubscriptionAction
import com.evtara.media.um.model.NoSubscription
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.isBduUser
import com.evtara.media.um.usecase.SubscriptionInfoUseCase
import com.evtara.media.um.usecase.UmAuthenticationUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.coroutines.reactive.asPublisher
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.reactivestreams.Publisher

class AccountSettingsSectionViewModelImpl(
    private val i18N: I18N,
    authenticationUseCase: UmAuthenticationUseCase,
    private val restorePurchaseUseCase: RestorePurchaseUseCase,
    subscriptionInfoUseCase: SubscriptionInfoUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val restorePurchaseLoadingHidden: MutablePublisher<Boolean>,
    private val cancellableManager: CancellableManager,
    private val settingsListener: SettingsListener,
    private val umAccountLinkingInfoUseCase: UMAccountLinkingInfoUseCase

) : MutableViewModel(), AccountSettingsSectionViewModel {
    override val signInButton: MutableButtonViewModel
    override val subscribeButton: MutableButtonViewModel
    override val restorePurchaseButton: MutableButtonViewModel
    override val deleteAccountButton: MutableButtonViewModel

    /**
     * Shared so all the hidden flags and the subscribe action reuse one subscription request
     * instead of each starting its own.
     */
    private val subscriptionInfo = ColdPublisher {
        subscriptionInfoUseCase.subscription
    }.shared()

    private val auth = authenticationUseCase.authenticationStatus.shared()
    /**
     * Emits null for signed-out users and for BDU-provider tokens, so only non-BDU users ever get
     * a username shown.
     */
    private val username: Publisher<String?> = authenticationUseCase.token.map {
        ((it as? Token.Value)?.takeIf { !it.accessTokenInfo.isBduUser() })?.accessTokenInfo?.username
    }
    /**
     * Restore stays visible until subscription info arrives (starts with false), and also for
     * users with no subscription or an expired DTC one; BDU subscribers never see it.
     */
    private val restorePurchaseHidden: Publisher<Boolean> = subscriptionInfo.filterValue().map {
        when (it) {
            is NoSubscription -> false
            is BduSubscription -> true
            is DtcSubscription -> !it.isExpired
        }
    }.startWith(false)

    /**
     * Starts hidden and becomes visible only for a DTC subscription when the configuration holds a
     * non-empty delete-account URL.
     */
    private val deleteAccountHidden: Publisher<Boolean> = subscriptionInfo.filterValue().map {
        when (it) {
            is DtcSubscription -> configurationUseCase.currentConfiguration?.legalUrls?.deleteAccount.isNullOrEmpty()
            else -> true
        }
    }.startWith(true)

    override val sectionTitle: MutableLabelViewModel = label {
        // The title follows commentsEnabled, picking the "direct" title when it is true and the
        // generic one for false.
        text = configurationUseCase.commentsEnabled.map {
            when (it) {
                true -> i18N.get(KWordTranslation.SETTINGS_ACCOUNT_DIRECT_SECTION_TITLE)
                else -> i18N.get(KWordTranslation.SETTINGS_ACCOUNT_SECTION_TITLE)
            }
        }
    }

    override val emailLabel: LabelSettingViewModel = labelSetting {
        name = label {
            text = just(
                i18N.get(
                    KWordTranslation.SETTINGS_GENERAL_SECTION_EMAIL
                )
            )
        }
        // The row is hidden whenever username is null or empty, so the orEmpty value below is
        // never shown blank.
        hidden = username.map {
            it.isNullOrEmpty()
        }
        value = label {
            text = username.map {
                it.orEmpty()
            }
        }
    }

    init {
        signInButton = button {
            text = auth.map {
                when (it) {
                    true -> i18N.get(KWordTranslation.SETTINGS_SIGN_OUT)
                    false -> i18N.get(KWordTranslation.SETTINGS_SIGN_IN)
                }
            }

            // Signed in: confirm sign-out through a dialog whose destructive button carries the
            // "Logout" identifier. Signed out: open the login portal.
            action = auth.map {
                when (it) {
                    true -> {
                        ViewModelAction {
                            settingsListener.showDialog(
                                DialogViewData(
                                    title = i18N.get(KWordTranslation.SETTINGS_SIGN_OUT_DIALOG_TITLE),
                                    message = i18N.get(KWordTranslation.SETTINGS_SIGN_OUT_DIALOG_MESSAGE),
                                    buttons = listOf(
                                        DialogButton(
                                            title = i18N.get(KWordTranslation.CANCEL_BUTTON),
                                            type = DialogButtonType.CANCEL
                                        ),
                                        DialogButton(
                                            title = i18N.get(KWordTranslation.SETTINGS_SIGN_OUT_DIALOG_BUTTON),
                                            type = DialogButtonType.CONFIRM_DESTRUCTIVE,
                                            "Logout",
                                        ),
                                    )
                                ).toJson()

                            )
                        }
                    }
                    else -> ViewModelAction {
                        // Options go to the portal as JSON; they ask for a back button, allow BDU
                        // login and keep the token once sign-in succeeds.
                        settingsListener.navigateToLogin(Json.encodeToString<UMDTCLoginPortalNavigationData>(
                            UMDTCLoginPortalNavigationData(
                                listOf(
                                    DTCLoginPortalOptions.NAV_BACK_BUTTON,
                                    DTCLoginPortalOptions.BDU_LOGIN,
                                    DTCLoginPortalOptions.PERSIST_TOKEN
                                )
                            )
                        ))
                    }
                }
            }
        }
        subscribeButton = button {
            text = auth.map {
                when (it) {
                    true -> i18N.get(KWordTranslation.SETTINGS_SUBSCRIPTIONS_BUTTON)
                    else -> i18N.get(KWordTranslation.SETTINGS_SUBSCRIBE_BUTTON)
                }
            }
            // No action is emitted until both subscription info and an account type are present,
            // since safeCombine waits for a value from each source.
            action = subscriptionInfo
                .filterValue()
                .safeCombine(
                    umAccountLinkingInfoUseCase.accountType.asPublisher()
                )
                .map { (subscription, accountType) ->
                    when (subscription) {
                    is NoSubscription -> ViewModelAction {
                        analyticsUseCase.onSubscribeTapped(analyticsContext = AnalyticsContext.CommonActionContext("settings"))
                        settingsListener.navigateToDtcPlanList()
                    }

                    is DtcSubscription -> ViewModelAction {
                        // This DTC branch runs on every tap, so the check uses the current
                        // configuration rather than one captured earlier.
                        if (!configurationUseCase.isAccountLinkingEnabled) {
                            // Any account type other than DTC with a linked BDU counts as null
                            // here and falls to the run branch, which opens DTC management.
                            val type: AccountType.DTCWithLinkedBDU? = accountType.value() as? AccountType.DTCWithLinkedBDU

                            // Only a non-empty BDU subscription list shows the BDU message dialog;
                            // a null or empty list goes to DTC management like the other paths.
                            type?.bduSubscriptions?.let { hasBduSubscription ->
                                if (!hasBduSubscription.isNullOrEmpty()) {
                                    analyticsUseCase.onManageSubscriptionTapped(AnalyticsContext.CommonActionContext("settings"))
                                    showManageSubscriptionDialog(i18N.get(UmKWordTranslation.SUBSCRIPTION_MANAGE_BDU_MESSAGE))
                                } else {
                                    analyticsUseCase.onManageSubscriptionTapped(AnalyticsContext.CommonActionContext("settings"))
                                    settingsListener.navigateToDtcManageSubscription()
                                }
                            } ?: run {
                                analyticsUseCase.onManageSubscriptionTapped(AnalyticsContext.CommonActionContext("settings"))
                                settingsListener.navigateToDtcManageSubscription()
                            }
                        } else {
                            analyticsUseCase.onManageSubscriptionTapped(AnalyticsContext.CommonActionContext("settings"))
                            settingsListener.navigateToDtcManageSubscription()
                        }
                    }
                    is BduSubscription -> when (val action = subscription.manageSubscriptionAction) {
                        is ManageSubscriptionAction.DialogAction -> ViewModelAction {
                            analyticsUseCase.onManageSubscriptionTapped(AnalyticsContext.CommonActionContext("settings"))
                            showManageSubscriptionDialog(i18N[action.message])
                        }

                        else -> ViewModelAction {
                            analyticsUseCase.onManageSubscriptionTapped(AnalyticsContext.CommonActionContext("settings"))
                            settingsListener.navigateToDtcManageSubscription()
                        }
                    }
                }
            }
        }
        restorePurchaseButton = button {
            text = just(i18N.get(KWordTranslation.SETTINGS_RESTORE_PURCHASE_BUTTON))
            hidden = restorePurchaseHidden
            action = just(
                ViewModelAction {
                    restorePurchase()
                }
            )
        }
        deleteAccountButton = button {
            text = just(i18N.get(KWordTranslation.SETTINGS_DELETE_ACCOUNT_BUTTON))
            hidden = deleteAccountHidden
            action = just(
                ViewModelAction {
                    // Does nothing if the URL disappeared from the configuration after the button
                    // was shown.
                    configurationUseCase.currentConfiguration?.legalUrls?.deleteAccount?.let { url ->
                        settingsListener.navigateToWebView(url)
                    }
                }
            )
        }
    }
    /**
     * Runs one restore attempt and ends with exactly one result dialog.
     */
    private fun restorePurchase() {
        analyticsUseCase.onRestorePurchaseTapped(AnalyticsContext.CommonActionContext("settings"))

        restorePurchaseUseCase.restorePurchase()
            .map {
                // The loading indicator follows every state, including the pending ones the filter
                // drops next, so it shows while pending and hides once a final state arrives.
                restorePurchaseLoadingHidden.value = !it.isPending()
                it
            }
            .filter {
                !it.isPending()
            }
            .first()
            .observeOn(UIThreadDispatchQueue())
            .subscribe(cancellableManager) {
                // Any final state that is not an error counts as success.
                if (!it.isError()) {
                    settingsListener.showDialog(
                        DialogViewData(
                            title = i18N.get(KWordTranslation.IAP_RESTORE_PURCHASE_SUCCESS_TITLE),
                            message = i18N.get(KWordTranslation.IAP_RESTORE_PURCHASE_SUCCESS_MESSAGE),
                            buttons = listOf(
                                DialogButton(
                                    title = i18N.get(KWordTranslation.OK_BUTTON),
                                    type = DialogButtonType.CONFIRM_NORMAL
                                ),
                            )
                        ).toJson()
                    )
                }
                else {
                    // The cast holds because isError() was checked in the branch above.
                    settingsListener.showDialog(
                        DialogViewData(
                            title = i18N.get(KWordTranslation.IAP_RESTORE_PURCHASE_ERROR_TITLE),
                            message = restorePurchaseUseCase.getErrorMessage(it as DataState.Error),
                            buttons = listOf(
                                DialogButton(
                                    title = i18N.get(KWordTranslation.OK_BUTTON),
                                    type = DialogButtonType.CONFIRM_NORMAL
                                ),
                            )
                        ).toJson()
                    )
                }
            }
    }

    /**
     * Single-button info dialog used by both the DTC-with-BDU path and the BDU dialog action.
     */
    private fun showManageSubscriptionDialog(message: String) {
        settingsListener.showDialog(
            DialogViewData(
                title = i18N.get(KWordTranslation.SUBSCRIPTION_MANAGE_DIALOG_TITLE),
                message = message,
                buttons = listOf(
                    DialogButton(
                        title = i18N.get(KWordTranslation.OK_BUTTON),
                        type = DialogButtonType.CONFIRM_NORMAL
                    ),
                )
            ).toJson()
        )
    }

    companion object
}
