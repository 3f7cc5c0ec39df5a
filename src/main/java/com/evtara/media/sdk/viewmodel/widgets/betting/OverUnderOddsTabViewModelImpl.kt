package com.evtara.media.sdk.viewmodel.widgets.betting

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.widgets.BettingWidgetData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import java.util.Locale
import org.reactivestreams.Publisher

/**
 * All view models here are built once from one snapshot of the odds; later data needs a new
 * instance.
 */
class OverUnderOddsTabViewModelImpl(
    i18N: I18N,
    viewModelFactory: BettingViewModelFactory,
    overUnderOddsData: BettingWidgetData.OverUnderOddsData,
    selected: Boolean,
    isPreGame: Boolean
) : MutableViewModel(), OverUnderOddsTabViewModel {

    override val alwaysHidden = !selected
    override var hidden: Publisher<Boolean> = just(alwaysHidden)

    override val openOverUnderOdds =
        viewModelFactory.createOverUnderOddsViewModel(
            OverUnderOddsType.OPEN,
            overUnderOddsData.openOverUnderData
        )

    /**
     * Only the closed row receives isPreGame, so only that row can change with the game's phase.
     */
    override val closedOverUnderOdds = viewModelFactory.createOverUnderOddsViewModel(
        OverUnderOddsType.CLOSED,
        overUnderOddsData.closedOverUnderData,
        isPreGame
    )

    override val liveOverUnderOdds = viewModelFactory.createOverUnderOddsViewModel(
        OverUnderOddsType.LIVE,
        overUnderOddsData.liveOverUnderData
    )

    override val overImage: ImageViewModel = MutableRawValueImageViewModel(rawImageResource = ZenvaZoImageResources.BETTING_CIRCLED_ARROW_UP)
    /**
     * Upper-cased with Locale.ROOT so the header does not change with the device locale.
     */
    override val overTitle: LabelViewModel =
        MutableRawValueLabelViewModel(rawText = i18N.get(key = KWordTranslation.WIDGET_BETTING_OVER).uppercase(Locale.ROOT))
    /**
     * The header values come from the closed data, not open or live, so they follow the closed
     * row.
     */
    override val overValue: LabelViewModel =
        MutableRawValueLabelViewModel(rawText = overUnderOddsData.closedOverUnderData.overValue)

    override val underImage: ImageViewModel = MutableRawValueImageViewModel(rawImageResource = ZenvaZoImageResources.BETTING_CIRCLED_ARROW_DOWN)
    override val underTitle: LabelViewModel =
        MutableRawValueLabelViewModel(rawText = i18N.get(key = KWordTranslation.WIDGET_BETTING_UNDER).uppercase(Locale.ROOT))
    override val underValue: LabelViewModel =
        MutableRawValueLabelViewModel(rawText = overUnderOddsData.closedOverUnderData.underValue)

    override val totalTitle: LabelViewModel =
        MutableRawValueLabelViewModel(rawText = i18N.get(key = KWordTranslation.WIDGET_BETTING_TOTAL).uppercase(Locale.ROOT))

    enum class OverUnderOddsType {
        OPEN,
        CLOSED,
        LIVE
    }
}
