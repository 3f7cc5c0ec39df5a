package com.evtara.media.um.model

import korlibs.time.DateTimeTz

/**
 * Subscription identifier state: either [NotSet] or a [Value].
 */
public sealed class SubId {
    /**
     * Current [message]
     */
    public abstract val message: String

    /**
     * No SubId is set.
     */
    public data class NotSet(
        override val message: String = "",
    ) : SubId()

    /**
     * @param subId current user's subscription identifier
     * @param subIdDate date associated with the subscription identifier
     * @param message message attached to this [Value]
     */
    public data class Value(
        val subId: String,
        val subIdDate: DateTimeTz,
        override val message: String = "",
    ) : SubId()
}
