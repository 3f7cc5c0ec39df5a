package com.evtara.media.sdk.viewmodel.betting.betslippage.header

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageListener
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class BetSlipMoreLeagueItemViewModelImpl(
    i18N: I18N,
    analyticsUseCase: AnalyticsUseCase,
    league: TeamEntity.League,
    deeplink: String,
    analyticsContext: StateFlow<AnalyticsContext?>,
    listener: BetSlipPageListener,
    coroutineScope: CoroutineScope,
    logoType: LogoType
) : BetSlipMoreLeagueItemViewModel(coroutineScope) {

    /**
     * Never set to true in this class, so isHighlighted is always false here.
     */
    private var highlighted = false

    override val isHighlighted: Boolean
        get() = highlighted

    /**
     * Used as the list identity; two leagues with the same id would be treated as one item.
     */
    override val identifier: String = league.id

    /**
     * Logo URL is requested at size 150 for the given logo type; when the league has no style or
     * logo the URL is null and the team placeholder is shown.
     */
    override val content: BetSlipMoreLeagueItemContent = BetSlipMoreLeagueItemContent(
        logo = VMDImageDescriptor.Remote(
            league.style?.logo?.getUrl(150, logoType),
            ZenvaZoImageResources.TEAM_PLACEHOLDER
        ),
        name = league.abbreviation.uppercase()
    )

    /**
     * The accessibility label uses the abbreviation as given, while the visible name is
     * uppercased.
     */
    override val accessibility: AccessibilityViewData = AccessibilityViewData(
        i18N.t(
            KWordTranslation.BET_SLIP_LEAGUE_ACCESSIBILITY,
            "league" to league.abbreviation
        )
    )

    /**
     * Navigation always happens; analytics is sent only when an analytics context is currently
     * present, reading its value at tap time.
     */
    override val actionBlock: () -> Unit = {
        listener.navigateToDeepLink(deeplink)
        analyticsContext.value?.run {
            analyticsUseCase.onBetSlipPageLeagueButton(
                this,
                deeplink,
                league.abbreviation.uppercase()
            )
        }
    }
}
