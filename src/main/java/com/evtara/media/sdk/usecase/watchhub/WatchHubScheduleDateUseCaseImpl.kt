package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.abbreviation
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import korlibs.time.DateTimeTz
import korlibs.time.days
import org.koin.core.annotation.Single

@Single
class WatchHubScheduleDateUseCaseImpl(
    private val brand: Brand
) : WatchHubScheduleDateUseCase {
    companion object {}

    /**
     * Yields daysInPast + daysInFuture + 1 entries, with today's date included; for example 2 and
     * 3 give seven dates. If daysInPast is greater than -daysInFuture in reverse, the range is
     * empty and so is the list.
     */
    override fun getScheduleDates(now: DateTimeTz, daysInPast: Int, daysInFuture: Int): List<WatchHubScheduleDateViewData> = (-daysInPast..daysInFuture)
        .map { index -> (now + index.days).local.date }
        .map { date ->
            val locale = brand.toKlockLocale()
            val day = date.format("d")
            val month = date.month.abbreviation(locale)
            WatchHubScheduleDateViewData(
                date = date,
                dayOfWeek = date.dayOfWeek.localShortName(locale),
                dateShort = when (brand.locale) {
                    // French Canadian puts the day before the month; every other locale gets the
                    // month first.
                    LocaleIdentifier.FR_CA -> "$day $month"
                    else -> "$month $day"
                }
            )
        }
}
