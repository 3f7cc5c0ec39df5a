package ca.talveno.mobile.android.players

import ca.talveno.mobile.android.common.utility.VideoPlayerHelper
import ca.talveno.mobile.android.players.regular.SportsPlayerErrorListener
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.streams.reactive.just
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.factories.ServiceLocator
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.configuration.SubscriptionPlan
import com.evtara.media.sdk.model.configuration.SubscriptionPlanCollection
import com.evtara.media.sdk.model.configuration.inapppurchase.InAppPurchaseConfiguration
import com.evtara.media.sdk.repository.IapPlanRepository
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase.NextPlaybackScreen
import com.evtara.media.sdk.usecase.account.AccountType
import com.evtara.media.sdk.usecase.account.UMAccountLinkingInfoUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.impl.PlaybackAuthenticationUseCaseImpl
import com.evtara.media.um.jwt.JWT
import com.evtara.media.um.model.AccessToken
import com.evtara.media.um.model.IAPPlan
import com.evtara.media.um.model.Token
import com.evtara.media.um.usecase.TokenUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * What stands between a user and a stream: the screen the entitlement check sends them to, and how
 * the player's refusals are turned into sign-in, plan or location requests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlaybackGatingTest {

    /**
     * Answers by method name alone, ignoring arguments; null by default, which throws for a
     * primitive return type.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    private fun signedIn(vararg authorities: String, scope: List<String> = emptyList()) = Token.Value(
        "access", JWT("", "", ""),
        AccessToken(authorities = authorities.toList(), scope = scope, accountId = "1", localization = "en"),
        "refresh", 0, 3600, "1"
    )

    /**
     * The stream and the current value give the same token, whichever one the code reads.
     */
    private fun tokens(token: Token) = fake<TokenUseCase> {
        when (it) {
            "token" -> just(token)
            "getCurrentToken" -> token
            else -> null
        }
    }

    // ---- which screen comes before playback ----

    private fun playback(
        token: Token,
        accountLinking: AccountType? = null,
        storePlans: List<IAPPlan> = emptyList(),
    ) = PlaybackAuthenticationUseCaseImpl(
        DefaultI18N(),
        tokens(token),
        fake<GenericTeamGameStatusUseCase>(),
        fake<ConfigurationUseCase> {
            // Account linking is on only when an account kind is given.
            when (it) {
                "isAccountLinkingEnabled" -> accountLinking != null
                // The one plan sold in the app.
                "getInAppPurchase" -> just(InAppPurchaseConfiguration(subscriptionPlanCollections = listOf(
                    SubscriptionPlanCollection(LocalizeText("Plans", "Forfaits"), listOf(
                        SubscriptionPlan.Value(name = LocalizeText("Plus", "Plus"), description = LocalizeText("", ""), productSKU = "sku.plus", productTier = 1)
                    ))
                )))
                else -> null
            }
        },
        fake<UMAccountLinkingInfoUseCase> { if (it == "getAccountType") flowOf(DataState.data<AccountType, Throwable>(accountLinking!!)) else null },
        fake<IapPlanRepository> { if (it == "fetchPlans") just(DataState.data<List<IAPPlan>, Throwable>(storePlans)) else null },
        Brand("tsn", emptyList(), emptyList(), LocaleIdentifier.entries.first(), "", false, false)
    )

    /**
     * Scope "subscription:tsn1" grants this uppercase code, so the match ignores case.
     */
    private val codes = listOf("TSN1")

    /**
     * Only the first screen the check emits counts.
     */
    private fun PlaybackAuthenticationUseCaseImpl.next(resourceCodes: List<String> = codes) =
        runBlocking { nextPlaybackScreen(resourceCodes, requireAuth = true).asFlow().first() }

    @Test
    fun aUserWithoutTheEntitlementIsSentToTheScreenOfTheirAccountKind() {
        // A stream that names no resource code plays even signed out.
        assertEquals(NextPlaybackScreen.Play, playback(Token.NotSet).next(resourceCodes = emptyList()))

        // Without account linking, a TV provider user is told to contact their provider.
        assertEquals(NextPlaybackScreen.ContactProviders, playback(signedIn("BDU_USER")).next())
        assertEquals(NextPlaybackScreen.Subscribe(codes), playback(signedIn("REGULAR_USER")).next())
        // A subscription to another code sends the user to change plan, not to subscribe.
        assertEquals(NextPlaybackScreen.ChangePlan(codes), playback(signedIn("REGULAR_USER", scope = listOf("subscription:tsn3"))).next())

        // Only Play counts as being able to play.
        assertFalse(runBlocking { playback(signedIn("REGULAR_USER")).canPlayAuthenticatedContent(codes).asFlow().first() })
        assertTrue(runBlocking { playback(signedIn("REGULAR_USER", scope = listOf("subscription:tsn1"))).canPlayAuthenticatedContent(codes).asFlow().first() })
    }

    @Test
    fun withAccountLinkingATvProviderUserIsOfferedAnUpgradeOnlyWhenAPlanSoldInTheAppAddsTheStream() {
        val bduUser = signedIn("BDU_USER")
        val provider = AccountType.BDU(subscriptions = listOf("bell"))

        // The store plan (SKU matched ignoring case) grants the stream and not what the provider already gives.
        assertEquals(NextPlaybackScreen.LinkOrUpgrade(codes),
            playback(bduUser, provider, listOf(IAPPlan("SKU.PLUS", listOf("tsn1")))).next())
        // The only plan that grants the stream repeats the provider's package.
        assertEquals(NextPlaybackScreen.ContactProviders,
            playback(bduUser, provider, listOf(IAPPlan("sku.plus", listOf("tsn1", "BELL")))).next())
        // A plan the app does not sell does not count.
        assertEquals(NextPlaybackScreen.ContactProviders,
            playback(bduUser, provider, listOf(IAPPlan("sku.other", listOf("tsn1")))).next())

        // An expired provider link asks the user to sign in again before anything else.
        assertEquals(NextPlaybackScreen.SignInOrSubscribe(codes),
            playback(bduUser, AccountType.DTCWithLinkedBDU(bduLinkExpired = true, bduSubscriptions = listOf("bell"), dtcSubscriptions = emptyList())).next())
    }

    // ---- the player's refusals ----

    private val locatorField = VideoPlayerHelper::class.java.getDeclaredField("serviceLocator").apply { isAccessible = true }

    /** Gives the player helper the service locator the app would, reading only the current token. */
    private fun currentToken(token: Token?) =
        locatorField.set(VideoPlayerHelper.instance, fake<ServiceLocator> { if (it == "getTokenUseCase") fake<TokenUseCase> { token } else null })

    @Test
    fun thePlayerAsksForSignInOnlyWhenSignedOutAndRetriesOnlyWhatACallbackTookOn() {
        val calls = mutableListOf<String>()
        val listener = SportsPlayerErrorListener(
            onVideoAuthenticationRequired = { calls += "sign-in"; true },
            onVideoAuthorizationRequired = { calls += "plan"; true },
            onVideoLocationRequired = { calls += "location"; false },
            logTag = "test",
            onPlayerNotAuthenticatedWhileLoggedIn = { calls += "refused-while-signed-in" },
        )
        fun handle(type: JasperPlayerErrorType) = listener.handleError(JasperPlayerError(type))

        // Kept so it can be restored in finally; the helper is one instance, shared with later
        // tests.
        val appLocator = locatorField.get(VideoPlayerHelper.instance)
        try {
            // No current token counts as signed out, so the sign-in callback runs and its true
            // means a retry.
            currentToken(null)
            assertTrue(handle(JasperPlayerErrorType.MANIFEST_AUTHENTICATION))
            currentToken(signedIn("REGULAR_USER"))
            // Signed in and still refused: only the refused-while-signed-in callback runs, with no
            // retry.
            assertFalse(handle(JasperPlayerErrorType.MANIFEST_AUTHENTICATION))
        } finally {
            locatorField.set(VideoPlayerHelper.instance, appLocator)
        }
        assertEquals(listOf("sign-in", "refused-while-signed-in"), calls)

        calls.clear()
        assertTrue(handle(JasperPlayerErrorType.MANIFEST_AUTHORIZATION))
        // An unauthorized channel goes to the plan callback too.
        assertTrue(handle(JasperPlayerErrorType.MANIFEST_UNAUTHORIZED_CHANNEL))
        // The location callback declined, so no retry.
        assertFalse(handle(JasperPlayerErrorType.MANIFEST_BLACKOUT_CONSTRAINTS))
        assertFalse(handle(JasperPlayerErrorType.MANIFEST_GEOLOCATION_CONSTRAINTS))
        // Other errors are only logged.
        assertFalse(handle(JasperPlayerErrorType.MANIFEST_NOT_FOUND))
        // Each refusal calls its callback once, in the order handled.
        assertEquals(listOf("plan", "plan", "location", "location"), calls)
    }
}
