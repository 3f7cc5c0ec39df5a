package com.evtara.media.sdk.viewmodel.widgets.betting

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.usecase.widgets.BettingWidgetData
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

/**
 * Registered as a single instance, so every widget shares the same i18n and row factory.
 */
@Single
class BettingViewModelFactoryImpl(
    private val i18n: I18N,
    private val moneyLinesTabRowViewModelFactory: MoneyLinesTabRowViewModelFactory
) : BettingViewModelFactory {
    override fun createMoneyLinesTab(
        widgetsListener: WidgetsListener,
        selected: Boolean,
        moneyLinesData: BettingWidgetData.MoneyLinesData?,
        isPreGame: Boolean
    ): MoneyLinesTabViewModel {
        // Null money-lines data gives HiddenMoneyLinesTabViewModel, so callers always get a
        // non-null tab to bind.
        return moneyLinesData?.let {
            MoneyLinesTabViewModelImpl(
                widgetsListener = widgetsListener,
                moneyLinesTabRowViewModelFactory = moneyLinesTabRowViewModelFactory,
                i18N = i18n,
                moneyLinesData = it,
                selected = selected,
                isPreGame = isPreGame
            )
        } ?: HiddenMoneyLinesTabViewModel()
    }

    override fun createOverUnderOddsViewModel(
        overUnderOddsType: OverUnderOddsTabViewModelImpl.OverUnderOddsType,
        overUnderData: BettingWidgetData.OverUnderData,
        isPreGame: Boolean
    ): OverUnderOddsViewModel {
        // The when must stay exhaustive over OverUnderOddsType, so a new type needs its own title
        // here.
        val title = when (overUnderOddsType) {
            OverUnderOddsTabViewModelImpl.OverUnderOddsType.OPEN -> i18n.get(KWordTranslation.WIDGET_BETTING_OPEN)
            // Before the game the closed odds are still the ones in force, so they are titled
            // current instead of closed.
            OverUnderOddsTabViewModelImpl.OverUnderOddsType.CLOSED -> if (isPreGame) {
                i18n.get(
                    KWordTranslation.WIDGET_BETTING_CURRENT
                )
            } else {
                i18n.get(
                    KWordTranslation.WIDGET_BETTING_CLOSED
                )
            }

            OverUnderOddsTabViewModelImpl.OverUnderOddsType.LIVE -> i18n.get(KWordTranslation.WIDGET_BETTING_LIVE)
        }

        return OverUnderOddsViewModelImpl(
            oddTitle = title,
            overUnderData = overUnderData
        )
    }

    override fun createOverUnderTab(
        selected: Boolean, overUnderData: BettingWidgetData.OverUnderOddsData?, isPreGame: Boolean
    ): OverUnderOddsTabViewModel {
        // The tab receives this factory so it can build its own per-type odds view models through
        // createOverUnderOddsViewModel.
        return overUnderData?.let {
            OverUnderOddsTabViewModelImpl(
                i18N = i18n,
                viewModelFactory = this,
                overUnderOddsData = it,
                selected = selected,
                isPreGame = isPreGame
            )
        } ?: HiddenOverUnderOddsTabViewModel()
    }

    override fun createSpreadTab(
        widgetsListener: WidgetsListener,
        selected: Boolean,
        spreadData: BettingWidgetData.SpreadData?,
        isPreGame: Boolean
    ): SpreadTabViewModel {
        // Null spread data gives HiddenSpreadTabViewModel, matching the other tabs' hidden
        // fallback.
        return spreadData?.let {
            SpreadTabViewModelImpl(
                widgetsListener = widgetsListener,
                i18N = i18n,
                spreadData = it,
                selected = selected,
                isPreGame = isPreGame
            )
        } ?: HiddenSpreadTabViewModel()
    }


}
