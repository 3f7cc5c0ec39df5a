package ca.zenvazo.jasper.analytics

import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Providers receive their typed configuration and signal completion through the promise.
 */
interface JasperAnalyticsProvider<T> {
    fun configure(configuration: T): Promise<Unit>
}
