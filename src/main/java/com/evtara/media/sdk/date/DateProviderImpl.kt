package com.evtara.media.sdk.date

import korlibs.time.DateTime
import korlibs.time.DateTimeTz
import org.koin.core.annotation.Single

@Single
class DateProviderImpl : DateProvider {
    /**
     * Reads the device clock and time zone on every call.
     */
    override fun nowLocal(): DateTimeTz = DateTime.nowLocal()
}
