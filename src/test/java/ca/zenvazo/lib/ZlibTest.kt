package ca.zenvazo.lib

import android.net.Uri
import android.os.Bundle
import ca.zenvazo.lib.vidi.capi.CapiBreakType
import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.metadata.BreakHandler
import ca.zenvazo.lib.vidi.player.metadata.BreakInfo
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.utils.AuthValidator
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.VideoStreamMessaging
import ca.zenvazo.lib.vidi.reco.toBookmark
import ca.zenvazo.optinlibrary.OptIn.DecisionState
import ca.zenvazo.optinlibrary.config.OptInConfig
import ca.zenvazo.optinlibrary.exceptions.InvalidConfigurationException
import ca.zenvazo.optinlibrary.exceptions.InvalidDecisionStateException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The opt-in decision and the vidi player's break, authentication, error message and bookmark rules; plain JUnit. */
class ZlibTest {

    /**
     * The base context is null, so a build that called into the context would fail here. The
     * defaults give a valid config that each test bends by one field.
     */
    private fun config(timeoutMs: Long = 5000, logo: Int = 7, flow: String = "free") = OptInConfig.Builder(
        """{"flowType":"$flow","connectionTimeoutMs":$timeoutMs,"decisionStateExpiryDays":30,
           "decisionStateUrl":"https://optin.test/decision","bispUrl":"https://optin.test/bisp",
           "ui":{"optInButton":{"backgroundColor":"#00ff00","textColor":"#000000","label":{"en":"Yes","fr":"Oui"}},
                 "optOutButton":{"backgroundColor":"#ff0000","textColor":"#ffffff","label":{"en":"No","fr":"Non"}},
                 "statusbar":{"backgroundColor":"#111111"},"toolbar":{"backgroundColor":"#222222","textColor":"#333333"},
                 "window":{"backgroundColor":"#444444"},
                 "html":{"termsAndConditions":{"en":"https://optin.test/en","fr":"https://optin.test/fr"}}}}"""
    ).setAuthToken("token").setDefaultLanguageCode(OptInConfig.LanguageCode.FRENCH)
        .setMessageOnOptOutForFlowTypeFree("Bye", "Au revoir").setToolbarLogoResourceId(logo).build(android.content.ContextWrapper(null))

    @Test
    fun decisionStateParsesAnyCaseAndRejectsUnknownValues() {
        assertEquals(DecisionState.OPTED_IN, DecisionState.from("opted_in"))
        assertEquals(DecisionState.NOT_APPROPRIATE, DecisionState.from("NOT_APPROPRIATE"))
        assertEquals("OPTED_OUT", DecisionState.OPTED_OUT.toString())
        // An unknown state throws rather than falling back to a default.
        assertThrows<InvalidDecisionStateException> { DecisionState.from("maybe") }
    }

    @Test
    fun configFromJsonKeepsFlowTexts() {
        val config = config()
        assertEquals(OptInConfig.FlowType.FREE, config.flowType)
        assertEquals(30, config.decisionStateExpiryDays)
        assertEquals(5000L, config.connectionTimeoutMs)
        assertEquals("Oui", config.getOptInLabel(OptInConfig.LanguageCode.FRENCH))
        assertEquals("https://optin.test/en", config.getTermsAndConditionsHtmlUrl(OptInConfig.LanguageCode.ENGLISH))
        assertEquals("Au revoir", config.getMessageOnOptOutForFlowTypeFree(OptInConfig.LanguageCode.FRENCH))
        assertEquals(7, config.toolbarLogoResourceId)
        assertEquals(OptInConfig.FlowType.TVE, config(flow = "tve").flowType)
    }

    @Test
    fun configRejectsShortTimeoutMissingLogoAndUnknownFlow() {
        // 1000 ms is the lowest accepted timeout, so 999 is rejected.
        assertEquals(1000L, config(timeoutMs = 1000).connectionTimeoutMs)
        assertThrows<InvalidConfigurationException> { config(timeoutMs = 999) }
        assertThrows<InvalidConfigurationException> { config(logo = -1) }
        assertThrows<InvalidConfigurationException> { config(flow = "paid") }
    }

    @Test
    fun breakInfoKeepsOnlyIntroAndRecapInsideTheContent() {
        // Arguments are start, end, type name and content length. A break must end before the
        // content does (an end of 100 is rejected), start no later than it ends, have both times,
        // and be an intro or recap in any case.
        val intro = BreakInfo.getValidBreakInfo(10, 40, "intro", 100)!!
        assertEquals(R.string.intro, intro.type)
        assertEquals(CapiBreakType.RECAP, BreakInfo.getValidBreakInfo(0, 5, "RECAP", 100)!!.capiType)
        assertNull(BreakInfo.getValidBreakInfo(10, 100, "intro", 100))
        assertNull(BreakInfo.getValidBreakInfo(40, 10, "intro", 100))
        assertNull(BreakInfo.getValidBreakInfo(10, 40, "credits", 100))
        assertNull(BreakInfo.getValidBreakInfo(null, 40, "intro", 100))
    }

