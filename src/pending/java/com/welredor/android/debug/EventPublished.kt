package com.welredor.android.debug

import androidx.annotation.RestrictTo
import com.welredor.android.event.db.model.EventEntity
import java.util.Date

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class EventPublished(
    override val name: String,
    override val time: Date,
    override val viewId: String?,
    override val properties: Map<String, Any>,
    val serverResponse: ServerResponse
) : Event {

    companion object {
        /**
         * The published viewId comes from the entity's visitId, and the server response is kept
         * alongside the event.
         */
        internal fun from(event: EventEntity, serverResponse: ServerResponse) =
            EventPublished(event.name, event.time, event.visitId, event.properties, serverResponse)
    }
}
