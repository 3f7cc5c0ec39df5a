package ca.zenvazo.lib.vidi.analytics.braze

import android.os.Bundle
import ca.zenvazo.lib.vidi.analytics.braze.Constants.ATTR_PLAYED_MILESTONE_25
import ca.zenvazo.lib.vidi.analytics.braze.Constants.ATTR_PLAYED_MILESTONE_50
import ca.zenvazo.lib.vidi.analytics.braze.Constants.ATTR_WATCHED_CONTENT_EPISODE
import ca.zenvazo.lib.vidi.analytics.braze.Constants.ATTR_WATCHED_CONTENT_GENRE
import ca.zenvazo.lib.vidi.analytics.braze.Constants.ATTR_WATCHED_CONTENT_ID
import ca.zenvazo.lib.vidi.analytics.braze.Constants.ATTR_WATCHED_CONTENT_TITLE
import ca.zenvazo.lib.vidi.analytics.braze.Constants.ATTR_WATCHED_CONTENT_TYPE_TRAILER
import ca.zenvazo.lib.vidi.analytics.braze.Constants.MILESTONE_25
import ca.zenvazo.lib.vidi.analytics.braze.Constants.MILESTONE_50
import ca.zenvazo.lib.vidi.analytics.braze.Constants.MILESTONE_75
import com.appboy.Appboy

/**
 * Adds custom attribute array entries on the current Braze user for milestones 25, 50 and 75.
 */
class BrazeAttributeHandler(private val brazeInstance: Appboy) {
    fun onMilestone(milestone: Int, bundle: Bundle) {
        val attributeMap = mutableMapOf<String, String>()

        when (milestone) {
            MILESTONE_25 -> {
                // Skipped when the show info cannot be formatted, for example when an episodic
                // item lacks season or episode numbers.
                bundle.getFormattedShowInfo()?.let { formattedShowInfo ->
                    attributeMap[ATTR_PLAYED_MILESTONE_25] = formattedShowInfo
                }
            }
            MILESTONE_50 -> {
                bundle.getFormattedShowInfo()?.let { formattedShowInfo ->
                    attributeMap[ATTR_PLAYED_MILESTONE_50] = formattedShowInfo
                }
            }
            // Each attribute is added only when its source value exists, so an entry may add some
            // fields and not others.
            MILESTONE_75 -> {
                // watched_content_id
                bundle.contentId?.let { contentId ->
                    attributeMap[ATTR_WATCHED_CONTENT_ID] = contentId
                }

                // watched_content_genre
                bundle.genre?.let { genre ->
                    attributeMap[ATTR_WATCHED_CONTENT_GENRE] = genre
                }

                // watched_content_title / watched_content_episode
                bundle.getFormattedShowInfo()?.let { formattedShowInfo ->
                    val attr = if (bundle.isContentEpisodic) {
                        // Episodic content is identified by the "capi_media_type" value "series",
                        // ignoring case.
                        ATTR_WATCHED_CONTENT_EPISODE
                    } else {
                        ATTR_WATCHED_CONTENT_TITLE
                    }

                    attributeMap[attr] = formattedShowInfo
                }

                // watched_content_type_trailer
                if (bundle.isPromoContent) {
                    // Trailer attribute is only set for "promo" or "extra" media types, alongside
                    // the regular title or episode attribute.
                    bundle.getFormattedTitleForTrailer()?.let { formattedTitleForTrailer ->
                        attributeMap[ATTR_WATCHED_CONTENT_TYPE_TRAILER] = formattedTitleForTrailer
                    }
                }
            }
        }

        // With no current user the collected attributes are silently discarded.
        val currentUser = brazeInstance.currentUser

        currentUser?.let { user ->
            attributeMap.entries.forEach { entry ->
                user.addToCustomAttributeArray(entry.key, entry.value)
            }
        }
    }
}
