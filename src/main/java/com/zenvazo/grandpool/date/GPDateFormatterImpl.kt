package com.zenvazo.grandpool.date

import com.zenvazo.grandpool.helper.formatter.GPLocaleIdentifier
import korlibs.time.DateFormat
import korlibs.time.DateTimeTz
import korlibs.time.KlockLocale
import korlibs.time.locale.french
import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam

@Factory
class GPDateFormatterImpl(
    @InjectedParam
    localizedDateTimeFormat: GPLocalizedDateTimeFormat,
    @InjectedParam
    localeIdentifier: GPLocaleIdentifier
) : GPDateFormatter {

    /**
     * Built once per instance, so pattern and locale are fixed by the injected parameters.
     */
    private val dateFormatter = DateFormat(localizedDateTimeFormat.stringFormat(localeIdentifier))
        .withLocale(
            when (localeIdentifier) {
                GPLocaleIdentifier.FR_CA -> {
                    KlockLocale.french
                }

                GPLocaleIdentifier.EN_CA -> {
                    KlockLocale.english
                }
            }
        )

    override fun formatDate(date: DateTimeTz?): String? {
        // Converting through utc back to local shows the time in the device's offset, not the
        // offset the value carried.
        return date?.utc?.local?.format(dateFormatter)
    }

}
