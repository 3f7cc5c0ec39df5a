package com.evtara.media.sdk.viewmodel.eventdetails.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.streams.IRetryablePublisher
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLoadingViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsNavigationData
import com.evtara.media.sdk.viewmodel.gamestatus.GameStatusListener
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModel
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModelFactory
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * Header view model for a team game: the team header plus error label, retry button and loading
 * view, all driven by the one game status stream.
 */
class GameStatusViewModelImpl(
    navigationData: GameStatusNavigationData,
    i18N: I18N,
    teamGameViewModelFactory: TeamGameViewModelFactory,
    supportLightContrast: Boolean,
    private val gameStatusEvent: IRetryablePublisher<DataState<SealedGameEventStatus.SealedTeamEventStatus, Throwable>>,
    supportHeaderInfo: Boolean,
    gameStatusListener: GameStatusListener?,
    useDarkTheme: Boolean = false,
    teamNavigationEnabled: Boolean = true,
    themeProvider: ThemeProvider,
    leagueEventDetailsNavigationData: LeagueEventDetailsNavigationData? = null
) : MutableViewModel(), GameStatusViewModel {

    // region ViewModels
    override val teamGame: TeamGameViewModel =
        teamGameViewModelFactory.createHeaderViewModel(
            gameStatusNavigationData = navigationData,
            supportLightContrast = supportLightContrast,
            gameStatusEvent = gameStatusEvent,
            supportHeaderInfo = supportHeaderInfo,
            lightContrast = navigationData.lightContrast,
            gameStatusListener = gameStatusListener,
            teamNavigationEnabled = teamNavigationEnabled,
            themeProvider = themeProvider,
            leagueEventDetailsNavigationData = leagueEventDetailsNavigationData
        )


    // Error views stay hidden until the game status emits an error
    private val errorState = gameStatusEvent.map { it.isError() }.reverse().startWith(true)

    /**
     * Shown only while the latest status is an error; the text is fixed, only its dark or light
     * appearance depends on the theme.
     */
    override val errorLabel: LabelViewModel =
        label {
            hidden = errorState
            richText = just(
                richText(
                    text = i18N.get(KWordTranslation.ERROR_GAME_STATUS_HEADER_TEXT),
                    textAppearance =
                    if (useDarkTheme)
                        ZenvaZoTextAppearanceResource.GAME_STATUS_ERROR_DARK_TEXT
                    else
                        ZenvaZoTextAppearanceResource.GAME_STATUS_ERROR_LIGHT_TEXT
                ),
            )
        }

    /**
     * Held as a separate Lazy rather than a plain lazy property, so code here can check whether
     * the loading view model was ever created.
     */
    private val loadingLazy = lazy {
        createLoadingViewModel(useDarkTheme)
    }

    /**
     * The loading view model is built on first access only; until then nothing maps the status
     * stream for it.
     */
    override val loading: MutableLoadingViewModel by loadingLazy

    override val retryButton: ButtonViewModel = button {
        hidden = errorState
        richText = just(
            richText(
                text = i18N.get(KWordTranslation.ERROR_GAME_STATUS_HEADER_BUTTON),
                textAppearance =
                if (useDarkTheme)
                    ZenvaZoTextAppearanceResource.GAME_STATUS_RETRY_DARK_TEXT
                else
                    ZenvaZoTextAppearanceResource.GAME_STATUS_RETRY_LIGHT_TEXT
            )
        )
        // Retrying goes through the team header view model, so the header and these error views
        // react to the same refreshed status stream.
        action = just(ViewModelAction { teamGame.refresh() })
        // The icon has a single state, so it looks the same whether the button is pressed or not.
        imageResource = just(StateSelector(ZenvaZoImageResources.RETRY_ICON))
        imageAlignment = just(Alignment.RIGHT)
    }
    // endregion

    private fun createLoadingViewModel(useDarkTheme: Boolean) = MutableLoadingViewModel(useDarkTheme = useDarkTheme).apply {
        // Visible only while a pending status is emitted; with default false a status that reports
        // no pending value keeps the loader hidden. No start value is given, so visibility waits
        // for the first emission.
        hidden = gameStatusEvent.map { it.isPending(pendingIfDataIsAvailable = false) }.reverse()
    }
}
