package com.welredor.android.event.db.model

import java.util.Date

/** A tracked event as it is stored until the collector has it. */
data class EventEntity(
    val id: String,
    val name: String,
    val time: Date,
    val visitId: String?,
    val sessionId: String?,
    val userId: String,
    val properties: Map<String, Any>,
)
