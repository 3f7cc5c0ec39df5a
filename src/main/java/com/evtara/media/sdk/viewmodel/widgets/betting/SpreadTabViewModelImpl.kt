package com.evtara.media.sdk.viewmodel.widgets.betting

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.usecase.widgets.BettingWidgetData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform
import org.reactivestreams.Publisher

/**
 * Builds the spread tab once from a snapshot of the data; each value label is rich text of points
 * over the payout.
 */
internal class SpreadTabViewModelImpl(
    widgetsListener: WidgetsListener,
    i18N: I18N,
    spreadData: BettingWidgetData.SpreadData,
    selected: Boolean,
    isPreGame: Boolean
) : MutableViewModel(), SpreadTabViewModel {

    private val firstTeamData = spreadData.firstTeamData
    private val secondTeamData = spreadData.secondTeamData

    override val alwaysHidden = !selected
    override var hidden: Publisher<Boolean> = just(alwaysHidden)

    /**
     * The logo always shows the team's image or a placeholder, but tapping it opens team details
     * only when a team entity exists; otherwise the tap does nothing.
     */
    override val firstTeamLogo = MutableRawValueImageViewModel(
        rawUrl = firstTeamData.teamLogoUrl,
        rawAction = ViewModelAction {
            firstTeamData.teamEntity?.let {
                widgetsListener.navigateToTeamDetails(it)
            }
        },
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )
    override val secondTeamLogo = MutableRawValueImageViewModel(
        rawUrl = secondTeamData.teamLogoUrl,
        rawAction = ViewModelAction {
            secondTeamData.teamEntity?.let {
                widgetsListener.navigateToTeamDetails(it)
            }
        },
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )

    override val openTitle = MutableRawValueLabelViewModel(rawText = i18N.get(KWordTranslation.WIDGET_BETTING_OPEN))
    /**
     * Before the game the closed column shows the current line, so its title reads as current
     * rather than closed.
     */
    override val closedTitle = MutableRawValueLabelViewModel(rawText = i18N.get(if (isPreGame) KWordTranslation.WIDGET_BETTING_CURRENT else KWordTranslation.WIDGET_BETTING_CLOSED))
    override val liveTitle = MutableRawValueLabelViewModel(rawText = i18N.get(KWordTranslation.WIDGET_BETTING_LIVE))

    override val firstTeamOpenValue: LabelViewModel = MutableRawValueLabelViewModel(
        rawRichText = createRichText(firstTeamData.openValue, firstTeamData.openPoints)
    )
    override val secondTeamOpenValue: LabelViewModel = MutableRawValueLabelViewModel(
        rawRichText = createRichText(secondTeamData.openValue, secondTeamData.openPoints)
    )

    /**
     * The closed column is filled from the current values, which matches its title before the
     * game.
     */
    override val firstTeamClosedValue: LabelViewModel = MutableRawValueLabelViewModel(
        rawRichText = createRichText(firstTeamData.currentValue, firstTeamData.currentPoints)
    )
    override val secondTeamClosedValue: LabelViewModel = MutableRawValueLabelViewModel(
        rawRichText = createRichText(secondTeamData.currentValue, secondTeamData.currentPoints)
    )

    override val firstTeamLiveValue: LabelViewModel = MutableRawValueLabelViewModel(
        rawRichText = createRichText(firstTeamData.liveValue, firstTeamData.livePoints)
    )
    override val secondTeamLiveValue: LabelViewModel = MutableRawValueLabelViewModel(
        rawRichText = createRichText(secondTeamData.liveValue, secondTeamData.livePoints)
    )

    /**
     * Called for the open, current and live pairs alike; the parameter names say open, but they
     * just mean value and points.
     */
    private fun createRichText(openValue: String, openPoints: String): RichText {
        // For points "-3.5" and value "-110" this gives "-3.5\n(-110)", which has length 11.
        val text = "$openPoints\n($openValue)"
        // In the example this range is 0..4 and the payout range is 4..11; both are inclusive
        // Kotlin ranges, so index 4 (the newline) is in both.
        val spreadRange = RichTextRange(
            0..openPoints.length,
            TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.BETTING_SPREAD_POINTS_TEXT)
        )
        val payoutRange = RichTextRange(
            openPoints.length..text.length,
            TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.BETTING_SPREAD_MONEY_TEXT)
        )

        // The points range comes first in the list, then the payout range.
        return RichText(text, listOf(spreadRange, payoutRange))
    }
}
