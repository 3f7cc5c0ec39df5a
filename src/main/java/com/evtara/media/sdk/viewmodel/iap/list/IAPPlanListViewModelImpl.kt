package com.evtara.media.sdk.viewmodel.iap.list

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.helper.formatter.NumberFormatter
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.IapPlanTabsUseCase
import com.evtara.media.sdk.usecase.IapPlansUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.viewdata.IapPlanViewData
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModelFactory
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.iap.BaseIAPPlanViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter.CurrentPlan
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter.OtherPlans
import com.evtara.media.um.dtc.login.portal.DTCLoginPortalOptions
import com.evtara.media.um.dtc.login.portal.UMDTCLoginPortalNavigationData
import com.evtara.media.um.dtc.subscribe.CreateAccountOptions
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.serialization.json.Json
import org.reactivestreams.Publisher

class IAPPlanListViewModelImpl(
    pageSection: String,
    i18N: DynamicI18N,
    numberFormatter: NumberFormatter,
    planTabsUseCase: IapPlanTabsUseCase,
    plansUseCase: IapPlansUseCase,
    errorUseCase: ErrorUseCase,
    analyticsUseCase: AnalyticsUseCase,
    listener: IAPPlanListListener,
    navigationBarViewModelFactory: NavigationBarViewModelFactory,
    toolbarListener: ToolbarListener,
    separatorFactory: PlanListItemSeparatorViewModelFactory,
    pageTitle: Publisher<String>,
    iapPlanListNavigationData: IAPListNavigationData
) :
    BaseIAPPlanViewModelImpl(
        pageSection,
        i18N,
        numberFormatter,
        planTabsUseCase,
        plansUseCase,
        errorUseCase,
        analyticsUseCase,
        toolbarListener,
        separatorFactory,
        null,
        iapPlanListNavigationData.subscriptionFilter,
        pageTitle
    ),
    IAPPlanListViewModel {

    /**
     * Kept as a field because the button models below compare against it when they are built.
     */
    private val subscriptionFilter = iapPlanListNavigationData.subscriptionFilter

    // The next button is hidden on the current plan screen when no plan is hidden
    private val nextButtonHidden = listPlan.map {
        // True only on the current-plan screen once data has loaded and no plan is marked hidden;
        // a null or still-loading list keeps the button visible.
        subscriptionFilter == CurrentPlan && it.hasData() && (it.value() as List<IapPlanViewData>?)?.none { tab ->
            tab.hidden
        } == true
    }.shared()
    private val nextButtonModel = button {
        // On the current-plan screen this button changes the plan; on every other filter it moves
        // on to account creation.
        text = when (subscriptionFilter) {
            CurrentPlan -> i18N.get(KWordTranslation.IAP_CHANGE_PLAN_BUTTON)
            else -> i18N.get(KWordTranslation.IAP_PLAN_LIST_NEXT_BUTTON)
        }
        action = just(
            ViewModelAction {
                when (subscriptionFilter) {
                    CurrentPlan -> listener.navigateToAvailablePlans()
                    else -> {
                        // The login portal options are serialized to JSON; the back button is
                        // always included and PERSIST_TOKEN is added only when the navigation
                        // options request it, so listOfNotNull drops the missing option.
                        listener.navigateToCreateAccount(
                            Json.encodeToString(
                                serializer = UMDTCLoginPortalNavigationData.serializer(),
                                value = UMDTCLoginPortalNavigationData(
                                    listOfNotNull(
                                        DTCLoginPortalOptions.NAV_BACK_BUTTON,
                                        iapPlanListNavigationData.options
                                            .takeIf { options -> options.contains(CreateAccountOptions.PERSIST_TOKEN) }
                                            ?.let { DTCLoginPortalOptions.PERSIST_TOKEN }
                                    )
                                )
                            )
                        )
                    }
                }
            }
        )
        // The button stays disabled while the list has no data.
        enabled = hasNoData.reverse()
        hidden = nextButtonHidden
    }
    private val cancelPlanButtonModel = button {
        text = i18N.get(KWordTranslation.IAP_CANCEL_PLAN_BUTTON)
        action = just(
            ViewModelAction {
                listener.navigateToStorePlan()
            }
        )
        // Cancel is shown only on the current-plan screen, while the legal text below is shown on
        // every other screen.
        hidden = just(subscriptionFilter != CurrentPlan)
    }
    private val legalDescriptionLabel = label {
        text = plansUseCase.getLegalDescription()
        hidden = just(subscriptionFilter == CurrentPlan)
    }
    /**
     * Shared so the label text and its hidden flag reuse one upstream subscription.
     */
    private val subtitle = plansUseCase.getSubtitle().shared()
    private val subtitleLabelModel = label {
        text = subtitle
        // An empty subtitle hides the label instead of leaving a blank row.
        hidden = subtitle.map { it.isEmpty() }
    }

    override val navigationBarViewModel: NavigationBarViewModel = navigationBarViewModelFactory.createIAPPlanListNavigationBar(
        toolbarListener,
        when (subscriptionFilter) {
            is OtherPlans -> {
                // OtherPlans screens are reached by pushing onto another screen, so they show a
                // back icon; the other filters show a dismiss icon.
                just(ZenvaZoImageResources.BACK)
            }
            else -> just(ZenvaZoImageResources.DISMISS)
        }
    )

    override val nextButton: MutableButtonViewModel
        get() = nextButtonModel

    override val cancelPlanButton: MutableButtonViewModel
        get() = cancelPlanButtonModel

    override val legalDescription: LabelViewModel
        get() = legalDescriptionLabel

    override val subtitleLabel: MutableLabelViewModel
        get() = subtitleLabelModel
}
