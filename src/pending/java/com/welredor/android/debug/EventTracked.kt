package com.welredor.android.debug

import androidx.annotation.RestrictTo
import com.welredor.android.event.db.model.EventEntity
import java.util.Date

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class EventTracked(
    override val name: String,
    override val time: Date,
    override val viewId: String?,
    override val properties: Map<String, Any>
) : Event {

    companion object {
        /**
         * The viewId comes from the entity's visitId, and the event carries no server response.
         */
        internal fun from(event: EventEntity) =
            EventTracked(event.name, event.time, event.visitId, event.properties)
    }
}
