package com.welredor.android.internal.appnexusadimpression

import com.welredor.android.ContextualEventTracker
import com.welredor.android.EventProperties
import com.welredor.android.EventType
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.errorreporting.ErrorReporter

class AppNexusAdImpressionTracker(
    private val contextualEventTracker: ContextualEventTracker,
    private val clientContextProvider: ClientContextProvider,
    private val errorReporter: ErrorReporter
) {
    internal fun trackAppNexusAdImpression(
        auctionId: String?,
        buyerMemberId: Int?,
        creativeId: String?,
        source: String?,
        type: String?,
        height: Int?,
        tagId: String?,
        targeting: List<Pair<String, String>>
    ) {
        // A non-numeric creative ID such as "12a" is reported and sent as null, so the impression
        // is still tracked.
        val creativeIdInt = try {
            creativeId?.toInt()
        } catch (e: NumberFormatException) {
            errorReporter.report("AppNexusAdImpression creative ID string to Int conversion failed", e)
            null
        }

        // Same rule as the creative ID: an unparseable tag ID becomes null and the event is still
        // sent.
        val tagIdInt = try {
            tagId?.toInt()
        } catch (e: NumberFormatException) {
            errorReporter.report("AppNexusAdImpression tag ID string to Int conversion failed", e)
            null
        }

        val ad = "ad" to EventProperties.from(
            "auction_id" to auctionId,
            "buyer_member_id" to buyerMemberId,
            "creative_id" to creativeIdInt,
            "source" to source,
            "type" to type
        )
        val slot = "slot" to EventProperties.from(
            "height" to height,
            "tag_id" to tagIdInt,
            "targeting" to targeting.map { EventProperties.from("key" to it.first, "value" to it.second) }
        )

        // The event nests "ad" and "slot" objects and takes client info and view ID from the
        // provider at send time.
        contextualEventTracker.track(
            "AppNexusAdImpression",
            EventProperties.from(ad, slot),
            clientContextProvider.clientInfo(),
            clientContextProvider.viewId(),
            EventType.SERVER_SIDE
        )
    }
}
