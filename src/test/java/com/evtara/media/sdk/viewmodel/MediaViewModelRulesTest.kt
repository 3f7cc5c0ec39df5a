/*
 * Checks three view-model rules with hand-built fakes: which next-playback screens the auto-play
 * callback turns into playback or into an error screen, what a "see more odds" tap opens on a
 * betting futures page, and that a multiplex tap launches multiplex only once. The auto-play test
 * calls one shared callback in sequence and reads two recorders, shown and played. The other two
 * build a real view model or controller, attach a recording navigation delegate, trigger the tap
 * and count what reached the delegate.
 */
package com.evtara.media.sdk.viewmodel

import com.evtara.media.fake
import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import com.evtara.media.sdk.model.configuration.KeyedLabel
import com.evtara.media.sdk.model.configuration.navigation.page.FuturesPage
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import com.evtara.media.sdk.streams.PublisherWatcher
import com.evtara.media.sdk.usecase.BettingFuturesResults
import com.evtara.media.sdk.usecase.BettingFuturesViewData
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase.NextPlaybackScreen
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusUseCases
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayCallback
import com.evtara.media.sdk.viewmodel.autoplay.NextPlayBackAutoPlayCallback
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.components.InlinePlayerAuthenticationRequirement
import com.evtara.media.sdk.viewmodel.components.InlinePlayerMetaData
import com.evtara.media.sdk.viewmodel.components.pilot.content.ErrorContentFactory
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsInlinePlayerViewModel
import com.evtara.media.sdk.viewmodel.leagues.futures.BettingFuturesNavigationData
import com.evtara.media.sdk.viewmodel.leagues.futures.BettingFuturesViewModelImpl
import com.evtara.media.sdk.viewmodel.leagues.futures.BettingFuturesViewModelNavigationDelegate
import com.evtara.media.sdk.viewmodel.leagues.futures.FuturesSectionContent
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonDetailsNavigationData
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonDetailsNavigationDelegate
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonDetailsViewModel
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonDetailsViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonEventViewModel
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingWidgetViewData
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData
import com.evtara.media.um.repository.TokenRepository
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationStatePublisher
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * Playback gating of the auto-play callbacks: what the next playback screen lets through; and what
 * a screen's taps open. Robolectric gives the view models their main thread.
 */
@RunWith(RobolectricTestRunner::class)
class MediaViewModelRulesTest {

    /**
     * Screens the callback routed to the listener's error handler, in call order.
     */
    private val shown = mutableListOf<NextPlaybackScreen>()
    /**
     * Counts runs of the play action passed to the callback.
     */
    private var played = 0

