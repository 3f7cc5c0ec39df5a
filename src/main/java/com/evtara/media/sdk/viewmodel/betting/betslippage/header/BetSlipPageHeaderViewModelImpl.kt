package com.evtara.media.sdk.viewmodel.betting.betslippage.header

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.insertAtOrAppend
import com.evtara.media.sdk.extensions.toggle
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.platform.FormFactor
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.betting.BetSlipCountUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageListener
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

internal class BetSlipPageHeaderViewModelImpl(
    expanded: Boolean,
    formFactor: FormFactor,
    analyticsContext: StateFlow<AnalyticsContext?>,
    betSlipCountUseCase: BetSlipCountUseCase,
    i18N: I18N,
    viewModelFactory: VMDViewModelFactory,
    listener: BetSlipPageListener,
    coroutineScope: CoroutineScope,
    themeProvider: ThemeProvider,
    configurationUseCase: ConfigurationUseCase
) : BaseBetSlipPageHeaderViewModelImpl(
    AccessibilityViewData(),
    coroutineScope
) {
    companion object {
        const val MAX_LEAGUES_PER_ROW_PHONE = 5
        const val MAX_LEAGUES_PER_ROW_TABLET = 8
    }

    private val betSlipCount: Flow<Int> = betSlipCountUseCase.getCount()

    override val myBetSlip: VMDTextViewModel = VMDComponents.Text.withContent(
        i18N.get(KWordTranslation.BET_SLIP_MY_SLIP),
        coroutineScope
    )

    override val betsCount: VMDTextViewModel = VMDComponents.Text.withContent(
        betSlipCount.map { it.toString() },
        coroutineScope
    )

    override val closeButton: VMDButtonViewModel<VMDTextContent> = VMDComponents.Button.withText(
        i18N.get(KWordTranslation.BET_SLIP_HEADER_CLOSE_BTN),
        coroutineScope
    ) {
        // Initial state
        isHidden = !expanded
        // Toggle header visibility on click
        actionBlock = this@BetSlipPageHeaderViewModelImpl::toggleVisibility
    }

    /**
     * Any form factor other than phone gets the wider tablet row.
     */
    override val leaguesPerRow: Int = when (formFactor) {
        FormFactor.PHONE -> MAX_LEAGUES_PER_ROW_PHONE
        else -> MAX_LEAGUES_PER_ROW_TABLET
    }

    override val leagues: VMDListViewModel<BetSlipMoreLeagueItemViewModel> =
        VMDListViewModelImpl<BetSlipMoreLeagueItemViewModel>(coroutineScope).apply {
            // The list is rebuilt on each emission of the default logo type, so every item is
            // recreated with the new logo type.
            bindElements(
                themeProvider.defaultLogoType().map { logoType ->
                    configurationUseCase.currentConfiguration?.let { config ->
                        config.betSlip.bettingLeagues.mapNotNull { linkedLeague ->
                            config.getLeagueByDatacrunchId(linkedLeague.datacrunchId)?.let { league ->
                                viewModelFactory.createBetSlipMoreLeagueItemViewModel(
                                    league,
                                    linkedLeague.deeplink,
                                    listener,
                                    coroutineScope,
                                    analyticsContext,
                                    logoType
                                )
                            }
                        }.toMutableList().apply {
                            // The see-more item takes slot leaguesPerRow - 1, the last cell of the
                            // first row; with fewer leagues than that, insertAtOrAppend puts it at
                            // the end instead. Example on phone: 7 leagues gives the item index 4,
                            // so it closes row one.
                            insertAtOrAppend(
                                leaguesPerRow - 1,
                                viewModelFactory.createBetSlipSeeMoreLeagueItemViewModel(
                                    expanded,
                                    listener,
                                    coroutineScope
                                )
                            )
                        }.let { leagues ->
                            if (!expanded) {
                                leagues.take(leaguesPerRow)
                            } else {
                                leagues
                            }
                        }
                    } ?: emptyList()
                }
            )
        }

    init {
        // The header hides itself when expanded, while the close button below shows only when
        // expanded; toggleVisibility flips just the header.
        if (expanded) {
            isHidden = true
        }
        // The accessibility text follows the live bet count, so it changes with betsCount.
        bindMyBetSlipAccessibility(
            betSlipCount.map {
                AccessibilityViewData(
                    i18N.t(
                        KWordTranslation.BET_SLIP_MY_SLIP_ACCESSIBILITY,
                        it
                    )
                )
            }
        )
    }

    override fun toggleVisibility() {
        isHidden = isHidden.toggle()
    }
}
