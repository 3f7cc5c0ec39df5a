package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueListViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.evtara.media.sdk.viewmodel.components.listLabel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLabelListItemViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.text.RichText

/**
 * Invalid or hidden both hide the whole card, so either flag alone is enough to suppress it.
 */
class WidgetPlayerDetailsViewModelImpl(
    playerDetailsData: PlayerDetailsData,
    isInvalid: Boolean,
    hidden: Boolean
) : MutableRawValueViewModel(
    rawHidden = isInvalid || hidden
), WidgetPlayerDetailsViewModel {

    /**
     * A missing name means the player section is treated as empty, which drives the visibility of
     * the name, stats and empty label.
     */
    private val noPlayerName = playerDetailsData.playerName == null

    // Only a team logo is available: show it big and hide the small logo and the player image
    private val teamLogoOnly = playerDetailsData.teamLogoUrl != null && playerDetailsData.playerImageUrl == null

    /**
     * The big logo is visible only in the team-logo-only case, the inverse of the small logo.
     */
    override val bigTeamLogo: ImageViewModel =
        MutableRawValueImageViewModel(
            rawUrl = playerDetailsData.teamLogoUrl,
            rawHidden = !teamLogoOnly,
            rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER,
        )

    override val smallTeamLogo: ImageViewModel =
        MutableRawValueImageViewModel(
            rawUrl = playerDetailsData.teamLogoUrl,
            rawHidden = teamLogoOnly,
            rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER,
        )

    /**
     * The player image is hidden only when a logo exists without a photo; with neither URL it
     * stays visible and shows the placeholder.
     */
    override val playerImage: ImageViewModel =
        MutableRawValueImageViewModel(
            rawUrl = playerDetailsData.playerImageUrl,
            rawHidden = teamLogoOnly,
            rawPlaceholder = ZenvaZoImageResources.SPORT_PLAYER_PLACEHOLDER,
        )

    override val teamColor: Color = playerDetailsData.teamColor

    override val playerName: LabelViewModel =
        MutableRawValueLabelViewModel(
            rawText = playerDetailsData.playerName,
            rawHidden = noPlayerName
        )

    /**
     * Needs both a highlighted stat and a player name, otherwise it stays hidden.
     */
    override val highlightedStat: LabelViewModel =
        MutableRawValueLabelViewModel(
            rawText = playerDetailsData.playerHighlightedStat,
            rawHidden = playerDetailsData.playerHighlightedStat == null || noPlayerName
        )

    /**
     * An empty stats list hides the list rather than showing an empty container.
     */
    override val playerStats: ListViewModel<LabelListItemViewModel> =
        MutableRawValueListViewModel(
            playerDetailsData.playerStats.map { stat ->
                listLabel(stat.text) { applyRichText(this, stat) }
            },
            rawHidden = playerDetailsData.playerStats.isEmpty() || noPlayerName
        )

    override val emptyLabel: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = playerDetailsData.emptyLabel,
        rawHidden = !noPlayerName
    )

    /**
     * Each stat is wrapped in a single-value publisher so the list item keeps its styled text
     * instead of the plain text.
     */
    private fun applyRichText(label: MutableLabelListItemViewModel, stat: RichText) {
        label.richText = just(stat)
    }
}
