package com.evtara.media.sdk.viewmodel.widgets.betting

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.widgets.BettingWidgetData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * A null moneyLinesTeamData hides the whole row, both through the base constructor flag and the
 * hidden publisher below.
 */
class MoneyLinesTabRowViewModelImpl(
    widgetsListener: WidgetsListener,
    moneyLinesTeamData: BettingWidgetData.MoneyLinesTeamData?,
    title: String?
) : MutableRawValueViewModel(rawHidden = moneyLinesTeamData == null), MoneyLinesTabRowViewModel {

    /**
     * Re-declared as a constant publisher matching the constructor flag, so the row's visibility
     * never changes after creation.
     */
    override var hidden: Publisher<Boolean> = just(moneyLinesTeamData == null)

    // Rows that show a title do not show a logo.
    override val logo = MutableRawValueImageViewModel(
        rawUrl = moneyLinesTeamData?.teamLogoUrl.orEmpty(),
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER,
        rawAction = ViewModelAction {
            // Tapping does nothing when the team entity is absent.
            moneyLinesTeamData?.teamEntity?.let {
                widgetsListener.navigateToTeamDetails(it)
            }
        },
        rawHidden = title != null
    )

    /**
     * Shown only when both a title and team data are present.
     */
    override val title = MutableRawValueLabelViewModel(
        rawText = title,
        rawHidden = title == null || moneyLinesTeamData == null
    )

    /**
     * Values are passed as given; a null value reaches the label as its initial value.
     */
    override val openValue = MutableRawValueLabelViewModel(
        rawText = moneyLinesTeamData?.openValue
    )

    override val closedValue = MutableRawValueLabelViewModel(
        rawText = moneyLinesTeamData?.closedValue
    )

    override val liveValue = MutableRawValueLabelViewModel(
        rawText = moneyLinesTeamData?.liveValue
    )

    /**
     * Hidden only when the direction is null. With direction NONE the image stays visible but gets
     * a null resource.
     */
    override val movementImage = MutableRawValueImageViewModel(
        rawImageResource = moneyLinesTeamData?.movementDirection?.let { movementImageResources(it) },
        rawHidden = moneyLinesTeamData?.movementDirection == null
    )

    /**
     * UP and DOWN map to single arrows; NONE maps to no image.
     */
    private fun movementImageResources(movementDirection: BettingWidgetData.MovementDirection) =
        when (movementDirection) {
            BettingWidgetData.MovementDirection.UP -> ZenvaZoImageResources.BETTING_SINGLE_ARROW_UP
            BettingWidgetData.MovementDirection.DOWN -> ZenvaZoImageResources.BETTING_SINGLE_ARROW_DOWN
            BettingWidgetData.MovementDirection.NONE -> null
        }
}
