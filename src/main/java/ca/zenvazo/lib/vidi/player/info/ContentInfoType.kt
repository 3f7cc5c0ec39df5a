package ca.zenvazo.lib.vidi.player.info

import androidx.annotation.LayoutRes
import ca.zenvazo.lib.vidi.player.R

/**
 * Each type names the layout inflated for its row; CHANNEL_NAME reuses the description layout.
 */
enum class ContentInfoType(@LayoutRes val layoutResId: Int) {
    HEADER(R.layout.bmlib_player_info_content_header),
    BROADCAST_DATE(R.layout.bmlib_player_info_content_broadcast_date),
    DESCRIPTION(R.layout.bmlib_player_info_content_description),
    DURATION(R.layout.bmlib_player_info_content_duration),
    AGVOT_RATING(R.layout.bmlib_player_info_content_agvot_rating),
    QFR_RATING(R.layout.bmlib_player_info_content_qfr_rating),
    CHANNEL_NAME(R.layout.bmlib_player_info_content_description)
}
