package com.zenvazo.grandpool.date

import korlibs.time.DateTime
import korlibs.time.DateTimeTz
import org.koin.core.annotation.Single

/**
 * Registered once and shared, so every caller reads the same clock source.
 */
@Single
class DateProviderImpl : DateProvider {
    override fun nowLocal(): DateTimeTz {
        return DateTime.nowLocal()
    }
}
