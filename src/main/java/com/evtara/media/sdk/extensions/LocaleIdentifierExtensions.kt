package com.evtara.media.sdk.extensions

import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import korlibs.time.KlockLocale
import korlibs.time.locale.french

fun LocaleIdentifier.toKlockLocale(): KlockLocale {
    // Every locale other than FR_CA falls back to English.
    return if (this == LocaleIdentifier.FR_CA) {
        KlockLocale.french
    } else KlockLocale.english
}
