package com.evtara.media.sdk.viewmodel.widgets.betting

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.usecase.widgets.BettingWidgetData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import java.util.Locale
import org.reactivestreams.Publisher

/**
 * Builds the money-lines tab once from a snapshot of the data; every label and row is fixed at
 * construction, so new data means a new instance.
 */
internal class MoneyLinesTabViewModelImpl(
    widgetsListener: WidgetsListener,
    moneyLinesTabRowViewModelFactory: MoneyLinesTabRowViewModelFactory,
    i18N: I18N,
    moneyLinesData: BettingWidgetData.MoneyLinesData,
    selected: Boolean,
    isPreGame: Boolean
) : MutableViewModel(), MoneyLinesTabViewModel {

    private val firstTeamData = moneyLinesData.firstTeamData
    private val drawData = moneyLinesData.drawData
    private val secondTeamData = moneyLinesData.secondTeamData

    /**
     * A tab that is not selected stays hidden for its whole life, since hidden is a single-value
     * publisher of this flag.
     */
    override val alwaysHidden = !selected
    override var hidden: Publisher<Boolean> = just(alwaysHidden)

    override val firstTeamRowViewModel = moneyLinesTabRowViewModelFactory.createMoneyLinesTabRowViewModel(
        widgetsListener,
        firstTeamData,
        null
    )
    /**
     * Only the draw row gets a title, upper-cased with Locale.ROOT so the result does not depend
     * on the device locale; the team rows pass null.
     */
    override val drawRowViewModel = moneyLinesTabRowViewModelFactory.createMoneyLinesTabRowViewModel(
        widgetsListener,
        drawData,
        i18N.get(key = KWordTranslation.WIDGET_BETTING_DRAW_TITLE).uppercase(Locale.ROOT)
    )
    override val secondTeamRowViewModel = moneyLinesTabRowViewModelFactory.createMoneyLinesTabRowViewModel(
        widgetsListener,
        secondTeamData,
        null
    )

    override val openTitle = MutableRawValueLabelViewModel(rawText = i18N.get(KWordTranslation.WIDGET_BETTING_OPEN))
    /**
     * Before the game the closed column shows the current line, so its title reads as current
     * rather than closed.
     */
    override val closedTitle = MutableRawValueLabelViewModel(rawText = i18N.get(if (isPreGame) KWordTranslation.WIDGET_BETTING_CURRENT else KWordTranslation.WIDGET_BETTING_CLOSED))
    override val liveTitle = MutableRawValueLabelViewModel(rawText = i18N.get(KWordTranslation.WIDGET_BETTING_LIVE))
}
