package ca.zenvazo.lib.vidi.analytics.comscore

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent

import com.comscore.streaming.AdvertisementMetadata
import com.comscore.streaming.ContentMetadata

/**
 * Each accessor reads the event's bundle, so the same keys and defaults as the Bundle extensions
 * apply.
 */
fun AnalyticsEvent.getAdMetadata(): AdvertisementMetadata = bundle.getAdMetadata()

fun AnalyticsEvent.getContentMetadata(): ContentMetadata = bundle.getContentMetadata()

fun AnalyticsEvent.getPosition(): Long = bundle.getPosition()

fun AnalyticsEvent.getTotalSegments(): Int? = bundle.getTotalSegments()
