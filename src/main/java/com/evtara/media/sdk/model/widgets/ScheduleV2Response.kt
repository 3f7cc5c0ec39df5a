package com.evtara.media.sdk.model.widgets

import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.DateWithTimeDeserializer
import korlibs.time.DateTimeTz
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A tournament of a season's schedule from the legacy feed; mapped to NextGenScheduleV2Response.
 */
@Serializable
data class ScheduleV2Response(
    val eventId: Int,
    private val status: String? = null,
    private val statusFr: String? = null,
    private val name: String? = null,
    private val nameFr: String? = null,
    @Serializable(with = DateWithTimeDeserializer::class)
    val startDate: DateTimeTz? = null,
    @Serializable(with = DateWithTimeDeserializer::class)
    val endDate: DateTimeTz? = null,
    val champion: String? = null,
    val championShortName: String? = null,
    val venueSeoId: String? = null,
    val countrySeoId: String? = null,
    val isActive: Boolean = false,
    val winningTime: String? = null,
    val seoIdentifier: String? = null,
) {
    /**
     * The French status falls back to the English one, and both fall back to empty text. The value
     * is computed once at construction.
     */
    @Transient
    val eventStatus = LocalizeText(status.orEmpty(), statusFr ?: status.orEmpty())
    /**
     * Same fallback for the tournament name.
     */
    @Transient
    val eventName = LocalizeText(name.orEmpty(), nameFr ?: name.orEmpty())
}
