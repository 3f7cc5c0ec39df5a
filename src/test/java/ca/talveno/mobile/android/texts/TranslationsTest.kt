package ca.talveno.mobile.android.texts

import ca.talveno.mobile.android.BuildConfig
import ca.talveno.mobile.android.bootstrap.AndroidBootstrap
import ca.zenvazo.jasper.i18n.JasperI18NHelper
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.kword.KwordLoader
import com.evtara.media.articles.localization.AcKWordTranslation
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.localization.WidgetsKWordTranslation
import com.evtara.media.um.localization.UmKWordTranslation
import com.zenvazo.grandpool.localization.GPKWordTranslation
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

/** The shipped English translations, loaded as the app loads them (AndroidBootstrap's paths, language then brand). */
class TranslationsTest {

    /**
     * Same base paths as the app, with "en" first and the brand's code second, as the app passes
     * them.
     */
    private val english = DefaultI18N().also {
        KwordLoader.setCurrentLanguageCodes(it, AndroidBootstrap.TRANSLATION_BASE_PATHS, "en", BuildConfig.BRAND.code)
    }

    @Test
    fun aTextWithAValueShowsTheValueTheCodeFills() {
        assertEquals(
            "Enter the password for fan@talveno.test",
            english.t(UmKWordTranslation.LOGIN_DTC_SUBTITLE, "email" to "fan@talveno.test"),
        )
        // Each named value replaces its placeholder in the text.
        assertEquals("2 years ago", english.t(KWordTranslation.CONTENT_TIME_YEARS_AGO_FULL, "time" to "2"))
    }

    @Test
    fun aTextWithACountTakesTheVariantOfItsCount() {
        // The suffix follows the count: 1 → "st", 22 → "nd", but 12 → "th".
        assertEquals("1st", english.t(GPKWordTranslation.ORDINAL_POSITION, 1))
        assertEquals("22nd", english.t(GPKWordTranslation.ORDINAL_POSITION, 22))
        assertEquals("12th", english.t(GPKWordTranslation.ORDINAL_POSITION, 12))
        // Zero takes its own variant, "no bets", not "0 bets".
        assertEquals("My slip, no bets", english.t(KWordTranslation.BET_SLIP_MY_SLIP_ACCESSIBILITY, 0))
        assertEquals("My slip, 3 bets", english.t(KWordTranslation.BET_SLIP_MY_SLIP_ACCESSIBILITY, 3))
    }

    @Test
    fun everyKeyTheScreensReadHasAnEnglishText() {
        val keys = KWordTranslation.entries + AcKWordTranslation.entries + WidgetsKWordTranslation.entries +
            UmKWordTranslation.entries + GPKWordTranslation.entries
        // A one-word key ("and", "versus") is its own English text; any other key shown as itself has none.
        val shownAsKeys = keys.filter { '_' in it.translationKey && english[it] == it.translationKey }.map { it.translationKey }
        // Comparing lists reports every untranslated key at once, not only the first.
        assertEquals(emptyList<String>(), shownAsKeys)
        // The player's texts come from their own file, so only the presence of each key there is
        // checked.
        val jasper = Json.parseToJsonElement(JasperI18NHelper.loadTranslationFile("translation-jasper.en.json")!!).jsonObject
        assertEquals(emptyList<String>(), JasperKWordTranslation.entries.map { it.translationKey }.filterNot { it in jasper })
    }
}
