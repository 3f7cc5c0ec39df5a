package com.evtara.media.sdk.viewmodel.widgets.winprobability

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.toColor
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.toPlayerIdentifier
import com.evtara.media.sdk.model.datacrunch.Player
import com.evtara.media.sdk.model.datacrunch.response.GamePlay
import com.evtara.media.sdk.model.datacrunch.response.WinProbabilityResponse
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.HighlightsUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.highlights.HighlightsAutoPlayActionHandler
import com.evtara.media.sdk.viewmodel.highlights.thumbnail.HiddenVideoHighlightViewModel
import com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoHighlightThumbnailViewModel
import com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoInfoVideoHighlightViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform
import org.reactivestreams.Publisher

internal class WinProbabilityNotablePlayViewModelImpl(
    private val winProbabilityResponse: WinProbabilityResponse,
    private val play: GamePlay,
    private val deviceWidth: Int,
    private val brand: Brand,
    widgetsListener: WidgetsListener,
    onUserLocationPermissionRequested: Publisher<Boolean>,
    cancellableManager: CancellableManager,
    configurationUseCase: ConfigurationUseCase,
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val imageProviderUseCase: ImageProviderUseCase,
    highlightsUseCase: HighlightsUseCase,
    private val autoPlayActionFactory: AutoPlayActionFactory,
    private val leagueDatacrunchId: String,
    private val logoType: LogoType
) : WinProbabilityNotablePlayViewModel, MutableListItemViewModel() {

    private val playerHeadshotUrl = play.player?.seoIdentifier?.let { imageProviderUseCase.getRemoteImagePlayerHeadshotUrl(it, 256) }
    /**
     * A play whose competitor matches neither side falls back to the home team, as does a response
     * with no away team.
     */
    private val team = if (play.competitorId == winProbabilityResponse.away?.competitorId) winProbabilityResponse.away else winProbabilityResponse.home

    private val teamLogoUrl = team?.let { imageProviderUseCase.getRemoteImageTeamUrl(it, 256, logoType) }
    private val smallTeamLogoUrl = team?.let { imageProviderUseCase.getRemoteImageTeamUrl(it, 150, logoType) }
    private val firstHighlight = play.highlights(brand).firstOrNull()
    private val highlight = firstHighlight
    private val autoPlayActionHandler = HighlightsAutoPlayActionHandler(highlight, widgetsListener)

    override var comparableId = play.playId.toString()
    override val playId = play.requirePlayId()
    /**
     * Without a highlight, tapping the item does nothing.
     */
    override var action: Publisher<ViewModelAction> = (highlight?.let {
        autoPlayActionFactory.createHighlightsAuthenticationAction(it, widgetsListener, cancellableManager) {
            autoPlayActionHandler.onReadyToPlayRegularVideo()
        }
    } ?: ViewModelAction.none).just()

    override val content: LabelViewModel = MutableRawValueLabelViewModel(rawRichText = buildRichText())

    /**
     * A headshot needs the player's seoIdentifier; without one the team logo and team placeholder
     * are shown.
     */
    override val playerImage = MutableRawValueImageViewModel(
        rawUrl = playerHeadshotUrl ?: teamLogoUrl,
        rawPlaceholder = if (playerHeadshotUrl != null) {
            ZenvaZoImageResources.SPORT_PLAYER_PLACEHOLDER
        } else {
            ZenvaZoImageResources.TEAM_PLACEHOLDER
        },
        rawAction = run {
            val player = play.player
            val leagueConfiguration = configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(leagueDatacrunchId)
            // With no player or no league configured for leagueDatacrunchId, the image has no
            // action.
            if (player != null && leagueConfiguration != null) {
                ViewModelAction { openPlayerDetails(widgetsListener, player, leagueConfiguration) }
            } else {
                null
            }
        }
    )

    override val competitorImage = MutableRawValueImageViewModel(
        rawUrl = smallTeamLogoUrl,
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER,
        rawHidden = playerHeadshotUrl == null
    )

    override val teamColor: Color = team?.primaryColor.toColor()

    /**
     * With no highlight, a hidden thumbnail keeps the slot filled without showing a video.
     */
    override val thumbnail: VideoHighlightThumbnailViewModel = if (highlight != null) {
        VideoInfoVideoHighlightViewModel(highlight, highlightsUseCase)
    } else {
        HiddenVideoHighlightViewModel()
    }

    override val rightArrow: ImageViewModel = MutableRawValueImageViewModel(
        rawImageResource = ZenvaZoImageResources.BLACK_RIGHT_ARROW,
        rawHidden = true
    )

    /**
     * Higher score first, so the leading side's score always leads; a missing score counts as 0,
     * e.g. home 2, away 5 gives "5 - 2".
     */
    private fun scoreText() = when {
        (play.homeScore ?: 0) >= (play.awayScore ?: 0) -> "${play.homeScore ?: 0} - ${play.awayScore ?: 0}"
        else -> "${play.awayScore ?: 0} - ${play.homeScore ?: 0}"
    }

    /**
     * A tie, including two missing scores, gives null, and no abbreviation is appended.
     */
    private fun winningTeamAbbreviation() = when {
        (play.homeScore ?: 0) > (play.awayScore ?: 0) -> winProbabilityResponse.home?.localizedAbbreviation?.getTranslatedValue(brand)
        (play.homeScore ?: 0) < (play.awayScore ?: 0) -> winProbabilityResponse.away?.localizedAbbreviation?.getTranslatedValue(brand)
        else -> null
    }

    private fun buildRichText(): RichText {

        // Variables declaration
        val playTitle = play.localizedPlayType.getTranslatedValue(brand)
        val playTime = play.localizedFormattedTime.getTranslatedValue(brand)

        val playerName = play.player?.let { genericTeamGameStatusUseCase.formatPlayerName(it) }
        // The number is truncated to an integer, e.g. 7.0 becomes "#7".
        val playerNumber = play.player?.number?.let { "#${it.toInt()}" }

        val scoreText = scoreText()
        val winningTeamAbbreviation = winningTeamAbbreviation()

        val textAppearance =  TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.WIN_PROBABILITY_PLAY_TITLE)

        // Build play title, time, player and score, with the title parts styled
        val rangesList = mutableListOf<RichTextRange>()
        val richTextAttribute = buildString {

            // Add Event title and time
            append(playTitle)
            // The first range starts at 0 and ends at the title length, so only the play title is
            // styled, not the time after it.
            rangesList.add(RichTextRange(0..length, textAppearance))

            append(" ")
            append(playTime)
            append("\n")

            // Add player name and number
            if (playerName != null && playerNumber != null) {
                val playerNameStart = length
                append(playerName)
                // The range ends at the name's end, so the number after the space stays unstyled.
                rangesList.add(RichTextRange(playerNameStart..length, textAppearance))
                append(" ")
                append(playerNumber)
                append("\n")
            }

            // Add game score
            val scoreStart = length
            append(scoreText)
            // Only the score is styled; the winning abbreviation appended after it stays plain.
            rangesList.add(RichTextRange(scoreStart..length, textAppearance))

            // Add winning abbreviation
            if (winningTeamAbbreviation != null) {
                append(" ")
                append(winningTeamAbbreviation)
            }
        }

        return RichText(richTextAttribute, rangesList)
    }

    private fun openPlayerDetails(widgetsListener: WidgetsListener, player: Player, playerLeague: TeamEntity.League) {
        widgetsListener.navigateToPlayerDetails(player.toPlayerIdentifier(playerLeague.abbreviation))
    }

    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is WinProbabilityNotablePlayViewModelImpl) return false

        // Only the play, width and logo type are compared; a change to the response or brand alone
        // is not treated as new content.
        if (play != other.play) return false
        if (deviceWidth != other.deviceWidth) return false
        if (logoType != other.logoType) return false

        return true
    }
}
