package ca.talveno.mobile.android.common.utils

import com.evtara.media.um.i18n.Language
import java.util.Locale

fun Language.Companion.withDefaultLocale(): Language =
    when (Locale.getDefault().language) {
        // Any default language other than French falls back to English.
        Locale("fr").language -> Language.FRENCH
        else -> Language.ENGLISH
    }
