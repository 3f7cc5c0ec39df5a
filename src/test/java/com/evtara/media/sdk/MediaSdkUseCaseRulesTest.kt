package com.evtara.media.sdk

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.TimezoneOffsetProviderImpl
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.widgets.UserBettingData
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.repository.ConfigurationRepository
import com.evtara.media.sdk.repository.IapPlanRepository
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase.NextPlaybackScreen
import com.evtara.media.sdk.usecase.account.UMAccountLinkingInfoUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.impl.PlaybackAuthenticationUseCaseImpl
import com.evtara.media.sdk.repository.impl.UserPreferencesRepositoryImpl
import com.evtara.media.sdk.storage.SafeSettings
import com.evtara.media.sdk.storage.SettingsStateImpl
import com.evtara.media.sdk.usecase.betting.BetSlipClearingUseCaseImpl
import com.evtara.media.sdk.usecase.betting.BetSlipCountUseCaseImpl
import com.evtara.media.sdk.usecase.impl.UserPreferencesUseCaseImpl
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.evtara.media.um.jwt.JWT
import com.evtara.media.um.model.AccessToken
import com.evtara.media.um.model.Token
import com.evtara.media.um.usecase.TokenUseCase
import kotlinx.coroutines.reactive.asFlow
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The bet slip use cases over the user preferences as Koin wires them (use case over the settings
 * repository), with the platform's shared preferences underneath.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MediaSdkUseCaseRulesTest {

    // The preferences use case only reads the configuration for its push topics, which no rule here uses.
    private val noConfiguration = Proxy.newProxyInstance(
        ConfigurationRepository::class.java.classLoader, arrayOf(ConfigurationRepository::class.java)
    ) { _, _, _ -> Publishers.never<Any>() } as ConfigurationRepository

    /**
     * Each call builds the chain afresh over the same "sdk-rules" preferences file; mode 0 is a
     * private file. Robolectric gives each test a fresh application, so the store starts empty.
     */
    private fun userPreferences(): UserPreferencesUseCaseImpl {
        val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("sdk-rules", 0)
        val safeSettings = SafeSettings(SharedPreferencesSettings(preferences), SettingsStateImpl(Platform.ANDROID))
        return UserPreferencesUseCaseImpl(
            UserPreferencesRepositoryImpl(safeSettings, JsonParserFactory.default, TimezoneOffsetProviderImpl()),
            noConfiguration
        )
    }

    @Test
    fun betSlipCountAddsTheBetsOfEveryGame() = runBlocking {
        val preferences = userPreferences()
        // Two bets on the same market with different bet ids are two entries of the set, so game1
        // counts 2.
        preferences.setBettingSelection("game1", setOf(BetData("m1", 1), BetData("m1", 2)))
        preferences.setBettingSelection("game2", setOf(BetData("m2", 3)))

        // The count sums the bets of all games (2 + 1 = 3), not the number of games.
        assertEquals(3, BetSlipCountUseCaseImpl(preferences).getCount().first())
    }

    @Test
    fun cleanupDropsSlipsUntouchedForSevenDaysAndEmptySlips() {
        val preferences = userPreferences()
        val now = Clock.System.now().toEpochMilliseconds()
        // One day is 86,400,000 ms; the slips are dated relative to the current clock so the test
        // runs on any date.
        val day = 24L * 60 * 60 * 1000
        // "old" is 8 days untouched, past the 7-day limit; "recent" is 2 days old and stays;
        // "empty" is fresh but holds no bets.
        preferences.updateBettingSelection(
            UserBettingData(
                mapOf(
                    "old" to UserBettingData.GameBettingSlip(setOf(BetData("m1", 1)), now - 8 * day),
                    "recent" to UserBettingData.GameBettingSlip(setOf(BetData("m2", 2)), now - 2 * day),
                    "empty" to UserBettingData.GameBettingSlip(emptySet(), now)
                )
            )
        )

        BetSlipClearingUseCaseImpl(preferences).cleanupOldBets()

        // Only "recent" survives: age and emptiness each drop a slip on their own.
        assertEquals(setOf("recent"), preferences.getUserBettingData().gameBettingSlips.keys)
    }

    // ---- playback entitlement ----

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("not expected: ${method.name}")
        } as T

    /**
     * The token use case answers every call with the given token. The other collaborators throw on
     * any call, so these rules prove the decision reads only the token.
     */
    private fun playback(token: Token) = PlaybackAuthenticationUseCaseImpl(
        DefaultI18N(),
        Proxy.newProxyInstance(TokenUseCase::class.java.classLoader, arrayOf(TokenUseCase::class.java)) { _, _, _ ->
            just(token)
        } as TokenUseCase,
        unused<GenericTeamGameStatusUseCase>(),
        unused<ConfigurationUseCase>(),
        unused<UMAccountLinkingInfoUseCase>(),
        unused<IapPlanRepository>(),
        Brand("tsn", emptyList(), emptyList(), LocaleIdentifier.entries.first(), "", false, false)
    )

    /**
     * The scope is lower case while the stream's resource code is upper case; the Play assertion
     * depends on that pair matching.
     */
    private fun tokenWithScope(scope: String) = Token.Value("access", JWT("", "", ""),
        AccessToken(authorities = listOf("REGULAR_USER"), scope = listOf(scope), accountId = "1", localization = "en"),
        "refresh", 0, 3600, "1")

    @Test
    fun playbackNeedsAnEntitlementToOneOfTheStreamResourceCodes() = runBlocking {
        val codes = listOf("TSN1")
        assertEquals(NextPlaybackScreen.Play,
            playback(tokenWithScope("subscription:tsn1")).nextPlaybackScreen(codes, requireAuth = true).asFlow().first())
        // Without a token, an authenticated stream leads to the sign-in or subscribe screen, which
        // carries the stream's resource codes.
        assertEquals(NextPlaybackScreen.SignInOrSubscribe(codes),
            playback(Token.NotSet).nextPlaybackScreen(codes, requireAuth = true).asFlow().first())
        // A stream that asks for no authentication plays without a token.
        assertEquals(NextPlaybackScreen.Play,
            playback(Token.NotSet).nextPlaybackScreen(codes, requireAuth = false).asFlow().first())
    }
}