    @Test
    fun breakHandlerRejectsOverlapsAndShowsABreakAgainOnlyWhenAsked() {
        val intro = BreakInfo(10, 40, R.string.intro, CapiBreakType.INTRO)
        val recap = BreakInfo(50, 60, R.string.recap, CapiBreakType.RECAP)
        assertNull(BreakHandler.getValidHandler(emptyList()))
        // Breaks that merely touch at 40 count as overlapping, so the handler is refused. An empty
        // list also gives no handler.
        assertNull(BreakHandler.getValidHandler(listOf(intro, BreakInfo(40, 45, R.string.recap, CapiBreakType.RECAP))))
        val handler = BreakHandler.getValidHandler(listOf(intro, recap))!!
        // The handler spans from the first break's start to the last break's end.
        assertEquals(10, handler.start)
        assertEquals(60, handler.end)
        // The start is inclusive and the end exclusive. A break already displayed returns null
        // unless the third argument asks to show it again.
        assertNull(handler.getCurrentBreakType(5, false, false))
        assertEquals(R.string.intro, handler.getCurrentBreakType(10, false, false))
        intro.displayed = true
        assertNull(handler.getCurrentBreakType(20, false, false))
        assertEquals(R.string.intro, handler.getCurrentBreakType(20, false, true))
        // Reaching the end of the break clears its displayed flag, so it shows again on a later
        // pass.
        assertNull(handler.getCurrentBreakType(40, false, false))
        assertFalse(intro.displayed)
        assertEquals(R.string.recap, handler.getCurrentBreakType(55, false, false))
        assertNull(handler.getCurrentBreakType(60, false, false))
    }

    @Test
    fun streamIsAuthenticatedWithBothAkamaiTokensOrAJwt() {
        // The proxy answers only getUri and returns null for every other method, so the validator
        // may read nothing but the URI.
        fun metadata(url: String) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VideoMetadata::class.java)) { _, m, _ ->
            if (m.name == "getUri") Uri.parse(url) else null
        } as VideoMetadata
        // Both Akamai parameters are needed, or a jwt parameter, which counts even when empty.
        // Null metadata is not authenticated.
        assertTrue(AuthValidator.isAuthenticated(metadata("https://v.test/a.mpd?ai=1&az=2")))
        assertTrue(AuthValidator.isAuthenticated(metadata("https://v.test/a.mpd?jwt=")))
        assertFalse(AuthValidator.isAuthenticated(metadata("https://v.test/a.mpd?ai=1")))
        assertFalse(AuthValidator.isAuthenticated(null))
        assertEquals("abc", AuthValidator.getJwtToken(metadata("https://v.test/a.mpd?jwt=abc")))
    }

    @Test
    fun playbackErrorsShowTheBrandTextForTheirCodeInTheContentLanguage() {
        val messaging = VideoStreamMessaging(mapOf(
            "ERM-41" to mapOf("en" to "Too many streams", "fr" to "Trop de flux"),
            "ERM-nn" to mapOf("en" to "Generic")
        ))
        // When the code has a brand entry, that entry beats the server's message. A null language
        // reads the English text.
        assertEquals("Trop de flux", messaging.getMessage(403.73, Language.FR, "from server"))
        assertEquals("Too many streams", messaging.getMessage(403.73, null))
        // A code with no brand entry shows the server's message.
        assertEquals("from server", messaging.getMessage(403.76, Language.EN, "from server"))
        assertEquals("from server", messaging.getMessage(499.0, Language.EN, "from server"))
        // For the generic code with no server message, the "ERM-nn" text is used in the asked
        // language. With no text in that language, a fixed English fallback is used.
        assertEquals("Generic", messaging.getMessage(499.0, Language.EN))
        assertEquals("Something went wrong!", messaging.getMessage(499.0, Language.FR))
        assertTrue(VideoStreamMessaging.isGenericErrorCode(499.0))
        assertFalse(VideoStreamMessaging.isGenericErrorCode(403.73))
    }

    @Test
    fun bookmarkKeepsThePlaybackPositionAndMarksMissingEpisodeAndSeason() {
        // Numeric ids come back as strings. The episode is missing and becomes "-1", and the
        // content package is missing and becomes "0".
        val bookmark = Bundle().apply {
            putString("video_id", "42")
            putInt("media_id", 7)
            putLong("duration", 1200)
            putLong("elapsed_time", 95)
            putInt("season_no", 2)
        }.toBookmark()
        assertEquals("42", bookmark.contentId)
        assertEquals("7", bookmark.mediaId)
        assertEquals(1200, bookmark.duration)
        assertEquals(95, bookmark.offset)
        assertEquals("2", bookmark.season)
        assertEquals("-1", bookmark.episode)
        assertEquals("0", bookmark.contentPackageId)
    }

    private inline fun <reified T : Throwable> assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            assertTrue("expected ${T::class.simpleName}, got $e", e is T)
            return
        }
        // This failure is thrown outside the try, so the catch can't take it for the expected
        // exception.
        throw AssertionError("expected ${T::class.simpleName}")
    }
}
