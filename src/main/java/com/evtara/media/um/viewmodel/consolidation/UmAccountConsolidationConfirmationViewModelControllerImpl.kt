package com.evtara.media.um.viewmodel.consolidation

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.model.Token
import com.evtara.media.um.resource.UmZenvaZoImageResources
import com.evtara.media.um.usecase.impl.DTCLoginNextScreen
import com.evtara.media.um.viewmodel.imageResource
import com.evtara.media.um.viewmodel.common.MutableNavigationBarViewModel
import com.evtara.media.um.viewmodel.common.navigationBar
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.serialization.json.Json

class UmAccountConsolidationConfirmationViewModelControllerImpl(
    analyticsUseCase: UmAnalyticsTracker,
    i18N: I18N,
    navigationData: UmAccountConsolidationConfirmationNavigationData,
    json: Json,
) : UmAccountConsolidationConfirmationViewModelController(analyticsUseCase) {

    /**
     * The action is built once from the navigation data, so every tap repeats the same decision.
     * The action argument is passed through to handleNavigation but not used there.
     */
    private val closeButtonAction = navigationData.let { data ->
        just(ViewModelAction { handleNavigation(data, this, json, it) })
    }

    /**
     * The navigation bar shows only the brand logo and has no buttons.
     */
    override val navigationBarViewModel = navigationBar { configureNavigationBar(this) }

    override val viewModel: UmAccountConsolidationConfirmationViewModelImpl =
        UmAccountConsolidationConfirmationViewModelImpl(i18N, closeButtonAction)

    private fun navigateBack(token: Token.Value) = navigationDelegate?.navigateBack(token)

    private companion object {
        fun configureNavigationBar(model: MutableNavigationBarViewModel) {
            model.navigationBarImage = imageResource(UmZenvaZoImageResources.BRAND_NAV_BAR_LOGO)
        }

        // Dispatches on nextScreen. A missing navigation delegate makes every branch a no-op
        // instead of an error, because each call goes through ?.
        fun handleNavigation(data: UmAccountConsolidationConfirmationNavigationData, impl: UmAccountConsolidationConfirmationViewModelControllerImpl, json: Json, o: Any?) {
            when (data.nextScreen) {
                // GO_BACK is the only branch that hands the token back to the previous screen.
                DTCLoginNextScreen.GO_BACK -> impl.navigateBack(data.token)
                DTCLoginNextScreen.DTC_LOGIN -> impl.navigationDelegate?.navigateToDTCLogin()
                DTCLoginNextScreen.PLAN_LIST -> impl.navigationDelegate?.navigateToPlanList()
                DTCLoginNextScreen.PLAN_SELECTION -> impl.navigationDelegate?.navigateToPlanSelection()
                // The consolidation data is serialized to a JSON string here and decoded by the
                // next screen. Its fields must stay serializable and compatible between the two
                // screens.
                DTCLoginNextScreen.CONSOLIDATION -> {
                    val accountConsolidationNavigationData = data.accountConsolidationNavigationData
                    val serializedConsolidationData = json.encodeToString(UmAccountConsolidationNavigationData.serializer(), accountConsolidationNavigationData)
                    impl.navigationDelegate?.navigateToAccountConsolidation(serializedConsolidationData)
                }
            }
        }
    }
}
