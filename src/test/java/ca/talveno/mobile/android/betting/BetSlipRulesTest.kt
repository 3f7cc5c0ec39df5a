package ca.talveno.mobile.android.betting

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.streams.reactive.just
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.widgets.FanDuelLinksConfiguration
import com.evtara.media.sdk.model.datacrunch.response.BetSlipInfoResponse
import com.evtara.media.sdk.model.widgets.UserBettingData
import com.evtara.media.sdk.model.widgets.UserBettingData.GameBettingSlip
import com.evtara.media.sdk.repository.LeagueEventDetailsVisibilityRepository
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.betting.BetSlipContentUseCaseImpl
import com.evtara.media.sdk.usecase.betting.BetSlipCountUseCase
import com.evtara.media.sdk.usecase.betting.BetSlipInfoUseCase
import com.evtara.media.sdk.usecase.impl.BetSlipUseCaseImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipOddType
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageValueContentViewData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The bet slip's rules: its floating button, the link that hands the selections to the sportsbook,
 * and the slip page's entries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BetSlipRulesTest {

    /**
     * Makes an interface fake from a dynamic proxy. Every call goes to answer with the method's
     * name and its arguments (an empty array when there are none), and a null answer is returned
     * as is. Only the methods the code under test calls need answers.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private val i18n = DefaultI18N()

    /**
     * Gives the first view data of the floating button for a bet count and the four conditions
     * that decide whether it shows. Each source is a one-value flow.
     */
    private fun button(count: Int, enabled: Boolean = true, leagueWidget: Boolean = false, userWantsButton: Boolean = false, opening: Boolean = false) =
        runBlocking {
            // The configuration fake answers only isBetSlipEnabledFlow; any other call gets null.
            BetSlipUseCaseImpl(
                fake<BetSlipCountUseCase> { _, _ -> flowOf(count) },
                fake<LeagueEventDetailsVisibilityRepository> { _, _ -> flowOf(leagueWidget) },
                fake<ConfigurationUseCase> { name, _ -> if (name == "isBetSlipEnabledFlow") flowOf(enabled) else null },
                fake<UserPreferencesUseCase> { _, _ -> flowOf(userWantsButton) },
                i18n
            ).getViewData(flowOf(opening)).first()
        }

    @Test
    fun theButtonCountsBetsUpTo99AndShowsWithBetsOnlyWhileTheSlipIsEnabled() {
        val five = button(5)
        assertEquals("5", five.betSlipBadgeValue)
        assertEquals(ZenvaZoImageResources.BET_SLIP_INFO_NUMBER_BACKGROUND, five.betSlipBadgeBackgroundImage)
        assertFalse(five.isHidden)
        // Above 99 the badge shows no number and uses the big-number background. At 99 it still
        // shows "99".
        assertEquals("", button(100).betSlipBadgeValue)
        assertEquals(ZenvaZoImageResources.BET_SLIP_INFO_BIG_NUMBER_BACKGROUND, button(100).betSlipBadgeBackgroundImage)
        assertEquals("99", button(99).betSlipBadgeValue)

        val empty = button(0, userWantsButton = true)
        assertEquals("", empty.betSlipBadgeValue)
        assertEquals(ZenvaZoImageResources.BET_SLIP_INFO_EMPTY_BACKGROUND, empty.betSlipBadgeBackgroundImage)
        // Without bets the button needs both the user's choice and a league's betting widget, or the slip opening.
        assertTrue(empty.isHidden)
        assertFalse(button(0, leagueWidget = true, userWantsButton = true).isHidden)
        assertFalse(button(0, opening = true).isHidden)

        // A disabled slip hides the button even when it has bets and every other condition holds.
        assertTrue(button(5, enabled = false, leagueWidget = true, userWantsButton = true, opening = true).isHidden)
    }

    /**
     * Two games with one selection each. The link numbers the selections from 0 in this order.
     */
    private val selections = UserBettingData(
        mapOf("game1" to GameBettingSlip(setOf(BetData("m1", 11))), "game2" to GameBettingSlip(setOf(BetData("m2", 22))))
    )

    @Test
    fun theSportsbookLinkCarriesEverySelectionAndTheConfiguredAttributes() {
        // {fdSelectedBets} is replaced by the selections, and the attributes follow them. For
        // example, game1's m1/11 becomes marketId[0]=m1&selectionId[0]=11.
        val links = FanDuelLinksConfiguration(
            defaultDeepLinkUrl = "https://sportsbook.example/home",
            bettingSlipDeepLinkUrl = "https://sportsbook.example/addToBetslip?{fdSelectedBets}",
            betsAttributes = mapOf("btag" to "talveno"),
        )

        assertEquals(
            "https://sportsbook.example/addToBetslip?marketId[0]=m1&selectionId[0]=11&marketId[1]=m2&selectionId[1]=22&btag=talveno",
            links.bettingSlipUniversalLinkUrl(selections)
        )

        // Selections that are empty or null give no link at all, not the bare template.
        assertNull(links.bettingSlipUniversalLinkUrl(UserBettingData()))
        assertNull(links.bettingSlipUniversalLinkUrl(null))
        // A missing or empty link falls back to the default one, and with neither there is none.
        assertEquals("https://sportsbook.example/home", links.universalLinkUrl(""))
        assertNull(FanDuelLinksConfiguration.EMPTY.universalLinkUrl(null))
    }

    @Test
    fun theSlipListsOddsInOrderAndDropsBetsTheFeedNoLongerOffersOnlyWhileShown() {
        val stored = UserBettingData(mapOf("game1" to GameBettingSlip(setOf(BetData("m1", 1), BetData("m2", 2)))))
        // The feed answers for both stored bets; only the answer with a title counts as still
        // offered.
        val feed = listOf(
            BetSlipInfoResponse("m1", "1", title = "Leafs", betName = "Puck line", favoritePointsOrTotal = "+1.5", odds = "-110", decimalOdds = "1.91"),
            // No title: the bet is no longer offered.
            BetSlipInfoResponse("m2", "2"),
        )

        // Builds the slip content for the given visibility and returns it with every selection the
        // use case saved back.
        fun slip(visible: Boolean): Pair<BetSlipPageValueContentViewData, List<UserBettingData>> {
            val saved = mutableListOf<UserBettingData>()
            val useCase = BetSlipContentUseCaseImpl(
                fake<UserPreferencesUseCase> { name, args ->
                    when (name) {
                        "getUserBettingDataFlow" -> flowOf(stored)
                        "updateBettingSelection" -> saved.add(args[0] as UserBettingData).let { Unit }
                        else -> null
                    }
                },
                fake<ConfigurationUseCase> { name, _ -> if (name == "getConfiguration") just(Configuration()) else null },
                object : BetSlipInfoUseCase {
                    // The feed gives the same answers whatever bet ids are asked for.
                    override fun getBetSlipInfo(betIds: List<BetData>) = flowOf(DataState.data<List<BetSlipInfoResponse>, Throwable>(feed))
                },
                fake<ImageProviderUseCase>(),
                fake<TimezoneOffsetProvider> { name, _ -> if (name == "getLocalOffsetMillis") 0.0 else null },
                Brand("tsn", emptyList(), emptyList(), LocaleIdentifier.entries.first(), "", false, false),
                i18n
            )
            val theme = fake<ThemeProvider> { _, _ -> flowOf(LogoType.REGULAR) }
            val content = runBlocking { useCase.getContent(theme, flowOf(visible)).first() }
            // The content has to be data; a loading or error state fails the cast.
            return (content as DataState.Data).value as BetSlipPageValueContentViewData to saved
        }

        val (shown, saved) = slip(visible = true)
        val entry = shown.betEntries.single()
        assertEquals(BetData("m1", 1), entry.betId)
        // Points first (a total when the feed gives no type), then American, then decimal odds.
        assertEquals(listOf(BetSlipOddType.TOTAL to "+1.5", BetSlipOddType.AMERICAN to "-110", BetSlipOddType.DECIMAL to "1.91"),
            entry.oddsLabelValueList.map { it.type to it.value })
        // Dropping a bet that is no longer offered raises the removed warning.
        assertTrue(shown.removedWarning.shouldDisplay)
        // The saved selection keeps only m1, so the bet without a title is also removed from
        // storage.
        assertEquals(listOf(listOf(BetData("m1", 1))), saved.map { it.betIds })

        // While the slip is not on screen the stored selection is left alone.
        assertEquals(emptyList<UserBettingData>(), slip(visible = false).second)
    }
}
