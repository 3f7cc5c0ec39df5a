package com.evtara.media.articles.resource

import android.content.Context
import com.evtara.media.articles.android.R
import com.dralanor.trikot.viewmodels.declarative.configuration.VMDImageProvider
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

class AcImageResourceProvider : VMDImageProvider {
    /**
     * Built once per provider from every enum value, so the map always holds an entry for each
     * constant and lookups never miss for an AcImageResource.
     */
    private val resourceIdMap: Map<AcImageResource, Int> = AcImageResource.values().associateWith { imageResource ->
        when (imageResource) {
            AcImageResource.NAVIGATE_UP_ICON -> R.drawable.ac_ic_arrow_back
            AcImageResource.ARTICLE_IMAGE_PLACEHOLDER -> R.drawable.ac_article_image_placeholder
            AcImageResource.AUTHOR_IMAGE_PLACEHOLDER -> R.drawable.ac_author_image_placeholder
            AcImageResource.UP_NEXT_PLACEHOLDER -> R.drawable.ac_up_next_placeholder
            AcImageResource.ARTICLE_ERROR_ICON -> R.drawable.ac_article_error
            AcImageResource.FONT_SIZE_ICON -> R.drawable.ac_font_size
            AcImageResource.SHARE_ICON -> R.drawable.ac_share
            AcImageResource.CLOSE_ICON -> R.drawable.ac_ic_video_close
            AcImageResource.VIDEO_PLAY_ICON -> R.drawable.ac_ic_play
            AcImageResource.VIDEO_LOCK_ICON -> R.drawable.ac_ic_lock
            AcImageResource.VIDEO_PLAYER_PLAY_ICON -> R.drawable.ac_ic_video_player_play
            AcImageResource.VIDEO_PLAYER_PAUSE_ICON -> R.drawable.ac_ic_video_player_pause
            AcImageResource.CHROMECAST_ICON -> R.drawable.ac_ic_chromecast
            AcImageResource.BOOKMARK_ICON -> R.drawable.ac_ic_bookmark
            AcImageResource.BOOKMARK_FILLED_ICON -> R.drawable.ac_ic_bookmark_filled
            AcImageResource.BOOKMARK_FILLED_ICON_SMALL -> R.drawable.ac_ic_bookmark_filled_small
            AcImageResource.TRUST_REPORT_AN_ERROR_ICON -> R.drawable.ac_ic_trust_report_an_error
            AcImageResource.TRUST_EDITORIAL_STANDARDS_ICON -> R.drawable.ac_ic_trust_editorial_standards
            AcImageResource.TRUST_WHY_TRUST_US_ICON -> R.drawable.ac_ic_trust_why_trust_us
        }
    }

    /**
     * Returns null for image resources of other types, so those resources are not resolved by this
     * provider.
     */
    override fun resourceIdForResource(resource: VMDImageResource, context: Context): Int? =
        if (resource is AcImageResource) {
            resourceIdMap[resource]
        } else {
            null
        }
}