    /**
     * requireAuthentication is a no-op, so these tests only see screens routed to the error
     * handler.
     */
    private val listener = object : PlaybackAuthenticationListener {
        override fun requireAuthentication(callback: AutoPlayCallback, previousStep: NextPlaybackScreen?) = Unit
        override fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: NextPlaybackScreen) {
            shown += nextPlaybackScreen
        }
    }

    // A signed-out user: no current token.
    private val signedOut = Proxy.newProxyInstance(
        TokenRepository::class.java.classLoader, arrayOf(TokenRepository::class.java)
    ) { _, _, _ -> null } as TokenRepository

    /**
     * executeActionIfAuthenticated is stubbed to do nothing, so only nextPlayBackScreenAction is
     * tested, against a user with no token.
     */
    private val callback = object : NextPlayBackAutoPlayCallback(listener, { played++ }, signedOut) {
        override fun executeActionIfAuthenticated(initialStep: NextPlaybackScreen?) = Unit
    }

    @Test
    fun onlyPlayStartsPlaybackAndASignedOutUserGetsNoSubscribeScreen() {
        // For a signed-out user, Subscribe and SignInOrSubscribe neither start playback nor reach
        // the error handler.
        callback.nextPlayBackScreenAction(null, NextPlaybackScreen.Subscribe(listOf("tsn")))
        callback.nextPlayBackScreenAction(null, NextPlaybackScreen.SignInOrSubscribe(listOf("tsn")))
        assertEquals(0, played)
        assertEquals(emptyList<NextPlaybackScreen>(), shown)

        // ContactProviders is routed to the error handler, while Play runs the play action once.
        callback.nextPlayBackScreenAction(null, NextPlaybackScreen.ContactProviders)
        callback.nextPlayBackScreenAction(null, NextPlaybackScreen.Play)
        assertEquals(1, played)
        assertEquals(listOf<NextPlaybackScreen>(NextPlaybackScreen.ContactProviders), shown)
    }

    @Test
    fun seeMoreOddsOnAPageWithoutASponsorDialogOpensTheConfirmationDialog() {
        // The future type key "mvp" matches the key of the pair passed to createContent, so this
        // section is the one that gets content.
        val section = FuturesPage.Section.PlayerSection("", KeyedLabel("mvp", "MVP"), FuturesPage.Section.FutureType("mvp", "MVP"))
        // The fakes that return "" answer every string lookup with an empty string; the
        // preferences fake returns an empty flow for the betting data and null for every other
        // call.
        val viewModel = BettingFuturesViewModelImpl(
            fake { _, _ -> "" }, fake(), BettingFuturesNavigationData(sections = listOf(section)), ErrorContentFactory(fake { _, _ -> "" }),
            fake<UserPreferencesUseCase> { name, _ -> if (name == "getUserBettingDataFlow") emptyFlow<Any>() else null }, fake()
        )
        val continueUrls = mutableListOf<String>()
        // Records the continueUrl of each confirmation dialog request and returns null for every
        // call, including the other navigation methods.
        val delegate = fake<BettingFuturesViewModelNavigationDelegate> { name, args ->
            if (name == "navigateToBettingConfirmationDialog") continueUrls += (args[0] as BettingConfirmationDialogNavigationData).continueUrl; null
        }
        viewModel.navigationDelegate = delegate
        // The call to action is of type VISIT_SPONSOR, and the page has no sponsor dialog of its
        // own, so the tap must go through the confirmation dialog.
        val seeMoreOdds = AdvancedBettingWidgetViewData.CallToAction("See more odds", "https://odds.example", BettingConfirmationDialogConfiguration.Type.VISIT_SPONSOR, false)
        // The fourth argument of BettingFuturesViewData is the page's see-more call to action; the
        // three empty lists leave no betting rows.
        val content = viewModel.createContent(BettingFuturesResults.Results(BettingFuturesViewData(emptyList(), emptyList(), emptyList(), seeMoreOdds)), "mvp" to "MVP")

        (content.sections.single() as FuturesSectionContent.Data).seeMore!!.action()

        // Exactly one dialog request, carrying the call to action's URL as its continue URL.
        assertEquals(listOf("https://odds.example"), continueUrls)
    }

    @Test
    fun aMultiplexTapLaunchesMultiplexOnceEvenWhenTheVideoChangesAfterwards() {
        // A behaviour subject, so the controller sees the current metadata as soon as it
        // subscribes, and later values when they are set.
        val videoMetadata = Publishers.behaviorSubject(InlinePlayerMetaData(AxisContentId(1), true, InlinePlayerAuthenticationRequirement.NotRequired, null))
        // The three fakes form the chain screen.header.inlinePlayer.videoMetadata, returning null
        // for every other call.
        val inlinePlayer = fake<LeagueEventDetailsInlinePlayerViewModel> { name, _ -> if (name == "getVideoMetadata") videoMetadata else null }
        val header = fake<LeagueSeasonEventViewModel> { name, _ -> if (name == "getInlinePlayer") inlinePlayer else null }
        val screen = fake<LeagueSeasonDetailsViewModel> { name, _ -> if (name == "getHeader") header else null }
        // Every collaborator but the screen factory is a fake, so the test only passes if the tap
        // needs nothing beyond that chain and the delegate.
        val controller = LeagueSeasonDetailsViewModelControllerImpl(
            LeagueSeasonDetailsNavigationData(Sport.EMPTY, "nhl"),
            fake { name, _ -> if (name == "createLeagueSeasonDetailsViewModel") screen else null },
            fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(),
            GameStatusUseCases(fake(), fake(), fake(), fake(), fake(), fake(), fake()),
            Brand("tsn", emptyList(), emptyList(), LocaleIdentifier.EN_CA, "", false, false),
            PublisherWatcher(),
            ApplicationStatePublisher(),
        )
        var launches = 0
        // Counts launchMultiplex calls and returns null for every call.
        val delegate = fake<LeagueSeasonDetailsNavigationDelegate> { name, _ -> if (name == "launchMultiplex") launches++; null }
        controller.navigationDelegate = delegate

        controller.onMultiplexTapped()
        // A new content id after the tap; if the controller launched again on each metadata
        // change, the count would reach two.
        videoMetadata.value = InlinePlayerMetaData(AxisContentId(2), true, InlinePlayerAuthenticationRequirement.NotRequired, null)

        assertEquals(1, launches)
    }
}
