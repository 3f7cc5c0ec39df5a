package ca.zenvazo.lib.vidi.analytics.conviva.model

import ca.zenvazo.lib.shared.analytics.data.AnalyticsData

/** The Conviva customer key that ConvivaConfig builds its component with. */
data class ConvivaData(override val key: String?) : AnalyticsData
