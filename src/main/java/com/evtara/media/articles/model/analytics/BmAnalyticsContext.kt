package com.evtara.media.articles.model.analytics

import java.io.Serializable

/**
 * Base interface for all analytics contexts.
 *
 * All implementations are serializable.
 */
interface BmAnalyticsContext : Serializable {
    /**
     * Allows arbitrary nesting of analytic contexts.
     */
    val parentContext: BmAnalyticsContext?
}
