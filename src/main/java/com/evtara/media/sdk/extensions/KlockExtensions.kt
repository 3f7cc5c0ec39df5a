package com.evtara.media.sdk.extensions

import korlibs.time.KlockLocale
import korlibs.time.Month
import korlibs.time.locale.french

fun Month.abbreviation(locale: KlockLocale) =
    when (this) {
        // French abbreviations for June and July are set manually
        Month.June -> if (locale == KlockLocale.french) "jun" else localShortName(locale)
        Month.July -> if (locale == KlockLocale.french) "jul" else localShortName(locale)
        else -> localShortName(locale)
    }
