package com.evtara.media.sdk.viewmodel.widgets.soccerplays

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.Player
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.SoccerPlay
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlin.Lazy
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base list row for a single soccer play, showing the team logo, the minute and the player name.
 */
abstract class SoccerPlayListItemViewModel(
    team: Competitor,
    listener: WidgetsListener,
    brand: Brand,
    configurationUseCase: ConfigurationUseCase,
    private val soccerPlay: SoccerPlay,
    logoType: LogoType
) : MutableListItemViewModel(), ListItemViewModel, KoinComponent {

    /**
     * The game status use case is injected lazily and is first resolved while teamLogo is being
     * built during construction.
     */
    private val genericTeamGameStatusUseCaseLazy: Lazy<GenericTeamGameStatusUseCase> = inject()
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase
        get() = genericTeamGameStatusUseCaseLazy.value

    /**
     * The id comes from the play's hash code, so two equal plays share an id.
     */
    override var comparableId: String = soccerPlay.hashCode().toString()

    val teamLogo: ImageViewModel = MutableRawValueImageViewModel(
        rawUrl = genericTeamGameStatusUseCase.getTeamImageUrl(team, logoType = logoType),
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    ).apply {
        // Tapping the logo opens the team page only when a configuration is loaded and it knows
        // the team; otherwise the tap does nothing.
        action = just(ViewModelAction {
            navigateToTeam(configurationUseCase, team, listener, it)
        })
    }
    /**
     * A play with no formatted time shows an empty minute label.
     */
    val minuteLabel: LabelViewModel = MutableRawValueLabelViewModel(rawText = soccerPlay.formattedTime ?: "")
    open val playerNameLabel: LabelViewModel = MutableRawValueLabelViewModel(
            rawText = getPlayerLabelText(brand, soccerPlay.player)
    )

    /**
     * English uses the use case's name formatting and French the player's display name; a missing
     * player or name gives an empty string.
     */
    protected fun getPlayerLabelText(
        brand: Brand,
        player: Player?
    ): String {
        return when (brand.locale) {
            LocaleIdentifier.EN_CA -> player?.let { genericTeamGameStatusUseCase.formatPlayerName(it) }
            LocaleIdentifier.FR_CA -> player?.displayName
        } ?: ""
    }

    /**
     * Subclasses count as the same content only when their runtime classes match, so a card never
     * matches a substitution carrying an equal play.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return if (this === other) {
            true
        } else if (other::class != this::class) {
            false
        } else {
            soccerPlay == (other as SoccerPlayListItemViewModel).soccerPlay
        }
    }

    companion object {
        private fun navigateToTeam(
            cuc: ConfigurationUseCase,
            competitor: Competitor,
            listener: WidgetsListener,
            o: Any?
        ) {
            cuc.currentConfiguration?.let {
                // The team is looked up by the competitor's seoIdentifier, which is used here as
                // the datacrunch id.
                val team = it.getTeamByDatacrunchId(competitor.seoIdentifier)
                team?.let { t -> listener.navigateToTeamDetails(t) }
            }
        }
    }
}
