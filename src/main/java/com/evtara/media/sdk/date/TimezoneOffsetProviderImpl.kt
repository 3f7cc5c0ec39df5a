package com.evtara.media.sdk.date

import korlibs.time.DateTimeTz
import kotlinx.datetime.TimeZone
import org.koin.core.annotation.Single

@Single
class TimezoneOffsetProviderImpl : TimezoneOffsetProvider {
    /**
     * Computed on every read, so a daylight-saving change shows up without recreating this
     * singleton.
     */
    override val localOffsetMillis: Double
        get() = DateTimeTz.nowLocal().offset.totalMilliseconds

    /**
     * Read fresh from the system default zone each time rather than cached.
     */
    override val timezoneJodaId: String
        get() = TimeZone.currentSystemDefault().id
}
