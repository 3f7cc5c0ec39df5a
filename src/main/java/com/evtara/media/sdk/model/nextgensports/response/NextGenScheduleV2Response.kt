package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.DateWithTimeDeserializer
import korlibs.time.DateTimeTz
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class NextGenScheduleV2Response(
    // GolfEventId
    val eventId: Int,
    // Event Status
    val status: String? = null,
    val statusFr: String? = null,
    // Event Name
    val eventName: String? = null,
    val eventNameFr: String? = null,
    // Start Date
    @Serializable(with = DateWithTimeDeserializer::class)
    val startDate: DateTimeTz? = null,
    // End Date
    @Serializable(with = DateWithTimeDeserializer::class)
    val endDate: DateTimeTz? = null,
    // Champion
    val champion: String? = null,
    val championShortName: String? = null,
    // Logo
    val logoSeoId: String? = null,
    // Country
    val countrySeoId: String? = null,
    // isSignature
    val isSignature: Boolean = false,
    // isActive
    val isActive: Boolean = false,
    // Golf Course
    val course: GolfCourse? = null,
    // Winning Time
    val winningTime: String? = null,
    // Seo Identifier
    val seoIdentifier: String? = null,
) {
    // Localized Status
    @Transient
    val localizedStatus: LocalizeText = LocalizeText(status ?: "", statusFr ?: "")

    // Localized Event Name
    @Transient
    val localizedEventName: LocalizeText = LocalizeText(eventName ?: "", eventNameFr ?: "")

    /**
     * Every field is nullable with a null default, so a course object with no keys decodes to all
     * nulls.
     */
    @Serializable
    data class GolfCourse(
        val clubName: String? = null,
        val venue: String? = null,
        val par: Int? = null,
        val yards: Int? = null,
    )
}
