package com.evtara.media.sdk.model.configuration.sports

import com.evtara.media.sdk.model.configuration.navigation.DateDependentVisibility
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * An event featured at the top of the leagues list. A link opens as a deep link; otherwise the
 * event's own pages open, under its league when it names one.
 */
@Serializable
data class ShowcasedEvent(
    val id: String,
    val name: String,
    val dates: String = "",
    val style: ShowcasedEventStyle,
    val pages: List<Page> = emptyList(),
    val league: String? = null,
    val link: String? = null,
    @Contextual override val visibleDate: Instant? = null,
    @Contextual override val hiddenDate: Instant? = null,
) : DateDependentVisibility, java.io.Serializable
