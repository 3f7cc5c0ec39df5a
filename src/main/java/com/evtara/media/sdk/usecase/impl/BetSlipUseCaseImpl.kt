package com.evtara.media.sdk.usecase.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.repository.LeagueEventDetailsVisibilityRepository
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.BetSlipUseCase
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.betting.BetSlipCountUseCase
import com.evtara.media.sdk.usecase.viewdata.BetSlipViewData
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import org.koin.core.annotation.Single

@Single
class BetSlipUseCaseImpl(
    private val betSlipCountUseCase: BetSlipCountUseCase,
    private val leagueEventDetailsVisibilityRepository: LeagueEventDetailsVisibilityRepository,
    private val configurationUseCase: ConfigurationUseCase,
    private val userPreferencesUseCase: UserPreferencesUseCase,
    private val i18N: I18N
) : BetSlipUseCase {

    /**
     * Emits only after each of the five flows has emitted at least once, then again whenever any
     * of them changes.
     */
    override fun getViewData(navigatingToBetSlipFlow: Flow<Boolean>): Flow<BetSlipViewData> =
        combine(
            betSlipCountUseCase.getCount(),
            leagueEventDetailsVisibilityRepository.isVisible,
            configurationUseCase.isBetSlipEnabledFlow,
            navigatingToBetSlipFlow,
            userPreferencesUseCase.getFanDuelBetSlipFABVisibleFlow()
        ) { betSlipCount, bettingWidgetVisibleByLeague, isBetSlipEnabled, navigatingToBetSlip, userPreferencesBetSlipVisible ->
            val text = if (betSlipCount == 0 || betSlipCount > 99) "" else betSlipCount.toString()
            val image = when {
                betSlipCount == 0 -> ZenvaZoImageResources.BET_SLIP_INFO_EMPTY_BACKGROUND
                // Above 99 a separate background is used, since no digits are drawn.
                betSlipCount > 99 -> ZenvaZoImageResources.BET_SLIP_INFO_BIG_NUMBER_BACKGROUND
                else -> ZenvaZoImageResources.BET_SLIP_INFO_NUMBER_BACKGROUND
            }
            // Having any bet shows the button whatever the league widget or the user preference
            // say, but only while the bet slip is enabled.
            val isHidden = !isBetSlipVisible(isBetSlipEnabled, bettingWidgetVisibleByLeague, hasBets(betSlipCount),
                navigatingToBetSlip, userPreferencesBetSlipVisible
            )
            BetSlipViewData(
                betSlipBadgeValue = text,
                betSlipBadgeBackgroundImage = image,
                isHidden = isHidden,
                betSlipFloatingButtonAccessibility = AccessibilityViewData(
                    label = i18N.get(KWordTranslation.BET_SLIP_FLOATING_BUTTON_ACCESSIBILITY)
                ),
                betSlipBadgeAccessibility = AccessibilityViewData(
                    label = i18N.t(KWordTranslation.BET_SLIP_FLOATING_BUTTON_BADGE_NUMBER_ACCESSIBILITY, betSlipCount)
                        .takeIf { betSlipCount > 0 }
                )
            )
        }

    private fun isBetSlipVisible(
        isBetSlipEnabled: Boolean,
        bettingWidgetVisibleByLeague: Boolean,
        hasBets: Boolean,
        navigatingToBetSlip: Boolean,
        userPreferencesBetSlipVisible: Boolean
    ) = isBetSlipEnabled && (hasBets || (userPreferencesBetSlipVisible && bettingWidgetVisibleByLeague) || navigatingToBetSlip)

    private fun hasBets(betSlipCount: Int) = betSlipCount != 0

    companion object
}
