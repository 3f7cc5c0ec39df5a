package com.evtara.media.sdk.model.configuration.tvschedule

import kotlinx.serialization.Serializable

/**
 * A TV Schedule channel
 */
@Serializable
data class TvScheduleChannel(
    val name: String,
    val code: String,
    val scheduleUrl: String? = null,
    val logoUrl: String,
) : java.io.Serializable
